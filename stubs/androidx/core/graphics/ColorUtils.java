// Stand-in for androidx.core ColorUtils (not served): the colour blend ImmersionBar calls.
package androidx.core.graphics;

import android.graphics.Color;

public final class ColorUtils {
    public static int blendARGB(int color1, int color2, float ratio) {
        float inverse = 1 - ratio;
        return Color.argb((int) (Color.alpha(color1) * inverse + Color.alpha(color2) * ratio),
                (int) (Color.red(color1) * inverse + Color.red(color2) * ratio),
                (int) (Color.green(color1) * inverse + Color.green(color2) * ratio),
                (int) (Color.blue(color1) * inverse + Color.blue(color2) * ratio));
    }
}
