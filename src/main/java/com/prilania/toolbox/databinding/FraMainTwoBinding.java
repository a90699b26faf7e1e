/*
 * Abstract binding with no named views or variables of its own.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.*;

public abstract class FraMainTwoBinding extends ViewDataBinding {
    protected FraMainTwoBinding(DataBindingComponent c, View r) {
        super(c, r);
    }
}
