package unnamed;

/**
 * Static factory that hands the resource component built from these two inputs to
 * Providers.provide.
 */
public final class ResourceComponentFactory implements ObjectProvider<ResourceComponent> {
    public static ResourceComponent create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        return Providers.provide(ComponentFactory5.createResourceComponent(preferenceStore, resourceAccessor));
    }
}
