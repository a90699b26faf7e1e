// Stand-in for androidx DialogFragment (not served): only named by ImmersionBar's overloads.
package androidx.fragment.app;

public class DialogFragment extends Fragment {
}
