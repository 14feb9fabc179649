package unnamed;

import pl.galnovex.core.theme.ThemeManager;
import dagger.internal.Preconditions;

public final class StateFactory implements ObjectProvider<NavigateToPointConfig>{

    /**
     * Static entry point that takes every dependency as an argument instead of holding providers.
     */
    public static NavigateToPointConfig create(MotifBarManager motifBarManager, CancelPointOptionsBarUseCase removePointUseCase, ThemeManager themeUseCase) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createNavigateToPointConfig(motifBarManager, removePointUseCase, themeUseCase));
    }
}
