/*
 * Provider factory that assembles the splash screen controller. It holds no state; create hands
 * every collaborator it receives to FeatureFactory.provideSplashScreenController and returns the
 * controller that comes back. Dagger's checkNotNullFromProvides throws if that provider returns
 * null, so a missing controller fails at creation time rather than later when the splash screen is
 * used.
 */
package unnamed;


import pl.galnovex.common.billing.google.purchasestate.GooglePlayPurchaseState;
import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import pl.galnovex.common.info.SplashScreenController;
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache;
import pl.galnovex.core.splitscreen.SplitScreenRepository;
import pl.galnovex.core.theme.ThemeManager;
import dagger.internal.Preconditions;

/**
 * Has no fields, so each call to the static create is independent of any instance.
 */
public final class ScreenFactory2 implements ObjectProvider<SplashScreenController> {
   /**
    * Adds no checks or conversions of its own before passing the arguments on. Parameter names do
    * not always match their types, for example splashHelper is a GooglePlayPurchaseState and
    * startupNavigator is a LibraryLoader, so go by the type when adding, removing or reordering
    * arguments, and keep this signature and the forwarded call in step with
    * provideSplashScreenController.
    */
   public static SplashScreenController create(NightlyUpdateDownloadStatus nightlyDownloadStatus, DownloadAlarm downloadAlarm, DownloadUtilWrapper mapDownloadQueue, SpeedWarningMonitor speedWarningMonitor, SplitScreenRepository splitScreenRepository, SubscriptionProductsHandler googlePlayApiWrapper, GoogleApiSubscriptionChecker googleApiSubscriptionChecker, GooglePlayBillingManager purchaseRestorer, GooglePlayPurchaseState splashHelper, PreferenceStore4 preferenceStore, LicenseManagerWrapper subscriptionClient, DualStateFlags storeConfigProvider, HuaweiSubscriptionService licenseStatusChecker, MapVersionRepository subscriptionStatusChecker, PlayNetworkWrapper mapUpdateRepository, TruckSettingPreference truckSettingPreference, AnalyticsWrapper analyticsWrapper, AppSettingsStore2 appSettingsStore, AutoMapaEditionCache editionCache, FileSource fileSource, AnalyticsHelper analyticsHelper, InstallFromMarket externalStorageChecker, DeepLinkOpenedByStoreStatus reviewPromptPreferences, PermissionsWrapper introRepository, LibraryLoader startupNavigator, MapDataLoader mapDataUpdateHandler, MapLoader mapLoader, LoadMapRepository loadMapRepository, SubscriptionDetector licenseFacade, LoadMapUseCase loadMapUseCase, ThemeController2 themeController, ResourceAccessor resourceAccessor, ThemeManager themeManager, ThemeViewModel themeViewModel, DeepLinkStore deepLinkPreferences, MapReloader mapReloader, SubscriptionPromptStore poiPreferences, DeliveryStateHolder deliveryStateHolder, InstallReferrerStore notificationSettings, Presenter2 mapUpdateSource, SubscriptionHandler subscriptionHandler, SpeedUpdateRepository mapStatusModel, AppConfigChannel appConfigPlugin, Radio2DinState sessionStateHolder, SplashHelper trafficAlertsSource, EditionUseCase editionBadgeModel) {
      // The arguments reach provideSplashScreenController in the same order they are declared above.
      return Preconditions.checkNotNullFromProvides(FeatureFactory.provideSplashScreenController(nightlyDownloadStatus, downloadAlarm, mapDownloadQueue, speedWarningMonitor, splitScreenRepository, googlePlayApiWrapper, googleApiSubscriptionChecker, purchaseRestorer, splashHelper, preferenceStore, subscriptionClient, storeConfigProvider, licenseStatusChecker, subscriptionStatusChecker, mapUpdateRepository, truckSettingPreference, analyticsWrapper, appSettingsStore, editionCache, fileSource, analyticsHelper, externalStorageChecker, reviewPromptPreferences, introRepository, startupNavigator, mapDataUpdateHandler, mapLoader, loadMapRepository, licenseFacade, loadMapUseCase, themeController, resourceAccessor, themeManager, themeViewModel, deepLinkPreferences, mapReloader, poiPreferences, deliveryStateHolder, notificationSettings, mapUpdateSource, subscriptionHandler, mapStatusModel, appConfigPlugin, sessionStateHolder, trafficAlertsSource, editionBadgeModel));
   }
}
