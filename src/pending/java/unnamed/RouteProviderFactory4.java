/*
 * Supplies a DetourAnalyticsTracker that AppModule builds from a warning message factory and an
 * analytics wrapper, and rejects a null result through Preconditions.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteProviderFactory4 implements ObjectProvider<DetourAnalyticsTracker> {

    public static DetourAnalyticsTracker get(ItemPresenter routeCalculationWarningMessageFactory, AnalyticsWrapper analyticsWrapper) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideDetourAnalyticsTracker(routeCalculationWarningMessageFactory, analyticsWrapper));
    }
}
