package unnamed;

import pl.galnovex.core.theme.ThemeManager;

/**
 * What NavigateToPointWithoutResettingStartUseCase needs: the use case that closes the point
 * options bar, and the theme whose dialog style the route-type dialog takes.
 */
public final class ContextArg {
    public final CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase;
    public final ThemeManager themeRepository;

    public ContextArg(CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase, ThemeManager themeRepository) {
        this.cancelPointOptionsBarUseCase = cancelPointOptionsBarUseCase;
        this.themeRepository = themeRepository;
    }
}
