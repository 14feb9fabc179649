/*
 * Interface that exposes an AndroidX Lifecycle through a single getter.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
