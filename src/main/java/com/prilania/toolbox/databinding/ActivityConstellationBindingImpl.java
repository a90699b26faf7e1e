/*
 * Concrete binding that adds nothing to its base; the root view is passed straight through.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityConstellationBindingImpl extends ActivityConstellationBinding {
    public ActivityConstellationBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
    }
}
