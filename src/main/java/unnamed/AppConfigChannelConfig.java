/*
 * Bundles a large, fixed set of collaborators into one immutable value object built by a single
 * constructor call. The constructor checks every reference argument for null before it assigns
 * anything, then stores each argument in a public final field. The same set includes one boolean
 * and an android.os.Handler. Most fields also get a plain getter, and the rest can only be read
 * through the public field itself. equals, hashCode and toString all walk the fields in
 * constructor order, so instances holding equal collaborators compare equal and share a hash. No
 * method changes state, so once built the object needs no call order and hands back exactly the
 * references it was given.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import android.os.Handler;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.map.MapRepository;
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache;
import pl.galnovex.core.splitscreen.SplitScreenRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declared final, so the instanceof test in equals works as an exact class test. No subclass can
 * add state that equals and hashCode would silently ignore.
 */
public final class AppConfigChannelConfig {
    /**
     * Declared first here but taken as the second constructor argument. It is therefore the second
     * term in equals, hashCode and toString, which follow constructor order rather than
     * declaration order.
     */
    public final BinaryMessenger binaryMessenger;
    /**
     * Compared and hashed through the holder's own equals and hashCode, not through any AppConfig
     * read out of it. Exposed by component3 rather than by a get-prefixed accessor.
     */
    public final ValueHolder4<AppConfig> lazyAppConfig;
    public final AutoLoginController mapCloudListener;
    public final MapCloudAnalyticsHandler mapCloudAnalyticsChannel;
    public final DeliverySyncBridge deliveriesChannel;
    /**
     * No getter exists for this field, unlike most others. Code outside the class can only read it
     * through this public final field.
     */
    public final LocationChannelHandler locationChannel;
    public final AppSettings3 licenseManagerWrapper;
    public final Presenter2 configWrapper;
    /**
     * Another field without a getter; reads go straight to the public field.
     */
    public final SpeedUpdatePlugin speedUpdateChannel;
    /**
     * Also has no accessor method, so the public field is its only way out of the object.
     */
    public final AutoradarChannel autoradarChannel;
    public final MapsChannelHandler airChannel;
    public final SubscriptionHandler subscriptionsChannel;
    public final NavigationSettingsUpdater settingsRepository;
    public final AutoNightlyUpdatePreference nightlyAutoUpdateOptionUseCase;
    public final LibraryLoader firstRunNavigator;
    public final MapUpdateRepository installedMapWrapper;
    public final DeviceStorageInfo diskSpaceWrapper;
    /**
     * Reachable only as a public field; the getter list skips it, while the neighbouring
     * deepLinkChannel has one.
     */
    public final NavigationChannelHandler navigationChannel;
    public final DeepLinkChannel deepLinkChannel;
    public final DownloadUtilWrapper downloadUtilWrapper;
    public final AutoMapaWrapper autoMapaWrapper;
    public final InstallChannel installChannel;
    public final AppSettingsStore2 analyticsState;
    public final AutoMapaEditionCache autoMapaEditionCache;
    public final ConfigFlags debugPropertiesWrapper;
    public final ConfigStrings autoMapaDirectoriesWrapper;
    public final MapRepository mapRepository;
    /**
     * No getNetworkWrapper is declared, so this field is read directly. Its value prints under the
     * label networkWrapper= in toString.
     */
    public final StateQuery networkWrapper;
    public final SubscriptionPromptStore splashScreenControllerState;
    public final PlayNetworkWrapper playNetworkWrapper;
    public final DualStateFlags platformServicesWrapper;
    public final RemoteConfigRepository remoteConfigRepository;
    public final AppVersionConfig updateRemoteConfig;
    /**
     * Without a getter, like the other fields whose type names end in Channel or Handler here,
     * apart from those listed below with accessors.
     */
    public final DialogChannelHandler dialogsChannel;
    public final SoundsOptionController silenceModeViewModelUseCase;
    public final NavigationMessagesSetting navigationMessagesSettingUseCase;
    public final AndroidAutoService autoMapaCarAppRepository;
    public final DeliveryRepository deliveryRepository;
    /**
     * Has no accessor. It still takes part in equals and hashCode at its constructor position,
     * just after deliveryRepository.
     */
    public final LaneAssistantImagePlugin laneAssistantImageChannel;
    /**
     * Getter-less as well; toString labels it imageChannelForPilot= and hashCode folds it in right
     * after laneAssistantImageChannel.
     */
    public final ChannelScope imageChannelForPilot;
    public final ThemeChannel themeChannel;
    /**
     * One of the few fields read only through the public field.
     */
    public final MapCloudChannelHandler mapCloudChannel;
    /**
     * No getter; it sits between mapCloudChannel and roadBlockUpdateChannel in every
     * order-dependent method.
     */
    public final RenderingChannel renderingChannel;
    /**
     * No getter is declared, so callers must use the field itself.
     */
    public final RoadBlockadeUpdater roadBlockUpdateChannel;
    public final Radio2DinState radio2Din;
    public final SystemBeltRefresher systemBeltHideUseCase;
    public final SystemBeltHandler systemBeltShowUseCase;
    public final AutomaticNightModeOptionUseCase automaticNightModeOptionUseCase;
    public final PreferenceStore4 sharedPrefSynchronizedWrapper;
    /**
     * Last of the getter-less fields and the last reference argument before the boolean. Its hash
     * is therefore multiplied by 31 only twice more before the final term is added.
     */
    public final SplitScreenRepository splitScreenRepository;
    /**
     * The only primitive field. It skips the null check, equals compares it with ==, and hashCode
     * uses Boolean.hashCode, which yields 1231 for true and 1237 for false.
     */
    public final boolean mainEngine;
    /**
     * Last constructor argument, so it is also the last term everywhere. In hashCode its hash is
     * added once at the very end without being multiplied by 31.
     */
    public final Handler mainLoopHandler;
    /**
     * Declared last but taken as the first constructor argument, so it leads toString and equals.
     * In hashCode its hash is multiplied by 31 once for each of the 52 later fields.
     */
    public final CompositeDisposable disposableDelegate;

