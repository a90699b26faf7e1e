/*
 * Abstract binding for the launch layout that exposes a frame container and a plain masker view,
 * both found by id in the root.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.*;
import com.ogmhezi.ljhwan.R;

public abstract class ActivityLauncherBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final View masker;

    protected ActivityLauncherBinding(DataBindingComponent c, View r) {
        super(c, r);
        container = r.findViewById(R.id.container);
        masker = r.findViewById(R.id.masker);
    }
}
