/*
 * Abstract binding for the device data screen. It binds the included title bar as its own child
 * binding and looks up the list view by id. Click wiring is left to subclasses.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.*;
import androidx.recyclerview.widget.RecyclerView;
import com.ogmhezi.ljhwan.R;

public abstract class ActivityDeviceDataBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding includeTitleBar;
    public final RecyclerView rv;

    protected ActivityDeviceDataBinding(DataBindingComponent c, View r) {
        super(c, r);
        includeTitleBar = (LayoutTitleBarBinding) bind(c, r.findViewById(R.id.include_title_bar), R.layout.layout_title_bar);
        rv = r.findViewById(R.id.rv);
    }

    public abstract void setOnClickListener(View.OnClickListener l);
}
