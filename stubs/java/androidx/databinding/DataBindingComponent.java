// Stands in for the Android data binding runtime (databinding-runtime is not served): the component
// that a build generates to hand binding adapters to the bindings. This app's layouts use no
// instance adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
