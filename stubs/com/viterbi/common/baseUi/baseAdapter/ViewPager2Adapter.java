// Stand-in for the maker's common library (not served): pager adapter whose pages host fragment views.
package com.viterbi.common.baseUi.baseAdapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity mActivity;
    private final List<Fragment> mFragments = new ArrayList<>();

    public ViewPager2Adapter(Activity activity) {
        mActivity = activity;
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    public void clearAllFragment() {
        mFragments.clear();
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(mActivity);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(container);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup container = (ViewGroup) holder.itemView;
        View view = mFragments.get(position).performCreateView(mActivity, container);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
