/*
 * Builds the objects that link each activity's Flutter side to native code: the handlers bound to
 * a BinaryMessenger, the config objects some of them share, and a FlutterActivityDelegate. The
 * static methods of ChannelRegistry all forward unchanged to one shared ChannelFactory, whose
 * methods null-check every argument, construct the object and, whenever a BinaryMessenger is
 * passed, attach the new object to it before returning it. Most activities are passed on inside a
 * new WeakReference, and handlers that need a thread get a new Handler on the main looper. The
 * types set the call order: createApplicationState yields the MainConfig needed by
 * createApplicationNavigator and createSettingsNavigator, whose results feed
 * createSplashScreenController, createChannelConfig, createBillingChannel and
 * createRouteCalculationChannel. The finished channels are bundled by createMethodChannels, and
 * that bundle goes into createFlutterEngineConfig and then createFlutterEngine.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.common.activity.navigator.ApplicationNavigatorImpl;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.flutter.FlutterActivityDelegate;
import pl.galnovex.common.info.SplashScreenController;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.core.theme.ThemeManager;

/**
 * Creates the flutter method channels and the objects they depend on.
 */
public class ChannelRegistry {

    /** The engine a registration is for: BASE is the main engine, which outlives the activities. */
    public enum ChannelScope {
        /**
         * ChannelScope has this single constant, and register never reads its scope argument, so
         * the value passed changes nothing in this class.
         */
        BASE
    }

    /**
     * Nothing more to attach: each engine gets the Flutter platform plugins from the generated
     * registrant when it is made. The per-activity channels come from ChannelFactory.
     */
    public void register(BinaryMessenger binaryMessenger, ChannelScope scope) {
    }

    /**
     * One ChannelFactory serves every static method below. It has no fields, so sharing it carries
     * no state between calls: each call builds fresh objects, and calling a channel method twice
     * builds and attaches two separate instances.
     */
    public static final ChannelFactory factory = new ChannelFactory();

    /**
     * Forwards unchanged to ChannelFactory.createOfflineSearchChannel, which attaches the new
     * plugin to binaryMessenger before returning it.
     */
    public static final OfflineSearchPlugin createOfflineSearchChannel(BinaryMessenger binaryMessenger) {
        return factory.createOfflineSearchChannel(binaryMessenger);
    }

    /**
     * Forwards to the factory, where the activity is handed on only through a WeakReference.
     */
    public static final RecommendChannel createRecommendChannel(AMFlutterOnlyOneFragmentActivity activity, BinaryMessenger binaryMessenger) {
        return factory.createRecommendChannel(activity, binaryMessenger);
    }

    /**
     * Forwards all sixteen arguments in the same order. The only method here that yields a
     * SearchNavigator for applicationNavigator is createApplicationNavigator, so that call comes
     * first; the returned channel is what createMethodChannels takes as
     * routeCalculationErrorChannel.
     */
    public static final RouteChannel createRouteCalculationChannel(AMFlutterOnlyOneFragmentActivity activity, RouteUpdatedRepository routeUpdatedRepository,
                                                                   RouteProgressHolder routeCalculationRepository, AutoMapaWrapper autoMapaWrapper,
                                                                   PreferenceStore4 sharedPrefSynchronizedWrapper, RouteShownUseCase routeShownUseCase,
                                                                   SearchNavigator applicationNavigator, ChannelProvider navigationRepository,
                                                                   TrackingConsentStore allowTrackingRepository, EventSubjects mapViewRepository,
                                                                   AppSettings3 licenseManagerWrapper, RouteTrackingController routeResetUseCase,
                                                                   OnChangeStartPointUseCase onChangeStartPointUseCase,
                                                                   TruckParametersSaver truckSettingsUseCase, ProviderRegistry appSchedulers,
                                                                   BinaryMessenger binaryMessenger) {
        return factory.createRouteCalculationChannel(activity, routeUpdatedRepository, routeCalculationRepository, autoMapaWrapper,
                sharedPrefSynchronizedWrapper, routeShownUseCase, applicationNavigator, navigationRepository, allowTrackingRepository,
                mapViewRepository, licenseManagerWrapper, routeResetUseCase, onChangeStartPointUseCase, truckSettingsUseCase, appSchedulers,
                binaryMessenger);
    }

    /**
     * Forwards to the factory, which pairs the traffic handler with a new main-looper Handler.
     */
    public static final TrafficChannelHandler createTrafficChannel(BinaryMessenger binaryMessenger, AutoMapaWrapper autoMapaWrapper) {
        return factory.createTrafficChannel(binaryMessenger, autoMapaWrapper);
    }

    /**
     * Forwards to the factory; binaryMessenger comes first here, while most of the channel methods
     * take it last.
     */
    public static final CountryChannelHandler createCountriesChannel(BinaryMessenger binaryMessenger, AMFlutterOnlyOneFragmentActivity activity,
                                                                     AutoMapaWrapper autoMapaWrapper, ImageSourceContract aamSearchWrapper,
                                                                     SearchRepository searchRepository) {
        return factory.createCountriesChannel(binaryMessenger, activity, autoMapaWrapper, aamSearchWrapper, searchRepository);
    }

