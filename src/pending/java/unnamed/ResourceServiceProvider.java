package unnamed;

/**
 * Returns the factory's resource service after passing it through Providers.checkProvided.
 */
public final class ResourceServiceProvider implements ObjectProvider<ResourceService> {
    public static ResourceService provide(ResourceAccessor resourceAccessor) {
        return Providers.checkProvided(FeatureFactory.createResourceService(resourceAccessor));
    }
}
