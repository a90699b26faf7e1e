// Stand-in for the androidx data binding runtime (Google's Maven is not reachable).
package androidx.databinding;

public interface DataBindingComponent {
}
