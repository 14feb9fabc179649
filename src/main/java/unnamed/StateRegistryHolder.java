/*
 * Combines a lifecycle owner with access to a saved-state registry.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;
import androidx.lifecycle.LifecycleOwner;

public interface StateRegistryHolder extends LifecycleOwner {
    public SavedStateRegistry getSavedStateRegistry();
}
