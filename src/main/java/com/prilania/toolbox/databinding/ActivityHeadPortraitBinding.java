/*
 * Abstract binding for a tabbed screen: a title bar bound as a nested binding, plus a tab layout
 * and a ViewPager2 found by id in the root view.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import androidx.databinding.*;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ogmhezi.ljhwan.R;

public abstract class ActivityHeadPortraitBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding includeTitleBar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected ActivityHeadPortraitBinding(DataBindingComponent c, View r) {
        super(c, r);
        // The cast throws if binding the included view yields any other binding type.
        includeTitleBar = (LayoutTitleBarBinding) bind(c, r.findViewById(R.id.include_title_bar), R.layout.layout_title_bar);
        tabLayout = r.findViewById(R.id.tab_layout);
        viewPager = r.findViewById(R.id.view_pager);
    }

    public abstract void setOnClickListener(View.OnClickListener l);
}
