package unnamed;

import pl.galnovex.common.map.ui.mvvm.navigationpoint.NavigationPointRepository;
import dagger.internal.Preconditions;

/**
 * Provider for the NavigationPointRepository made by FeatureFactory, rejecting a null result.
 */
public final class NavigationPointRepositoryProvider implements ObjectProvider<NavigationPointRepository> {
    public static NavigationPointRepository provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createNavigationPointRepository());
    }
}
