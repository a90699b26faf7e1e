/*
 * Concrete binding whose constructor just passes its arguments to the base.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FraMainMyBindingImpl extends FraMainMyBinding {
    public FraMainMyBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
    }
}