    /**
     * Like every getter in this class, this returns the stored reference itself with no copy or
     * wrapping. The caller shares the very instance that was passed to the constructor.
     */
    public final CompositeDisposable getDisposableDelegate() {
        return this.disposableDelegate;
    }

    public final BinaryMessenger getBinaryMessenger() {
        return this.binaryMessenger;
    }

    /**
     * Returns lazyAppConfig. The component-style name matches its position as the third
     * constructor argument, while every other accessor here uses a get prefix.
     */
    public final ValueHolder4<AppConfig> component3() {
        return this.lazyAppConfig;
    }

    public final AutoLoginController getMapCloudListener() {
        return this.mapCloudListener;
    }

    public final MapCloudAnalyticsHandler getMapCloudAnalyticsChannel() {
        return this.mapCloudAnalyticsChannel;
    }

    public final DeliverySyncBridge getDeliveriesChannel() {
        return this.deliveriesChannel;
    }

    public final AppSettings3 getLicenseManagerWrapper() {
        return this.licenseManagerWrapper;
    }

    public final Presenter2 getConfigWrapper() {
        return this.configWrapper;
    }

    public final MapsChannelHandler getAirChannel() {
        return this.airChannel;
    }

    public final SubscriptionHandler getSubscriptionsChannel() {
        return this.subscriptionsChannel;
    }

    public final NavigationSettingsUpdater getSettingsRepository() {
        return this.settingsRepository;
    }

    public final AutoNightlyUpdatePreference getNightlyAutoUpdateOptionUseCase() {
        return this.nightlyAutoUpdateOptionUseCase;
    }

    public final LibraryLoader getFirstRunNavigator() {
        return this.firstRunNavigator;
    }

    public final MapUpdateRepository getInstalledMapWrapper() {
        return this.installedMapWrapper;
    }

    public final DeviceStorageInfo getDiskSpaceWrapper() {
        return this.diskSpaceWrapper;
    }

    public final DeepLinkChannel getDeepLinkChannel() {
        return this.deepLinkChannel;
    }

    public final DownloadUtilWrapper getDownloadUtilWrapper() {
        return this.downloadUtilWrapper;
    }

    public final AutoMapaWrapper getAutoMapaWrapper() {
        return this.autoMapaWrapper;
    }

    public final InstallChannel getInstallChannel() {
        return this.installChannel;
    }

    public final AppSettingsStore2 getAnalyticsState() {
        return this.analyticsState;
    }

    public final AutoMapaEditionCache getAutoMapaEditionCache() {
        return this.autoMapaEditionCache;
    }

    public final ConfigFlags getDebugPropertiesWrapper() {
        return this.debugPropertiesWrapper;
    }

    public final ConfigStrings getAutoMapaDirectoriesWrapper() {
        return this.autoMapaDirectoriesWrapper;
    }

    public final MapRepository getMapRepository() {
        return this.mapRepository;
    }

    public final SubscriptionPromptStore getSplashScreenControllerState() {
        return this.splashScreenControllerState;
    }

    public final PlayNetworkWrapper getPlayNetworkWrapper() {
        return this.playNetworkWrapper;
    }

    public final DualStateFlags getPlatformServicesWrapper() {
        return this.platformServicesWrapper;
    }

    public final RemoteConfigRepository getRemoteConfigRepository() {
        return this.remoteConfigRepository;
    }

    public final AppVersionConfig getUpdateRemoteConfig() {
        return this.updateRemoteConfig;
    }

    public final SoundsOptionController getSilenceModeViewModelUseCase() {
        return this.silenceModeViewModelUseCase;
    }

    public final NavigationMessagesSetting getNavigationMessagesSettingUseCase() {
        return this.navigationMessagesSettingUseCase;
    }

    public final AndroidAutoService getAutoMapaCarAppRepository() {
        return this.autoMapaCarAppRepository;
    }

    public final DeliveryRepository getDeliveryRepository() {
        return this.deliveryRepository;
    }

