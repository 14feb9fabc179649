/*
 * Wires the Android side of a Flutter screen. Every static method forwards its arguments unchanged
 * to the one stateless ChannelFactoryImpl held in Companion, which does the work. Each method that
 * takes a BinaryMessenger checks all its arguments for null first, builds its handler with its
 * dependencies, attaches the handler to that messenger and returns it, so a null argument throws
 * before anything is registered. Most factories that keep the activity wrap it in a fresh
 * WeakReference, and handlers that need one get their own new main-looper Handler. The config
 * builders register nothing: their results feed other factories, and the channels end up gathered
 * in one AmMethodChannels.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;

import java.lang.ref.WeakReference;

import pl.galnovex.common.activity.navigator.ApplicationNavigatorImpl;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.FlutterActivityDelegate;
import pl.galnovex.common.info.SplashScreenController;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.core.theme.ThemeManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the Flutter platform channels, registers them on a messenger, and builds the config
 * objects that connect them. The parameter types impose a build order. createMainConfig comes
 * first and feeds createApplicationNavigator and createSettingsNavigator. The resulting
 * SearchNavigator feeds the billing, route-error, splash and method-channel factories.
 * createMethodChannels needs every channel to exist. createFlutterConfig needs its
 * AmMethodChannels, and createFlutterPluginHost comes last.
 */
public abstract class ChannelFactory2 {
    /**
     * The only instance the static methods use, created when ChannelFactory2 is loaded.
     * ChannelFactoryImpl declares no fields, so sharing this one instance between callers carries
     * no state from one call to the next. All behavior lives in its methods.
     */
    public static final ChannelFactoryImpl Companion = new ChannelFactoryImpl();

    // Static entry points delegate to the shared factory instance.
    public static final OfflineSearchPlugin createOfflineSearchChannel(BinaryMessenger binaryMessenger) {
        // Needs nothing but the messenger, so it can be created at any point before
        // createMethodChannels, which takes the result as offlineSearchChannel.
        return Companion.createOfflineSearchChannel(binaryMessenger);
    }

    /**
     * Needs only the activity and the messenger. The impl hands the channel a WeakReference to the
     * activity, never the activity itself.
     */
    public static final RecommendChannel createRecommendChannel(
        AMFlutterFragmentActivity activity,
        BinaryMessenger binaryMessenger
    ) {
        return Companion.createRecommendChannel(activity, binaryMessenger);
    }

    /**
     * Sixteen arguments are forwarded in the same order. applicationNavigator is a
     * SearchNavigator, so createApplicationNavigator must have run first. licenseManagerWrapper
     * and navigationRepository have the same types as parameters of createMainConfig.
     */
    public static final RouteChannel createRouteCalculationErrorChannel(
        AMFlutterFragmentActivity activity,
        RouteUpdatedRepository routeUpdatedRepository,
        RouteProgressHolder routeCalculationRepository,
        AutoMapaWrapper autoMapaWrapper,
        PreferenceStore4 sharedPrefSynchronizedWrapper,
        ChannelProvider navigationRepository,
        TrackingConsentStore allowTrackingRepository,
        EventSubjects mapViewRepository,
        RouteShownUseCase routeShownUseCase,
        SearchNavigator applicationNavigator,
        AppSettings3 licenseManagerWrapper,
        RouteTrackingController routeResetUseCase,
        OnChangeStartPointUseCase onChangeStartPointUseCase,
        TruckParametersSaver truckSettingsUseCase,
        ProviderRegistry appSchedulers,
        BinaryMessenger binaryMessenger
    ) {
        return Companion.createRouteCalculationErrorChannel(
            activity,
            routeUpdatedRepository,
            routeCalculationRepository,
            autoMapaWrapper,
            sharedPrefSynchronizedWrapper,
            navigationRepository,
            allowTrackingRepository,
            mapViewRepository,
            routeShownUseCase,
            applicationNavigator,
            licenseManagerWrapper,
            routeResetUseCase,
            onChangeStartPointUseCase,
            truckSettingsUseCase,
            appSchedulers,
            binaryMessenger
        );
    }

    /**
     * The messenger comes first here, unlike most factories in this class, which take it last.
     * Only autoMapaWrapper is needed besides it.
     */
    public static final TrafficChannelHandler createTrafficChannel(
        BinaryMessenger binaryMessenger,
        AutoMapaWrapper autoMapaWrapper
    ) {
        return Companion.createTrafficChannel(binaryMessenger, autoMapaWrapper);
    }

    /**
     * binaryMessenger comes first again. The other four arguments reach CountryChannelHandler
     * together with a weakly held activity and a new main-looper Handler.
     */
    public static final CountryChannelHandler createCountriesChannel(
        BinaryMessenger binaryMessenger,
        AMFlutterFragmentActivity activity,
        AutoMapaWrapper autoMapaWrapper,
        ImageSourceContract aamSearchWrapper,
        SearchRepository searchRepository
    ) {
        return Companion.createCountriesChannel(binaryMessenger, activity, autoMapaWrapper, aamSearchWrapper,
            searchRepository);
    }

    /**
     * config is the ApplicationNavigatorChannelConfig that createSplashScreenController returns.
     * That method needs both navigators, so createApplicationNavigator and createSettingsNavigator
     * must run before it, and it must run before this one.
     */
    public static final ApplicationNavigator createApplicationNavigatorChannel(
        ApplicationNavigatorChannelConfig config,
        BinaryMessenger binaryMessenger
    ) {
        return Companion.createApplicationNavigatorChannel(config, binaryMessenger);
    }

