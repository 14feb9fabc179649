/*
 * Static provider method that builds a SubscriptionHandler from settings, license, purchase,
 * resource and subscription collaborators plus a CompositeDisposable.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DataSourceFactory implements ObjectProvider<SubscriptionHandler> {

    /**
     * Forwards every argument, in the same order, to FeatureFactory.create and returns its result
     * through Preconditions.checkNotNullFromProvides.
     */
    public static SubscriptionHandler create(AppSettings3 appSettings, PreferenceStore4 store, LicenseState2 features, PurchaseStore purchaseStore, ResourceAccessor resourceAccessor, StateQuery analyticsQuery, SubscriptionDetector gamMstPlacementManager, DualStateFlags mstPublisher, GoogleApiSubscriptionChecker gamAdUnitUpdater, CompositeDisposable disposable) {

        // checkNotNullFromProvides throws a NullPointerException if FeatureFactory.create returns
        // null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.create(appSettings, store, features, purchaseStore, resourceAccessor, analyticsQuery, gamMstPlacementManager, mstPublisher, gamAdUnitUpdater, disposable));
    }


}
