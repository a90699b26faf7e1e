/*
 * Shows the stored wallpaper categories as swipeable tabs, each page listing one category in a
 * HeadPortraitListFragment. initView calls initTabs, which does one-time setup of the adapter and
 * the tab styling listener, then rebuilds the pages and tab titles from the DAO rows each time it
 * runs. Pages and titles are both built from the same classes list in the same order, so page n
 * always sits under title n. Only the back arrow in the title bar is handled, and it finishes the
 * activity.
 */
package com.prilania.toolbox.ui.mime.head;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.ogmhezi.ljhwan.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.prilania.toolbox.dao.DatabaseManager;
import com.prilania.toolbox.databinding.ActivityHeadPortraitBinding;
import com.prilania.toolbox.entitys.WallpaperEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：头像
 */
public class HeadPortraitActivity extends BaseActivity<ActivityHeadPortraitBinding, BasePresenter> {
    /**
     * Created on the first initTabs call; being null is what marks that the one-time setup has not
     * run yet.
     */
    private ViewPager2Adapter v2Adapter;
    List<Fragment> mFragmentList;
    /**
     * Kept so that the mediator from an earlier initTabs call can be detached before a new one is
     * bound to the same TabLayout and ViewPager2.
     */
    private TabLayoutMediator mMediator;

    private void initTabs() {
        // Runs the setup only once, so a repeated initTabs call does not add a second selection
        // listener or replace the pager's adapter.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // Keeps up to two pages on each side of the visible one alive, so nearby categories
            // don't reload on every swipe.
            binding.viewPager.setOffscreenPageLimit(2);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Relies on onConfigureTab having given every tab a TextView custom view; a
                    // tab without one would fail at this cast or the calls after it.
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextColor(Color.WHITE);
                    customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView customView = (TextView) tab.getCustomView();
                    // 0x80ffffff is white at alpha 128 of 255, about half opacity, matching the
                    // style new tabs start with.
                    customView.setTextColor(0x80ffffff);
                    customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }
        // Empties the adapter first, so a second call replaces the pages instead of adding
        // duplicates after the old ones.
        v2Adapter.clearAllFragment();
        final List<String> classes = new ArrayList<>();
        // getAll gives the first stored row of each category, so one tab per category, in DAO
        // order.
        List<WallpaperEntity> all = DatabaseManager.getInstance(getApplicationContext()).getWallpaperEntityDao().getAll();
        for (WallpaperEntity entity : all) {
            classes.add(entity.getClasses());
        }
        mFragmentList = new ArrayList<>();
        // One page per entry in classes, in the same order; two rows with the same category value
        // would each get their own tab.
        for (String kind : classes) {
            mFragmentList.add(HeadPortraitListFragment.newInstance(kind));
        }

        for (Fragment item : mFragmentList) {
            v2Adapter.addFragment(item);
        }
        // Without this detach, the old mediator would stay bound to the TabLayout and keep
        // rebuilding tabs alongside the new one.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The position is a direct index into classes, which is valid because the pages
                // were added one per entry in the same order.
                String title = classes.get(position);
                TextView textView = new TextView(mContext);
                // Every new tab starts in the unselected style; the listener above switches a tab
                // to the selected style when it is chosen.
                textView.setTextColor(0x80ffffff);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                textView.setGravity(Gravity.CENTER);
                textView.setText(title);
                tab.setCustomView(textView);
            }
        });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initTabs();
    }

    @Override
    public void onClickCallback(View view) {
        // Any other clicked view is ignored.
        if (view.getId() == R.id.iv_left_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_head_portrait);
        // statusBarDarkFont(false) gives light status bar text and icons.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }
}
