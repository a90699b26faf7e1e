// Stand-in for androidx ViewPager2 (Google's Maven is not reachable): shows the adapter's current page, switched by setCurrentItem.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike androidx, only the current page exists, rebuilt with a fresh holder on every switch or
 * adapter change, and pages change only through setCurrentItem, with no swiping or smooth-scroll
 * animation.
 */
public class ViewPager2 extends FrameLayout {
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            show();
        }
    };
    private RecyclerView.Adapter mAdapter;
    private int mCurrent;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        show();
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setOffscreenPageLimit(int limit) {
        // Only the current page is made.
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void setCurrentItem(int item) {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        item = Math.max(0, Math.min(item, count - 1));
        if (count > 0 && item != mCurrent) {
            mCurrent = item;
            show();
            for (OnPageChangeCallback c : new ArrayList<>(mCallbacks)) {
                c.onPageSelected(item);
            }
        }
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.remove(callback);
    }

    private void show() {
        removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        mCurrent = Math.max(0, Math.min(mCurrent, count - 1));
        if (count > 0) {
            RecyclerView.ViewHolder holder = mAdapter.onCreateViewHolder(this, 0);
            mAdapter.onBindViewHolder(holder, mCurrent);
            addView(holder.itemView);
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
