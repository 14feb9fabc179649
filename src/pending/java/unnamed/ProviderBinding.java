/*
 * Dagger provider that builds the map controller from the given AutoRadarOption provider and fails
 * if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderBinding implements ObjectProvider<MapController2> {
    public static MapController2 provide(Provider5<AutoRadarOption> translationProvider) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createMapController(translationProvider));
    }
}
