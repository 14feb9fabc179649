package unnamed;

public final class ClosableStoreFactory implements ObjectProvider<ClosableStore> {

    /**
     * Builds the detour presenter from the given dependencies. Callers get it only as the
     * ClosableStore returned by Providers.wrap.
     */
    public static ClosableStore create(
            ItemPresenter itemPresenter,
            AnalyticsTracker2 analyticsTracker,
            DetourReloader detourReloader,
            DetourAnalyticsTracker detourAnalyticsTracker,
            AnalyticsWrapper analyticsWrapper,
            ProviderRegistry providerRegistry) {

        return Providers.wrap(ScreenFactories.createDetourPresenter(itemPresenter, analyticsTracker,
                detourReloader, detourAnalyticsTracker, analyticsWrapper, providerRegistry));
    }
}
