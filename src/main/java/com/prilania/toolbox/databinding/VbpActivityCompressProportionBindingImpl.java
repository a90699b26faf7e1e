/*
 * Sets the title text on construction and routes taps on the load and submit views to one listener
 * supplied by the screen.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.ogmhezi.ljhwan.R;

public class VbpActivityCompressProportionBindingImpl extends VbpActivityCompressProportionBinding {
    public VbpActivityCompressProportionBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
        includeTitleBar.setTitleStr("按比例压缩");
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        LayoutTitleBarBinding.click(this, l, R.id.tv_load, R.id.tv_submit);
    }
}
