package androidx.databinding;

/**
 * The app's binding component, which the data binding compiler writes for every app and the
 * runtime library names without holding. No binding adapter of this app needs an instance, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
