/*
 * A static factory that builds a NavigateToPointUseCaseConfig. It passes its three arguments to
 * FeatureFactory.provideNavigateToPointConfig and runs the result through Dagger's
 * checkNotNullFromProvides, which throws if the provider returned null.
 */
package unnamed;

import pl.galnovex.core.theme.ThemeManager;
import dagger.internal.Preconditions;

public final class StateFactory implements ObjectProvider<NavigateToPointUseCaseConfig>{

    public static NavigateToPointUseCaseConfig create(RouteTrackingController motifBarManager, CancelPointOptionsBarUseCase removePointUseCase, ThemeManager themeUseCase) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideNavigateToPointConfig(motifBarManager, removePointUseCase, themeUseCase));
    }
}
