/*
 * Abstract binding for the constellation list layout, with no named views or variables.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.*;

public abstract class ActivityConstellationListBinding extends ViewDataBinding {
    protected ActivityConstellationListBinding(DataBindingComponent c, View r) {
        super(c, r);
    }
}
