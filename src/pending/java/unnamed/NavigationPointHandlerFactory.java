package unnamed;

/**
 * The handler built by FeatureFactory is passed through Qmu.instanceof__3 before it is returned.
 */
public final class NavigationPointHandlerFactory implements Apq<NavigationPointHandler> {
    public static NavigationPointHandler createResult(CurrentLocationRepository repository, AutoMapaWrapper wrapper) {
        return Qmu.instanceof__3(FeatureFactory.createNavigationPointHandler(repository, wrapper));
    }
}
