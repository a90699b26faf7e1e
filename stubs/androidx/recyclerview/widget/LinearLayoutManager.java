// Stand-in for androidx LinearLayoutManager (Google's Maven is not reachable): one vertical column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * The context is ignored and the list is always vertical; androidx also takes an orientation.
     */
    public LinearLayoutManager(Context context) {
    }
}
