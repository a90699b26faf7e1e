/*
 * Concrete VIP binding whose constructor only forwards to the base binding.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityVipBindingImpl extends ActivityVipBinding {
    public ActivityVipBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
    }
}
