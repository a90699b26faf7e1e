/*
 * Concrete head list item binding that only forwards its arguments to the base.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutHeadListItemBindingImpl extends LayoutHeadListItemBinding {
    public LayoutHeadListItemBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
    }
}
