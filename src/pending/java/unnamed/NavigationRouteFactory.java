package unnamed;

public final class NavigationRouteFactory implements ObjectProvider<SoundsOptionController> {
    /**
     * Builds the controller via FeatureFactory and returns it through Providers.wrap.
     */
    public static SoundsOptionController createRoute(AppBaseService appBaseService, PreferenceStore4 preferenceStore4) {
        return Providers.wrap(FeatureFactory.createSoundsOptionController(appBaseService, preferenceStore4));
    }
}
