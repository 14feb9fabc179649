/*
 * Static setters that write dependencies straight into fields of an AppBase instance. Each method
 * takes the target and one object and assigns it to exactly one field, with no checks and no
 * return value. No call order is enforced: the setters may run in any sequence, and calling one
 * again simply overwrites that field, with null included.
 */
package pl.galnovex.common;

import dagger.android.DispatchingAndroidInjector;

import pl.galnovex.core.splitscreen.SplitScreenRepository;

import unnamed.AnalyticsOptInController;
import unnamed.EngineControl;
import unnamed.FacebookOptInUpdater;
import unnamed.FirebaseOptInController;
import unnamed.GoogleOptInSync;
import unnamed.NavigationStateStore;
import unnamed.OptInOutSettings;
import unnamed.PlaybackInfo;
import unnamed.Presenter;
import unnamed.ResourceAccessor;
import unnamed.SettingsSynchronizer;
import unnamed.SpeedWarningMonitor;

/**
 * Every setter dereferences its AppBase argument to assign the field, so a null target throws
 * NullPointerException.
 */
public final class AppBaseInjector {

    public static void setResourceProvider(
            AppBase appBase,
            ResourceAccessor resourceAccessor) {
        appBase.resourceProvider = resourceAccessor;
    }

    public static void setFlutterEngineInitializer(
            AppBase appBase,
            EngineControl engineControl) {
        appBase.flutterEngineInitializer = engineControl;
    }

    public static void setSyncSettings(
            AppBase appBase,
            SettingsSynchronizer settingsSynchronizer) {
        appBase.syncSettings = settingsSynchronizer;
    }

    public static void setFacebookAdTargetingOptInOutUpdateUseCase(
            AppBase appBase,
            FacebookOptInUpdater facebookOptInUpdater) {
        appBase.facebookAdTargetingOptInOutUpdateUseCase = facebookOptInUpdater;
    }

    public static void setAutoMapaAnalyticsOptInOutUpdateUseCase(
            AppBase appBase,
            OptInOutSettings optInOutSettings) {
        appBase.autoMapaAnalyticsOptInOutUpdateUseCase = optInOutSettings;
    }

    public static void setDispatchingAndroidInjector(
            AppBase appBase,
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        // The injector is parameterized over Object, so one instance can dispatch injection for
        // any Android component type it has bindings for.
        appBase.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void setNextManeuversUseCase(
            AppBase appBase,
            SpeedWarningMonitor speedWarningMonitor) {
        // The field named nextManeuversUseCase receives a SpeedWarningMonitor unchanged, so that
        // field's declared type must be assignable from it.
        appBase.nextManeuversUseCase = speedWarningMonitor;
    }

    public static void setFirebaseAnalyticsOptInOutUpdateUseCase(
            AppBase appBase,
            FirebaseOptInController firebaseOptInController) {
        appBase.firebaseAnalyticsOptInOutUpdateUseCase = firebaseOptInController;
    }

    public static void setExternalAnalyticsOptInOutUpdateUseCase(
            AppBase appBase,
            AnalyticsOptInController analyticsOptInController) {
        appBase.externalAnalyticsOptInOutUpdateUseCase = analyticsOptInController;
    }

    public static void setGoogleAdTargetingOptInOutUpdateUseCase(
            AppBase appBase,
            GoogleOptInSync googleOptInSync) {
        appBase.googleAdTargetingOptInOutUpdateUseCase = googleOptInSync;
    }

    public static void setStatusBarNotificationWrapper(
            AppBase appBase,
            Presenter presenter) {
        appBase.statusBarNotificationWrapper = presenter;
    }

    public static void setMobileNetworkWrapper(
            AppBase appBase,
            PlaybackInfo playbackInfo) {
        // Likewise mobileNetworkWrapper is filled with a PlaybackInfo, and
        // statusBarNotificationWrapper above with a Presenter. When tracing uses, go by these
        // parameter types rather than by the field names.
        appBase.mobileNetworkWrapper = playbackInfo;
    }

    public static void setSplitScreenRepository(
            AppBase appBase,
            SplitScreenRepository splitScreenRepository) {
        appBase.splitScreenRepository = splitScreenRepository;
    }

    public static void setNavigationInfoRepository(
            AppBase appBase,
            NavigationStateStore navigationStateStore) {
        appBase.navigationInfoRepository = navigationStateStore;
    }
}
