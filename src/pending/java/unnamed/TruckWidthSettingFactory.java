package unnamed;

public final class TruckWidthSettingFactory implements ObjectProvider<TruckWidthSetting> {
    /**
     * Builds the truck width setting through ComponentFactory5 and wraps it with Providers.of.
     */
    public static TruckWidthSetting create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback, DeferredTrigger deferredTrigger) {
        return Providers.of(ComponentFactory5.createTruckWidthSetting(preferenceStore, resourceAccessor, navigationCallback, deferredTrigger));
    }
}
