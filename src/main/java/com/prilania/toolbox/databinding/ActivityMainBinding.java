/*
 * Abstract binding for the home layout; subclasses decide which views receive the listener given
 * to setOnClickListener.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.*;

public abstract class ActivityMainBinding extends ViewDataBinding {
    protected ActivityMainBinding(DataBindingComponent c, View r) {
        super(c, r);
    }

    public abstract void setOnClickListener(View.OnClickListener l);
}