    /**
     * config is the ApplicationNavigatorChannelConfig returned by createSplashScreenController,
     * which is the only method here that builds one.
     */
    public static final ApplicationNavigator createApplicationNavigatorChannel(ApplicationNavigatorChannelConfig config,
                                                                               BinaryMessenger binaryMessenger) {
        return factory.createApplicationNavigatorChannel(config, binaryMessenger);
    }

    /**
     * Forwards the four arguments in order; the factory reorders nothing except leaving the
     * messenger out of the constructor.
     */
    public static final OnlineSearchPlugin createOnlineSearchChannel(AMFlutterOnlyOneFragmentActivity activity, BinaryMessenger binaryMessenger,
                                                                     AutoMapaWrapper autoMapaWrapper, AnalyticsWrapper analyticsWrapper) {
        return factory.createOnlineSearchChannel(activity, binaryMessenger, autoMapaWrapper, analyticsWrapper);
    }

    /**
     * trafficUseCase goes to the EngineSettingsChannel constructor, while binaryMessenger is the
     * messenger the channel is registered on.
     */
    public static final EngineSettingsChannel createEngineSettingsChannel(BinaryMessengerHolder trafficUseCase,
                                                                          BinaryMessenger binaryMessenger) {
        return factory.createEngineSettingsChannel(trafficUseCase, binaryMessenger);
    }

    /**
     * config comes from createChannelConfig, which itself needs the SearchNavigator, so
     * createApplicationNavigator precedes both.
     */
    public static final FavoritesBridge createFavoritesChannel(FavoritesChannelConfig config, BinaryMessenger binaryMessenger) {
        return factory.createFavoritesChannel(config, binaryMessenger);
    }

    /**
     * Forwards to the factory, which builds a FlutterPlugin2 and registers it; the result is what
     * createMethodChannels takes as airDialogChannel.
     */
    public static final FlutterPlugin2 createAirDialogChannel(AutoMapaWrapper autoMapaWrapper, ActivityCallbacks restartApplicationWrapper,
                                                                     AMFlutterOnlyOneFragmentActivity activity, BinaryMessenger binaryMessenger) {
        return factory.createAirDialogChannel(autoMapaWrapper, restartApplicationWrapper, activity, binaryMessenger);
    }

    /**
     * Forwards to the factory; the result is what createMethodChannels takes as
     * offlineSearchPageChannel.
     */
    public static final OfflineSearchPlugin2 createOfflineSearchPageChannel(AMFlutterOnlyOneFragmentActivity activity,
                                                                            BinaryMessenger binaryMessenger) {
        return factory.createOfflineSearchPageChannel(activity, binaryMessenger);
    }

    /**
     * Forwards to the factory, which only constructs a FlutterActivityDelegate from config;
     * nothing is attached to a messenger here.
     */
    public static final FlutterActivityDelegate createFlutterEngine(FlutterActivityDelegate.Config config) {
        return factory.createFlutterEngine(config);
    }

    /**
     * amMethodChannels is the bundle from createMethodChannels, so every channel has to exist
     * before this config can be built.
     */
    public static final FlutterActivityDelegate.Config createFlutterEngineConfig(AMFlutterOnlyOneFragmentActivity activity,
                                                                                 AmMethodChannels amMethodChannels,
                                                                                 ActivityHolder flutterPluginRegistryIssueWorkaround,
                                                                                 FlutterEngineController amFlutterEngineGroup,
                                                                                 ThemeManager themeRepository) {
        return factory.createFlutterEngineConfig(activity, amMethodChannels, flutterPluginRegistryIssueWorkaround,
                amFlutterEngineGroup, themeRepository);
    }

    /**
     * dialogsRepository is a DateSelectionListener that the factory passes unchanged to the dialog
     * handler's constructor.
     */
    public static final DialogChannelHandler2 createCommonAlertDialogChannel(DateSelectionListener dialogsRepository,
                                                                             BinaryMessenger binaryMessenger) {
        return factory.createCommonAlertDialogChannel(dialogsRepository, binaryMessenger);
    }

    /**
     * Needs the MainConfig from createApplicationState; the SearchNavigator it returns is taken by
     * the route, billing, favorites-config, splash and method-channel factories.
     */
    public static final SearchNavigator createApplicationNavigator(MainConfig config) {
        return factory.createApplicationNavigator(config);
    }

