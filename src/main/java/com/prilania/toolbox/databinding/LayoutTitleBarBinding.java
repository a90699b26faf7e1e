package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.*;

/** Binding of layout_title_bar; click() wires ids of a binding's layout for the bindings here. */
public abstract class LayoutTitleBarBinding extends ViewDataBinding {
    protected LayoutTitleBarBinding(DataBindingComponent c, View r) {
        super(c, r);
    }

    public abstract void setTitleStr(String s);

    public abstract void setTitleRight(String s);

    public abstract void setOnClickListener(View.OnClickListener l);

    /**
     * Shared by the bindings in this package. Each id must be found under b's root, or the null
     * lookup throws NullPointerException. An empty id list does nothing.
     */
    static void click(ViewDataBinding b, View.OnClickListener l, int... ids) {
        for (int id : ids) {
            b.getRoot().findViewById(id).setOnClickListener(l);
        }
    }
}
