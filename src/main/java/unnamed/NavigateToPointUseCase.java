package unnamed;

import kotlin.Unit;

/**
 * Makes the named navigation point the destination, closes the point options bar and calculates
 * the route (CalculateRouteAction, posted on the bus).
 */
public final class NavigateToPointUseCase {
    public final NavigateToPointUseCaseConfig config;

    public NavigateToPointUseCase(NavigateToPointUseCaseConfig config) {
        this.config = config;
    }

    public final void execute(String name) {
        EventBus2.getInstance().post(new CalculateRouteAction(config.calculateRouteUseCase, config.themeRepository.getThemeResId(), name, () -> {
            config.cancelPointOptionsBarUseCase.execute();
            return Unit.INSTANCE;
        }));
    }
}
