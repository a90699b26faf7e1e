/*
 * Abstract binding for one head list item, with no named views or variables.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.*;

public abstract class LayoutHeadListItemBinding extends ViewDataBinding {
    protected LayoutHeadListItemBinding(DataBindingComponent c, View r) {
        super(c, r);
    }
}
