package unnamed;

public final class RouteViewModelFactory implements ObjectProvider<LimitsExtras> {

    /**
     * Builds LimitsExtras with the arguments unchanged, then wraps the result.
     */
    public static LimitsExtras create(ScreenLifecycle screenLifecycle, CrossCountryRoadSpeedItem speedItem, ThemeViewModel themeViewModel) {
        return Providers.wrap(ViewModelFactories2.createLimitsExtras(screenLifecycle, speedItem, themeViewModel));
    }
}
