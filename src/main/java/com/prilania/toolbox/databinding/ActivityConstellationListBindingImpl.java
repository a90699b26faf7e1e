/*
 * Concrete constellation list binding; the constructor only forwards the component and root view
 * to the base.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityConstellationListBindingImpl extends ActivityConstellationListBinding {
    public ActivityConstellationListBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
    }
}
