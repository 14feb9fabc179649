package unnamed;

public final class TripProvider2 implements ObjectProvider<MapHelper> {
    /**
     * Returns the list holder from AutomaticFunctionsModule, passed through Providers.wrap.
     */
    public static MapHelper create(LifecycleOwner lifecycleOwner, ScaleBeforeManeuverItem scaleBeforeManeuverItem, ThemeViewModel themeViewModel) {
        return Providers.wrap(AutomaticFunctionsModule.provideListHolder(lifecycleOwner, scaleBeforeManeuverItem, themeViewModel));
    }
}
