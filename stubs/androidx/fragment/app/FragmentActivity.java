// Stand-in for androidx FragmentActivity (not served): only named by Glide's and ImmersionBar's overloads.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Extends Activity directly; androidx's FragmentActivity derives from ComponentActivity.
 */
public class FragmentActivity extends Activity {
}