    /**
     * Here the messenger is the second argument. The impl gives the plugin a weak activity
     * reference, both wrappers and its own main-looper Handler, then attaches it.
     */
    public static final OnlineSearchPlugin createOnlineSearchChannel(
        AMFlutterFragmentActivity activity,
        BinaryMessenger binaryMessenger,
        AutoMapaWrapper autoMapaWrapper,
        AnalyticsWrapper analyticsWrapper
    ) {
        return Companion.createOnlineSearchChannel(activity, binaryMessenger, autoMapaWrapper, analyticsWrapper);
    }

    /**
     * trafficUseCase is a BinaryMessengerHolder, but it only goes into the channel's constructor.
     * The separate binaryMessenger argument is the one the channel registers on.
     */
    public static final EngineSettingsChannel createEngineSettingsChannel(
        BinaryMessengerHolder trafficUseCase,
        BinaryMessenger binaryMessenger
    ) {
        return Companion.createEngineSettingsChannel(trafficUseCase, binaryMessenger);
    }

    /**
     * config is the FavoritesChannelConfig built by createRouteShownChannel. That method needs a
     * SearchNavigator, so the chain is createApplicationNavigator, then createRouteShownChannel,
     * then this.
     */
    public static final FavoritesBridge createFavoritesChannel(
        FavoritesChannelConfig config,
        BinaryMessenger binaryMessenger
    ) {
        return Companion.createFavoritesChannel(config, binaryMessenger);
    }

    /**
     * The parameter order differs from the constructor's. The impl builds FlutterPlugin2 from
     * autoMapaWrapper, restartApplicationWrapper and the weakly wrapped activity, in that order,
     * and registers it afterwards.
     */
    public static final FlutterPlugin2 createAirDialogChannel(
        AutoMapaWrapper autoMapaWrapper,
        ActivityCallbacks restartApplicationWrapper,
        AMFlutterFragmentActivity activity,
        BinaryMessenger binaryMessenger
    ) {
        return Companion.createAirDialogChannel(autoMapaWrapper, restartApplicationWrapper, activity,
            binaryMessenger);
    }

    /**
     * Unlike createOfflineSearchChannel, this page variant needs the activity, and the impl gives
     * it a main-looper Handler.
     */
    public static final OfflineSearchPlugin2 createOfflineSearchPageChannel(
        AMFlutterFragmentActivity activity,
        BinaryMessenger binaryMessenger
    ) {
        return Companion.createOfflineSearchPageChannel(activity, binaryMessenger);
    }

    /**
     * Final step of the chain. It only wraps a Config from createFlutterConfig in a new
     * FlutterActivityDelegate and registers nothing on any messenger.
     */
    public static final FlutterActivityDelegate createFlutterPluginHost(
        FlutterActivityDelegate.Config config
    ) {
        return Companion.createFlutterPluginHost(config);
    }

    /**
     * Needs the finished AmMethodChannels, so every channel must exist before this call.
     * flutterPluginRegistryIssueWorkaround has the same ActivityHolder type that createMainConfig
     * takes.
     */
    public static final FlutterActivityDelegate.Config createFlutterConfig(
        AMFlutterFragmentActivity activity,
        AmMethodChannels amMethodChannels,
        ActivityHolder flutterPluginRegistryIssueWorkaround,
        FlutterEngineController amFlutterEngineGroup,
        ThemeManager themeRepository
    ) {
        return Companion.createFlutterConfig(activity, amMethodChannels, flutterPluginRegistryIssueWorkaround,
            amFlutterEngineGroup, themeRepository);
    }

    /**
     * The alert-dialog handler is built from a DateSelectionListener alone. No activity or Handler
     * is involved.
     */
    public static final DialogChannelHandler2 createCommonAlertDialogChannel(
        DateSelectionListener dialogsRepository,
        BinaryMessenger binaryMessenger
    ) {
        return Companion.createCommonAlertDialogChannel(dialogsRepository, binaryMessenger);
    }

    /**
     * Besides the consumers named in the class comment, createRouteShownChannel also needs this
     * SearchNavigator, and so does the favorites channel through it.
     */
    public static final SearchNavigator createApplicationNavigator(MainConfig config) {
        return Companion.createApplicationNavigator(config);
    }

