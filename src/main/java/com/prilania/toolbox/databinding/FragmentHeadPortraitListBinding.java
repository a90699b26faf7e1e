/*
 * Abstract binding for the head portrait list layout. It exposes the RecyclerView found by id and
 * declares a click setter for subclasses.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.*;
import androidx.recyclerview.widget.RecyclerView;
import com.ogmhezi.ljhwan.R;

public abstract class FragmentHeadPortraitListBinding extends ViewDataBinding {
    public final RecyclerView rv;

    protected FragmentHeadPortraitListBinding(DataBindingComponent c, View r) {
        super(c, r);
        rv = r.findViewById(R.id.rv);
    }

    public abstract void setOnClickListener(View.OnClickListener l);
}
