/*
 * LifecycleOwner whose getLifecycle is narrowed to return a LifecycleRegistry.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

@Deprecated
public interface LegacyLifecycleOwner extends LifecycleOwner {
    @Override
    androidx.lifecycle.LifecycleRegistry getLifecycle();
}
