// Stand-in for Material's TabLayoutMediator (Google's Maven is not reachable): keeps a TabLayout and a ViewPager2 in step.
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutMediator {
    private final TabLayout mTabLayout;
    private final ViewPager2 mPager;
    private final TabConfigurationStrategy mStrategy;
    private RecyclerView.Adapter mAdapter;
    private final ViewPager2.OnPageChangeCallback mPageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            TabLayout.Tab tab = mTabLayout.getTabAt(position);
            if (tab != mTabLayout.mSelected) {
                mTabLayout.selectTab(tab);
            }
        }
    };
    private final TabLayout.OnTabSelectedListener mTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        mTabLayout = tabLayout;
        mPager = viewPager;
        mStrategy = strategy;
    }

    /**
     * Unlike Material's mediator, which throws IllegalStateException when the pager has no adapter
     * or is attached twice, attach here has no such checks: a null adapter fails with a
     * NullPointerException and a second attach registers every listener again.
     */
    public void attach() {
        mAdapter = mPager.getAdapter();
        mPager.registerOnPageChangeCallback(mPageCallback);
        mTabLayout.addOnTabSelectedListener(mTabListener);
        mAdapter.registerAdapterDataObserver(mObserver);
        populate();
    }

    public void detach() {
        mAdapter.unregisterAdapterDataObserver(mObserver);
        mTabLayout.removeOnTabSelectedListener(mTabListener);
        mPager.unregisterOnPageChangeCallback(mPageCallback);
    }

    private void populate() {
        mTabLayout.removeAllTabs();
        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            mStrategy.onConfigureTab(tab, i);
            mTabLayout.addTab(tab, false);
        }
        if (count > 0) {
            mTabLayout.selectTab(mTabLayout.getTabAt(Math.min(mPager.getCurrentItem(), count - 1)));
        }
    }

    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }
}
