/*
 * Sets the title bar text when built; its click setter is empty, so no view receives the listener
 * passed in.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityHeadPortraitBindingImpl extends ActivityHeadPortraitBinding {
    public ActivityHeadPortraitBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
        includeTitleBar.setTitleStr("头像");
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
    }
}
