/*
 * Routes taps on the back and right title icons to the given listener. No title text is set here,
 * unlike the bindings that include a title bar.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.ogmhezi.ljhwan.R;

public class ActivityWallpaperDetailBindingImpl extends ActivityWallpaperDetailBinding {
    public ActivityWallpaperDetailBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        LayoutTitleBarBinding.click(this, l, R.id.iv_title_back, R.id.iv_title_right);
    }
}
