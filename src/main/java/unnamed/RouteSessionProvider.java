/*
 * Supplies a GpsCoordsPreference built by ComponentFactory5, and throws through
 * checkNotNullFromProvides if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteSessionProvider implements ObjectProvider<GpsCoordsPreference> {
    public static GpsCoordsPreference provide(PreferenceStore4 preferenceStore, ResourceAccessor resources) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createGpsCoordsPreference(preferenceStore, resources));
    }
}