    /**
     * Takes twenty-four arguments: twenty-two channels, the activity and the SearchNavigator.
     * AppConfigChannel, FlutterNavigator, AutoradarChannel, AnalyticsEventsChannel and
     * InstallChannel have no factory in this class, so the caller must build them.
     */
    public static final AmMethodChannels createMethodChannels(
        AMFlutterFragmentActivity activity,
        AppConfigChannel appConfigChannel,
        ApplicationNavigator applicationNavigatorChannel,
        EngineSettingsChannel engineSettingsChannel,
        FlutterNavigator flutterAppNavigatorChannel,
        AutoradarChannel autoradarChannel,
        RouteChannel routeCalculationErrorChannel,
        AnalyticsEventsChannel analyticsEventsChannel,
        OfflineSearchPlugin2 offlineSearchPageChannel,
        TrafficChannelHandler trafficChannel,
        RecommendChannel recommendChannel,
        BillingChannel billingChannel,
        InstallChannel installChannel,
        BinaryChannel speedCamChannel,
        DeliveriesRouteFetchChannel deliveriesRouteFetchChannel,
        FavoritesBridge favoritesChannel,
        FlutterPlugin2 airDialogChannel,
        CameraSession detourChannel,
        OfflineSearchPlugin offlineSearchChannel,
        OnlineSearchPlugin onlineSearchChannel,
        CountryChannelHandler countriesChannel,
        RoadLoadChannelHandler routeLoadChannel,
        DialogChannelHandler2 commonAlertDialogChannel,
        SearchNavigator applicationNavigator
    ) {
        return Companion.createMethodChannels(
            activity,
            appConfigChannel,
            applicationNavigatorChannel,
            engineSettingsChannel,
            flutterAppNavigatorChannel,
            autoradarChannel,
            routeCalculationErrorChannel,
            analyticsEventsChannel,
            offlineSearchPageChannel,
            trafficChannel,
            recommendChannel,
            billingChannel,
            installChannel,
            speedCamChannel,
            deliveriesRouteFetchChannel,
            favoritesChannel,
            airDialogChannel,
            detourChannel,
            offlineSearchChannel,
            onlineSearchChannel,
            countriesChannel,
            routeLoadChannel,
            commonAlertDialogChannel,
            applicationNavigator
        );
    }

    /**
     * The impl reads the activity back out of config's weak reference. It must therefore be called
     * while that activity is still reachable, or its null check throws.
     */
    public static final NavigationActions createSettingsNavigator(
        MainConfig config,
        ResourceAccessor resourceProvider
    ) {
        return Companion.createSettingsNavigator(config, resourceProvider);
    }

    /**
     * The speed-camera channel takes no dependency other than the messenger it registers on.
     */
    public static final BinaryChannel createSpeedCamChannel(BinaryMessenger binaryMessenger) {
        return Companion.createSpeedCamChannel(binaryMessenger);
    }

    /**
     * Returns the ApplicationNavigatorChannelConfig that createApplicationNavigatorChannel needs.
     * The given SplashScreenController goes into that config's constructor, alongside both
     * navigators and closeWrapper.
     */
    public static final ApplicationNavigatorChannelConfig createSplashScreenController(
        AMFlutterFragmentActivity activity,
        SearchNavigator applicationNavigator,
        ActivityCallback closeWrapper,
        NavigationActions settingsNavigator,
        SplashScreenController splashScreenController
    ) {
        return Companion.createSplashScreenController(activity, applicationNavigator, closeWrapper,
            settingsNavigator, splashScreenController);
    }

    /**
     * Builds the CameraSession that createMethodChannels expects as detourChannel. It has no
     * dependency besides the messenger.
     */
    public static final CameraSession createDetourChannel(BinaryMessenger binaryMessenger) {
        return Companion.createDetourChannel(binaryMessenger);
    }

    /**
     * Route loading needs only the use case. The impl adds a main-looper Handler before
     * registering.
     */
    public static final RoadLoadChannelHandler createRouteLoadChannel(
        LoadPinRouteUseCase loadPinRouteUseCase,
        BinaryMessenger binaryMessenger
    ) {
        return Companion.createRouteLoadChannel(loadPinRouteUseCase, binaryMessenger);
    }

    /**
     * First step of the build. Nineteen arguments are forwarded in order, and the impl keeps the
     * activity only through a WeakReference. The FlutterNavigator and ActivityHolder given here
     * have the same types as parameters of createMethodChannels and createFlutterConfig.
     */
    public static final MainConfig createMainConfig(
        AMFlutterFragmentActivity activity,
        ApplicationNavigationRepository applicationNavigationRepository,
        FlutterNavigator flutterAppNavigatorChannel,
        ActivityHolder flutterPluginRegistryIssueWorkaround,
        DebugProperties debugProperties,
        MapCloudSession mapCloudWrapper,
        DualStateFlags platformServicesWrapper,
        PlaybackInfo mobileNetworkWrapper,
        PlayNetworkWrapper playNetworkWrapper,
        TimeChangeLock generalBillingStatusSingleton,
        AppSettings3 licenseManagerWrapper,
        ContextToggle generalBillingPreferenceLauncherWrapper,
        Notifier systemNavigator,
        AnalyticsWrapper analyticsWrapper,
        Presenter2 configWrapper,
        ChannelProvider navigationRepository,
        ActivityActionListener subscriptionPurchaseWrapper,
        SubscriptionPromptStore splashScreenControllerState,
        MapUpdateRecommendedRepository mapUpdateRecommendedRepository
    ) {
        return Companion.createMainConfig(
            activity,
            applicationNavigationRepository,
            flutterAppNavigatorChannel,
            flutterPluginRegistryIssueWorkaround,
            debugProperties,
            mapCloudWrapper,
            platformServicesWrapper,
            mobileNetworkWrapper,
            playNetworkWrapper,
            generalBillingStatusSingleton,
            licenseManagerWrapper,
            generalBillingPreferenceLauncherWrapper,
            systemNavigator,
            analyticsWrapper,
            configWrapper,
            navigationRepository,
            subscriptionPurchaseWrapper,
            splashScreenControllerState,
            mapUpdateRecommendedRepository
        );
    }

