/*
 * Provides an AppConfigChannelConfig by passing a long list of channel handlers, repositories,
 * settings stores and platform services straight to FeatureFactory.create and returning what it
 * builds. The static create method does no work of its own apart from a null check on that result,
 * and callers such as dependency-injection code need no instance to use it. No state is kept
 * between calls, and each argument is forwarded unchanged in its declared position.
 */
package unnamed;

import pl.galnovex.common.map.MapRepository;
import io.reactivex.disposables.CompositeDisposable;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache;
import pl.galnovex.core.splitscreen.SplitScreenRepository;
import dagger.internal.Preconditions;

/**
 * Final and without fields: the static create method takes everything it needs as arguments, so
 * each call runs FeatureFactory.create once and returns a fresh result, even when the arguments
 * repeat.
 */
public final class MapViewModelFactory implements ObjectProvider<AppConfigChannelConfig> {
    /**
     * The arguments themselves are not checked for null here; what happens with a null one is left
     * to FeatureFactory.create. Only the returned object is checked: checkNotNullFromProvides
     * hands it back unchanged when it is non-null and throws NullPointerException when
     * FeatureFactory.create returns null. The NavigationMessagesSetting argument, named
     * imageLoader, is forwarded in its slot like every other argument.
     */
    public static AppConfigChannelConfig create(
            CompositeDisposable compositeDisposable,
            BinaryMessenger binaryMessenger,
            ValueHolder4<AppConfig> appConfigRepository,
            AutoLoginController autoLoginController,
            MapCloudAnalyticsHandler mapCloudAnalyticsHandler,
            DeliverySyncBridge deliverySyncBridge,
            LocationChannelHandler locationChannelHandler,
            Presenter2 presenter,
            AppSettings3 appSettings3,
            SpeedUpdatePlugin speedUpdatePlugin,
            AutoradarChannel autoradarChannel,
            MapsChannelHandler mapsChannelHandler,
            SubscriptionHandler subscriptionHandler,
            NavigationSettingsUpdater navigationSettingsUpdater,
            AutoNightlyUpdatePreference autoNightlyUpdatePreference,
            LibraryLoader libraryLoader,
            MapUpdateRepository mapUpdateRepository,
            DeviceStorageInfo deviceStorageInfo,
            NavigationChannelHandler navigationChannelHandler,
            DeepLinkPlugin deepLinkPlugin,
            DownloadUtilWrapper downloadUtilWrapper,
            AutoMapaWrapper autoMapaWrapper,
            InstallChannel installChannel,
            AppSettingsStore2 appSettingsStore2,
            AutoMapaEditionCache autoMapaEditionCache,
            ConfigFlags configFlags,
            ConfigStrings configStrings,
            MapRepository mapRepository,
            StateQuery stateQuery,
            SubscriptionPromptStore subscriptionPromptStore,
            PlayNetworkWrapper playNetworkWrapper,
            DualStateFlags dualStateFlags,
            RemoteConfigRepository remoteConfigRepository,
            AppVersionConfig appVersionConfig,
            DialogChannelHandler dialogChannelHandler,
            NavigationMessagesSetting imageLoader,
            SoundsOptionController soundsOptionController,
            AndroidAutoService androidAutoService,
            DeliveryRepository deliveryRepository,
            LaneAssistantImagePlugin laneAssistantImagePlugin,
            ChannelScope channelScope,
            ThemeChannel themeChannel,
            MapCloudChannelHandler mapCloudChannelHandler,
            RenderingChannel renderingChannel,
            RoadBlockadeUpdater roadBlockadeUpdater,
            Radio2DinState radio2DinState,
            SystemBeltRefresher systemBeltRefresher,
            SystemBeltHandler systemBeltHandler,
            AutomaticNightModeOptionUseCase automaticNightModeOptionUseCase,
            PreferenceStore4 preferenceStore4,
            SplitScreenRepository splitScreenRepository) {
        // The arguments must follow FeatureFactory.create's parameter order exactly. Adding or
        // removing a dependency means changing both signatures and this call together, in the same
        // position. The built feature is then checked by Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.create(compositeDisposable, binaryMessenger, appConfigRepository, autoLoginController, mapCloudAnalyticsHandler, deliverySyncBridge, locationChannelHandler, presenter, appSettings3, speedUpdatePlugin, autoradarChannel, mapsChannelHandler, subscriptionHandler, navigationSettingsUpdater, autoNightlyUpdatePreference, libraryLoader, mapUpdateRepository, deviceStorageInfo, navigationChannelHandler, deepLinkPlugin, downloadUtilWrapper, autoMapaWrapper, installChannel, appSettingsStore2, autoMapaEditionCache, configFlags, configStrings, mapRepository, stateQuery, subscriptionPromptStore, playNetworkWrapper, dualStateFlags, remoteConfigRepository, appVersionConfig, dialogChannelHandler, imageLoader, soundsOptionController, androidAutoService, deliveryRepository, laneAssistantImagePlugin, channelScope, themeChannel, mapCloudChannelHandler, renderingChannel, roadBlockadeUpdater, radio2DinState, systemBeltRefresher, systemBeltHandler, automaticNightModeOptionUseCase, preferenceStore4, splitScreenRepository));
    }
}
