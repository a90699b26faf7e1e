/*
 * Home binding that sends taps on all ten tool entries to one listener, which tells them apart by
 * view id.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.ogmhezi.ljhwan.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Each id must exist under the root, or findViewById returns null and the call throws.
        LayoutTitleBarBinding.click(this, l, R.id.tv_head_portrait, R.id.tv_nine_grid, R.id.tv_picture_gray, R.id.tv_picture_link, R.id.tv_picture_pipette, R.id.tv_compress_proportion, R.id.tv_compress_size, R.id.tv_compass, R.id.tv_device_data, R.id.tv_ruler);
    }
}
