/*
 * Holds a fixed set of collaborator objects that are passed in once through the constructor and
 * kept in public final fields, so code elsewhere can reach all of them through one value. The
 * constructor rejects any null argument before storing anything, and no field can be reassigned
 * afterwards. Getters return most of the fields; the rest can only be read through the public
 * field. equals, hashCode and toString each walk every field in declaration order, so two
 * instances are equal only when each pair of corresponding references compares equal. The class
 * does no work of its own, and on the stored objects it calls only equals, hashCode and toString.
 */
package unnamed;


import pl.galnovex.common.map.MapRepository;
import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
import io.reactivex.disposables.CompositeDisposable;
import java.lang.ref.WeakReference;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.info.SplashScreenController;
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache;
import pl.galnovex.core.splitscreen.SplitScreenRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutability here is shallow. The references cannot change after construction, but the
 * referenced objects keep whatever mutable state they have, and this holder shares them with every
 * other party that received the same instances. Because the class is final, no subclass can add
 * fields or override equals, which keeps the instanceof test in equals symmetric. The holder is
 * also never partly initialised from the outside: either the constructor finishes and every field
 * refers to a non-null object, or it throws and the caller gets nothing.
 */
public final class PanelEngineConfig {
    /**
     * Only the wrapper is held strongly. The listener it points to can be garbage collected while
     * this config is still alive, and after that get() returns null. The constructor's check
     * guarantees a non-null wrapper, not a live listener, so every caller of get() has to handle a
     * null result. Equality and hashing of this field use the WeakReference object itself, because
     * java.lang.ref.Reference keeps Object's identity-based equals and hashCode.
     */
    public final @NonNull WeakReference<DisposableEventListener> disposableActivity;
    public final @NonNull SplashScreenController splashScreenController;
    public final @NonNull AutoLoginController mapCloudListener;
    /**
     * This field has no getter, and neither do mapCloudWrapper, licenseRepository,
     * subscriptionModelRepository, subscriptionDetector, googlePlaySubscriptionChecker,
     * navigationRepository, navigationInfoRepository, downloadServiceRepository, resourceProvider,
     * dashboardRepository and routeShownUseCase. Code in other classes can reach these twelve only
     * through the public field, so lowering their visibility would cut off that access. They still
     * take part in equals, hashCode and toString like every other field.
     */
    public final @NonNull DeliveryStateHolder mapCloudRepository;
    public final @NonNull MapCloudSession mapCloudWrapper;
    public final @NonNull AnalyticsWrapper analyticsWrapper;
    public final @NonNull DeliveryRepository deliveryRepository;
    public final @NonNull AutoMapaWrapper autoMapaWrapper;
    public final @NonNull Presenter2 configWrapper;
    public final @NonNull MapDownloadManager mapsStatusRepository;
    public final @NonNull LoadMapUseCase loadMapUseCase;
    public final @NonNull PreferenceStore4 sharedPrefSynchronizedWrapper;
    public final @NonNull LicenseState2 licenseRepository;
    public final @NonNull PurchaseStore subscriptionModelRepository;
    public final @NonNull SubscriptionDetector subscriptionDetector;
    public final @NonNull DualStateFlags platformServicesWrapper;
    public final @NonNull GoogleApiSubscriptionChecker googlePlaySubscriptionChecker;
    public final @NonNull NavigationSettingsUpdater settingsRepository;
    public final @NonNull AutoNightlyUpdatePreference nightlyAutoUpdateOptionUseCase;
    public final @NonNull ChannelProvider navigationRepository;
    public final @NonNull NavigationStateStore navigationInfoRepository;
    public final @NonNull DeepLinkStore deepLinkRepository;
    public final @NonNull AppSettingsStore2 analyticsState;
    public final @NonNull ConfigFlags debugPropertiesWrapper;
    public final @NonNull ConfigStrings autoMapaDirectoriesWrapper;
    public final @NonNull SubscriptionPromptStore splashScreenControllerState;
    public final @NonNull PlayNetworkWrapper playNetworkWrapper;
    public final @NonNull RemoteConfigRepository remoteConfigRepository;
    public final @NonNull AppVersionConfig updateRemoteConfig;
    public final @NonNull SoundsOptionController silenceModeViewModelUseCase;
    public final @NonNull NavigationMessagesSetting navigationMessagesSettingUseCase;
    public final @NonNull ApplicationNavigator applicationNavigatorChannel;
    public final @NonNull MapUpdateRepository installedMapWrapper;
    public final @NonNull DownloadServiceRepository downloadServiceRepository;
    public final @NonNull DownloadUtilWrapper downloadUtilWrapper;
    public final @NonNull ResourceAccessor resourceProvider;
    public final @NonNull StateQuery networkWrapper;
    public final @NonNull DeviceStorageInfo diskSpaceWrapper;
    public final @NonNull LoadMapRepository loadMapRepository;
    public final @NonNull MapRepository mapRepository;
    public final @NonNull ProviderRegistry appSchedulers;
    public final @NonNull LibraryLoader firstRunNavigator;
    public final @NonNull DateSelectionListener dialogsRepository;
    public final @NonNull AppSettings3 licenseManagerWrapper;
    public final @NonNull CurrentLocationRepository currentLocationRepository;
    public final @NonNull PrivacyStore dashboardRepository;
    public final @NonNull AutoMapaEditionCache autoMapaEditionCache;
    public final @NonNull AndroidAutoService autoMapaCarAppRepository;
    public final @NonNull ScreenVisibilityController uiChannel;
    public final @NonNull MapViewChannel mapViewChannel;
    public final @NonNull RouteChannel routeChannel;
    public final @NonNull OfflineSearchPlugin offlineSearchChannel;
    public final @NonNull OnlineSearchPlugin onlineSearchChannel;
    public final @NonNull RouteChangeChannel routeChangeChannel;
    public final @NonNull EngineSettingsChannel engineSettingsChannel;
    public final @NonNull LaneAssistantImagePlugin laneAssistantImageChannel;
    public final @NonNull RouteShownUseCase routeShownUseCase;
    public final @NonNull FavoritesBridge favoritesChannel;
    public final @NonNull ChannelScope imageChannelForPilot;
    public final @NonNull RoadLoadChannelHandler routeLoadChannel;
    public final @NonNull AnalyticsEventsChannel analyticsEventsChannel;
    public final @NonNull CountryChannelHandler countriesChannel;
    public final @NonNull DeliveriesRouteFetchChannel deliveryRouteFetchChannel;
    public final @NonNull DialogChannelHandler2 commonAlertDialogChannel;
    public final @NonNull CameraSession detourChannel;
    public final @NonNull RateDialogPlugin rateDialogChannel;
    public final @NonNull OfflineSearchPlugin2 offlineSearchPageChannel;
    public final @NonNull BinaryChannel speedCamChannel;
    public final @NonNull TrafficChannelHandler trafficChannel;
    public final @NonNull BillingChannel billingChannel;
    public final @NonNull FlutterPlugin2 airDialogChannel;
    public final @NonNull RecommendChannel recommendChannel;
    public final @NonNull NavigationChannelHandler navigationChannel;
    public final @NonNull SubscriptionHandler subscriptionsChannel;
    public final @NonNull MapCloudChannelHandler mapCloudChannel;
    public final @NonNull RenderingChannel renderingChannel;
    public final @NonNull ThemeChannel themeChannel;
    /**
     * A shared subscription container, held by a strong reference. In RxJava 2, once a
     * CompositeDisposable has been disposed, any Disposable added to it later is disposed at once
     * instead of being kept. Whoever disposes this container therefore changes its behaviour for
     * every user of this config. clear() instead disposes the current members and keeps accepting
     * new ones.
     */
    public final @NonNull CompositeDisposable disposableDelegate;
    public final @NonNull Radio2DinState radio2Din;
    public final @NonNull SystemBeltRefresher systemBeltHideUseCase;
    public final @NonNull SystemBeltHandler systemBeltShowUseCase;
    public final @NonNull RoadBlockUpdateRepository roadBlockUpdateRepository;
    public final @NonNull MapCloudAnalyticsHandler mapMapCloudAnalyticsChannel;
    public final @NonNull BarcodeScannerChannel barcodeChannel;
    public final @NonNull UserDataChannel userDataChannel;
    public final @NonNull InstallChannel installChannel;
    public final @NonNull SearchNavigator applicationNavigator;
    public final @NonNull AutomaticNightModeOptionUseCase automaticNightModeOptionUseCase;
    /**
     * The declaration order ends here. The constructor parameters, null checks, assignments,
     * toString, hashCode and equals all follow this same sequence from disposableActivity to
     * splitScreenRepository. Any new field has to be inserted at the matching position in all
     * seven places, or the methods will disagree about which state makes up the value and which
     * argument lands in which field.
     */
    public final @NonNull SplitScreenRepository splitScreenRepository;

