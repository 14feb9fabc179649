package unnamed;

import dagger.internal.Preconditions;

public final class NavigationRouteFactory implements ObjectProvider<SoundsOptionController> {
    /**
     * Builds the controller via FeatureFactory and returns it through Preconditions.checkNotNullFromProvides.
     */
    public static SoundsOptionController createRoute(AppBaseService appBaseService, PreferenceStore4 preferenceStore4) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createSoundsOptionController(appBaseService, preferenceStore4));
    }
}
