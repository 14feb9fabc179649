package unnamed;


import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
import dagger.internal.Preconditions;

/**
 * The handler built by FeatureFactory is passed through Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class NavigationPointHandlerFactory implements Apq<NavigationPointHandler> {
    public static NavigationPointHandler createResult(CurrentLocationRepository repository, AutoMapaWrapper wrapper) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createNavigationPointHandler(repository, wrapper));
    }
}
