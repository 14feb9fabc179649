package unnamed;

import dagger.internal.Preconditions;

public final class TruckWidthSettingFactory implements ObjectProvider<TruckWidthSetting> {
    /**
     * Builds the truck width setting through ComponentFactory5 and wraps it with Preconditions.checkNotNullFromProvides.
     */
    public static TruckWidthSetting create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback, DeferredTrigger deferredTrigger) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createTruckWidthSetting(preferenceStore, resourceAccessor, navigationCallback, deferredTrigger));
    }
}
