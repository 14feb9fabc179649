package unnamed;

import androidx.camera.core.impl.MutableConfig;

/**
 * Provider of a state.
 */

public interface StateProvider<T> {
     MutableConfig getState();
}