    /**
     * Built from two use cases only. Neither the activity nor a Handler reaches this channel.
     */
    public static final DeliveriesRouteFetchChannel createDeliveriesRouteFetchChannel(
        DeliveryRequester closeDeliveryDialogUseCase,
        CloseDeliveriesRoutePromptUseCase closeDeliveriesRoutePromptUseCase,
        BinaryMessenger binaryMessenger
    ) {
        return Companion.createDeliveriesRouteFetchChannel(closeDeliveryDialogUseCase,
            closeDeliveriesRoutePromptUseCase, binaryMessenger);
    }

    /**
     * Only the SearchNavigator and the messenger are needed. The navigator must come from an
     * earlier createApplicationNavigator call.
     */
    public static final BillingChannel createBillingChannel(
        SearchNavigator applicationNavigator,
        BinaryMessenger binaryMessenger
    ) {
        return Companion.createBillingChannel(applicationNavigator, binaryMessenger);
    }

    /**
     * Builds a FavoritesChannelConfig, not a registered channel, and takes no messenger.
     * createFavoritesChannel consumes the result and does the registering.
     */
    public static final FavoritesChannelConfig createRouteShownChannel(
        AMFlutterFragmentActivity activity,
        RouteShownUseCase routeShownUseCase,
        SearchNavigator applicationNavigator,
        AutoMapaWrapper autoMapaWrapper,
        EventSubjects mapViewRepository
    ) {
        return Companion.createRouteShownChannel(activity, routeShownUseCase, applicationNavigator,
            autoMapaWrapper, mapViewRepository);
    }

    /**
     * Does the actual building behind the static facade. It declares no fields, so any instance
     * behaves exactly like Companion.
     */
    public static final class ChannelFactoryImpl {
        public ChannelFactoryImpl() {
        }

        /**
         * The plugin is built with no constructor arguments and gets the messenger only through
         * attach.
         */
        public final OfflineSearchPlugin createOfflineSearchChannel(
            BinaryMessenger binaryMessenger
        ) {
            // The check runs before construction, so a null messenger throws before any plugin
            // exists.
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            OfflineSearchPlugin plugin = new OfflineSearchPlugin();
            plugin.attach(binaryMessenger);
            return plugin;
        }

        public final RecommendChannel createRecommendChannel(
            AMFlutterFragmentActivity activity,
            BinaryMessenger binaryMessenger
        ) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            // Each call creates its own WeakReference object around the activity. The channel
            // never receives a strong reference from this factory.
            RecommendChannel channel = new RecommendChannel(new WeakReference<>(activity));
            // Attaching happens only after construction finishes, so the channel is complete when
            // it is handed the messenger.
            channel.attach(binaryMessenger);
            return channel;
        }

        public final RouteChannel createRouteCalculationErrorChannel(
            AMFlutterFragmentActivity activity,
            RouteUpdatedRepository routeUpdatedRepository,
            RouteProgressHolder routeCalculationRepository,
            AutoMapaWrapper autoMapaWrapper,
            PreferenceStore4 sharedPrefSynchronizedWrapper,
            ChannelProvider navigationRepository,
            TrackingConsentStore allowTrackingRepository,
            EventSubjects mapViewRepository,
            RouteShownUseCase routeShownUseCase,
            SearchNavigator applicationNavigator,
            AppSettings3 licenseManagerWrapper,
            RouteTrackingController routeResetUseCase,
            OnChangeStartPointUseCase onChangeStartPointUseCase,
            TruckParametersSaver truckSettingsUseCase,
            ProviderRegistry appSchedulers,
            BinaryMessenger binaryMessenger
        ) {
            // All sixteen arguments are checked before anything is built. If, say, the ninth is
            // null, the first eight pass, the ninth throws, and no RouteChannel is created or
            // registered.
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(routeUpdatedRepository, "routeUpdatedRepository");
            Intrinsics.checkNotNullParameter(routeCalculationRepository, "routeCalculationRepository");
            Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
            Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
            Intrinsics.checkNotNullParameter(navigationRepository, "navigationRepository");
            Intrinsics.checkNotNullParameter(allowTrackingRepository, "allowTrackingRepository");
            Intrinsics.checkNotNullParameter(mapViewRepository, "mapViewRepository");
            Intrinsics.checkNotNullParameter(routeShownUseCase, "routeShownUseCase");
            Intrinsics.checkNotNullParameter(applicationNavigator, "applicationNavigator");
            Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
            Intrinsics.checkNotNullParameter(routeResetUseCase, "routeResetUseCase");
            Intrinsics.checkNotNullParameter(onChangeStartPointUseCase, "onChangeStartPointUseCase");
            Intrinsics.checkNotNullParameter(truckSettingsUseCase, "truckSettingsUseCase");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            // Constructor order: the weak activity, then the fourteen collaborators in parameter
            // order, then a new Handler on the main looper. Anything the channel posts to that
            // Handler runs on the UI thread.
            RouteChannel channel = new RouteChannel(
                new WeakReference<>(activity),
                routeUpdatedRepository,
                routeCalculationRepository,
                autoMapaWrapper,
                sharedPrefSynchronizedWrapper,
                navigationRepository,
                allowTrackingRepository,
                mapViewRepository,
                routeShownUseCase,
                applicationNavigator,
                licenseManagerWrapper,
                routeResetUseCase,
                onChangeStartPointUseCase,
                truckSettingsUseCase,
                appSchedulers,
                new Handler(Looper.getMainLooper())
            );
            // The messenger is not a constructor argument. It is handed over here, after
            // construction, through setupChannel.
            channel.setupChannel(binaryMessenger);
            return channel;
        }

