/*
 * Sets the title text on construction and passes taps on the selector and copy views to one
 * listener, which tells them apart by view id.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.ogmhezi.ljhwan.R;

public class ActivityPictureLinkBindingImpl extends ActivityPictureLinkBinding {
    public ActivityPictureLinkBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
        includeTitleBar.setTitleStr("图片链接");
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        LayoutTitleBarBinding.click(this, l, R.id.tv_selector, R.id.tv_copy);
    }
}
