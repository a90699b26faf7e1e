/*
 * Concrete list binding whose click setter is empty, so no view here receives the listener passed
 * to it.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentHeadPortraitListBindingImpl extends FragmentHeadPortraitListBinding {
    public FragmentHeadPortraitListBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
    }
}
