// Stand-in for androidx RecyclerView (Google's Maven is not reachable): binds one row per item, lays rows in columns, scrolls by drag.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike androidx, which creates views only for visible rows and recycles holders, fill inflates
 * and binds a new holder for every item whenever the adapter is set or changes, always with view
 * type 0, and rows are laid out in the layout manager's mSpan columns.
 */
public class RecyclerView extends ViewGroup {
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };
    private Adapter mAdapter;
    private LayoutManager mLayout;
    private int mRange;
    private float mLastY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        mDecorations.add(decoration);
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        fill();
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    private void fill() {
        removeAllViews();
        for (int i = 0; mAdapter != null && i < mAdapter.getItemCount(); i++) {
            ViewHolder holder = mAdapter.onCreateViewHolder(this, 0);
            mAdapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    // Measures (or places) the children in the layout manager's columns; returns the content height.
    private int lay(int width, boolean place) {
        int span = mLayout == null ? 1 : mLayout.mSpan;
        int cell = (width - getPaddingLeft() - getPaddingRight()) / span;
        int y = getPaddingTop(), rowHeight = 0;
        Rect sum = new Rect(), r = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i % span == 0) {
                y += rowHeight;
                rowHeight = 0;
            }
            sum.setEmpty();
            for (ItemDecoration d : mDecorations) {
                r.setEmpty();
                d.getItemOffsets(r, child, this, mState);
                sum.set(sum.left + r.left, sum.top + r.top, sum.right + r.right, sum.bottom + r.bottom);
            }
            if (place) {
                int x = getPaddingLeft() + i % span * cell + sum.left;
                child.layout(x, y + sum.top, x + child.getMeasuredWidth(), y + sum.top + child.getMeasuredHeight());
            } else {
                LayoutParams lp = child.getLayoutParams();
                child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(0, cell - sum.left - sum.right), MeasureSpec.EXACTLY), 0, lp.width),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.height));
            }
            rowHeight = Math.max(rowHeight, sum.top + child.getMeasuredHeight() + sum.bottom);
        }
        return y + rowHeight + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(width, resolveSize(lay(width, false), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mRange = Math.max(0, lay(r - l, true) - (b - t));
        scrollTo(0, Math.min(getScrollY(), mRange));
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mRange + getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = e.getY();
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && mRange > 0
                && Math.abs(e.getY() - mLastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Scrolling follows the finger only, clamped to 0 through mRange, with none of the
            // library's fling or overscroll effect.
            scrollTo(0, Math.max(0, Math.min(mRange, getScrollY() + (int) (mLastY - e.getY()))));
        }
        mLastY = e.getY();
        return true;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Every notify ends in onChanged here, so views are rebuilt whole; the library's finer
         * notifyItem calls do not exist in this stub.
         */
        public void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onChanged();
            }
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * Only getItemOffsets exists; the library also calls onDraw and onDrawOver to paint
     * decorations, which this stub never does.
     */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    public abstract static class LayoutManager {
        int mSpan = 1;
    }
}