    /**
     * Forwards all twenty-four arguments in order. Besides channels built by this class, it takes
     * appConfigChannel, flutterAppNavigatorChannel, autoradarChannel, analyticsEventsChannel and
     * installChannel as given by the caller.
     */
    public static final AmMethodChannels createMethodChannels(AMFlutterOnlyOneFragmentActivity activity, AppConfigChannel appConfigChannel,
                                                              ApplicationNavigator applicationNavigatorChannel,
                                                              EngineSettingsChannel engineSettingsChannel,
                                                              FlutterNavigator flutterAppNavigatorChannel, AutoradarChannel autoradarChannel,
                                                              RouteChannel routeCalculationErrorChannel, AnalyticsEventsChannel analyticsEventsChannel,
                                                              OfflineSearchPlugin2 offlineSearchPageChannel, TrafficChannelHandler trafficChannel,
                                                              RecommendChannel recommendChannel, BillingChannel billingChannel,
                                                              InstallChannel installChannel, BinaryChannel speedCamChannel,
                                                              DeliveriesRouteFetchChannel deliveriesRouteFetchChannel, FavoritesBridge favoritesChannel,
                                                              FlutterPlugin2 airDialogChannel, CameraSession detourChannel,
                                                              OfflineSearchPlugin offlineSearchChannel, OnlineSearchPlugin onlineSearchChannel,
                                                              CountryChannelHandler countriesChannel, RoadLoadChannelHandler routeLoadChannel,
                                                              DialogChannelHandler2 commonAlertDialogChannel, SearchNavigator applicationNavigator) {
        return factory.createMethodChannels(activity, appConfigChannel, applicationNavigatorChannel, engineSettingsChannel,
                flutterAppNavigatorChannel, autoradarChannel, routeCalculationErrorChannel, analyticsEventsChannel,
                offlineSearchPageChannel, trafficChannel, recommendChannel, billingChannel, installChannel, speedCamChannel,
                deliveriesRouteFetchChannel, favoritesChannel, airDialogChannel, detourChannel, offlineSearchChannel,
                onlineSearchChannel, countriesChannel, routeLoadChannel, commonAlertDialogChannel, applicationNavigator);
    }

    /**
     * Needs the MainConfig from createApplicationState; the factory reads the activity back out of
     * it, so this must run while that activity is still alive.
     */
    public static final NavigationActions createSettingsNavigator(MainConfig config, ResourceAccessor resourceProvider) {
        return factory.createSettingsNavigator(config, resourceProvider);
    }

    /**
     * Forwards to the factory; the result is passed to createMethodChannels as speedCamChannel.
     */
    public static final BinaryChannel createSpeedCamChannel(BinaryMessenger binaryMessenger) {
        return factory.createSpeedCamChannel(binaryMessenger);
    }

    /**
     * Returns an ApplicationNavigatorChannelConfig that wraps the given SplashScreenController;
     * settingsNavigator comes from createSettingsNavigator and the result feeds
     * createApplicationNavigatorChannel.
     */
    public static final ApplicationNavigatorChannelConfig createSplashScreenController(AMFlutterOnlyOneFragmentActivity activity,
                                                                                       SearchNavigator applicationNavigator,
                                                                                       ActivityCallback closeWrapper,
                                                                                       NavigationActions settingsNavigator,
                                                                                       SplashScreenController splashScreenController) {
        return factory.createSplashScreenController(activity, applicationNavigator, closeWrapper, settingsNavigator, splashScreenController);
    }

    /**
     * Forwards to the factory, which attaches a new CameraSession; the result is passed to
     * createMethodChannels as detourChannel.
     */
    public static final CameraSession createDetourChannel(BinaryMessenger binaryMessenger) {
        return factory.createDetourChannel(binaryMessenger);
    }

    /**
     * Forwards to the factory; the result is passed to createMethodChannels as routeLoadChannel.
     */
    public static final RoadLoadChannelHandler createRouteLoadChannel(LoadPinRouteUseCase loadPinRouteUseCase, BinaryMessenger binaryMessenger) {
        return factory.createRouteLoadChannel(loadPinRouteUseCase, binaryMessenger);
    }

    /**
     * None of its nineteen arguments is produced by another method here, so this can run first;
     * the MainConfig it returns is what createApplicationNavigator and createSettingsNavigator
     * need.
     */
    public static final MainConfig createApplicationState(AMFlutterOnlyOneFragmentActivity activity,
                                                          ApplicationNavigationRepository applicationNavigationRepository,
                                                          FlutterNavigator flutterAppNavigatorChannel,
                                                          ActivityHolder flutterPluginRegistryIssueWorkaround,
                                                          DebugProperties debugProperties, MapCloudSession mapCloudWrapper,
                                                          DualStateFlags platformServicesWrapper, PlaybackInfo mobileNetworkWrapper,
                                                          PlayNetworkWrapper playNetworkWrapper,
                                                          TimeChangeLock generalBillingStatusSingleton,
                                                          AppSettings3 licenseManagerWrapper, ContextToggle generalBillingPreferenceLauncherWrapper,
                                                          Notifier systemNavigator, AnalyticsWrapper analyticsWrapper, Presenter2 configWrapper,
                                                          ChannelProvider navigationRepository, ActivityActionListener subscriptionPurchaseWrapper,
                                                          SubscriptionPromptStore splashScreenControllerState,
                                                          MapUpdateRecommendedRepository mapUpdateRecommendedRepository) {
        return factory.createApplicationState(activity, applicationNavigationRepository, flutterAppNavigatorChannel,
                flutterPluginRegistryIssueWorkaround, debugProperties, mapCloudWrapper, platformServicesWrapper,
                mobileNetworkWrapper, playNetworkWrapper, generalBillingStatusSingleton, licenseManagerWrapper,
                generalBillingPreferenceLauncherWrapper, systemNavigator, analyticsWrapper, configWrapper,
                navigationRepository, subscriptionPurchaseWrapper, splashScreenControllerState, mapUpdateRecommendedRepository);
    }

