// Stand-in for androidx Fragment (not served): arguments, context and view; performCreateView plays the fragment manager.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike androidx, no FragmentManager drives this class: performCreateView attaches it once, with
 * onAttach storing the context, then runs onCreateView and onViewCreated with a null saved state.
 */
public class Fragment {
    private Bundle mArguments;
    private Context mContext;
    private View mView;

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public Context getContext() {
        return mContext;
    }

    public Context requireContext() {
        if (mContext == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return mContext;
    }

    public View getView() {
        return mView;
    }

    public void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }

    public void onAttach(Context context) {
        mContext = context;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public View performCreateView(Context host, ViewGroup container) {
        if (mView == null) {
            onAttach(host);
            mView = onCreateView(LayoutInflater.from(host), container, null);
            if (mView != null) {
                onViewCreated(mView, null);
            }
        }
        return mView;
    }
}