    public final ThemeChannel getThemeChannel() {
        return this.themeChannel;
    }

    public final Radio2DinState getRadio2Din() {
        return this.radio2Din;
    }

    public final SystemBeltRefresher getSystemBeltHideUseCase() {
        return this.systemBeltHideUseCase;
    }

    public final SystemBeltHandler getSystemBeltShowUseCase() {
        return this.systemBeltShowUseCase;
    }

    public final AutomaticNightModeOptionUseCase getAutomaticNightModeOptionUseCase() {
        return this.automaticNightModeOptionUseCase;
    }

    public final PreferenceStore4 getSharedPrefSynchronizedWrapper() {
        return this.sharedPrefSynchronizedWrapper;
    }

    /**
     * Returns the primitive flag directly, so no boxing occurs; it is the only accessor whose
     * value is not a shared reference.
     */
    public final boolean getMainEngine() {
        return this.mainEngine;
    }

    /**
     * Hands back the Handler given as the last constructor argument, unchanged.
     */
    public final Handler getMainLoopHandler() {
        return this.mainLoopHandler;
    }

    /**
     * Builds a string of the form AppConfigChannelConfig(name=value, ...) with one entry for each
     * of the 53 fields, in constructor order. String concatenation renders each value through that
     * object's own toString.
     */
    public String toString() {
        // Fields are first copied into locals, some of them with names unlike their field. The
        // labels in the result are fixed literals, so renaming a local never changes the output;
        // for example, the local contentLoader still prints under mapRepository=.
        CompositeDisposable disposableDelegate = this.disposableDelegate;
        BinaryMessenger binaryMessenger = this.binaryMessenger;
        ValueHolder4<AppConfig> valueHolder4 = this.lazyAppConfig;
        AutoLoginController autoLoginController = this.mapCloudListener;
        MapCloudAnalyticsHandler mapCloudAnalyticsHandler = this.mapCloudAnalyticsChannel;
        DeliverySyncBridge deliverySyncBridge = this.deliveriesChannel;
        LocationChannelHandler locationChannelHandler = this.locationChannel;
        AppSettings3 appSettings3 = this.licenseManagerWrapper;
        Presenter2 presenter2 = this.configWrapper;
        SpeedUpdatePlugin speedUpdatePlugin = this.speedUpdateChannel;
        AutoradarChannel autoradarChannel = this.autoradarChannel;
        MapsChannelHandler mapsChannelHandler = this.airChannel;
        SubscriptionHandler subscriptionHandler = this.subscriptionsChannel;
        NavigationSettingsUpdater navigationSettingsUpdater = this.settingsRepository;
        AutoNightlyUpdatePreference autoNightlyUpdatePreference = this.nightlyAutoUpdateOptionUseCase;
        LibraryLoader libraryLoader = this.firstRunNavigator;
        MapUpdateRepository mapUpdateRepository = this.installedMapWrapper;
        DeviceStorageInfo deviceStorageInfo = this.diskSpaceWrapper;
        NavigationChannelHandler navigationChannelHandler = this.navigationChannel;
        DeepLinkChannel deepLinkPlugin = this.deepLinkChannel;
        DownloadUtilWrapper downloadUtilWrapper = this.downloadUtilWrapper;
        AutoMapaWrapper autoMapaWrapper = this.autoMapaWrapper;
        InstallChannel installChannel = this.installChannel;
        AppSettingsStore2 appSettingsStore2 = this.analyticsState;
        AutoMapaEditionCache autoMapaEditionCache = this.autoMapaEditionCache;
        ConfigFlags debugPropertiesHolder = this.debugPropertiesWrapper;
        ConfigStrings configStrings = this.autoMapaDirectoriesWrapper;
        MapRepository contentLoader = this.mapRepository;
        StateQuery stateQuery = this.networkWrapper;
        SubscriptionPromptStore subscriptionPromptStore = this.splashScreenControllerState;
        PlayNetworkWrapper playNetworkWrapper = this.playNetworkWrapper;
        DualStateFlags dualStateFlags = this.platformServicesWrapper;
        RemoteConfigRepository remoteConfigRepository = this.remoteConfigRepository;
        AppVersionConfig appVersionConfig = this.updateRemoteConfig;
        DialogChannelHandler dialogChannelHandler = this.dialogsChannel;
        SoundsOptionController soundsOptionController = this.silenceModeViewModelUseCase;
        NavigationMessagesSetting imageLoader = this.navigationMessagesSettingUseCase;
        AndroidAutoService androidAutoService = this.autoMapaCarAppRepository;
        DeliveryRepository deliveryRepository = this.deliveryRepository;
        LaneAssistantImagePlugin laneAssistantImagePlugin = this.laneAssistantImageChannel;
        ChannelScope channelScope = this.imageChannelForPilot;
        ThemeChannel themeChannel = this.themeChannel;
        MapCloudChannelHandler mapCloudChannelHandler = this.mapCloudChannel;
        RenderingChannel renderingChannel = this.renderingChannel;
        RoadBlockadeUpdater roadBlockadeUpdater = this.roadBlockUpdateChannel;
        Radio2DinState radio2DinState = this.radio2Din;
        SystemBeltRefresher systemBeltRefresher = this.systemBeltHideUseCase;
        SystemBeltHandler systemBeltHandler = this.systemBeltShowUseCase;
        AutomaticNightModeOptionUseCase automaticNightModeOptionUseCase = this.automaticNightModeOptionUseCase;
        PreferenceStore4 preferenceStore4 = this.sharedPrefSynchronizedWrapper;
        SplitScreenRepository splitScreenRepository = this.splitScreenRepository;
        // mainEngine and mainLoopHandler are read straight from the fields instead of from locals.
        // A config with mainEngine true therefore ends with ", mainEngine=true, mainLoopHandler="
        // followed by the handler's text and a closing parenthesis.
        return "AppConfigChannelConfig(disposableDelegate=" + disposableDelegate + ", binaryMessenger=" + binaryMessenger + ", lazyAppConfig=" + valueHolder4 + ", mapCloudListener=" + autoLoginController + ", mapCloudAnalyticsChannel=" + mapCloudAnalyticsHandler + ", deliveriesChannel=" + deliverySyncBridge + ", locationChannel=" + locationChannelHandler + ", licenseManagerWrapper=" + appSettings3 + ", configWrapper=" + presenter2 + ", speedUpdateChannel=" + speedUpdatePlugin + ", autoradarChannel=" + autoradarChannel + ", airChannel=" + mapsChannelHandler + ", subscriptionsChannel=" + subscriptionHandler + ", settingsRepository=" + navigationSettingsUpdater + ", nightlyAutoUpdateOptionUseCase=" + autoNightlyUpdatePreference + ", firstRunNavigator=" + libraryLoader + ", installedMapWrapper=" + mapUpdateRepository + ", diskSpaceWrapper=" + deviceStorageInfo + ", navigationChannel=" + navigationChannelHandler + ", deepLinkChannel=" + deepLinkPlugin + ", downloadUtilWrapper=" + downloadUtilWrapper + ", autoMapaWrapper=" + autoMapaWrapper + ", installChannel=" + installChannel + ", analyticsState=" + appSettingsStore2 + ", autoMapaEditionCache=" + autoMapaEditionCache + ", debugPropertiesWrapper=" + debugPropertiesHolder + ", autoMapaDirectoriesWrapper=" + configStrings + ", mapRepository=" + contentLoader + ", networkWrapper=" + stateQuery + ", splashScreenControllerState=" + subscriptionPromptStore + ", playNetworkWrapper=" + playNetworkWrapper + ", platformServicesWrapper=" + dualStateFlags + ", remoteConfigRepository=" + remoteConfigRepository + ", updateRemoteConfig=" + appVersionConfig + ", dialogsChannel=" + dialogChannelHandler + ", silenceModeViewModelUseCase=" + soundsOptionController + ", navigationMessagesSettingUseCase=" + imageLoader + ", autoMapaCarAppRepository=" + androidAutoService + ", deliveryRepository=" + deliveryRepository + ", laneAssistantImageChannel=" + laneAssistantImagePlugin + ", imageChannelForPilot=" + channelScope + ", themeChannel=" + themeChannel + ", mapCloudChannel=" + mapCloudChannelHandler + ", renderingChannel=" + renderingChannel + ", roadBlockUpdateChannel=" + roadBlockadeUpdater + ", radio2Din=" + radio2DinState + ", systemBeltHideUseCase=" + systemBeltRefresher + ", systemBeltShowUseCase=" + systemBeltHandler + ", automaticNightModeOptionUseCase=" + automaticNightModeOptionUseCase + ", sharedPrefSynchronizedWrapper=" + preferenceStore4 + ", splitScreenRepository=" + splitScreenRepository + ", mainEngine=" + this.mainEngine + ", mainLoopHandler=" + this.mainLoopHandler + ")";
    }

