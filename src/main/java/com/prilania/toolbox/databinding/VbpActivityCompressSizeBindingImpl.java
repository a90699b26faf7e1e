/*
 * Forwards taps on the load and submit views to the listener, the same two ids that the proportion
 * screen wires.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.ogmhezi.ljhwan.R;

public class VbpActivityCompressSizeBindingImpl extends VbpActivityCompressSizeBinding {
    public VbpActivityCompressSizeBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        LayoutTitleBarBinding.click(this, l, R.id.tv_load, R.id.tv_submit);
    }
}
