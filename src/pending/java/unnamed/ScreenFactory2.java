package unnamed;


import pl.galnovex.common.util.DeviceFlags;
import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import pl.galnovex.common.info.SplashScreenController;
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache;
import pl.galnovex.core.splitscreen.SplitScreenRepository;
import pl.galnovex.core.theme.ThemeManager;
import dagger.internal.Preconditions;

/**
 * Provider for the SplashScreenController. It holds no state, and all of its work happens in the
 * static create method.
 */
public final class ScreenFactory2 implements ObjectProvider<SplashScreenController> {
   /**
    * Every dependency comes in as a parameter, so the caller decides where each one comes from.
    * Nothing is kept here, so every call goes to FeatureFactory again.
    */
   public static SplashScreenController create(NightlyUpdateDownloadStatus nightlyDownloadStatus, DownloadAlarm downloadAlarm, DownloadUtilWrapper downloadUtilWrapper, SpeedWarningMonitor speedWarningMonitor, SplitScreenRepository splitScreenRepository, SubscriptionBilling subscriptionBilling, GoogleApiSubscriptionChecker googleApiSubscriptionChecker, GooglePlayBillingManager googlePlayBillingManager, DeviceFlags deviceFlags, PreferenceStore4 preferenceStore, AppSettings3 appSettings, DualStateFlags dualStateFlags, HuaweiSubscriptionService huaweiSubscriptionService, MapEngine mapEngine, PlayNetworkWrapper playNetworkWrapper, TruckSettingPreference truckSettingPreference, AnalyticsWrapper analyticsWrapper, AppSettingsStore2 appSettingsStore, AutoMapaEditionCache editionCache, FileSource fileSource, AnalyticsHelper analyticsHelper, PurchaseManager purchaseManager, DeepLinkPreferences deepLinkPreferences, Condition2 condition, LibraryLoader libraryLoader, MapDataSource mapDataSource, MapLoader mapLoader, LoadMapRepository tracker, SubscriptionDetector subscriptionDetector, LoadMapUseCase loadMapUseCase, ThemeController2 themeController, ResourceAccessor resourceAccessor, ThemeManager themeManager, ThemeViewModel themeViewModel, DeepLinkStore deepLinkStore, MapReloader mapReloader, SubscriptionPromptStore subscriptionPromptStore, DeliveryStateHolder deliveryStateHolder, StringValue2 stringValue, Presenter2 presenter, SubscriptionHandler subscriptionHandler, SpeedUpdateRepository speedUpdateRepository, AppConfigChannel appConfigPlugin, Radio2DinState radio2DinState, SplashHelper splashHelper, EditionUseCase editionUseCase) {
      // The arguments reach createInfoScreenModel in the same order they are declared above. When
      // a dependency is added or removed, change both lists together so the positions stay
      // aligned.
      return Preconditions.checkNotNullFromProvides(FeatureFactory.createInfoScreenModel(nightlyDownloadStatus, downloadAlarm, downloadUtilWrapper, speedWarningMonitor, splitScreenRepository, subscriptionBilling, googleApiSubscriptionChecker, googlePlayBillingManager, deviceFlags, preferenceStore, appSettings, dualStateFlags, huaweiSubscriptionService, mapEngine, playNetworkWrapper, truckSettingPreference, analyticsWrapper, appSettingsStore, editionCache, fileSource, analyticsHelper, purchaseManager, deepLinkPreferences, condition, libraryLoader, mapDataSource, mapLoader, tracker, subscriptionDetector, loadMapUseCase, themeController, resourceAccessor, themeManager, themeViewModel, deepLinkStore, mapReloader, subscriptionPromptStore, deliveryStateHolder, stringValue, presenter, subscriptionHandler, speedUpdateRepository, appConfigPlugin, radio2DinState, splashHelper, editionUseCase));
   }
}
