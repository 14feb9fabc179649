/*
 * Supplies a Cleanable that FeatureFactory builds from the given preference store, passed through
 * Dagger's provision null check so a null result throws.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TripDataProvider implements ObjectProvider<Cleanable> {
    /**
     * Static factory whose result passes through Preconditions.checkNotNullFromProvides.
     */
    public static Cleanable provide(PreferenceStore4 preferenceStore4) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createCleanable(preferenceStore4));
    }
}
