/*
 * Concrete VIP payment binding; construction does nothing beyond the base class.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityVipPayBindingImpl extends ActivityVipPayBinding {
    public ActivityVipPayBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
    }
}
