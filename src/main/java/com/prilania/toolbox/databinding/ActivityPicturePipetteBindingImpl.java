/*
 * Pipette binding that fixes the title text when built and forwards taps on the copy frame to the
 * listener given to setOnClickListener.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.ogmhezi.ljhwan.R;

public class ActivityPicturePipetteBindingImpl extends ActivityPicturePipetteBinding {
    public ActivityPicturePipetteBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
        includeTitleBar.setTitleStr("取色器");
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        LayoutTitleBarBinding.click(this, l, R.id.fl_copy);
    }
}