    /**
     * Forwards to the factory, which also switches on message buffering for the whole messenger
     * after attaching the channel.
     */
    public static final DeliveriesRouteFetchChannel createDeliveriesRouteChannel(DeliveryRequester closeDeliveryDialogUseCase,
                                                                                 CloseDeliveriesRoutePromptUseCase closeDeliveriesRoutePromptUseCase,
                                                                                 BinaryMessenger binaryMessenger) {
        return factory.createDeliveriesRouteChannel(closeDeliveryDialogUseCase, closeDeliveriesRoutePromptUseCase, binaryMessenger);
    }

    /**
     * Needs the SearchNavigator from createApplicationNavigator; forwards it with the messenger
     * unchanged.
     */
    public static final BillingChannel createBillingChannel(SearchNavigator applicationNavigator, BinaryMessenger binaryMessenger) {
        return factory.createBillingChannel(applicationNavigator, binaryMessenger);
    }

    /**
     * Builds the FavoritesChannelConfig that createFavoritesChannel needs; nothing is attached to
     * a messenger here.
     */
    public static final FavoritesChannelConfig createChannelConfig(AMFlutterOnlyOneFragmentActivity activity, RouteShownUseCase routeShownUseCase,
                                                                   SearchNavigator applicationNavigator, AutoMapaWrapper autoMapaWrapper,
                                                                   EventSubjects mapViewRepository) {
        return factory.createChannelConfig(activity, routeShownUseCase, applicationNavigator, autoMapaWrapper, mapViewRepository);
    }

    /**
     * Does the building for the static methods above. Each method first checks every parameter
     * with Intrinsics.checkNotNullParameter, which throws, naming the parameter, before any object
     * is made, so a null never reaches a constructor and no half-attached object is left behind.
     * Methods that take a messenger then construct, attach and return; the others only construct.
     */
    public static final class ChannelFactory {

        /**
         * The plugin is constructed with no arguments; binaryMessenger is given only to attach.
         */
        public final OfflineSearchPlugin createOfflineSearchChannel(BinaryMessenger binaryMessenger) {
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            OfflineSearchPlugin offlineSearchPlugin = new OfflineSearchPlugin();
            offlineSearchPlugin.attach(binaryMessenger);
            return offlineSearchPlugin;
        }

        /**
         * Of the channels here that take an activity, this one and the FlutterPlugin2 get no
         * main-looper Handler, only the weak activity.
         */
        public final RecommendChannel createRecommendChannel(AMFlutterOnlyOneFragmentActivity activity,
                                                             BinaryMessenger binaryMessenger) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            // A new WeakReference on each call; the channel gets this weak handle rather than the
            // activity, so it does not keep the activity from being garbage-collected, and get()
            // on it yields null once that happens.
            RecommendChannel recommendChannel = new RecommendChannel(new WeakReference(activity));
            recommendChannel.attach(binaryMessenger);
            return recommendChannel;
        }