        public final TrafficChannelHandler createTrafficChannel(
            BinaryMessenger binaryMessenger,
            AutoMapaWrapper autoMapaWrapper
        ) {
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
            // No activity is involved. The handler gets autoMapaWrapper and its own main-looper
            // Handler.
            TrafficChannelHandler handler = new TrafficChannelHandler(
                autoMapaWrapper,
                new Handler(Looper.getMainLooper())
            );
            // This type registers through attachToMessenger. The registration method differs
            // between channel types (attach, setupChannel, register, registerWith, attachChannel,
            // registerChannel), so check it when replacing a class.
            handler.attachToMessenger(binaryMessenger);
            return handler;
        }

        public final CountryChannelHandler createCountriesChannel(
            BinaryMessenger binaryMessenger,
            AMFlutterFragmentActivity activity,
            AutoMapaWrapper autoMapaWrapper,
            ImageSourceContract aamSearchWrapper,
            SearchRepository searchRepository
        ) {
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
            Intrinsics.checkNotNullParameter(aamSearchWrapper, "aamSearchWrapper");
            Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
            // Three collaborators sit between the weak activity and the new main-looper Handler,
            // in the same order as the parameters that follow activity.
            CountryChannelHandler channel = new CountryChannelHandler(
                new WeakReference<>(activity),
                autoMapaWrapper,
                aamSearchWrapper,
                searchRepository,
                new Handler(Looper.getMainLooper())
            );
            channel.setupChannel(binaryMessenger);
            return channel;
        }

        public final ApplicationNavigator createApplicationNavigatorChannel(
            ApplicationNavigatorChannelConfig config,
            BinaryMessenger binaryMessenger
        ) {
            Intrinsics.checkNotNullParameter(config, "config");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            // Everything the navigator channel needs arrives in the config. That config already
            // carries its own main-looper Handler from createSplashScreenController, so none is
            // added here.
            ApplicationNavigator navigator = new ApplicationNavigator(config);
            navigator.registerChannel(binaryMessenger);
            return navigator;
        }

