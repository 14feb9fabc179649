package unnamed;

import androidx.camera.core.impl.catch_;

/**
 * Provider of a state.
 */

public interface StateProvider<T> {
     catch_ getState();
}
