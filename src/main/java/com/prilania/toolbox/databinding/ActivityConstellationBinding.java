/*
 * Abstract binding for the constellation layout, exposing no views or variables of its own.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.*;

public abstract class ActivityConstellationBinding extends ViewDataBinding {
    protected ActivityConstellationBinding(DataBindingComponent c, View r) {
        super(c, r);
    }
}
