/*
 * Static Dagger provide method that combines a preference store and a resource accessor into a
 * PreferenceComponent.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PreferenceComponentProvider implements ObjectProvider<PreferenceComponent> {
    /**
     * Returns the factory-built preference component passed through Preconditions.checkNotNullFromProvides.
     */
    public static PreferenceComponent get(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
        // A null factory result throws a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createPreferenceComponent(preferenceStore4, resourceAccessor));
    }
}
