package unnamed;

import dagger.internal.Preconditions;

/**
 * Returns the factory's resource service after passing it through Preconditions.checkNotNullFromProvides.
 */
public final class ResourceServiceProvider implements ObjectProvider<ResourceService> {
    public static ResourceService provide(ResourceAccessor resourceAccessor) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createResourceService(resourceAccessor));
    }
}