    /**
     * Polynomial hash in constructor order: h = (...((h0*31 + h1)*31 + h2)...)*31 + h52. With only
     * two fields hashing to 5 and 7, the result would be 5*31 + 7 = 162. int overflow simply
     * wraps, which scatters values and never throws.
     */
    public int hashCode() {
        // hashCode is called directly on each reference field without a null guard. That holds
        // only because the constructor rejects null arguments and the fields are final. Equal
        // fields give an equal hash because equals uses the same fields, so the hashCode/equals
        // contract stays intact while both lists match.
        return (((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((this.disposableDelegate.hashCode() * 31) + this.binaryMessenger.hashCode()) * 31) + this.lazyAppConfig.hashCode()) * 31) + this.mapCloudListener.hashCode()) * 31) + this.mapCloudAnalyticsChannel.hashCode()) * 31) + this.deliveriesChannel.hashCode()) * 31) + this.locationChannel.hashCode()) * 31) + this.licenseManagerWrapper.hashCode()) * 31) + this.configWrapper.hashCode()) * 31) + this.speedUpdateChannel.hashCode()) * 31) + this.autoradarChannel.hashCode()) * 31) + this.airChannel.hashCode()) * 31) + this.subscriptionsChannel.hashCode()) * 31) + this.settingsRepository.hashCode()) * 31) + this.nightlyAutoUpdateOptionUseCase.hashCode()) * 31) + this.firstRunNavigator.hashCode()) * 31) + this.installedMapWrapper.hashCode()) * 31) + this.diskSpaceWrapper.hashCode()) * 31) + this.navigationChannel.hashCode()) * 31) + this.deepLinkChannel.hashCode()) * 31) + this.downloadUtilWrapper.hashCode()) * 31) + this.autoMapaWrapper.hashCode()) * 31) + this.installChannel.hashCode()) * 31) + this.analyticsState.hashCode()) * 31) + this.autoMapaEditionCache.hashCode()) * 31) + this.debugPropertiesWrapper.hashCode()) * 31) + this.autoMapaDirectoriesWrapper.hashCode()) * 31) + this.mapRepository.hashCode()) * 31) + this.networkWrapper.hashCode()) * 31) + this.splashScreenControllerState.hashCode()) * 31) + this.playNetworkWrapper.hashCode()) * 31) + this.platformServicesWrapper.hashCode()) * 31) + this.remoteConfigRepository.hashCode()) * 31) + this.updateRemoteConfig.hashCode()) * 31) + this.dialogsChannel.hashCode()) * 31) + this.silenceModeViewModelUseCase.hashCode()) * 31) + this.navigationMessagesSettingUseCase.hashCode()) * 31) + this.autoMapaCarAppRepository.hashCode()) * 31) + this.deliveryRepository.hashCode()) * 31) + this.laneAssistantImageChannel.hashCode()) * 31) + this.imageChannelForPilot.hashCode()) * 31) + this.themeChannel.hashCode()) * 31) + this.mapCloudChannel.hashCode()) * 31) + this.renderingChannel.hashCode()) * 31) + this.roadBlockUpdateChannel.hashCode()) * 31) + this.radio2Din.hashCode()) * 31) + this.systemBeltHideUseCase.hashCode()) * 31) + this.systemBeltShowUseCase.hashCode()) * 31) + this.automaticNightModeOptionUseCase.hashCode()) * 31) + this.sharedPrefSynchronizedWrapper.hashCode()) * 31) + this.splitScreenRepository.hashCode()) * 31) + Boolean.hashCode(this.mainEngine)) * 31) + this.mainLoopHandler.hashCode();
    }

    /**
     * Two configs are equal when Intrinsics.areEqual accepts every reference field pair and
     * mainEngine matches. The result therefore follows each field type's own notion of equality.
     */
    public boolean equals(Object other) {
        // Identity shortcut: an instance equals itself without running the field comparisons.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here. Because the class is
        // final, this also rejects objects of any other type.
        if (!(other instanceof AppConfigChannelConfig)) {
            return false;
        }
        AppConfigChannelConfig appConfigChannelConfig = (AppConfigChannelConfig) other;
        // Comparisons run in constructor order and stop at the first mismatch, so a difference in
        // disposableDelegate ends the check at once. The boolean is compared with == just before
        // the final Handler comparison.
        return Intrinsics.areEqual(this.disposableDelegate, appConfigChannelConfig.disposableDelegate) && Intrinsics.areEqual(this.binaryMessenger, appConfigChannelConfig.binaryMessenger) && Intrinsics.areEqual(this.lazyAppConfig, appConfigChannelConfig.lazyAppConfig) && Intrinsics.areEqual(this.mapCloudListener, appConfigChannelConfig.mapCloudListener) && Intrinsics.areEqual(this.mapCloudAnalyticsChannel, appConfigChannelConfig.mapCloudAnalyticsChannel) && Intrinsics.areEqual(this.deliveriesChannel, appConfigChannelConfig.deliveriesChannel) && Intrinsics.areEqual(this.locationChannel, appConfigChannelConfig.locationChannel) && Intrinsics.areEqual(this.licenseManagerWrapper, appConfigChannelConfig.licenseManagerWrapper) && Intrinsics.areEqual(this.configWrapper, appConfigChannelConfig.configWrapper) && Intrinsics.areEqual(this.speedUpdateChannel, appConfigChannelConfig.speedUpdateChannel) && Intrinsics.areEqual(this.autoradarChannel, appConfigChannelConfig.autoradarChannel) && Intrinsics.areEqual(this.airChannel, appConfigChannelConfig.airChannel) && Intrinsics.areEqual(this.subscriptionsChannel, appConfigChannelConfig.subscriptionsChannel) && Intrinsics.areEqual(this.settingsRepository, appConfigChannelConfig.settingsRepository) && Intrinsics.areEqual(this.nightlyAutoUpdateOptionUseCase, appConfigChannelConfig.nightlyAutoUpdateOptionUseCase) && Intrinsics.areEqual(this.firstRunNavigator, appConfigChannelConfig.firstRunNavigator) && Intrinsics.areEqual(this.installedMapWrapper, appConfigChannelConfig.installedMapWrapper) && Intrinsics.areEqual(this.diskSpaceWrapper, appConfigChannelConfig.diskSpaceWrapper) && Intrinsics.areEqual(this.navigationChannel, appConfigChannelConfig.navigationChannel) && Intrinsics.areEqual(this.deepLinkChannel, appConfigChannelConfig.deepLinkChannel) && Intrinsics.areEqual(this.downloadUtilWrapper, appConfigChannelConfig.downloadUtilWrapper) && Intrinsics.areEqual(this.autoMapaWrapper, appConfigChannelConfig.autoMapaWrapper) && Intrinsics.areEqual(this.installChannel, appConfigChannelConfig.installChannel) && Intrinsics.areEqual(this.analyticsState, appConfigChannelConfig.analyticsState) && Intrinsics.areEqual(this.autoMapaEditionCache, appConfigChannelConfig.autoMapaEditionCache) && Intrinsics.areEqual(this.debugPropertiesWrapper, appConfigChannelConfig.debugPropertiesWrapper) && Intrinsics.areEqual(this.autoMapaDirectoriesWrapper, appConfigChannelConfig.autoMapaDirectoriesWrapper) && Intrinsics.areEqual(this.mapRepository, appConfigChannelConfig.mapRepository) && Intrinsics.areEqual(this.networkWrapper, appConfigChannelConfig.networkWrapper) && Intrinsics.areEqual(this.splashScreenControllerState, appConfigChannelConfig.splashScreenControllerState) && Intrinsics.areEqual(this.playNetworkWrapper, appConfigChannelConfig.playNetworkWrapper) && Intrinsics.areEqual(this.platformServicesWrapper, appConfigChannelConfig.platformServicesWrapper) && Intrinsics.areEqual(this.remoteConfigRepository, appConfigChannelConfig.remoteConfigRepository) && Intrinsics.areEqual(this.updateRemoteConfig, appConfigChannelConfig.updateRemoteConfig) && Intrinsics.areEqual(this.dialogsChannel, appConfigChannelConfig.dialogsChannel) && Intrinsics.areEqual(this.silenceModeViewModelUseCase, appConfigChannelConfig.silenceModeViewModelUseCase) && Intrinsics.areEqual(this.navigationMessagesSettingUseCase, appConfigChannelConfig.navigationMessagesSettingUseCase) && Intrinsics.areEqual(this.autoMapaCarAppRepository, appConfigChannelConfig.autoMapaCarAppRepository) && Intrinsics.areEqual(this.deliveryRepository, appConfigChannelConfig.deliveryRepository) && Intrinsics.areEqual(this.laneAssistantImageChannel, appConfigChannelConfig.laneAssistantImageChannel) && Intrinsics.areEqual(this.imageChannelForPilot, appConfigChannelConfig.imageChannelForPilot) && Intrinsics.areEqual(this.themeChannel, appConfigChannelConfig.themeChannel) && Intrinsics.areEqual(this.mapCloudChannel, appConfigChannelConfig.mapCloudChannel) && Intrinsics.areEqual(this.renderingChannel, appConfigChannelConfig.renderingChannel) && Intrinsics.areEqual(this.roadBlockUpdateChannel, appConfigChannelConfig.roadBlockUpdateChannel) && Intrinsics.areEqual(this.radio2Din, appConfigChannelConfig.radio2Din) && Intrinsics.areEqual(this.systemBeltHideUseCase, appConfigChannelConfig.systemBeltHideUseCase) && Intrinsics.areEqual(this.systemBeltShowUseCase, appConfigChannelConfig.systemBeltShowUseCase) && Intrinsics.areEqual(this.automaticNightModeOptionUseCase, appConfigChannelConfig.automaticNightModeOptionUseCase) && Intrinsics.areEqual(this.sharedPrefSynchronizedWrapper, appConfigChannelConfig.sharedPrefSynchronizedWrapper) && Intrinsics.areEqual(this.splitScreenRepository, appConfigChannelConfig.splitScreenRepository) && this.mainEngine == appConfigChannelConfig.mainEngine && Intrinsics.areEqual(this.mainLoopHandler, appConfigChannelConfig.mainLoopHandler);
    }

    /**
     * Fixes the argument order that equals, hashCode and toString all mirror. A new field has to
     * be added to all four, plus a getter if one is wanted, to keep equality, hashing and output
     * consistent.
     */
    public AppConfigChannelConfig(CompositeDisposable disposableDelegate, BinaryMessenger binaryMessenger, ValueHolder4<AppConfig> lazyAppConfig, AutoLoginController mapCloudListener, MapCloudAnalyticsHandler mapCloudAnalyticsChannel, DeliverySyncBridge deliveriesChannel, LocationChannelHandler locationChannel, AppSettings3 licenseManagerWrapper, Presenter2 configWrapper, SpeedUpdatePlugin speedUpdateChannel, AutoradarChannel autoradarChannel, MapsChannelHandler airChannel, SubscriptionHandler subscriptionsChannel, NavigationSettingsUpdater settingsRepository, AutoNightlyUpdatePreference nightlyAutoUpdateOptionUseCase, LibraryLoader firstRunNavigator, MapUpdateRepository installedMapWrapper, DeviceStorageInfo diskSpaceWrapper, NavigationChannelHandler navigationChannel, DeepLinkChannel deepLinkChannel, DownloadUtilWrapper downloadUtilWrapper, AutoMapaWrapper autoMapaWrapper, InstallChannel installChannel, AppSettingsStore2 analyticsState, AutoMapaEditionCache autoMapaEditionCache, ConfigFlags debugPropertiesWrapper, ConfigStrings autoMapaDirectoriesWrapper, MapRepository mapRepository, StateQuery networkWrapper, SubscriptionPromptStore splashScreenControllerState, PlayNetworkWrapper playNetworkWrapper, DualStateFlags platformServicesWrapper, RemoteConfigRepository remoteConfigRepository, AppVersionConfig updateRemoteConfig, DialogChannelHandler dialogsChannel, SoundsOptionController silenceModeViewModelUseCase, NavigationMessagesSetting navigationMessagesSettingUseCase, AndroidAutoService autoMapaCarAppRepository, DeliveryRepository deliveryRepository, LaneAssistantImagePlugin laneAssistantImageChannel, ChannelScope imageChannelForPilot, ThemeChannel themeChannel, MapCloudChannelHandler mapCloudChannel, RenderingChannel renderingChannel, RoadBlockadeUpdater roadBlockUpdateChannel, Radio2DinState radio2Din, SystemBeltRefresher systemBeltHideUseCase, SystemBeltHandler systemBeltShowUseCase, AutomaticNightModeOptionUseCase automaticNightModeOptionUseCase, PreferenceStore4 sharedPrefSynchronizedWrapper, SplitScreenRepository splitScreenRepository, boolean mainEngine, Handler mainLoopHandler) {
        // All 52 reference arguments are checked before any assignment. A null in any position
        // throws an exception naming that parameter, and no field of the new object is set.
        Intrinsics.checkNotNullParameter(disposableDelegate, "disposableDelegate");
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        Intrinsics.checkNotNullParameter(lazyAppConfig, "lazyAppConfig");
        Intrinsics.checkNotNullParameter(mapCloudListener, "mapCloudListener");
        Intrinsics.checkNotNullParameter(mapCloudAnalyticsChannel, "mapCloudAnalyticsChannel");
        Intrinsics.checkNotNullParameter(deliveriesChannel, "deliveriesChannel");
        Intrinsics.checkNotNullParameter(locationChannel, "locationChannel");
        Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
        Intrinsics.checkNotNullParameter(configWrapper, "configWrapper");
        Intrinsics.checkNotNullParameter(speedUpdateChannel, "speedUpdateChannel");
        Intrinsics.checkNotNullParameter(autoradarChannel, "autoradarChannel");
        Intrinsics.checkNotNullParameter(airChannel, "airChannel");
        Intrinsics.checkNotNullParameter(subscriptionsChannel, "subscriptionsChannel");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(nightlyAutoUpdateOptionUseCase, "nightlyAutoUpdateOptionUseCase");
        Intrinsics.checkNotNullParameter(firstRunNavigator, "firstRunNavigator");
        Intrinsics.checkNotNullParameter(installedMapWrapper, "installedMapWrapper");
        Intrinsics.checkNotNullParameter(diskSpaceWrapper, "diskSpaceWrapper");
        Intrinsics.checkNotNullParameter(navigationChannel, "navigationChannel");
        Intrinsics.checkNotNullParameter(deepLinkChannel, "deepLinkChannel");
        Intrinsics.checkNotNullParameter(downloadUtilWrapper, "downloadUtilWrapper");
        Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
        Intrinsics.checkNotNullParameter(installChannel, "installChannel");
        Intrinsics.checkNotNullParameter(analyticsState, "analyticsState");
        Intrinsics.checkNotNullParameter(autoMapaEditionCache, "autoMapaEditionCache");
        Intrinsics.checkNotNullParameter(debugPropertiesWrapper, "debugPropertiesWrapper");
        Intrinsics.checkNotNullParameter(autoMapaDirectoriesWrapper, "autoMapaDirectoriesWrapper");
        Intrinsics.checkNotNullParameter(mapRepository, "mapRepository");
        Intrinsics.checkNotNullParameter(networkWrapper, "networkWrapper");
        Intrinsics.checkNotNullParameter(splashScreenControllerState, "splashScreenControllerState");
        Intrinsics.checkNotNullParameter(playNetworkWrapper, "playNetworkWrapper");
        Intrinsics.checkNotNullParameter(platformServicesWrapper, "platformServicesWrapper");
        Intrinsics.checkNotNullParameter(remoteConfigRepository, "remoteConfigRepository");
        Intrinsics.checkNotNullParameter(updateRemoteConfig, "updateRemoteConfig");
        Intrinsics.checkNotNullParameter(dialogsChannel, "dialogsChannel");
        Intrinsics.checkNotNullParameter(silenceModeViewModelUseCase, "silenceModeViewModelUseCase");
        Intrinsics.checkNotNullParameter(navigationMessagesSettingUseCase, "navigationMessagesSettingUseCase");
        Intrinsics.checkNotNullParameter(autoMapaCarAppRepository, "autoMapaCarAppRepository");
        Intrinsics.checkNotNullParameter(deliveryRepository, "deliveryRepository");
        Intrinsics.checkNotNullParameter(laneAssistantImageChannel, "laneAssistantImageChannel");
        Intrinsics.checkNotNullParameter(imageChannelForPilot, "imageChannelForPilot");
        Intrinsics.checkNotNullParameter(themeChannel, "themeChannel");
        Intrinsics.checkNotNullParameter(mapCloudChannel, "mapCloudChannel");
        Intrinsics.checkNotNullParameter(renderingChannel, "renderingChannel");
        Intrinsics.checkNotNullParameter(roadBlockUpdateChannel, "roadBlockUpdateChannel");
        Intrinsics.checkNotNullParameter(radio2Din, "radio2Din");
        Intrinsics.checkNotNullParameter(systemBeltHideUseCase, "systemBeltHideUseCase");
        Intrinsics.checkNotNullParameter(systemBeltShowUseCase, "systemBeltShowUseCase");
        Intrinsics.checkNotNullParameter(automaticNightModeOptionUseCase, "automaticNightModeOptionUseCase");
        Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        Intrinsics.checkNotNullParameter(splitScreenRepository, "splitScreenRepository");
        // Checked last even though mainEngine comes before it in the argument list, because a
        // boolean cannot be null and gets no check.
        Intrinsics.checkNotNullParameter(mainLoopHandler, "mainLoopHandler");
        // Assignments store the caller's references as given, with no copies. The objects stay
        // shared with whoever built this config and with every caller of the getters.
        this.disposableDelegate = disposableDelegate;
        this.binaryMessenger = binaryMessenger;
        this.lazyAppConfig = lazyAppConfig;
        this.mapCloudListener = mapCloudListener;
        this.mapCloudAnalyticsChannel = mapCloudAnalyticsChannel;
        this.deliveriesChannel = deliveriesChannel;
        this.locationChannel = locationChannel;
        this.licenseManagerWrapper = licenseManagerWrapper;
        this.configWrapper = configWrapper;
        this.speedUpdateChannel = speedUpdateChannel;
        this.autoradarChannel = autoradarChannel;
        this.airChannel = airChannel;
        this.subscriptionsChannel = subscriptionsChannel;
        this.settingsRepository = settingsRepository;
        this.nightlyAutoUpdateOptionUseCase = nightlyAutoUpdateOptionUseCase;
        this.firstRunNavigator = firstRunNavigator;
        this.installedMapWrapper = installedMapWrapper;
        this.diskSpaceWrapper = diskSpaceWrapper;
        this.navigationChannel = navigationChannel;
        this.deepLinkChannel = deepLinkChannel;
        this.downloadUtilWrapper = downloadUtilWrapper;
        this.autoMapaWrapper = autoMapaWrapper;
        this.installChannel = installChannel;
        this.analyticsState = analyticsState;
        this.autoMapaEditionCache = autoMapaEditionCache;
        this.debugPropertiesWrapper = debugPropertiesWrapper;
        this.autoMapaDirectoriesWrapper = autoMapaDirectoriesWrapper;
        this.mapRepository = mapRepository;
        this.networkWrapper = networkWrapper;
        this.splashScreenControllerState = splashScreenControllerState;
        this.playNetworkWrapper = playNetworkWrapper;
        this.platformServicesWrapper = platformServicesWrapper;
        this.remoteConfigRepository = remoteConfigRepository;
        this.updateRemoteConfig = updateRemoteConfig;
        this.dialogsChannel = dialogsChannel;
        this.silenceModeViewModelUseCase = silenceModeViewModelUseCase;
        this.navigationMessagesSettingUseCase = navigationMessagesSettingUseCase;
        this.autoMapaCarAppRepository = autoMapaCarAppRepository;
        this.deliveryRepository = deliveryRepository;
        this.laneAssistantImageChannel = laneAssistantImageChannel;
        this.imageChannelForPilot = imageChannelForPilot;
        this.themeChannel = themeChannel;
        this.mapCloudChannel = mapCloudChannel;
        this.renderingChannel = renderingChannel;
        this.roadBlockUpdateChannel = roadBlockUpdateChannel;
        this.radio2Din = radio2Din;
        this.systemBeltHideUseCase = systemBeltHideUseCase;
        this.systemBeltShowUseCase = systemBeltShowUseCase;
        this.automaticNightModeOptionUseCase = automaticNightModeOptionUseCase;
        this.sharedPrefSynchronizedWrapper = sharedPrefSynchronizedWrapper;
        this.splitScreenRepository = splitScreenRepository;
        // The flag is stored by value, the only field not shared by reference with the caller.
        this.mainEngine = mainEngine;
        this.mainLoopHandler = mainLoopHandler;
    }
}
