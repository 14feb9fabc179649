package unnamed;

import dagger.internal.Provider;

/**
 * Adds nothing to Provider beyond naming the type.
 */
public interface TypedResultListener<T> extends Provider<T> {
}
