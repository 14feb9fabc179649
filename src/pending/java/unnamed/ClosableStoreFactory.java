package unnamed;

import dagger.internal.Preconditions;

public final class ClosableStoreFactory implements ObjectProvider<ClosableStore>, Provider2<ClosableStore> {
    public static ClosableStore create(AutoMapaWrapper autoMapaWrapper, AppSettings3 appSettings, StringCallback2 stringCallback, ResourceAccessor resourceAccessor, TrafficRepository trafficRepository, EditionUseCase editionUseCase, PreferenceStore4 preferenceStore, MapEngine mapEngine, Presenter2 presenter, ProviderRegistry providerRegistry) {
        // All ten dependencies are passed through in order; a null result is rejected instead of
        // being returned.
        ClosableStore store = Preconditions.checkNotNullFromProvides(ScreenFactories.newInstance(autoMapaWrapper, appSettings, stringCallback, resourceAccessor, trafficRepository, editionUseCase, preferenceStore, mapEngine, presenter, providerRegistry));
        return store;
    }

    public static ClosableStore create(DeviceStorageInfo deviceStorageInfo,
            ResourceAccessor resourceDecoder) {
        // Static; builds the disk space presenter from both arguments on every call.
        return Preconditions.checkNotNullFromProvides(ScreenFactories.createDiskSpacePresenter(deviceStorageInfo, resourceDecoder));
    }

    /**
     * Builds the store through ScreenFactories and passes the result through requireNonNull.
     */
    public static ClosableStore create(ImportModel brandPresenter, BrandResourcesWrapper brandResourcesWrapper) {
        return ProvisionChecks.requireNonNull(ScreenFactories.createBrandPresenter(brandPresenter, brandResourcesWrapper));
    }

    public static ClosableStore createStore(BillingStatusViewModel billingStatusViewModel, LicenseStateViewModel licenseStateViewModel, LicenseViewModel licenseViewModel, BillingProductList billingProductList, BooleanToggle booleanToggle) {
        // ProvisionChecks.requireProvided checks the presenter returned by
        // ScreenFactories.createPurchasePresenter before it is handed out.
        return ProvisionChecks.requireProvided(ScreenFactories.createPurchasePresenter(billingStatusViewModel, licenseStateViewModel, licenseViewModel, billingProductList, booleanToggle));
    }

    /**
     * Builds the presenter from the registry and saved state, then wraps it.
     */
    public static ClosableStore provide(ProviderRegistry vm, ResourceAccessor savedState) {
        ClosableStore store = ScreenFactories.createResourcePresenter(vm, savedState);
        return Preconditions.checkNotNullFromProvides(store);
    }

    public static ClosableStore create(DashboardModel dashboardModel) {
        // The presenter from ScreenFactories is returned through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ScreenFactories.createBasicModelPresenter(dashboardModel));
    }

    /**
     * Builds the detour presenter from the given dependencies. Callers get it only as the
     * ClosableStore returned by Preconditions.checkNotNullFromProvides.
     */
    public static ClosableStore create(
            ItemPresenter itemPresenter,
            AnalyticsTracker2 analyticsTracker,
            DetourReloader detourReloader,
            DetourAnalyticsTracker detourAnalyticsTracker,
            AnalyticsWrapper analyticsWrapper,
            ProviderRegistry providerRegistry) {

        return Preconditions.checkNotNullFromProvides(ScreenFactories.createDetourPresenter(itemPresenter, analyticsTracker,
                detourReloader, detourAnalyticsTracker, analyticsWrapper, providerRegistry));
    }
}
