/*
 * Abstract binding for the VIP payment layout, exposing no named views.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.*;

public abstract class ActivityVipPayBinding extends ViewDataBinding {
    protected ActivityVipPayBinding(DataBindingComponent c, View r) {
        super(c, r);
    }
}