        /**
         * Fifteen parameters, all but the messenger, plus a new main-looper Handler go into one
         * RouteChannel, which setupChannel then binds. The constructor's order differs from this
         * method's: navigationRepository, allowTrackingRepository and mapViewRepository come
         * before routeShownUseCase and applicationNavigator, so a new parameter has to be placed
         * by the constructor's order, not this one's.
         */
        public final RouteChannel createRouteCalculationChannel(AMFlutterOnlyOneFragmentActivity activity,
                                                                RouteUpdatedRepository routeUpdatedRepository,
                                                                RouteProgressHolder routeCalculationRepository,
                                                                AutoMapaWrapper autoMapaWrapper, PreferenceStore4 sharedPrefSynchronizedWrapper,
                                                                RouteShownUseCase routeShownUseCase, SearchNavigator applicationNavigator,
                                                                ChannelProvider navigationRepository, TrackingConsentStore allowTrackingRepository,
                                                                EventSubjects mapViewRepository, AppSettings3 licenseManagerWrapper,
                                                                RouteTrackingController routeResetUseCase,
                                                                OnChangeStartPointUseCase onChangeStartPointUseCase,
                                                                TruckParametersSaver truckSettingsUseCase, ProviderRegistry appSchedulers,
                                                                BinaryMessenger binaryMessenger) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(routeUpdatedRepository, "routeUpdatedRepository");
            Intrinsics.checkNotNullParameter(routeCalculationRepository, "routeCalculationRepository");
            Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
            Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
            Intrinsics.checkNotNullParameter(routeShownUseCase, "routeShownUseCase");
            Intrinsics.checkNotNullParameter(applicationNavigator, "applicationNavigator");
            Intrinsics.checkNotNullParameter(navigationRepository, "navigationRepository");
            Intrinsics.checkNotNullParameter(allowTrackingRepository, "allowTrackingRepository");
            Intrinsics.checkNotNullParameter(mapViewRepository, "mapViewRepository");
            Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
            Intrinsics.checkNotNullParameter(routeResetUseCase, "routeResetUseCase");
            Intrinsics.checkNotNullParameter(onChangeStartPointUseCase, "onChangeStartPointUseCase");
            Intrinsics.checkNotNullParameter(truckSettingsUseCase, "truckSettingsUseCase");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            // new Handler(Looper.getMainLooper()) is tied to the main thread's message queue, so
            // anything the channel posts through it runs on the main thread whichever thread posts
            // it.
            RouteChannel routeChannel = new RouteChannel(new WeakReference(activity), routeUpdatedRepository, routeCalculationRepository,
                    autoMapaWrapper, sharedPrefSynchronizedWrapper, navigationRepository, allowTrackingRepository,
                    mapViewRepository, routeShownUseCase, applicationNavigator, licenseManagerWrapper, routeResetUseCase,
                    onChangeStartPointUseCase, truckSettingsUseCase, appSchedulers, new Handler(Looper.getMainLooper()));
            // Binding happens only after construction is complete, so the messenger cannot hand a
            // call to a partly built channel.
            routeChannel.setupChannel(binaryMessenger);
            return routeChannel;
        }

        /**
         * The handler gets a Handler of its own; no two objects here share one, since every method
         * that needs it makes a new one.
         */
        public final TrafficChannelHandler createTrafficChannel(BinaryMessenger binaryMessenger, AutoMapaWrapper autoMapaWrapper) {
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
            TrafficChannelHandler trafficChannelHandler = new TrafficChannelHandler(autoMapaWrapper, new Handler(Looper.getMainLooper()));
            trafficChannelHandler.attachToMessenger(binaryMessenger);
            return trafficChannelHandler;
        }

        /**
         * Weak activity, the three collaborators in parameter order and a main-looper Handler go
         * to the constructor; binaryMessenger is used only by setupChannel.
         */
        public final CountryChannelHandler createCountriesChannel(BinaryMessenger binaryMessenger, AMFlutterOnlyOneFragmentActivity activity,
                                                                  AutoMapaWrapper autoMapaWrapper, ImageSourceContract aamSearchWrapper,
                                                                  SearchRepository searchRepository) {
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
            Intrinsics.checkNotNullParameter(aamSearchWrapper, "aamSearchWrapper");
            Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
            CountryChannelHandler countryChannelHandler = new CountryChannelHandler(new WeakReference(activity), autoMapaWrapper,
                    aamSearchWrapper, searchRepository, new Handler(Looper.getMainLooper()));
            countryChannelHandler.setupChannel(binaryMessenger);
            return countryChannelHandler;
        }

        /**
         * The navigator channel is constructed from config alone, so its activity and navigation
         * objects all come through the ApplicationNavigatorChannelConfig.
         */
        public final ApplicationNavigator createApplicationNavigatorChannel(ApplicationNavigatorChannelConfig config,
                                                                            BinaryMessenger binaryMessenger) {
            Intrinsics.checkNotNullParameter(config, "config");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            ApplicationNavigator applicationNavigator = new ApplicationNavigator(config);
            applicationNavigator.registerChannel(binaryMessenger);
            return applicationNavigator;
        }

        /**
         * The constructor takes the weak activity, autoMapaWrapper and analyticsWrapper in
         * parameter order, then a main-looper Handler; the messenger goes only to attachChannel.
         */
        public final OnlineSearchPlugin createOnlineSearchChannel(AMFlutterOnlyOneFragmentActivity activity,
                                                                  BinaryMessenger binaryMessenger, AutoMapaWrapper autoMapaWrapper,
                                                                  AnalyticsWrapper analyticsWrapper) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
            Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
            OnlineSearchPlugin onlineSearchPlugin = new OnlineSearchPlugin(new WeakReference(activity), autoMapaWrapper, analyticsWrapper,
                    new Handler(Looper.getMainLooper()));
            onlineSearchPlugin.attachChannel(binaryMessenger);
            return onlineSearchPlugin;
        }

        /**
         * trafficUseCase goes only to the constructor, together with a main-looper Handler; the
         * channel is registered on binaryMessenger, not on trafficUseCase.
         */
        public final EngineSettingsChannel createEngineSettingsChannel(BinaryMessengerHolder trafficUseCase,
                                                                       BinaryMessenger binaryMessenger) {
            Intrinsics.checkNotNullParameter(trafficUseCase, "trafficUseCase");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            EngineSettingsChannel engineSettingsChannel = new EngineSettingsChannel(trafficUseCase, new Handler(Looper.getMainLooper()));
            engineSettingsChannel.register(binaryMessenger);
            return engineSettingsChannel;
        }

        /**
         * config is the only constructor argument; attachToMessenger then binds the bridge to
         * binaryMessenger.
         */
        public final FavoritesBridge createFavoritesChannel(FavoritesChannelConfig config, BinaryMessenger binaryMessenger) {
            Intrinsics.checkNotNullParameter(config, "config");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            FavoritesBridge favoritesBridge = new FavoritesBridge(config);
            favoritesBridge.attachToMessenger(binaryMessenger);
            return favoritesBridge;
        }

        /**
         * The constructor takes the activity last, wrapped in a WeakReference, although this
         * method takes it third; no Handler is passed.
         */
        public final FlutterPlugin2 createAirDialogChannel(AutoMapaWrapper autoMapaWrapper, ActivityCallbacks restartApplicationWrapper,
                                                                  AMFlutterOnlyOneFragmentActivity activity, BinaryMessenger binaryMessenger) {
            Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
            Intrinsics.checkNotNullParameter(restartApplicationWrapper, "restartApplicationWrapper");
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            FlutterPlugin2 unsupportedMapHandler = new FlutterPlugin2(autoMapaWrapper, restartApplicationWrapper,
                    new WeakReference(activity));
            unsupportedMapHandler.registerChannel(binaryMessenger);
            return unsupportedMapHandler;
        }

        /**
         * Only the weak activity and a main-looper Handler go to the constructor before
         * registerChannel binds it.
         */
        public final OfflineSearchPlugin2 createOfflineSearchPageChannel(AMFlutterOnlyOneFragmentActivity activity,
                                                                         BinaryMessenger binaryMessenger) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            OfflineSearchPlugin2 offlineSearchPlugin2 = new OfflineSearchPlugin2(new WeakReference(activity), new Handler(Looper.getMainLooper()));
            offlineSearchPlugin2.registerChannel(binaryMessenger);
            return offlineSearchPlugin2;
        }

        /**
         * Only constructs; the channels inside config were attached when they were created, and
         * nothing is registered here.
         */
        public final FlutterActivityDelegate createFlutterEngine(FlutterActivityDelegate.Config config) {
            Intrinsics.checkNotNullParameter(config, "config");
            // A new delegate on each call, so two calls with one config give two delegates over
            // the same channel objects.
            return new FlutterActivityDelegate(config);
        }

        /**
         * Unlike most factories here, this passes the activity itself rather than a WeakReference.
         * The false given as sixth argument does not take effect: 32 is binary 100000, bit five
         * counting from zero, which is the sixth argument's slot.
         */
        public final FlutterActivityDelegate.Config createFlutterEngineConfig(AMFlutterOnlyOneFragmentActivity activity,
                                                                              AmMethodChannels amMethodChannels,
                                                                              ActivityHolder flutterPluginRegistryIssueWorkaround,
                                                                              FlutterEngineController amFlutterEngineGroup,
                                                                              ThemeManager themeRepository) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(amMethodChannels, "amMethodChannels");
            Intrinsics.checkNotNullParameter(flutterPluginRegistryIssueWorkaround, "flutterPluginRegistryIssueWorkaround");
            Intrinsics.checkNotNullParameter(amFlutterEngineGroup, "amFlutterEngineGroup");
            Intrinsics.checkNotNullParameter(themeRepository, "themeRepository");
            // the mask 32 leaves the sixth argument at its default value
            return new FlutterActivityDelegate.Config(activity, amMethodChannels, flutterPluginRegistryIssueWorkaround,
                    amFlutterEngineGroup, themeRepository, false, 32, null);
        }

        /**
         * dialogsRepository is the handler's only constructor argument; registerWith then binds
         * the handler to binaryMessenger.
         */
        public final DialogChannelHandler2 createCommonAlertDialogChannel(DateSelectionListener dialogsRepository,
                                                                          BinaryMessenger binaryMessenger) {
            Intrinsics.checkNotNullParameter(dialogsRepository, "dialogsRepository");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            DialogChannelHandler2 dialogChannelHandler = new DialogChannelHandler2(dialogsRepository);
            dialogChannelHandler.registerWith(binaryMessenger);
            return dialogChannelHandler;
        }

        /**
         * Returns an ApplicationNavigatorImpl under the SearchNavigator type, built from the
         * MainConfig alone; callers see only the interface.
         */
        public final SearchNavigator createApplicationNavigator(MainConfig config) {
            Intrinsics.checkNotNullParameter(config, "config");
            return new ApplicationNavigatorImpl(config);
        }

        /**
         * Apart from bundling, the one action here is installChannel.attachActivity, which
         * receives the activity and the navigator; neither of those two goes into the bundle. The
         * other twenty-two parameters go to AmMethodChannels in the order they are declared here.
         */
        public final AmMethodChannels createMethodChannels(AMFlutterOnlyOneFragmentActivity activity, AppConfigChannel appConfigChannel,
                                                            ApplicationNavigator applicationNavigatorChannel,
                                                            EngineSettingsChannel engineSettingsChannel,
                                                            FlutterNavigator flutterAppNavigatorChannel,
                                                            AutoradarChannel autoradarChannel, RouteChannel routeCalculationErrorChannel,
                                                            AnalyticsEventsChannel analyticsEventsChannel,
                                                            OfflineSearchPlugin2 offlineSearchPageChannel,
                                                            TrafficChannelHandler trafficChannel, RecommendChannel recommendChannel,
                                                            BillingChannel billingChannel, InstallChannel installChannel,
                                                            BinaryChannel speedCamChannel,
                                                            DeliveriesRouteFetchChannel deliveriesRouteFetchChannel,
                                                            FavoritesBridge favoritesChannel,
                                                            FlutterPlugin2 airDialogChannel, CameraSession detourChannel,
                                                            OfflineSearchPlugin offlineSearchChannel,
                                                            OnlineSearchPlugin onlineSearchChannel,
                                                            CountryChannelHandler countriesChannel, RoadLoadChannelHandler routeLoadChannel,
                                                            DialogChannelHandler2 commonAlertDialogChannel,
                                                            SearchNavigator applicationNavigator) {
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
            // Runs only after all twenty-four null checks pass, and hands the activity over
            // directly, not through a WeakReference.
            installChannel.attachActivity(activity, applicationNavigator);
            return new AmMethodChannels(appConfigChannel, applicationNavigatorChannel, engineSettingsChannel, flutterAppNavigatorChannel,
                    autoradarChannel, routeCalculationErrorChannel, analyticsEventsChannel, offlineSearchPageChannel, trafficChannel,
                    recommendChannel, billingChannel, installChannel, speedCamChannel, deliveriesRouteFetchChannel, favoritesChannel,
                    airDialogChannel, detourChannel, offlineSearchChannel, onlineSearchChannel, countriesChannel, routeLoadChannel,
                    commonAlertDialogChannel);
        }

        /**
         * Reads the activity back out of config's weak reference and gives the activity itself,
         * resourceProvider and config's MapCloudSession to SettingsNavigatorImpl.
         */
        public final NavigationActions createSettingsNavigator(MainConfig config, ResourceAccessor resourceProvider) {
            Intrinsics.checkNotNullParameter(config, "config");
            Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
            SettingsNavigatorImpl.Companion companion = SettingsNavigatorImpl.Companion;
            // get() yields null once the activity behind the reference has been garbage-collected.
            Object obj = config.getActivityRef().get();
            // Throws instead of passing a null activity on, so this method fails if the activity
            // is gone; the cast on the next line also assumes the referent is an Activity.
            Intrinsics.checkNotNull(obj);
            Activity activity = (Activity) obj;
            MapCloudSession mapCloudWrapper = config.getMapCloudWrapper();
            return new SettingsNavigatorImpl(activity, resourceProvider, mapCloudWrapper);
        }

        /**
         * The constructor takes no arguments; the messenger goes only to registerWith.
         */
        public final BinaryChannel createSpeedCamChannel(BinaryMessenger binaryMessenger) {
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            BinaryChannel handler = new BinaryChannel();
            handler.registerWith(binaryMessenger);
            return handler;
        }

        /**
         * Creates no SplashScreenController: it packages the given one with a weak activity, both
         * navigators, closeWrapper and a new main-looper Handler into an
         * ApplicationNavigatorChannelConfig. No messenger is involved; the channel using this
         * config is attached by createApplicationNavigatorChannel.
         */
        public final ApplicationNavigatorChannelConfig createSplashScreenController(AMFlutterOnlyOneFragmentActivity activity,
                                                                                    SearchNavigator applicationNavigator,
                                                                                    ActivityCallback closeWrapper,
                                                                                    NavigationActions settingsNavigator,
                                                                                    SplashScreenController splashScreenController) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(applicationNavigator, "applicationNavigator");
            Intrinsics.checkNotNullParameter(closeWrapper, "closeWrapper");
            Intrinsics.checkNotNullParameter(settingsNavigator, "settingsNavigator");
            Intrinsics.checkNotNullParameter(splashScreenController, "splashScreenController");
            return new ApplicationNavigatorChannelConfig(new WeakReference(activity), applicationNavigator, closeWrapper,
                    settingsNavigator, splashScreenController, new Handler(Looper.getMainLooper()));
        }

        /**
         * Same shape as createSpeedCamChannel: a CameraSession with no constructor arguments,
         * attached to binaryMessenger and returned.
         */
        public final CameraSession createDetourChannel(BinaryMessenger binaryMessenger) {
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            CameraSession cameraSession = new CameraSession();
            cameraSession.attach(binaryMessenger);
            return cameraSession;
        }

        /**
         * The use case and a main-looper Handler go to the constructor; register then binds the
         * handler to binaryMessenger.
         */
        public final RoadLoadChannelHandler createRouteLoadChannel(LoadPinRouteUseCase loadPinRouteUseCase, BinaryMessenger binaryMessenger) {
            Intrinsics.checkNotNullParameter(loadPinRouteUseCase, "loadPinRouteUseCase");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            RoadLoadChannelHandler roadLoadChannelHandler = new RoadLoadChannelHandler(loadPinRouteUseCase, new Handler(Looper.getMainLooper()));
            roadLoadChannelHandler.register(binaryMessenger);
            return roadLoadChannelHandler;
        }

        /**
         * Only constructs: after nineteen checks every argument reaches MainConfig in declared
         * order, the activity first and inside a WeakReference, which is why
         * createSettingsNavigator has to check later that the activity still exists.
         */
        public final MainConfig createApplicationState(AMFlutterOnlyOneFragmentActivity activity,
                                                       ApplicationNavigationRepository applicationNavigationRepository,
                                                       FlutterNavigator flutterAppNavigatorChannel,
                                                       ActivityHolder flutterPluginRegistryIssueWorkaround, DebugProperties debugProperties,
                                                       MapCloudSession mapCloudWrapper, DualStateFlags platformServicesWrapper,
                                                       PlaybackInfo mobileNetworkWrapper, PlayNetworkWrapper playNetworkWrapper,
                                                       TimeChangeLock generalBillingStatusSingleton, AppSettings3 licenseManagerWrapper,
                                                       ContextToggle generalBillingPreferenceLauncherWrapper, Notifier systemNavigator,
                                                       AnalyticsWrapper analyticsWrapper, Presenter2 configWrapper,
                                                       ChannelProvider navigationRepository, ActivityActionListener subscriptionPurchaseWrapper,
                                                       SubscriptionPromptStore splashScreenControllerState,
                                                       MapUpdateRecommendedRepository mapUpdateRecommendedRepository) {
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
            return new MainConfig(new WeakReference(activity), applicationNavigationRepository, flutterAppNavigatorChannel,
                    flutterPluginRegistryIssueWorkaround, debugProperties, mapCloudWrapper, platformServicesWrapper,
                    mobileNetworkWrapper, playNetworkWrapper, generalBillingStatusSingleton, licenseManagerWrapper,
                    generalBillingPreferenceLauncherWrapper, systemNavigator, analyticsWrapper, configWrapper, navigationRepository,
                    subscriptionPurchaseWrapper, splashScreenControllerState, mapUpdateRecommendedRepository);
        }

        /**
         * The channel is attached first, and only then is buffering switched on. The switch
         * belongs to the messenger, not to this channel, so it applies to every channel on that
         * messenger, including those attached after this call.
         */
        public final DeliveriesRouteFetchChannel createDeliveriesRouteChannel(DeliveryRequester closeDeliveryDialogUseCase,
                                                                              CloseDeliveriesRoutePromptUseCase closeDeliveriesRoutePromptUseCase,
                                                                              BinaryMessenger binaryMessenger) {
            Intrinsics.checkNotNullParameter(closeDeliveryDialogUseCase, "closeDeliveryDialogUseCase");
            Intrinsics.checkNotNullParameter(closeDeliveriesRoutePromptUseCase, "closeDeliveriesRoutePromptUseCase");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            DeliveriesRouteFetchChannel deliveriesRouteFetchChannel = new DeliveriesRouteFetchChannel(closeDeliveryDialogUseCase,
                    closeDeliveriesRoutePromptUseCase);
            deliveriesRouteFetchChannel.attachChannel(binaryMessenger);
            // In Flutter's messenger, while buffering is on, messages arriving for a channel name
            // with no handler yet are held instead of dropped, until a handler is set for that
            // name or disableBufferingIncomingMessages is called; this class never calls the
            // latter.
            binaryMessenger.enableBufferingIncomingMessages();
            return deliveriesRouteFetchChannel;
        }

        /**
         * Built from the SearchNavigator alone, then attachChannel binds it to binaryMessenger.
         */
        public final BillingChannel createBillingChannel(SearchNavigator applicationNavigator, BinaryMessenger binaryMessenger) {
            Intrinsics.checkNotNullParameter(applicationNavigator, "applicationNavigator");
            Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
            BillingChannel billingChannel = new BillingChannel(applicationNavigator);
            billingChannel.attachChannel(binaryMessenger);
            return billingChannel;
        }

        /**
         * Only constructs: the five arguments reach FavoritesChannelConfig in the same order, the
         * activity inside a WeakReference; createFavoritesChannel later hands this config to
         * FavoritesBridge.
         */
        public final FavoritesChannelConfig createChannelConfig(AMFlutterOnlyOneFragmentActivity activity, RouteShownUseCase routeShownUseCase,
                                                                SearchNavigator applicationNavigator, AutoMapaWrapper autoMapaWrapper,
                                                                EventSubjects mapViewRepository) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(routeShownUseCase, "routeShownUseCase");
            Intrinsics.checkNotNullParameter(applicationNavigator, "applicationNavigator");
            Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
            Intrinsics.checkNotNullParameter(mapViewRepository, "mapViewRepository");
            return new FavoritesChannelConfig(new WeakReference(activity), routeShownUseCase, applicationNavigator, autoMapaWrapper, mapViewRepository);
        }
    }
}
