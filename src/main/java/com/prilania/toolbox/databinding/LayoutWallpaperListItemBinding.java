/*
 * Abstract binding for one wallpaper list item, with no named views or variables.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.*;

public abstract class LayoutWallpaperListItemBinding extends ViewDataBinding {
    protected LayoutWallpaperListItemBinding(DataBindingComponent c, View r) {
        super(c, r);
    }
}