        public final OnlineSearchPlugin createOnlineSearchChannel(
            AMFlutterFragmentActivity activity,
            BinaryMessenger binaryMessenger,
            AutoMapaWrapper autoMapaWrapper,
            AnalyticsWrapper analyticsWrapper
        ) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
            Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
            // Built from a weak activity reference, both wrappers and a fresh main-looper Handler.
            // The messenger is supplied next.
            OnlineSearchPlugin plugin = new OnlineSearchPlugin(
                new WeakReference<>(activity),
                autoMapaWrapper,
                analyticsWrapper,
                new Handler(Looper.getMainLooper())
            );
            plugin.attachChannel(binaryMessenger);
            return plugin;
        }

        public final EngineSettingsChannel createEngineSettingsChannel(
            BinaryMessengerHolder trafficUseCase,
            BinaryMessenger binaryMessenger
        ) {
            Intrinsics.checkNotNullParameter(trafficUseCase, "trafficUseCase");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            // trafficUseCase is passed as a constructor dependency even though its type is
            // BinaryMessengerHolder. Only binaryMessenger is given to register.
            EngineSettingsChannel channel = new EngineSettingsChannel(
                trafficUseCase,
                new Handler(Looper.getMainLooper())
            );
            channel.register(binaryMessenger);
            return channel;
        }

        public final FavoritesBridge createFavoritesChannel(
            FavoritesChannelConfig config,
            BinaryMessenger binaryMessenger
        ) {
            Intrinsics.checkNotNullParameter(config, "config");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            // The bridge gets all its dependencies through the config, which holds the activity
            // weakly as createRouteShownChannel built it.
            FavoritesBridge bridge = new FavoritesBridge(config);
            bridge.attachToMessenger(binaryMessenger);
            return bridge;
        }

        public final FlutterPlugin2 createAirDialogChannel(
            AutoMapaWrapper autoMapaWrapper,
            ActivityCallbacks restartApplicationWrapper,
            AMFlutterFragmentActivity activity,
            BinaryMessenger binaryMessenger
        ) {
            Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
            Intrinsics.checkNotNullParameter(restartApplicationWrapper, "restartApplicationWrapper");
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            // The activity is wrapped and passed last, after the two wrappers. Registration
            // follows on the next step.
            FlutterPlugin2 handler = new FlutterPlugin2(
                autoMapaWrapper,
                restartApplicationWrapper,
                new WeakReference<>(activity)
            );
            handler.registerChannel(binaryMessenger);
            return handler;
        }

        public final OfflineSearchPlugin2 createOfflineSearchPageChannel(
            AMFlutterFragmentActivity activity,
            BinaryMessenger binaryMessenger
        ) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            // This page variant gets the weak activity plus its own main-looper Handler. Its
            // sibling createOfflineSearchChannel gets neither.
            OfflineSearchPlugin2 plugin = new OfflineSearchPlugin2(
                new WeakReference<>(activity),
                new Handler(Looper.getMainLooper())
            );
            plugin.registerChannel(binaryMessenger);
            return plugin;
        }

        public final FlutterActivityDelegate createFlutterPluginHost(
            FlutterActivityDelegate.Config config
        ) {
            Intrinsics.checkNotNullParameter(config, "config");
            // No messenger and no registration. The delegate just receives the config, which
            // already holds AmMethodChannels.
            return new FlutterActivityDelegate(config);
        }

        public final FlutterActivityDelegate.Config createFlutterConfig(
            AMFlutterFragmentActivity activity,
            AmMethodChannels amMethodChannels,
            ActivityHolder flutterPluginRegistryIssueWorkaround,
            FlutterEngineController amFlutterEngineGroup,
            ThemeManager themeRepository
        ) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(amMethodChannels, "amMethodChannels");
            Intrinsics.checkNotNullParameter(flutterPluginRegistryIssueWorkaround, "flutterPluginRegistryIssueWorkaround");
            Intrinsics.checkNotNullParameter(amFlutterEngineGroup, "amFlutterEngineGroup");
            Intrinsics.checkNotNullParameter(themeRepository, "themeRepository");
            // activity goes in directly here, not through a WeakReference, unlike the other
            // factories in this class that keep it. The trailing false, 32 and null are fixed, so
            // every Config built here carries the same three values and callers cannot change them
            // through this method.
            return new FlutterActivityDelegate.Config(
                activity,
                amMethodChannels,
                flutterPluginRegistryIssueWorkaround,
                amFlutterEngineGroup,
                themeRepository,
                false,
                32,
                null
            );
        }

        public final DialogChannelHandler2 createCommonAlertDialogChannel(
            DateSelectionListener dialogsRepository,
            BinaryMessenger binaryMessenger
        ) {
            Intrinsics.checkNotNullParameter(dialogsRepository, "dialogsRepository");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            // The handler is built from the listener alone, then registerWith attaches it to the
            // messenger.
            DialogChannelHandler2 handler = new DialogChannelHandler2(dialogsRepository);
            handler.registerWith(binaryMessenger);
            return handler;
        }

        public final SearchNavigator createApplicationNavigator(MainConfig config) {
            // config should be the MainConfig from createMainConfig. It is passed whole to
            // ApplicationNavigatorImpl.
            Intrinsics.checkNotNullParameter(config, "config");
            // The concrete ApplicationNavigatorImpl is returned as SearchNavigator. This is the
            // type the billing, route-error, splash and method-channel factories take, so those
            // need this result first.
            return new ApplicationNavigatorImpl(config);
        }

        public final AmMethodChannels createMethodChannels(
            AMFlutterFragmentActivity activity,
            AppConfigChannel appConfigChannel,
            ApplicationNavigator applicationNavigatorChannel,
            EngineSettingsChannel engineSettingsChannel,
            FlutterNavigator flutterAppNavigatorChannel,
            AutoradarChannel autoradarChannel,
            RouteChannel routeCalculationErrorChannel,
            AnalyticsEventsChannel analyticsEventsChannel,
            OfflineSearchPlugin2 offlineSearchPageChannel,
            TrafficChannelHandler trafficChannel,
            RecommendChannel recommendChannel,
            BillingChannel billingChannel,
            InstallChannel installChannel,
            BinaryChannel speedCamChannel,
            DeliveriesRouteFetchChannel deliveriesRouteFetchChannel,
            FavoritesBridge favoritesChannel,
            FlutterPlugin2 airDialogChannel,
            CameraSession detourChannel,
            OfflineSearchPlugin offlineSearchChannel,
            OnlineSearchPlugin onlineSearchChannel,
            CountryChannelHandler countriesChannel,
            RoadLoadChannelHandler routeLoadChannel,
            DialogChannelHandler2 commonAlertDialogChannel,
            SearchNavigator applicationNavigator
        ) {
            // All twenty-four arguments are checked before attachActivity, so a null channel
            // throws before installChannel receives anything.
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(appConfigChannel, "appConfigChannel");
            Intrinsics.checkNotNullParameter(applicationNavigatorChannel, "applicationNavigatorChannel");
            Intrinsics.checkNotNullParameter(engineSettingsChannel, "engineSettingsChannel");
            Intrinsics.checkNotNullParameter(flutterAppNavigatorChannel, "flutterAppNavigatorChannel");
            Intrinsics.checkNotNullParameter(autoradarChannel, "autoradarChannel");
            Intrinsics.checkNotNullParameter(routeCalculationErrorChannel, "routeCalculationErrorChannel");
            Intrinsics.checkNotNullParameter(analyticsEventsChannel, "analyticsEventsChannel");
            Intrinsics.checkNotNullParameter(offlineSearchPageChannel, "offlineSearchPageChannel");
            Intrinsics.checkNotNullParameter(trafficChannel, "trafficChannel");
            Intrinsics.checkNotNullParameter(recommendChannel, "recommendChannel");
            Intrinsics.checkNotNullParameter(billingChannel, "billingChannel");
            Intrinsics.checkNotNullParameter(installChannel, "installChannel");
            Intrinsics.checkNotNullParameter(speedCamChannel, "speedCamChannel");
            Intrinsics.checkNotNullParameter(deliveriesRouteFetchChannel, "deliveriesRouteFetchChannel");
            Intrinsics.checkNotNullParameter(favoritesChannel, "favoritesChannel");
            Intrinsics.checkNotNullParameter(airDialogChannel, "airDialogChannel");
            Intrinsics.checkNotNullParameter(detourChannel, "detourChannel");
            Intrinsics.checkNotNullParameter(offlineSearchChannel, "offlineSearchChannel");
            Intrinsics.checkNotNullParameter(onlineSearchChannel, "onlineSearchChannel");
            Intrinsics.checkNotNullParameter(countriesChannel, "countriesChannel");
            Intrinsics.checkNotNullParameter(routeLoadChannel, "routeLoadChannel");
            Intrinsics.checkNotNullParameter(commonAlertDialogChannel, "commonAlertDialogChannel");
            Intrinsics.checkNotNullParameter(applicationNavigator, "applicationNavigator");
            // Only InstallChannel receives the activity and the navigator, and only through this
            // call. The returned AmMethodChannels keeps neither of them. Each call of this method
            // calls attachActivity on the install channel again, before the container is built.
            installChannel.attachActivity(activity, applicationNavigator);
            // The twenty-two channels keep the parameter order, minus activity and
            // applicationNavigator. A new channel has to be added in four places: the static
            // wrapper's signature, the forwarding call, this method's parameters and this
            // constructor call.
            return new AmMethodChannels(
                appConfigChannel,
                applicationNavigatorChannel,
                engineSettingsChannel,
                flutterAppNavigatorChannel,
                autoradarChannel,
                routeCalculationErrorChannel,
                analyticsEventsChannel,
                offlineSearchPageChannel,
                trafficChannel,
                recommendChannel,
                billingChannel,
                installChannel,
                speedCamChannel,
                deliveriesRouteFetchChannel,
                favoritesChannel,
                airDialogChannel,
                detourChannel,
                offlineSearchChannel,
                onlineSearchChannel,
                countriesChannel,
                routeLoadChannel,
                commonAlertDialogChannel
            );
        }

        /**
         * Takes the activity from MainConfig rather than as its own parameter, which ties its
         * success to that config's weak reference.
         */
        public final NavigationActions createSettingsNavigator(
            MainConfig config,
            ResourceAccessor resourceProvider
        ) {
            Intrinsics.checkNotNullParameter(config, "config");
            Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
            Object companion = SettingsNavigatorImpl.Companion;
            // getActivityRef() returns a weak reference, so get() yields null once the activity
            // has been collected.
            Object activityRef = config.getActivityRef().get();
            // Throws when the activity is gone. This method therefore has to run while the
            // activity is alive.
            Intrinsics.checkNotNull(activityRef);
            // SettingsNavigatorImpl receives a plain Activity directly, not a WeakReference like
            // the one in config.
            Activity activity = (Activity)activityRef;
            // The map-cloud session comes from the same MainConfig, so settings navigation uses
            // the instance given to createMainConfig.
            MapCloudSession settings = config.getMapCloudWrapper();
            return new SettingsNavigatorImpl(activity, resourceProvider, settings);
        }

        public final BinaryChannel createSpeedCamChannel(BinaryMessenger binaryMessenger) {
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            // No dependencies. The channel's only input is the messenger passed to registerWith.
            BinaryChannel channel = new BinaryChannel();
            channel.registerWith(binaryMessenger);
            return channel;
        }

        public final ApplicationNavigatorChannelConfig createSplashScreenController(
            AMFlutterFragmentActivity activity,
            SearchNavigator applicationNavigator,
            ActivityCallback closeWrapper,
            NavigationActions settingsNavigator,
            SplashScreenController splashScreenController
        ) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(applicationNavigator, "applicationNavigator");
            Intrinsics.checkNotNullParameter(closeWrapper, "closeWrapper");
            Intrinsics.checkNotNullParameter(settingsNavigator, "settingsNavigator");
            Intrinsics.checkNotNullParameter(splashScreenController, "splashScreenController");
            // The config bundles both navigators, closeWrapper and the splash controller with a
            // weak activity and a new main-looper Handler. It registers nothing itself.
            return new ApplicationNavigatorChannelConfig(
                new WeakReference<>(activity),
                applicationNavigator,
                closeWrapper,
                settingsNavigator,
                splashScreenController,
                new Handler(Looper.getMainLooper())
            );
        }

        public final CameraSession createDetourChannel(BinaryMessenger binaryMessenger) {
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            // Built with no arguments and attached at once. createMethodChannels later receives it
            // as detourChannel.
            CameraSession session = new CameraSession();
            session.attach(binaryMessenger);
            return session;
        }

        public final RoadLoadChannelHandler createRouteLoadChannel(
            LoadPinRouteUseCase loadPinRouteUseCase,
            BinaryMessenger binaryMessenger
        ) {
            Intrinsics.checkNotNullParameter(loadPinRouteUseCase, "loadPinRouteUseCase");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            // The use case and a fresh main-looper Handler are all this handler gets. register
            // then attaches it to the messenger.
            RoadLoadChannelHandler handler = new RoadLoadChannelHandler(
                loadPinRouteUseCase,
                new Handler(Looper.getMainLooper())
            );
            handler.register(binaryMessenger);
            return handler;
        }

        public final MainConfig createMainConfig(
            AMFlutterFragmentActivity activity,
            ApplicationNavigationRepository applicationNavigationRepository,
            FlutterNavigator flutterAppNavigatorChannel,
            ActivityHolder flutterPluginRegistryIssueWorkaround,
            DebugProperties debugProperties,
            MapCloudSession mapCloudWrapper,
            DualStateFlags platformServicesWrapper,
            PlaybackInfo mobileNetworkWrapper,
            PlayNetworkWrapper playNetworkWrapper,
            TimeChangeLock generalBillingStatusSingleton,
            AppSettings3 licenseManagerWrapper,
            ContextToggle generalBillingPreferenceLauncherWrapper,
            Notifier systemNavigator,
            AnalyticsWrapper analyticsWrapper,
            Presenter2 configWrapper,
            ChannelProvider navigationRepository,
            ActivityActionListener subscriptionPurchaseWrapper,
            SubscriptionPromptStore splashScreenControllerState,
            MapUpdateRecommendedRepository mapUpdateRecommendedRepository
        ) {
            // Nineteen checks, one per parameter, all before MainConfig is built.
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(applicationNavigationRepository, "applicationNavigationRepository");
            Intrinsics.checkNotNullParameter(flutterAppNavigatorChannel, "flutterAppNavigatorChannel");
            Intrinsics.checkNotNullParameter(flutterPluginRegistryIssueWorkaround, "flutterPluginRegistryIssueWorkaround");
            Intrinsics.checkNotNullParameter(debugProperties, "debugProperties");
            Intrinsics.checkNotNullParameter(mapCloudWrapper, "mapCloudWrapper");
            Intrinsics.checkNotNullParameter(platformServicesWrapper, "platformServicesWrapper");
            Intrinsics.checkNotNullParameter(mobileNetworkWrapper, "mobileNetworkWrapper");
            Intrinsics.checkNotNullParameter(playNetworkWrapper, "playNetworkWrapper");
            Intrinsics.checkNotNullParameter(generalBillingStatusSingleton, "generalBillingStatusSingleton");
            Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
            Intrinsics.checkNotNullParameter(generalBillingPreferenceLauncherWrapper, "generalBillingPreferenceLauncherWrapper");
            Intrinsics.checkNotNullParameter(systemNavigator, "systemNavigator");
            Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
            Intrinsics.checkNotNullParameter(configWrapper, "configWrapper");
            Intrinsics.checkNotNullParameter(navigationRepository, "navigationRepository");
            Intrinsics.checkNotNullParameter(subscriptionPurchaseWrapper, "subscriptionPurchaseWrapper");
            Intrinsics.checkNotNullParameter(splashScreenControllerState, "splashScreenControllerState");
            Intrinsics.checkNotNullParameter(mapUpdateRecommendedRepository, "mapUpdateRecommendedRepository");
            // Only the activity is wrapped. The other eighteen arguments go into MainConfig
            // unchanged and in parameter order. createSettingsNavigator later reads the activity
            // back through this reference.
            return new MainConfig(
                new WeakReference<>(activity),
                applicationNavigationRepository,
                flutterAppNavigatorChannel,
                flutterPluginRegistryIssueWorkaround,
                debugProperties,
                mapCloudWrapper,
                platformServicesWrapper,
                mobileNetworkWrapper,
                playNetworkWrapper,
                generalBillingStatusSingleton,
                licenseManagerWrapper,
                generalBillingPreferenceLauncherWrapper,
                systemNavigator,
                analyticsWrapper,
                configWrapper,
                navigationRepository,
                subscriptionPurchaseWrapper,
                splashScreenControllerState,
                mapUpdateRecommendedRepository
            );
        }

        public final DeliveriesRouteFetchChannel createDeliveriesRouteFetchChannel(
            DeliveryRequester closeDeliveryDialogUseCase,
            CloseDeliveriesRoutePromptUseCase closeDeliveriesRoutePromptUseCase,
            BinaryMessenger binaryMessenger
        ) {
            Intrinsics.checkNotNullParameter(closeDeliveryDialogUseCase, "closeDeliveryDialogUseCase");
            Intrinsics.checkNotNullParameter(closeDeliveriesRoutePromptUseCase, "closeDeliveriesRoutePromptUseCase");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            // The channel is built from the two use cases alone. The messenger comes afterwards
            // through attachChannel.
            DeliveriesRouteFetchChannel channel = new DeliveriesRouteFetchChannel(
                closeDeliveryDialogUseCase,
                closeDeliveriesRoutePromptUseCase
            );
            channel.attachChannel(binaryMessenger);
            return channel;
        }

        public final BillingChannel createBillingChannel(
            SearchNavigator applicationNavigator,
            BinaryMessenger binaryMessenger
        ) {
            Intrinsics.checkNotNullParameter(applicationNavigator, "applicationNavigator");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            // The navigator is held strongly. Pass the SearchNavigator from
            // createApplicationNavigator, whose MainConfig holds the activity only weakly.
            BillingChannel channel = new BillingChannel(applicationNavigator);
            // Registration comes last, so the channel already holds the navigator when it is
            // handed the messenger.
            channel.attachChannel(binaryMessenger);
            return channel;
        }

        public final FavoritesChannelConfig createRouteShownChannel(
            AMFlutterFragmentActivity activity,
            RouteShownUseCase routeShownUseCase,
            SearchNavigator applicationNavigator,
            AutoMapaWrapper autoMapaWrapper,
            EventSubjects mapViewRepository
        ) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(routeShownUseCase, "routeShownUseCase");
            Intrinsics.checkNotNullParameter(applicationNavigator, "applicationNavigator");
            Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
            Intrinsics.checkNotNullParameter(mapViewRepository, "mapViewRepository");
            // Holds the activity weakly and the other four dependencies directly. Nothing is
            // registered until createFavoritesChannel wraps this config in a FavoritesBridge.
            return new FavoritesChannelConfig(
                new WeakReference<>(activity),
                routeShownUseCase,
                applicationNavigator,
                autoMapaWrapper,
                mapViewRepository
            );
        }
    }
}
