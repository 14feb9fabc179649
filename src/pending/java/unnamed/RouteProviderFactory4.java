package unnamed;

public final class RouteProviderFactory4 implements ObjectProvider<DetourAnalyticsTracker> {

    /**
     * Builds the detour analytics tracker through AppModule, then wraps it.
     */
    public static DetourAnalyticsTracker get(ItemPresenter routeCalculationWarningMessageFactory, AnalyticsWrapper analyticsWrapper) {
        return Providers.wrap(AppModule.provideDetourAnalyticsTracker(routeCalculationWarningMessageFactory, analyticsWrapper));
    }
}
