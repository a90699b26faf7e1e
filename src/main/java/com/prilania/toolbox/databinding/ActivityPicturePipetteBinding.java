/*
 * Abstract binding for the pipette screen, made of a nested title bar, the custom PipetteImageView
 * and a background view. Each is looked up once in the constructor.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.*;
import com.ogmhezi.ljhwan.R;
import com.prilania.toolbox.widget.view.PipetteImageView;

public abstract class ActivityPicturePipetteBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding includeTitleBar;
    public final PipetteImageView iv;
    public final View vBg;

    protected ActivityPicturePipetteBinding(DataBindingComponent c, View r) {
        super(c, r);
        includeTitleBar = (LayoutTitleBarBinding) bind(c, r.findViewById(R.id.include_title_bar), R.layout.layout_title_bar);
        iv = r.findViewById(R.id.iv);
        // vBg is typed as a plain View, so any view type under this id fits.
        vBg = r.findViewById(R.id.v_bg);
    }

    public abstract void setOnClickListener(View.OnClickListener l);
}
