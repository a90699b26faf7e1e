/*
 * Abstract binding for the compass screen, made of a nested title bar, one image view and three
 * text views, all found by id. Unlike most bindings here, it declares no click setter.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.*;
import com.ogmhezi.ljhwan.R;

public abstract class VbstActivityCompassBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding includeTitleBar;
    public final ImageView ivZnz;
    public final TextView tvFx;
    public final TextView tvDz;
    public final TextView tvJwd;

    protected VbstActivityCompassBinding(DataBindingComponent c, View r) {
        super(c, r);
        includeTitleBar = (LayoutTitleBarBinding) bind(c, r.findViewById(R.id.include_title_bar), R.layout.layout_title_bar);
        ivZnz = r.findViewById(R.id.iv_znz);
        tvFx = r.findViewById(R.id.tv_fx);
        tvDz = r.findViewById(R.id.tv_dz);
        tvJwd = r.findViewById(R.id.tv_jwd);
    }
}
