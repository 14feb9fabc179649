package unnamed;

public final class RouteSessionFactory implements ObjectProvider<TruckHeightSetting2> {
    /**
     * Builds the truck height setting via ComponentFactory5 from the four dependencies, returned
     * through Providers.wrap.
     */
    public static TruckHeightSetting2 createSession(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback, DeferredTrigger deferredTrigger) {
        return Providers.wrap(ComponentFactory5.createTruckHeightSetting(preferenceStore4, resourceAccessor, navigationCallback, deferredTrigger));
    }
}
