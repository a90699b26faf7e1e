/*
 * Abstract binding for the wallpaper detail screen that holds the one image view found by id;
 * subclasses choose the clickable views.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.*;
import com.ogmhezi.ljhwan.R;

public abstract class ActivityWallpaperDetailBinding extends ViewDataBinding {
    public final ImageView iv;

    protected ActivityWallpaperDetailBinding(DataBindingComponent c, View r) {
        super(c, r);
        iv = r.findViewById(R.id.iv);
    }

    public abstract void setOnClickListener(View.OnClickListener l);
}
