// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served by Maven
// Central). The app declares no binding adapters of its own, so the component carries no members.
package androidx.databinding;

public interface DataBindingComponent {
}
