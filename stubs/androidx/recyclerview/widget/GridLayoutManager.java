// Stand-in for androidx GridLayoutManager (Google's Maven is not reachable): spanCount equal columns.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Every item takes one column; there is no span size lookup as in androidx.
 */
public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        mSpan = spanCount;
    }
}
