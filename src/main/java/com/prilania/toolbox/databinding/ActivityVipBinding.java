/*
 * Abstract binding for the VIP layout, with no views or variables exposed.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.*;

public abstract class ActivityVipBinding extends ViewDataBinding {
    protected ActivityVipBinding(DataBindingComponent c, View r) {
        super(c, r);
    }
}
