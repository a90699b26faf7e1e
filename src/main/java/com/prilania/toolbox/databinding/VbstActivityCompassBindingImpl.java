/*
 * Compass binding whose only work is setting the title bar text once when built.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class VbstActivityCompassBindingImpl extends VbstActivityCompassBinding {
    public VbstActivityCompassBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
        includeTitleBar.setTitleStr("指南针");
    }
}
