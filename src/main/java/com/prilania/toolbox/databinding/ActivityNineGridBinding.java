/*
 * Abstract binding for the grid-splitting screen. It looks up twelve tile image views, a preview
 * image, a background grid image and a parent frame, all by id in the root view. Fields and ids
 * pair one to one, so adding a tile takes a field, an id and a lookup line together. Click wiring
 * is left to the subclass.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.*;
import com.ogmhezi.ljhwan.R;

public abstract class ActivityNineGridBinding extends ViewDataBinding {
    /**
     * Twelve tile views, numbered 1 to 12 in the same order as their ids.
     */
    public final ImageView ivFourGrid1;
    public final ImageView ivFourGrid2;
    public final ImageView ivFourGrid3;
    public final ImageView ivFourGrid4;
    public final ImageView ivFourGrid5;
    public final ImageView ivFourGrid6;
    public final ImageView ivFourGrid7;
    public final ImageView ivFourGrid8;
    public final ImageView ivFourGrid9;
    public final ImageView ivFourGrid10;
    public final ImageView ivFourGrid11;
    public final ImageView ivFourGrid12;
    public final ImageView ivGridShow;
    public final ImageView ivBackgroundGrid;
    /**
     * findViewById takes its type from the field, so if the view with this id is not a
     * FrameLayout, building the binding throws ClassCastException.
     */
    public final FrameLayout clParentShow;

    protected ActivityNineGridBinding(DataBindingComponent c, View r) {
        super(c, r);
        ivFourGrid1 = r.findViewById(R.id.iv_four_grid1);
        ivFourGrid2 = r.findViewById(R.id.iv_four_grid2);
        ivFourGrid3 = r.findViewById(R.id.iv_four_grid3);
        ivFourGrid4 = r.findViewById(R.id.iv_four_grid4);
        ivFourGrid5 = r.findViewById(R.id.iv_four_grid5);
        ivFourGrid6 = r.findViewById(R.id.iv_four_grid6);
        ivFourGrid7 = r.findViewById(R.id.iv_four_grid7);
        ivFourGrid8 = r.findViewById(R.id.iv_four_grid8);
        ivFourGrid9 = r.findViewById(R.id.iv_four_grid9);
        ivFourGrid10 = r.findViewById(R.id.iv_four_grid10);
        ivFourGrid11 = r.findViewById(R.id.iv_four_grid11);
        ivFourGrid12 = r.findViewById(R.id.iv_four_grid12);
        ivGridShow = r.findViewById(R.id.iv_grid_show);
        ivBackgroundGrid = r.findViewById(R.id.iv_background_grid);
        clParentShow = r.findViewById(R.id.cl_parent_show);
    }

    public abstract void setOnClickListener(View.OnClickListener l);
}
