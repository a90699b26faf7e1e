/*
 * Abstract binding for the picture link screen, made of a nested title bar binding and the text
 * view for the link. Clicks are wired by subclasses.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.*;
import com.ogmhezi.ljhwan.R;

public abstract class ActivityPictureLinkBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding includeTitleBar;
    public final TextView tvLink;

    protected ActivityPictureLinkBinding(DataBindingComponent c, View r) {
        super(c, r);
        includeTitleBar = (LayoutTitleBarBinding) bind(c, r.findViewById(R.id.include_title_bar), R.layout.layout_title_bar);
        tvLink = r.findViewById(R.id.tv_link);
    }

    public abstract void setOnClickListener(View.OnClickListener l);
}
