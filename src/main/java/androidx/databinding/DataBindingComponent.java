package androidx.databinding;

/** The component that data binding generates for a module's instance binding adapters; this app's binding
 * classes take one but call no adapter through it. */
public interface DataBindingComponent {
}
