package unnamed;

import dagger.internal.Preconditions;

/**
 * Static factory that hands the resource component built from these two inputs to
 * Preconditions.checkNotNullFromProvides.
 */
public final class ResourceComponentFactory implements ObjectProvider<ResourceComponent> {
    public static ResourceComponent create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createResourceComponent(preferenceStore, resourceAccessor));
    }
}
