/*
 * Nine-grid binding that routes taps on the back and right title icons, the photo input button and
 * the three grid-size choices to one listener.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.ogmhezi.ljhwan.R;

public class ActivityNineGridBindingImpl extends ActivityNineGridBinding {
    public ActivityNineGridBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        LayoutTitleBarBinding.click(this, l, R.id.iv_title_back, R.id.iv_title_right, R.id.bt_input_photo, R.id.iv_grid_fun4, R.id.iv_grid_fun6, R.id.iv_grid_fun9);
    }
}
