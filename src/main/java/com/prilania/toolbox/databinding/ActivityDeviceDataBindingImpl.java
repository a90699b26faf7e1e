/*
 * Device data binding that sets the title bar text once at construction. It routes taps on the
 * copy view to the listener it is given.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.ogmhezi.ljhwan.R;

public class ActivityDeviceDataBindingImpl extends ActivityDeviceDataBinding {
    public ActivityDeviceDataBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
        includeTitleBar.setTitleStr("设备信息");
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        LayoutTitleBarBinding.click(this, l, R.id.tv_copy);
    }
}
