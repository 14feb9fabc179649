/*
 * Supplies the lazy MapController2 from FeatureFactory, passing the repository provider through
 * unresolved; a null result throws.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MapControllerProvider3 implements ObjectProvider<MapController2> {
    public static MapController2 provide(Provider5<ContentRepository> contentRepository) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createLazyMapController(contentRepository));
    }
}