    /**
     * Arguments are positional and follow the field order exactly. The declared parameter types
     * all have different names, so an argument passed in the wrong slot fails to compile unless
     * one of the two types happens to be assignable to the other. The body runs in two phases, all
     * checks first and all assignments second.
     */
    public PanelEngineConfig(
            @NonNull WeakReference<DisposableEventListener> disposableActivity,
            @NonNull SplashScreenController splashScreenController,
            @NonNull AutoLoginController mapCloudListener,
            @NonNull DeliveryStateHolder mapCloudRepository,
            @NonNull MapCloudSession mapCloudWrapper,
            @NonNull AnalyticsWrapper analyticsWrapper,
            @NonNull DeliveryRepository deliveryRepository,
            @NonNull AutoMapaWrapper autoMapaWrapper,
            @NonNull Presenter2 configWrapper,
            @NonNull MapDownloadManager mapsStatusRepository,
            @NonNull LoadMapUseCase loadMapUseCase,
            @NonNull PreferenceStore4 sharedPrefSynchronizedWrapper,
            @NonNull LicenseState2 licenseRepository,
            @NonNull PurchaseStore subscriptionModelRepository,
            @NonNull SubscriptionDetector subscriptionDetector,
            @NonNull DualStateFlags platformServicesWrapper,
            @NonNull GoogleApiSubscriptionChecker googlePlaySubscriptionChecker,
            @NonNull NavigationSettingsUpdater settingsRepository,
            @NonNull AutoNightlyUpdatePreference nightlyAutoUpdateOptionUseCase,
            @NonNull ChannelProvider navigationRepository,
            @NonNull NavigationStateStore navigationInfoRepository,
            @NonNull DeepLinkStore deepLinkRepository,
            @NonNull AppSettingsStore2 analyticsState,
            @NonNull ConfigFlags debugPropertiesWrapper,
            @NonNull ConfigStrings autoMapaDirectoriesWrapper,
            @NonNull SubscriptionPromptStore splashScreenControllerState,
            @NonNull PlayNetworkWrapper playNetworkWrapper,
            @NonNull RemoteConfigRepository remoteConfigRepository,
            @NonNull AppVersionConfig updateRemoteConfig,
            @NonNull SoundsOptionController silenceModeViewModelUseCase,
            @NonNull NavigationMessagesSetting navigationMessagesSettingUseCase,
            @NonNull ApplicationNavigator applicationNavigatorChannel,
            @NonNull MapUpdateRepository installedMapWrapper,
            @NonNull DownloadServiceRepository downloadServiceRepository,
            @NonNull DownloadUtilWrapper downloadUtilWrapper,
            @NonNull ResourceAccessor resourceProvider,
            @NonNull StateQuery networkWrapper,
            @NonNull DeviceStorageInfo diskSpaceWrapper,
            @NonNull LoadMapRepository loadMapRepository,
            @NonNull MapRepository mapRepository,
            @NonNull ProviderRegistry appSchedulers,
            @NonNull LibraryLoader firstRunNavigator,
            @NonNull DateSelectionListener dialogsRepository,
            @NonNull AppSettings3 licenseManagerWrapper,
            @NonNull CurrentLocationRepository currentLocationRepository,
            @NonNull PrivacyStore dashboardRepository,
            @NonNull AutoMapaEditionCache autoMapaEditionCache,
            @NonNull AndroidAutoService autoMapaCarAppRepository,
            @NonNull ScreenVisibilityController uiChannel,
            @NonNull MapViewChannel mapViewChannel,
            @NonNull RouteChannel routeChannel,
            @NonNull OfflineSearchPlugin offlineSearchChannel,
            @NonNull OnlineSearchPlugin onlineSearchChannel,
            @NonNull RouteChangeChannel routeChangeChannel,
            @NonNull EngineSettingsChannel engineSettingsChannel,
            @NonNull LaneAssistantImagePlugin laneAssistantImageChannel,
            @NonNull RouteShownUseCase routeShownUseCase,
            @NonNull FavoritesBridge favoritesChannel,
            @NonNull ChannelScope imageChannelForPilot,
            @NonNull RoadLoadChannelHandler routeLoadChannel,
            @NonNull AnalyticsEventsChannel analyticsEventsChannel,
            @NonNull CountryChannelHandler countriesChannel,
            @NonNull DeliveriesRouteFetchChannel deliveryRouteFetchChannel,
            @NonNull DialogChannelHandler2 commonAlertDialogChannel,
            @NonNull CameraSession detourChannel,
            @NonNull RateDialogPlugin rateDialogChannel,
            @NonNull OfflineSearchPlugin2 offlineSearchPageChannel,
            @NonNull BinaryChannel speedCamChannel,
            @NonNull TrafficChannelHandler trafficChannel,
            @NonNull BillingChannel billingChannel,
            @NonNull FlutterPlugin2 airDialogChannel,
            @NonNull RecommendChannel recommendChannel,
            @NonNull NavigationChannelHandler navigationChannel,
            @NonNull SubscriptionHandler subscriptionsChannel,
            @NonNull MapCloudChannelHandler mapCloudChannel,
            @NonNull RenderingChannel renderingChannel,
            @NonNull ThemeChannel themeChannel,
            @NonNull CompositeDisposable disposableDelegate,
            @NonNull Radio2DinState radio2Din,
            @NonNull SystemBeltRefresher systemBeltHideUseCase,
            @NonNull SystemBeltHandler systemBeltShowUseCase,
            @NonNull RoadBlockUpdateRepository roadBlockUpdateRepository,
            @NonNull MapCloudAnalyticsHandler mapMapCloudAnalyticsChannel,
            @NonNull BarcodeScannerChannel barcodeChannel,
            @NonNull UserDataChannel userDataChannel,
            @NonNull InstallChannel installChannel,
            @NonNull SearchNavigator applicationNavigator,
            @NonNull AutomaticNightModeOptionUseCase automaticNightModeOptionUseCase,
            @NonNull SplitScreenRepository splitScreenRepository
    ) {
        // Each call throws a NullPointerException whose message is the parameter name, for example
        // "mapCloudRepository" if that argument is null. The androidx @NonNull annotations only
        // inform tools and lint; they do not stop a null at run time. The checks run in parameter
        // order, so when several arguments are null only the first one is reported. For
        // disposableActivity the check covers the WeakReference wrapper only, so a wrapper whose
        // referent is already null passes.
        Intrinsics.checkNotNull(disposableActivity, "disposableActivity");
        Intrinsics.checkNotNull(splashScreenController, "splashScreenController");
        Intrinsics.checkNotNull(mapCloudListener, "mapCloudListener");
        Intrinsics.checkNotNull(mapCloudRepository, "mapCloudRepository");
        Intrinsics.checkNotNull(mapCloudWrapper, "mapCloudWrapper");
        Intrinsics.checkNotNull(analyticsWrapper, "analyticsWrapper");
        Intrinsics.checkNotNull(deliveryRepository, "deliveryRepository");
        Intrinsics.checkNotNull(autoMapaWrapper, "autoMapaWrapper");
        Intrinsics.checkNotNull(configWrapper, "configWrapper");
        Intrinsics.checkNotNull(mapsStatusRepository, "mapsStatusRepository");
        Intrinsics.checkNotNull(loadMapUseCase, "loadMapUseCase");
        Intrinsics.checkNotNull(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        Intrinsics.checkNotNull(licenseRepository, "licenseRepository");
        Intrinsics.checkNotNull(subscriptionModelRepository, "subscriptionModelRepository");
        Intrinsics.checkNotNull(subscriptionDetector, "subscriptionDetector");
        Intrinsics.checkNotNull(platformServicesWrapper, "platformServicesWrapper");
        Intrinsics.checkNotNull(googlePlaySubscriptionChecker, "googlePlaySubscriptionChecker");
        Intrinsics.checkNotNull(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNull(nightlyAutoUpdateOptionUseCase, "nightlyAutoUpdateOptionUseCase");
        Intrinsics.checkNotNull(navigationRepository, "navigationRepository");
        Intrinsics.checkNotNull(navigationInfoRepository, "navigationInfoRepository");
        Intrinsics.checkNotNull(deepLinkRepository, "deepLinkRepository");
        Intrinsics.checkNotNull(analyticsState, "analyticsState");
        Intrinsics.checkNotNull(debugPropertiesWrapper, "debugPropertiesWrapper");
        Intrinsics.checkNotNull(autoMapaDirectoriesWrapper, "autoMapaDirectoriesWrapper");
        Intrinsics.checkNotNull(splashScreenControllerState, "splashScreenControllerState");
        Intrinsics.checkNotNull(playNetworkWrapper, "playNetworkWrapper");
        Intrinsics.checkNotNull(remoteConfigRepository, "remoteConfigRepository");
        Intrinsics.checkNotNull(updateRemoteConfig, "updateRemoteConfig");
        Intrinsics.checkNotNull(silenceModeViewModelUseCase, "silenceModeViewModelUseCase");
        Intrinsics.checkNotNull(navigationMessagesSettingUseCase, "navigationMessagesSettingUseCase");
        Intrinsics.checkNotNull(applicationNavigatorChannel, "applicationNavigatorChannel");
        Intrinsics.checkNotNull(installedMapWrapper, "installedMapWrapper");
        Intrinsics.checkNotNull(downloadServiceRepository, "downloadServiceRepository");
        Intrinsics.checkNotNull(downloadUtilWrapper, "downloadUtilWrapper");
        Intrinsics.checkNotNull(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNull(networkWrapper, "networkWrapper");
        Intrinsics.checkNotNull(diskSpaceWrapper, "diskSpaceWrapper");
        Intrinsics.checkNotNull(loadMapRepository, "loadMapRepository");
        Intrinsics.checkNotNull(mapRepository, "mapRepository");
        Intrinsics.checkNotNull(appSchedulers, "appSchedulers");
        Intrinsics.checkNotNull(firstRunNavigator, "firstRunNavigator");
        Intrinsics.checkNotNull(dialogsRepository, "dialogsRepository");
        Intrinsics.checkNotNull(licenseManagerWrapper, "licenseManagerWrapper");
        Intrinsics.checkNotNull(currentLocationRepository, "currentLocationRepository");
        Intrinsics.checkNotNull(dashboardRepository, "dashboardRepository");
        Intrinsics.checkNotNull(autoMapaEditionCache, "autoMapaEditionCache");
        Intrinsics.checkNotNull(autoMapaCarAppRepository, "autoMapaCarAppRepository");
        Intrinsics.checkNotNull(uiChannel, "uiChannel");
        Intrinsics.checkNotNull(mapViewChannel, "mapViewChannel");
        Intrinsics.checkNotNull(routeChannel, "routeChannel");
        Intrinsics.checkNotNull(offlineSearchChannel, "offlineSearchChannel");
        Intrinsics.checkNotNull(onlineSearchChannel, "onlineSearchChannel");
        Intrinsics.checkNotNull(routeChangeChannel, "routeChangeChannel");
        Intrinsics.checkNotNull(engineSettingsChannel, "engineSettingsChannel");
        Intrinsics.checkNotNull(laneAssistantImageChannel, "laneAssistantImageChannel");
        Intrinsics.checkNotNull(routeShownUseCase, "routeShownUseCase");
        Intrinsics.checkNotNull(favoritesChannel, "favoritesChannel");
        Intrinsics.checkNotNull(imageChannelForPilot, "imageChannelForPilot");
        Intrinsics.checkNotNull(routeLoadChannel, "routeLoadChannel");
        Intrinsics.checkNotNull(analyticsEventsChannel, "analyticsEventsChannel");
        Intrinsics.checkNotNull(countriesChannel, "countriesChannel");
        Intrinsics.checkNotNull(deliveryRouteFetchChannel, "deliveryRouteFetchChannel");
        Intrinsics.checkNotNull(commonAlertDialogChannel, "commonAlertDialogChannel");
        Intrinsics.checkNotNull(detourChannel, "detourChannel");
        Intrinsics.checkNotNull(rateDialogChannel, "rateDialogChannel");
        Intrinsics.checkNotNull(offlineSearchPageChannel, "offlineSearchPageChannel");
        Intrinsics.checkNotNull(speedCamChannel, "speedCamChannel");
        Intrinsics.checkNotNull(trafficChannel, "trafficChannel");
        Intrinsics.checkNotNull(billingChannel, "billingChannel");
        Intrinsics.checkNotNull(airDialogChannel, "airDialogChannel");
        Intrinsics.checkNotNull(recommendChannel, "recommendChannel");
        Intrinsics.checkNotNull(navigationChannel, "navigationChannel");
        Intrinsics.checkNotNull(subscriptionsChannel, "subscriptionsChannel");
        Intrinsics.checkNotNull(mapCloudChannel, "mapCloudChannel");
        Intrinsics.checkNotNull(renderingChannel, "renderingChannel");
        Intrinsics.checkNotNull(themeChannel, "themeChannel");
        // A CompositeDisposable that has already been disposed is still non-null and passes this
        // check. The constructor therefore accepts a container that immediately disposes anything
        // later added to it.
        Intrinsics.checkNotNull(disposableDelegate, "disposableDelegate");
        Intrinsics.checkNotNull(radio2Din, "radio2Din");
        Intrinsics.checkNotNull(systemBeltHideUseCase, "systemBeltHideUseCase");
        Intrinsics.checkNotNull(systemBeltShowUseCase, "systemBeltShowUseCase");
        Intrinsics.checkNotNull(roadBlockUpdateRepository, "roadBlockUpdateRepository");
        Intrinsics.checkNotNull(mapMapCloudAnalyticsChannel, "mapMapCloudAnalyticsChannel");
        Intrinsics.checkNotNull(barcodeChannel, "barcodeChannel");
        Intrinsics.checkNotNull(userDataChannel, "userDataChannel");
        Intrinsics.checkNotNull(installChannel, "installChannel");
        Intrinsics.checkNotNull(applicationNavigator, "applicationNavigator");
        Intrinsics.checkNotNull(automaticNightModeOptionUseCase, "automaticNightModeOptionUseCase");
        Intrinsics.checkNotNull(splitScreenRepository, "splitScreenRepository");

        // These are plain reference assignments: nothing is copied or wrapped, so the config
        // refers to the very objects the caller passed in. Every field is final, so these are the
        // only writes the fields ever receive. Under the Java memory model's final-field rules,
        // another thread that obtains the finished instance sees these values without extra
        // synchronisation.
        this.disposableActivity = disposableActivity;
        this.splashScreenController = splashScreenController;
        this.mapCloudListener = mapCloudListener;
        this.mapCloudRepository = mapCloudRepository;
        this.mapCloudWrapper = mapCloudWrapper;
        this.analyticsWrapper = analyticsWrapper;
        this.deliveryRepository = deliveryRepository;
        this.autoMapaWrapper = autoMapaWrapper;
        this.configWrapper = configWrapper;
        this.mapsStatusRepository = mapsStatusRepository;
        this.loadMapUseCase = loadMapUseCase;
        this.sharedPrefSynchronizedWrapper = sharedPrefSynchronizedWrapper;
        this.licenseRepository = licenseRepository;
        this.subscriptionModelRepository = subscriptionModelRepository;
        this.subscriptionDetector = subscriptionDetector;
        this.platformServicesWrapper = platformServicesWrapper;
        this.googlePlaySubscriptionChecker = googlePlaySubscriptionChecker;
        this.settingsRepository = settingsRepository;
        this.nightlyAutoUpdateOptionUseCase = nightlyAutoUpdateOptionUseCase;
        this.navigationRepository = navigationRepository;
        this.navigationInfoRepository = navigationInfoRepository;
        this.deepLinkRepository = deepLinkRepository;
        this.analyticsState = analyticsState;
        this.debugPropertiesWrapper = debugPropertiesWrapper;
        this.autoMapaDirectoriesWrapper = autoMapaDirectoriesWrapper;
        this.splashScreenControllerState = splashScreenControllerState;
        this.playNetworkWrapper = playNetworkWrapper;
        this.remoteConfigRepository = remoteConfigRepository;
        this.updateRemoteConfig = updateRemoteConfig;
        this.silenceModeViewModelUseCase = silenceModeViewModelUseCase;
        this.navigationMessagesSettingUseCase = navigationMessagesSettingUseCase;
        this.applicationNavigatorChannel = applicationNavigatorChannel;
        this.installedMapWrapper = installedMapWrapper;
        this.downloadServiceRepository = downloadServiceRepository;
        this.downloadUtilWrapper = downloadUtilWrapper;
        this.resourceProvider = resourceProvider;
        this.networkWrapper = networkWrapper;
        this.diskSpaceWrapper = diskSpaceWrapper;
        this.loadMapRepository = loadMapRepository;
        this.mapRepository = mapRepository;
        this.appSchedulers = appSchedulers;
        this.firstRunNavigator = firstRunNavigator;
        this.dialogsRepository = dialogsRepository;
        this.licenseManagerWrapper = licenseManagerWrapper;
        this.currentLocationRepository = currentLocationRepository;
        this.dashboardRepository = dashboardRepository;
        this.autoMapaEditionCache = autoMapaEditionCache;
        this.autoMapaCarAppRepository = autoMapaCarAppRepository;
        this.uiChannel = uiChannel;
        this.mapViewChannel = mapViewChannel;
        this.routeChannel = routeChannel;
        this.offlineSearchChannel = offlineSearchChannel;
        this.onlineSearchChannel = onlineSearchChannel;
        this.routeChangeChannel = routeChangeChannel;
        this.engineSettingsChannel = engineSettingsChannel;
        this.laneAssistantImageChannel = laneAssistantImageChannel;
        this.routeShownUseCase = routeShownUseCase;
        this.favoritesChannel = favoritesChannel;
        this.imageChannelForPilot = imageChannelForPilot;
        this.routeLoadChannel = routeLoadChannel;
        this.analyticsEventsChannel = analyticsEventsChannel;
        this.countriesChannel = countriesChannel;
        this.deliveryRouteFetchChannel = deliveryRouteFetchChannel;
        this.commonAlertDialogChannel = commonAlertDialogChannel;
        this.detourChannel = detourChannel;
        this.rateDialogChannel = rateDialogChannel;
        this.offlineSearchPageChannel = offlineSearchPageChannel;
        this.speedCamChannel = speedCamChannel;
        this.trafficChannel = trafficChannel;
        this.billingChannel = billingChannel;
        this.airDialogChannel = airDialogChannel;
        this.recommendChannel = recommendChannel;
        this.navigationChannel = navigationChannel;
        this.subscriptionsChannel = subscriptionsChannel;
        this.mapCloudChannel = mapCloudChannel;
        this.renderingChannel = renderingChannel;
        this.themeChannel = themeChannel;
        this.disposableDelegate = disposableDelegate;
        this.radio2Din = radio2Din;
        this.systemBeltHideUseCase = systemBeltHideUseCase;
        this.systemBeltShowUseCase = systemBeltShowUseCase;
        this.roadBlockUpdateRepository = roadBlockUpdateRepository;
        this.mapMapCloudAnalyticsChannel = mapMapCloudAnalyticsChannel;
        this.barcodeChannel = barcodeChannel;
        this.userDataChannel = userDataChannel;
        this.installChannel = installChannel;
        this.applicationNavigator = applicationNavigator;
        this.automaticNightModeOptionUseCase = automaticNightModeOptionUseCase;
        // After the last assignment the instance is complete. The constructor starts nothing,
        // subscribes to nothing and calls no method on the arguments beyond the null checks, so
        // building a config leaves those objects exactly as they were.
        this.splitScreenRepository = splitScreenRepository;
    }

    /**
     * Every getter returns the stored reference itself, not a copy. A change made through the
     * returned object is therefore seen by every other holder of that object. The getters are
     * declared in an order unrelated to the field order, so finding one by name is more reliable
     * than finding it by position.
     */
    public final @NonNull AutomaticNightModeOptionUseCase getAutomaticNightModeOptionUseCase() {
        return this.automaticNightModeOptionUseCase;
    }

    /**
     * Getter names follow field names, not types. This one returns the SearchNavigator held in
     * applicationNavigator. The similarly named applicationNavigatorChannel holds an
     * ApplicationNavigator and has its own getter further down, so the two names refer to
     * different constructor arguments of different types.
     */
    public final @NonNull SearchNavigator getApplicationNavigator() {
        return this.applicationNavigator;
    }

    public final @NonNull InstallChannel getInstallChannel() {
        return this.installChannel;
    }

    public final @NonNull UserDataChannel getUserDataChannel() {
        return this.userDataChannel;
    }

    public final @NonNull BarcodeScannerChannel getBarcodeChannel() {
        return this.barcodeChannel;
    }

    public final @NonNull MapCloudAnalyticsHandler getMapMapCloudAnalyticsChannel() {
        return this.mapMapCloudAnalyticsChannel;
    }

    /**
     * The field and getter are named configWrapper, but the declared type is Presenter2; callers
     * get whatever object was passed in that constructor slot.
     */
    public final @NonNull Presenter2 getConfigWrapper() {
        return this.configWrapper;
    }

    public final @NonNull RoadBlockUpdateRepository getRoadBlockUpdateRepository() {
        return this.roadBlockUpdateRepository;
    }

    /**
     * The field named for showing holds a SystemBeltHandler, while the one returned by the next
     * getter holds a SystemBeltRefresher. They come from separate constructor arguments and need
     * not be the same object.
     */
    public final @NonNull SystemBeltHandler getSystemBeltShowUseCase() {
        return this.systemBeltShowUseCase;
    }

    public final @NonNull SystemBeltRefresher getSystemBeltHideUseCase() {
        return this.systemBeltHideUseCase;
    }

    public final @NonNull Radio2DinState getRadio2Din() {
        return this.radio2Din;
    }

    /**
     * Hands out the shared CompositeDisposable itself. Anything a caller adds here stays until
     * someone clears or disposes this container. Disposing it through this getter also ends the
     * subscriptions of every other user of the same container.
     */
    public final @NonNull CompositeDisposable getDisposableDelegate() {
        return this.disposableDelegate;
    }

    public final @NonNull RateDialogPlugin getRateDialogChannel() {
        return this.rateDialogChannel;
    }

    public final @NonNull ThemeChannel getThemeChannel() {
        return this.themeChannel;
    }

    public final @NonNull RenderingChannel getRenderingChannel() {
        return this.renderingChannel;
    }

    public final @NonNull MapCloudChannelHandler getMapCloudChannel() {
        return this.mapCloudChannel;
    }

    public final @NonNull SubscriptionHandler getSubscriptionsChannel() {
        return this.subscriptionsChannel;
    }

    public final @NonNull NavigationChannelHandler getNavigationChannel() {
        return this.navigationChannel;
    }

    public final @NonNull RecommendChannel getRecommendChannel() {
        return this.recommendChannel;
    }

    public final @NonNull FlutterPlugin2 getAirDialogChannel() {
        return this.airDialogChannel;
    }

    public final @NonNull BillingChannel getBillingChannel() {
        return this.billingChannel;
    }

    public final @NonNull TrafficChannelHandler getTrafficChannel() {
        return this.trafficChannel;
    }

    public final @NonNull BinaryChannel getSpeedCamChannel() {
        return this.speedCamChannel;
    }

    public final @NonNull OfflineSearchPlugin2 getOfflineSearchPageChannel() {
        return this.offlineSearchPageChannel;
    }

    public final @NonNull RoadLoadChannelHandler getRouteLoadChannel() {
        return this.routeLoadChannel;
    }

    public final @NonNull CameraSession getDetourChannel() {
        return this.detourChannel;
    }

    public final @NonNull DialogChannelHandler2 getCommonAlertDialogChannel() {
        return this.commonAlertDialogChannel;
    }

    public final @NonNull DeliveriesRouteFetchChannel getDeliveryRouteFetchChannel() {
        return this.deliveryRouteFetchChannel;
    }

    public final @NonNull CountryChannelHandler getCountriesChannel() {
        return this.countriesChannel;
    }

    public final @NonNull AnalyticsEventsChannel getAnalyticsEventsChannel() {
        return this.analyticsEventsChannel;
    }

    public final @NonNull RouteChangeChannel getRouteChangeChannel() {
        return this.routeChangeChannel;
    }

    public final @NonNull OnlineSearchPlugin getOnlineSearchChannel() {
        return this.onlineSearchChannel;
    }

    public final @NonNull LaneAssistantImagePlugin getLaneAssistantImageChannel() {
        return this.laneAssistantImageChannel;
    }

    public final @NonNull EngineSettingsChannel getEngineSettingsChannel() {
        return this.engineSettingsChannel;
    }

    public final @NonNull OfflineSearchPlugin getOfflineSearchChannel() {
        return this.offlineSearchChannel;
    }

    public final @NonNull RouteChannel getRouteChannel() {
        return this.routeChannel;
    }

    public final @NonNull ScreenVisibilityController getUiChannel() {
        return this.uiChannel;
    }

    public final @NonNull AutoMapaEditionCache getAutoMapaEditionCache() {
        return this.autoMapaEditionCache;
    }

    public final @NonNull AndroidAutoService getAutoMapaCarAppRepository() {
        return this.autoMapaCarAppRepository;
    }

    public final @NonNull LoadMapUseCase getLoadMapUseCase() {
        return this.loadMapUseCase;
    }

    public final @NonNull CurrentLocationRepository getCurrentLocationRepository() {
        return this.currentLocationRepository;
    }

    public final @NonNull MapViewChannel getMapViewChannel() {
        return this.mapViewChannel;
    }

    public final @NonNull ApplicationNavigator getApplicationNavigatorChannel() {
        return this.applicationNavigatorChannel;
    }

    public final @NonNull AppVersionConfig getUpdateRemoteConfig() {
        return this.updateRemoteConfig;
    }

    public final @NonNull RemoteConfigRepository getRemoteConfigRepository() {
        return this.remoteConfigRepository;
    }

    public final @NonNull PlayNetworkWrapper getPlayNetworkWrapper() {
        return this.playNetworkWrapper;
    }

    /**
     * Despite its name, this field holds a SubscriptionPromptStore. It is a different constructor
     * argument from the SplashScreenController returned by getSplashScreenController.
     */
    public final @NonNull SubscriptionPromptStore getSplashScreenControllerState() {
        return this.splashScreenControllerState;
    }

    public final @NonNull ConfigStrings getAutoMapaDirectoriesWrapper() {
        return this.autoMapaDirectoriesWrapper;
    }

    public final @NonNull ConfigFlags getDebugPropertiesWrapper() {
        return this.debugPropertiesWrapper;
    }

    public final @NonNull AppSettingsStore2 getAnalyticsState() {
        return this.analyticsState;
    }

    public final @NonNull DeepLinkStore getDeepLinkRepository() {
        return this.deepLinkRepository;
    }

    public final @NonNull NavigationSettingsUpdater getSettingsRepository() {
        return this.settingsRepository;
    }

    public final @NonNull AutoNightlyUpdatePreference getNightlyAutoUpdateOptionUseCase() {
        return this.nightlyAutoUpdateOptionUseCase;
    }

    public final @NonNull DualStateFlags getPlatformServicesWrapper() {
        return this.platformServicesWrapper;
    }

    public final @NonNull PreferenceStore4 getSharedPrefSynchronizedWrapper() {
        return this.sharedPrefSynchronizedWrapper;
    }

    public final @NonNull MapRepository getMapRepository() {
        return this.mapRepository;
    }

    public final @NonNull AutoMapaWrapper getAutoMapaWrapper() {
        return this.autoMapaWrapper;
    }

    public final @NonNull MapDownloadManager getMapsStatusRepository() {
        return this.mapsStatusRepository;
    }

    public final @NonNull DeliveryRepository getDeliveryRepository() {
        return this.deliveryRepository;
    }

    public final @NonNull AnalyticsWrapper getAnalyticsWrapper() {
        return this.analyticsWrapper;
    }

    public final @NonNull AutoLoginController getMapCloudListener() {
        return this.mapCloudListener;
    }

    public final @NonNull SplashScreenController getSplashScreenController() {
        return this.splashScreenController;
    }

    /**
     * Returns the wrapper, not the listener. Call get() at the point of use and check for null
     * each time, because the listener can be collected between two calls. Storing the result of
     * get() in a long-lived field would turn the weak link into a strong one and keep the listener
     * alive as long as that field.
     */
    public final @NonNull WeakReference<DisposableEventListener> getDisposableActivity() {
        return this.disposableActivity;
    }

    public final @NonNull ProviderRegistry getAppSchedulers() {
        return this.appSchedulers;
    }

    public final @NonNull AppSettings3 getLicenseManagerWrapper() {
        return this.licenseManagerWrapper;
    }

    public final @NonNull LoadMapRepository getLoadMapRepository() {
        return this.loadMapRepository;
    }

    public final @NonNull DeviceStorageInfo getDiskSpaceWrapper() {
        return this.diskSpaceWrapper;
    }

    public final @NonNull StateQuery getNetworkWrapper() {
        return this.networkWrapper;
    }

    public final @NonNull DownloadUtilWrapper getDownloadUtilWrapper() {
        return this.downloadUtilWrapper;
    }

    public final @NonNull MapUpdateRepository getInstalledMapWrapper() {
        return this.installedMapWrapper;
    }

    public final @NonNull NavigationMessagesSetting getNavigationMessagesSettingUseCase() {
        return this.navigationMessagesSettingUseCase;
    }

    public final @NonNull SoundsOptionController getSilenceModeViewModelUseCase() {
        return this.silenceModeViewModelUseCase;
    }

    public final @NonNull FavoritesBridge getFavoritesChannel() {
        return this.favoritesChannel;
    }

    public final @NonNull ChannelScope getImageChannelForPilot() {
        return this.imageChannelForPilot;
    }

    @NonNull
    public final DateSelectionListener getDialogsRepository() {
        return this.dialogsRepository;
    }

    public final @NonNull LibraryLoader getFirstRunNavigator() {
        return this.firstRunNavigator;
    }

    public final @NonNull SplitScreenRepository getSplitScreenRepository() {
        return this.splitScreenRepository;
    }

    /**
     * Builds one long string by plain concatenation, listing every field as name=value in
     * declaration order inside the class name and parentheses. Each value comes from that object's
     * own toString, so the output is only as informative as those methods. An exception thrown by
     * any of them escapes from this method. With this many fields the string is long, and its
     * length grows with whatever each dependency prints.
     */
    @Override
    public @NonNull String toString() {
        // The first entry prints the WeakReference object, not the listener. Reference does not
        // override toString, so the text is the class name followed by a hexadecimal identity
        // hash. It stays the same whether or not the listener has already been collected.
        return "PanelEngineConfig(disposableActivity=" + this.disposableActivity
                + ", splashScreenController=" + this.splashScreenController
                + ", mapCloudListener=" + this.mapCloudListener
                + ", mapCloudRepository=" + this.mapCloudRepository
                + ", mapCloudWrapper=" + this.mapCloudWrapper
                + ", analyticsWrapper=" + this.analyticsWrapper
                + ", deliveryRepository=" + this.deliveryRepository
                + ", autoMapaWrapper=" + this.autoMapaWrapper
                + ", configWrapper=" + this.configWrapper
                + ", mapsStatusRepository=" + this.mapsStatusRepository
                + ", loadMapUseCase=" + this.loadMapUseCase
                + ", sharedPrefSynchronizedWrapper=" + this.sharedPrefSynchronizedWrapper
                + ", licenseRepository=" + this.licenseRepository
                + ", subscriptionModelRepository=" + this.subscriptionModelRepository
                + ", subscriptionDetector=" + this.subscriptionDetector
                + ", platformServicesWrapper=" + this.platformServicesWrapper
                + ", googlePlaySubscriptionChecker=" + this.googlePlaySubscriptionChecker
                + ", settingsRepository=" + this.settingsRepository
                + ", nightlyAutoUpdateOptionUseCase=" + this.nightlyAutoUpdateOptionUseCase
                + ", navigationRepository=" + this.navigationRepository
                + ", navigationInfoRepository=" + this.navigationInfoRepository
                + ", deepLinkRepository=" + this.deepLinkRepository
                + ", analyticsState=" + this.analyticsState
                + ", debugPropertiesWrapper=" + this.debugPropertiesWrapper
                + ", autoMapaDirectoriesWrapper=" + this.autoMapaDirectoriesWrapper
                + ", splashScreenControllerState=" + this.splashScreenControllerState
                + ", playNetworkWrapper=" + this.playNetworkWrapper
                + ", remoteConfigRepository=" + this.remoteConfigRepository
                + ", updateRemoteConfig=" + this.updateRemoteConfig
                + ", silenceModeViewModelUseCase=" + this.silenceModeViewModelUseCase
                + ", navigationMessagesSettingUseCase=" + this.navigationMessagesSettingUseCase
                + ", applicationNavigatorChannel=" + this.applicationNavigatorChannel
                + ", installedMapWrapper=" + this.installedMapWrapper
                + ", downloadServiceRepository=" + this.downloadServiceRepository
                + ", downloadUtilWrapper=" + this.downloadUtilWrapper
                + ", resourceProvider=" + this.resourceProvider
                + ", networkWrapper=" + this.networkWrapper
                + ", diskSpaceWrapper=" + this.diskSpaceWrapper
                + ", loadMapRepository=" + this.loadMapRepository
                + ", mapRepository=" + this.mapRepository
                + ", appSchedulers=" + this.appSchedulers
                + ", firstRunNavigator=" + this.firstRunNavigator
                + ", dialogsRepository=" + this.dialogsRepository
                + ", licenseManagerWrapper=" + this.licenseManagerWrapper
                + ", currentLocationRepository=" + this.currentLocationRepository
                + ", dashboardRepository=" + this.dashboardRepository
                + ", autoMapaEditionCache=" + this.autoMapaEditionCache
                + ", autoMapaCarAppRepository=" + this.autoMapaCarAppRepository
                + ", uiChannel=" + this.uiChannel
                + ", mapViewChannel=" + this.mapViewChannel
                + ", routeChannel=" + this.routeChannel
                + ", offlineSearchChannel=" + this.offlineSearchChannel
                + ", onlineSearchChannel=" + this.onlineSearchChannel
                + ", routeChangeChannel=" + this.routeChangeChannel
                + ", engineSettingsChannel=" + this.engineSettingsChannel
                + ", laneAssistantImageChannel=" + this.laneAssistantImageChannel
                + ", routeShownUseCase=" + this.routeShownUseCase
                + ", favoritesChannel=" + this.favoritesChannel
                + ", imageChannelForPilot=" + this.imageChannelForPilot
                + ", routeLoadChannel=" + this.routeLoadChannel
                + ", analyticsEventsChannel=" + this.analyticsEventsChannel
                + ", countriesChannel=" + this.countriesChannel
                + ", deliveryRouteFetchChannel=" + this.deliveryRouteFetchChannel
                + ", commonAlertDialogChannel=" + this.commonAlertDialogChannel
                + ", detourChannel=" + this.detourChannel
                + ", rateDialogChannel=" + this.rateDialogChannel
                + ", offlineSearchPageChannel=" + this.offlineSearchPageChannel
                + ", speedCamChannel=" + this.speedCamChannel
                + ", trafficChannel=" + this.trafficChannel
                + ", billingChannel=" + this.billingChannel
                + ", airDialogChannel=" + this.airDialogChannel
                + ", recommendChannel=" + this.recommendChannel
                + ", navigationChannel=" + this.navigationChannel
                + ", subscriptionsChannel=" + this.subscriptionsChannel
                + ", mapCloudChannel=" + this.mapCloudChannel
                + ", renderingChannel=" + this.renderingChannel
                + ", themeChannel=" + this.themeChannel
                + ", disposableDelegate=" + this.disposableDelegate
                + ", radio2Din=" + this.radio2Din
                + ", systemBeltHideUseCase=" + this.systemBeltHideUseCase
                + ", systemBeltShowUseCase=" + this.systemBeltShowUseCase
                + ", roadBlockUpdateRepository=" + this.roadBlockUpdateRepository
                + ", mapMapCloudAnalyticsChannel=" + this.mapMapCloudAnalyticsChannel
                + ", barcodeChannel=" + this.barcodeChannel
                + ", userDataChannel=" + this.userDataChannel
                + ", installChannel=" + this.installChannel
                + ", applicationNavigator=" + this.applicationNavigator
                + ", automaticNightModeOptionUseCase=" + this.automaticNightModeOptionUseCase
                + ", splitScreenRepository=" + this.splitScreenRepository + ")";
    }

    @Override
    public int hashCode() {
        // This is the usual 31-based polynomial hash. The first field seeds the result, and each
        // later field multiplies the running value by 31 before adding its own hash. The seed is
        // the identity hash of the WeakReference, so configs built around separate wrapper objects
        // almost always hash differently. The constructor's null checks let every field's hashCode
        // be called without a guard.
        int result = this.disposableActivity.hashCode();
        // If the first three fields hash to 1, 2 and 3, the result goes from 1 to 1*31+2 = 33 and
        // then to 33*31+3 = 1026. Field order is part of the result, and int overflow wraps around
        // in two's complement as Java defines, so large intermediate values raise no exception.
        result = result * 31 + this.splashScreenController.hashCode();
        result = result * 31 + this.mapCloudListener.hashCode();
        result = result * 31 + this.mapCloudRepository.hashCode();
        result = result * 31 + this.mapCloudWrapper.hashCode();
        result = result * 31 + this.analyticsWrapper.hashCode();
        result = result * 31 + this.deliveryRepository.hashCode();
        result = result * 31 + this.autoMapaWrapper.hashCode();
        result = result * 31 + this.configWrapper.hashCode();
        result = result * 31 + this.mapsStatusRepository.hashCode();
        result = result * 31 + this.loadMapUseCase.hashCode();
        result = result * 31 + this.sharedPrefSynchronizedWrapper.hashCode();
        result = result * 31 + this.licenseRepository.hashCode();
        result = result * 31 + this.subscriptionModelRepository.hashCode();
        result = result * 31 + this.subscriptionDetector.hashCode();
        result = result * 31 + this.platformServicesWrapper.hashCode();
        result = result * 31 + this.googlePlaySubscriptionChecker.hashCode();
        result = result * 31 + this.settingsRepository.hashCode();
        result = result * 31 + this.nightlyAutoUpdateOptionUseCase.hashCode();
        result = result * 31 + this.navigationRepository.hashCode();
        result = result * 31 + this.navigationInfoRepository.hashCode();
        result = result * 31 + this.deepLinkRepository.hashCode();
        result = result * 31 + this.analyticsState.hashCode();
        result = result * 31 + this.debugPropertiesWrapper.hashCode();
        result = result * 31 + this.autoMapaDirectoriesWrapper.hashCode();
        result = result * 31 + this.splashScreenControllerState.hashCode();
        result = result * 31 + this.playNetworkWrapper.hashCode();
        result = result * 31 + this.remoteConfigRepository.hashCode();
        result = result * 31 + this.updateRemoteConfig.hashCode();
        result = result * 31 + this.silenceModeViewModelUseCase.hashCode();
        result = result * 31 + this.navigationMessagesSettingUseCase.hashCode();
        result = result * 31 + this.applicationNavigatorChannel.hashCode();
        result = result * 31 + this.installedMapWrapper.hashCode();
        result = result * 31 + this.downloadServiceRepository.hashCode();
        result = result * 31 + this.downloadUtilWrapper.hashCode();
        // If any dependency's hashCode depends on its mutable state, this config's hash changes
        // whenever that state changes. A config already stored in a HashSet, or used as a HashMap
        // key, would then be searched for in the wrong bucket.
        result = result * 31 + this.resourceProvider.hashCode();
        result = result * 31 + this.networkWrapper.hashCode();
        result = result * 31 + this.diskSpaceWrapper.hashCode();
        result = result * 31 + this.loadMapRepository.hashCode();
        result = result * 31 + this.mapRepository.hashCode();
        result = result * 31 + this.appSchedulers.hashCode();
        result = result * 31 + this.firstRunNavigator.hashCode();
        result = result * 31 + this.dialogsRepository.hashCode();
        result = result * 31 + this.licenseManagerWrapper.hashCode();
        result = result * 31 + this.currentLocationRepository.hashCode();
        result = result * 31 + this.dashboardRepository.hashCode();
        result = result * 31 + this.autoMapaEditionCache.hashCode();
        result = result * 31 + this.autoMapaCarAppRepository.hashCode();
        result = result * 31 + this.uiChannel.hashCode();
        result = result * 31 + this.mapViewChannel.hashCode();
        result = result * 31 + this.routeChannel.hashCode();
        result = result * 31 + this.offlineSearchChannel.hashCode();
        result = result * 31 + this.onlineSearchChannel.hashCode();
        result = result * 31 + this.routeChangeChannel.hashCode();
        result = result * 31 + this.engineSettingsChannel.hashCode();
        result = result * 31 + this.laneAssistantImageChannel.hashCode();
        result = result * 31 + this.routeShownUseCase.hashCode();
        result = result * 31 + this.favoritesChannel.hashCode();
        result = result * 31 + this.imageChannelForPilot.hashCode();
        result = result * 31 + this.routeLoadChannel.hashCode();
        result = result * 31 + this.analyticsEventsChannel.hashCode();
        result = result * 31 + this.countriesChannel.hashCode();
        result = result * 31 + this.deliveryRouteFetchChannel.hashCode();
        result = result * 31 + this.commonAlertDialogChannel.hashCode();
        result = result * 31 + this.detourChannel.hashCode();
        result = result * 31 + this.rateDialogChannel.hashCode();
        result = result * 31 + this.offlineSearchPageChannel.hashCode();
        result = result * 31 + this.speedCamChannel.hashCode();
        result = result * 31 + this.trafficChannel.hashCode();
        result = result * 31 + this.billingChannel.hashCode();
        result = result * 31 + this.airDialogChannel.hashCode();
        result = result * 31 + this.recommendChannel.hashCode();
        result = result * 31 + this.navigationChannel.hashCode();
        result = result * 31 + this.subscriptionsChannel.hashCode();
        result = result * 31 + this.mapCloudChannel.hashCode();
        result = result * 31 + this.renderingChannel.hashCode();
        result = result * 31 + this.themeChannel.hashCode();
        // CompositeDisposable keeps Object's identity hashCode, so this term stays fixed however
        // many disposables are added to, removed from or cleared out of the container.
        result = result * 31 + this.disposableDelegate.hashCode();
        result = result * 31 + this.radio2Din.hashCode();
        result = result * 31 + this.systemBeltHideUseCase.hashCode();
        result = result * 31 + this.systemBeltShowUseCase.hashCode();
        result = result * 31 + this.roadBlockUpdateRepository.hashCode();
        result = result * 31 + this.mapMapCloudAnalyticsChannel.hashCode();
        result = result * 31 + this.barcodeChannel.hashCode();
        result = result * 31 + this.userDataChannel.hashCode();
        result = result * 31 + this.installChannel.hashCode();
        result = result * 31 + this.applicationNavigator.hashCode();
        result = result * 31 + this.automaticNightModeOptionUseCase.hashCode();
        // This folds in the last field. The lines from splashScreenController to here each
        // multiply by 31 once, so the first field's hash has been multiplied by 31 eighty-eight
        // times, modulo 2^32, before the result is returned.
        result = result * 31 + this.splitScreenRepository.hashCode();
        // The result agrees with equals below, which compares the same fields. Two configs that
        // are equal field by field produce the same number, provided each dependency keeps its own
        // equals and hashCode consistent with each other.
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // This identity shortcut returns true for a comparison with itself without touching any
        // field, so comparing a config with itself always costs the same as a single reference
        // check.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here, as the equals
        // contract requires. Because the class is final, passing this test means other is exactly
        // a PanelEngineConfig.
        if (!(other instanceof PanelEngineConfig)) {
            return false;
        }

        // The cast cannot fail after the instanceof test, and it gives access to the other
        // instance's fields for the pairwise comparisons.
        PanelEngineConfig that = (PanelEngineConfig) other;

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on its first
        // argument. Both sides were null-checked at construction, so here it reduces to
        // this.field.equals(that.field). For the WeakReference that is an identity test: two
        // configs built around different wrapper objects are unequal even when both wrappers point
        // at the same listener.
        if (!Intrinsics.areEqual(this.disposableActivity, that.disposableActivity)) {
            return false;
        }
        // The comparisons run in field order and return at the first difference. The cost of a
        // mismatch therefore depends on how early the differing field is declared, while two equal
        // configs always pay for every comparison down to the last field.
        if (!Intrinsics.areEqual(this.splashScreenController, that.splashScreenController)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapCloudListener, that.mapCloudListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapCloudRepository, that.mapCloudRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapCloudWrapper, that.mapCloudWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.analyticsWrapper, that.analyticsWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryRepository, that.deliveryRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoMapaWrapper, that.autoMapaWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.configWrapper, that.configWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapsStatusRepository, that.mapsStatusRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadMapUseCase, that.loadMapUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sharedPrefSynchronizedWrapper, that.sharedPrefSynchronizedWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.licenseRepository, that.licenseRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionModelRepository, that.subscriptionModelRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionDetector, that.subscriptionDetector)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformServicesWrapper, that.platformServicesWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.googlePlaySubscriptionChecker, that.googlePlaySubscriptionChecker)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settingsRepository, that.settingsRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nightlyAutoUpdateOptionUseCase, that.nightlyAutoUpdateOptionUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.navigationRepository, that.navigationRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.navigationInfoRepository, that.navigationInfoRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deepLinkRepository, that.deepLinkRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.analyticsState, that.analyticsState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.debugPropertiesWrapper, that.debugPropertiesWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoMapaDirectoriesWrapper, that.autoMapaDirectoriesWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.splashScreenControllerState, that.splashScreenControllerState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playNetworkWrapper, that.playNetworkWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remoteConfigRepository, that.remoteConfigRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateRemoteConfig, that.updateRemoteConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.silenceModeViewModelUseCase, that.silenceModeViewModelUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.navigationMessagesSettingUseCase, that.navigationMessagesSettingUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationNavigatorChannel, that.applicationNavigatorChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installedMapWrapper, that.installedMapWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadServiceRepository, that.downloadServiceRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUtilWrapper, that.downloadUtilWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resourceProvider, that.resourceProvider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkWrapper, that.networkWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diskSpaceWrapper, that.diskSpaceWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadMapRepository, that.loadMapRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapRepository, that.mapRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appSchedulers, that.appSchedulers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstRunNavigator, that.firstRunNavigator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dialogsRepository, that.dialogsRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.licenseManagerWrapper, that.licenseManagerWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentLocationRepository, that.currentLocationRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dashboardRepository, that.dashboardRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoMapaEditionCache, that.autoMapaEditionCache)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoMapaCarAppRepository, that.autoMapaCarAppRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uiChannel, that.uiChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapViewChannel, that.mapViewChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeChannel, that.routeChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offlineSearchChannel, that.offlineSearchChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onlineSearchChannel, that.onlineSearchChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeChangeChannel, that.routeChangeChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.engineSettingsChannel, that.engineSettingsChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.laneAssistantImageChannel, that.laneAssistantImageChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeShownUseCase, that.routeShownUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favoritesChannel, that.favoritesChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageChannelForPilot, that.imageChannelForPilot)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeLoadChannel, that.routeLoadChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.analyticsEventsChannel, that.analyticsEventsChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countriesChannel, that.countriesChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryRouteFetchChannel, that.deliveryRouteFetchChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonAlertDialogChannel, that.commonAlertDialogChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detourChannel, that.detourChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rateDialogChannel, that.rateDialogChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offlineSearchPageChannel, that.offlineSearchPageChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.speedCamChannel, that.speedCamChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trafficChannel, that.trafficChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billingChannel, that.billingChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.airDialogChannel, that.airDialogChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendChannel, that.recommendChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.navigationChannel, that.navigationChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionsChannel, that.subscriptionsChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapCloudChannel, that.mapCloudChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.renderingChannel, that.renderingChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.themeChannel, that.themeChannel)) {
            return false;
        }
        // The shared CompositeDisposable compares by identity, so configs that use different
        // containers are never equal, whatever those containers hold.
        if (!Intrinsics.areEqual(this.disposableDelegate, that.disposableDelegate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.radio2Din, that.radio2Din)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systemBeltHideUseCase, that.systemBeltHideUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systemBeltShowUseCase, that.systemBeltShowUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roadBlockUpdateRepository, that.roadBlockUpdateRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapMapCloudAnalyticsChannel, that.mapMapCloudAnalyticsChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcodeChannel, that.barcodeChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userDataChannel, that.userDataChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installChannel, that.installChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationNavigator, that.applicationNavigator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.automaticNightModeOptionUseCase, that.automaticNightModeOptionUseCase)) {
            return false;
        }
        // The last field's comparison is returned directly instead of being tested; reaching this
        // line means every earlier field matched, so true here means all fields are equal.
        return Intrinsics.areEqual(this.splitScreenRepository, that.splitScreenRepository);
    }
}
