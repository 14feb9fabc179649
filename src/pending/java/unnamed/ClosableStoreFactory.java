/*
 * Static factory methods, each building one screen's ViewModel by passing its dependencies
 * straight to a ScreenFactories method and returning the result through a provision null check.
 * The overloads differ in the dependencies they take and the presenter they build, so the argument
 * types decide which one a caller reaches.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import dagger.internal.Preconditions;

public final class ClosableStoreFactory implements ObjectProvider<ViewModel>, Provider2<ViewModel> {
    public static ViewModel create(AutoMapaWrapper autoMapaWrapper, AppSettings3 appSettings, StringCallback2 stringCallback, ResourceAccessor resourceAccessor, TrafficRepository trafficRepository, EditionUseCase editionUseCase, PreferenceStore4 preferenceStore, MapEngine mapEngine, Presenter2 presenter, ProviderRegistry providerRegistry) {
        // checkNotNullFromProvides throws NullPointerException if ScreenFactories.newInstance
        // returns null, so callers of this overload never receive null.
        ViewModel store = Preconditions.checkNotNullFromProvides(ScreenFactories.newInstance(autoMapaWrapper, appSettings, stringCallback, resourceAccessor, trafficRepository, editionUseCase, preferenceStore, mapEngine, presenter, providerRegistry));
        return store;
    }

    public static ViewModel create(DeviceStorageInfo deviceStorageInfo,
            ResourceAccessor resourceDecoder) {
        // Same pattern for the disk space presenter: build from the two dependencies, then
        // null-check.
        return Preconditions.checkNotNullFromProvides(ScreenFactories.createDiskSpacePresenter(deviceStorageInfo, resourceDecoder));
    }

    public static ViewModel create(ImportModel brandPresenter, BrandResourcesWrapper brandResourcesWrapper) {
        // Checked with ProvisionChecks.requireNonNull rather than the Dagger Preconditions check
        // used by most overloads here.
        return ProvisionChecks.requireNonNull(ScreenFactories.createBrandPresenter(brandPresenter, brandResourcesWrapper));
    }

    public static ViewModel createStore(BillingStatusViewModel billingStatusViewModel, LicenseStateViewModel licenseStateViewModel, GooglePlaySubscriptionPurchase licenseViewModel, BillingProductList billingProductList, BooleanToggle booleanToggle) {
        // Named createStore rather than create, and checked with ProvisionChecks.requireProvided.
        return ProvisionChecks.requireProvided(ScreenFactories.createPurchasePresenter(billingStatusViewModel, licenseStateViewModel, licenseViewModel, billingProductList, booleanToggle));
    }

    public static ViewModel provide(ProviderRegistry vm, ResourceAccessor savedState) {
        // Builds first and checks afterwards, with the same Dagger null check as the other
        // Preconditions overloads.
        ViewModel store = ScreenFactories.createResourcePresenter(vm, savedState);
        return Preconditions.checkNotNullFromProvides(store);
    }

    public static ViewModel create(DashboardModel dashboardModel) {
        // The presenter from ScreenFactories is returned through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ScreenFactories.createBasicModelPresenter(dashboardModel));
    }

    /**
     * Builds the detour presenter from the given dependencies. Callers get it only as the
     * ViewModel returned by Preconditions.checkNotNullFromProvides.
     */
    public static ViewModel create(
            ItemPresenter itemPresenter,
            AnalyticsTracker2 analyticsTracker,
            HideDetourUseCase detourReloader,
            DetourAnalyticsTracker detourAnalyticsTracker,
            AnalyticsWrapper analyticsWrapper,
            ProviderRegistry providerRegistry) {

        return Preconditions.checkNotNullFromProvides(ScreenFactories.createDetourPresenter(itemPresenter, analyticsTracker,
                detourReloader, detourAnalyticsTracker, analyticsWrapper, providerRegistry));
    }
}
