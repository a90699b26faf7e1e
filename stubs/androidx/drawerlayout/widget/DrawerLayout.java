// Stand-in for androidx DrawerLayout (not served): ImmersionBar only checks views against this type.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class DrawerLayout extends ViewGroup {
    private DrawerLayout(Context context) {
        super(context);
    }
}
