package unnamed;

import pl.galnovex.core.theme.ThemeManager;

public final class StateFactory implements ObjectProvider<NavigateToPointConfig>{

    /**
     * Static entry point that takes every dependency as an argument instead of holding providers.
     */
    public static NavigateToPointConfig create(MotifBarManager motifBarManager, CancelPointOptionsBarUseCase removePointUseCase, ThemeManager themeUseCase) {
        return Providers.checkNotNull(FeatureFactory.createNavigateToPointConfig(motifBarManager, removePointUseCase, themeUseCase));
    }
}
