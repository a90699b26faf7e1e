/*
 * Abstract binding for the ruler layout, with no named views or variables.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.*;

public abstract class VbstActivityRulerBinding extends ViewDataBinding {
    protected VbstActivityRulerBinding(DataBindingComponent c, View r) {
        super(c, r);
    }
}
