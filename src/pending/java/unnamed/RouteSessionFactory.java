package unnamed;

import dagger.internal.Preconditions;

public final class RouteSessionFactory implements ObjectProvider<TruckHeightSetting2> {
    /**
     * Builds the truck height setting via ComponentFactory5 from the four dependencies, returned
     * through Preconditions.checkNotNullFromProvides.
     */
    public static TruckHeightSetting2 createSession(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback, DeferredTrigger deferredTrigger) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createTruckHeightSetting(preferenceStore4, resourceAccessor, navigationCallback, deferredTrigger));
    }
}
