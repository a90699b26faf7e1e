// Stand-in for androidx.vectordrawable (not served): the callback type Glide's GIF drawable names.
package androidx.vectordrawable.graphics.drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Unlike androidx, it declares no callback registration, and callbacks get no onAnimationStart.
 */
public interface Animatable2Compat extends Animatable {
    abstract class AnimationCallback {
        public void onAnimationEnd(Drawable drawable) {
        }
    }
}
