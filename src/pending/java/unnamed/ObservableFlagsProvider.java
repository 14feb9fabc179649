/*
 * Static factory returning FeatureFactory.createObservableFlags(). Dagger's
 * checkNotNullFromProvides rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ObservableFlagsProvider implements ObjectProvider<ObservableFlags> {
    public static ObservableFlags create() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createObservableFlags());
    }
}
