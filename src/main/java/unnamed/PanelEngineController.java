/*
 * Wires the Flutter side of the panel engine. setupChannels attaches each channel held by the
 * PanelEngineConfig to one BinaryMessenger, builds several plugins and passes them, along with
 * many config collaborators, into an AppConfigChannel stored as mapViewController. It then
 * subscribes to the first map type from the map repository. When that type arrives,
 * onMapTypeLoaded sends a timestamp key, hides the splash and reports the map as ready, shown and
 * drawn. mapViewController stays null until setupChannels runs, so callers of getMapViewController
 * and the map-type callback must allow for null.
 */
package unnamed;

import pl.galnovex.common.map.MapRepository;
import kotlin.Unit;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.info.SplashScreenController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PanelEngineController {
   public static final PanelEngineController.Companion Companion = new PanelEngineController.Companion(null);
   // Logging is switched off: the logger is never set.
   public static final Logger4 logger = null;
   /**
    * Null until setupChannels assigns it; read by onMapTypeLoaded and getMapViewController.
    */
   public AppConfigChannel mapViewController;
   /**
    * Source of every channel, repository and wrapper used here; the getters below read from it on
    * each call rather than caching.
    */
   public final PanelEngineConfig panelEngineConfig;
   /**
    * Created at construction with a Handler on the main looper, but bound to a messenger only
    * inside setupChannels.
    */
   public final PanelChannel panelChannel = new PanelChannel(new Handler(Looper.getMainLooper()));

   public PanelEngineController(PanelEngineConfig panelEngineConfig) {
      Intrinsics.checkNotNullParameter(panelEngineConfig, "panelEngineConfig");
      this.panelEngineConfig = panelEngineConfig;
   }

   /**
    * Runs once, for the first map type, and ignores the type itself. The timestamp key is sent
    * before the splash is hidden, the map-show notice is skipped while mapViewController is null,
    * and the drawn notice always comes last.
    */
   public static final Unit onMapTypeLoaded(PanelEngineController controller, MapViewChannel pluginState, MapRepository.MapType mapType) {
      controller.sendCurrentTimestamp();
      pluginState.hideSplash();
      pluginState.notifyMapReady(true);
      AppConfigChannel mapViewController = controller.mapViewController;
      if (mapViewController != null) {
         mapViewController.notifyMapShow();
      }

      pluginState.notifyMapDrawn();
      return Unit.INSTANCE;
   }

   /**
    * Plain Function1 call used by the doOnNext lambda; its result is discarded.
    */
   public static final void invokeCallback(Function1 callback, Object value) {
      callback.invoke(value);
   }

   public final AppConfigChannel getMapViewController() {
      return this.mapViewController;
   }

   public final MapViewChannel getPanelState() {
      return this.panelEngineConfig.getMapViewChannel();
   }

   public final PanelChannel panelChannel() {
      return this.panelChannel;
   }

   public final SplashScreenController getPanelInfo() {
      return this.panelEngineConfig.getSplashScreenController();
   }

   public final void sendCurrentTimestamp() {
      // The current time in milliseconds passes through longToPair and then extractCode to become
      // an int.
      int timestamp = RandomBaseUtils.extractCode(RandomRangesKt.longToPair(System.currentTimeMillis()));
      // Unsigned formatting keeps the text free of a minus sign: an int of -1 becomes
      // "4294967295".
      String timestampText = Integer.toUnsignedString(timestamp);
      this.getPanelState().pressMapViewKey(timestampText);
   }

   public final void notifyPanelEngineReady() {
      // Starts the subscriptions channel; attaching that channel to a messenger happens
      // separately, in setupChannels.
      this.panelEngineConfig.getSubscriptionsChannel().start();
   }

   public final void setupChannels(BinaryMessenger binaryMessenger, FlutterNavigator flutterAppNavigatorChannel) {
      Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
      Intrinsics.checkNotNullParameter(flutterAppNavigatorChannel, "flutterAppNavigatorChannel");
      Logger4 log = logger;
      if (log != null) {
         log.info("47202: PanelEngineChannelBuilder.build called, initializing Flutter channels");
      }

      this.panelEngineConfig.getNavigationChannel().attachBackgroundChannel(binaryMessenger);
      this.panelEngineConfig.getRouteChangeChannel().attachMessenger(binaryMessenger);
      this.panelEngineConfig.getMapMapCloudAnalyticsChannel().attachMainChannel(binaryMessenger);
      this.panelEngineConfig.getUserDataChannel().register(binaryMessenger);
      // These plugins are not attached on their own here. Each takes the messenger in its
      // constructor and is then handed to AppConfigChannelConfig, which holds the only lasting
      // reference to them.
      DeliverySyncBridge deliverySyncAndroidPlugin = new DeliverySyncBridge(this.panelEngineConfig.getDeliveryRepository(), binaryMessenger);
      LocationChannelHandler locationAndroidPlugin = new LocationChannelHandler(this.panelEngineConfig.getAutoMapaWrapper(), this.panelEngineConfig.getCurrentLocationRepository(), binaryMessenger, new Handler(Looper.getMainLooper()));
      SpeedUpdatePlugin speedUpdateAndroidPlugin = new SpeedUpdatePlugin(binaryMessenger);
      // RoadBlockadeUpdater and AutoradarChannel share the same road block update repository. The
      // license wrapper is cast to LicenseManagerWrapper, which throws ClassCastException if the
      // config returns another type.
      RoadBlockadeUpdater roadBlockadeAndroidPlugin = new RoadBlockadeUpdater(binaryMessenger, (LicenseManagerWrapper) this.panelEngineConfig.getLicenseManagerWrapper(), this.panelEngineConfig.getRoadBlockUpdateRepository(), this.panelEngineConfig.getDisposableDelegate());
      AutoradarChannel autoradarAndroidPlugin = new AutoradarChannel(binaryMessenger, this.panelEngineConfig.getRoadBlockUpdateRepository(), new Handler(Looper.getMainLooper()));
      MapsChannelHandler mapsAndroidPlugin = new MapsChannelHandler(this.panelEngineConfig.getMapsStatusRepository(), this.panelEngineConfig.getFirstRunNavigator(), this.panelEngineConfig.getConfigWrapper(), this.panelEngineConfig.getLoadMapUseCase(), this.panelEngineConfig.getDisposableDelegate(), binaryMessenger, new Handler(Looper.getMainLooper()));
      this.panelEngineConfig.getSubscriptionsChannel().attachBackgroundChannel(binaryMessenger);
      this.panelEngineConfig.getMapCloudChannel().attachBackgroundChannel(binaryMessenger);
      // Binds the channel that the field initializer created.
      this.panelChannel.setUp(binaryMessenger);
      DeepLinkChannel deepLinkPlugin = new DeepLinkChannel(this.panelEngineConfig.getDeepLinkRepository(), this.panelEngineConfig.getLoadMapRepository(), this.panelEngineConfig.getAppSchedulers(), this.panelEngineConfig.getDisposableDelegate(), binaryMessenger);
      DialogChannelHandler dialogsAndroidPlugin = new DialogChannelHandler(this.panelEngineConfig.getDialogsRepository(), binaryMessenger, new Handler(Looper.getMainLooper()));
      // Gathers the shared disposables, the messenger, the plugins built above and the config
      // collaborators. The main-looper Handler here is a new instance, not the one held by
      // panelChannel.
      AppConfigChannelConfig appConfigPluginConfig = new AppConfigChannelConfig(this.panelEngineConfig.getDisposableDelegate(), binaryMessenger, new ResolvedLazy<>(AppConfig.getInstance()), this.panelEngineConfig.getMapCloudListener(), this.panelEngineConfig.getMapMapCloudAnalyticsChannel(), deliverySyncAndroidPlugin, locationAndroidPlugin, this.panelEngineConfig.getLicenseManagerWrapper(), this.panelEngineConfig.getConfigWrapper(), speedUpdateAndroidPlugin, autoradarAndroidPlugin, mapsAndroidPlugin, this.panelEngineConfig.getSubscriptionsChannel(), this.panelEngineConfig.getSettingsRepository(), this.panelEngineConfig.getNightlyAutoUpdateOptionUseCase(), this.panelEngineConfig.getFirstRunNavigator(), this.panelEngineConfig.getInstalledMapWrapper(), this.panelEngineConfig.getDiskSpaceWrapper(), this.panelEngineConfig.getNavigationChannel(), deepLinkPlugin, this.panelEngineConfig.getDownloadUtilWrapper(), this.panelEngineConfig.getAutoMapaWrapper(), this.panelEngineConfig.getInstallChannel(), this.panelEngineConfig.getAnalyticsState(), this.panelEngineConfig.getAutoMapaEditionCache(), this.panelEngineConfig.getDebugPropertiesWrapper(), this.panelEngineConfig.getAutoMapaDirectoriesWrapper(), this.panelEngineConfig.getMapRepository(), this.panelEngineConfig.getNetworkWrapper(), this.panelEngineConfig.getSplashScreenControllerState(), this.panelEngineConfig.getPlayNetworkWrapper(), this.panelEngineConfig.getPlatformServicesWrapper(), this.panelEngineConfig.getRemoteConfigRepository(), this.panelEngineConfig.getUpdateRemoteConfig(), dialogsAndroidPlugin, this.panelEngineConfig.getSilenceModeViewModelUseCase(), this.panelEngineConfig.getNavigationMessagesSettingUseCase(), this.panelEngineConfig.getAutoMapaCarAppRepository(), this.panelEngineConfig.getDeliveryRepository(), this.panelEngineConfig.getLaneAssistantImageChannel(), this.panelEngineConfig.getImageChannelForPilot(), this.panelEngineConfig.getThemeChannel(), this.panelEngineConfig.getMapCloudChannel(), this.panelEngineConfig.getRenderingChannel(), roadBlockadeAndroidPlugin, this.panelEngineConfig.getRadio2Din(), this.panelEngineConfig.getSystemBeltHideUseCase(), this.panelEngineConfig.getSystemBeltShowUseCase(), this.panelEngineConfig.getAutomaticNightModeOptionUseCase(), this.panelEngineConfig.getSharedPrefSynchronizedWrapper(), this.panelEngineConfig.getSplitScreenRepository(), true, new Handler(Looper.getMainLooper()));
      this.mapViewController = new AppConfigChannel(appConfigPluginConfig);
      // Assigned before anything else in this method reads mapViewController, so the later
      // notifyMainEngine call and the map-type callback see a non-null value.
      this.mapViewController.notifyEngineStartWrapper();

      // The pilot image channel was already passed into the config above, but it is bound to the
      // messenger only here, with the PILOT target.
      this.panelEngineConfig.getImageChannelForPilot().setUp(binaryMessenger, ImageChannels.Target.PILOT);
      this.panelEngineConfig.getEngineSettingsChannel().register(binaryMessenger);
      this.panelEngineConfig.getThemeChannel().register(binaryMessenger);
      this.panelEngineConfig.getUiChannel().attach(binaryMessenger);
      if (log != null) {
         log.info("47202: Initializing MapViewChannel");
      }

      this.panelEngineConfig.getMapViewChannel().attachToMessenger(binaryMessenger);
      if (log != null) {
         log.info("47202: MapViewChannel initialized successfully");
      }

      this.panelEngineConfig.getApplicationNavigatorChannel().registerChannel(binaryMessenger);
      this.panelEngineConfig.getRouteChannel().setupChannel(binaryMessenger);
      this.panelEngineConfig.getRouteChannel().setTrackingSession(flutterAppNavigatorChannel);
      this.panelEngineConfig.getOfflineSearchChannel().attach(binaryMessenger);
      this.panelEngineConfig.getOnlineSearchChannel().attachChannel(binaryMessenger);
      this.panelEngineConfig.getOnlineSearchChannel().setListener(flutterAppNavigatorChannel);
      this.panelEngineConfig.getFavoritesChannel().attachToMessenger(binaryMessenger);
      this.panelEngineConfig.getRouteLoadChannel().register(binaryMessenger);
      this.panelEngineConfig.getAnalyticsEventsChannel().attachPrimaryChannel(binaryMessenger);
      this.panelEngineConfig.getCountriesChannel().setupChannel(binaryMessenger);
      this.panelEngineConfig.getDeliveryRouteFetchChannel().attachChannel(binaryMessenger);
      this.panelEngineConfig.getCommonAlertDialogChannel().registerWith(binaryMessenger);
      this.panelEngineConfig.getDetourChannel().attach(binaryMessenger);
      this.panelEngineConfig.getRateDialogChannel().setUpChannel(binaryMessenger);
      this.panelEngineConfig.getOnlineSearchChannel().setListener(flutterAppNavigatorChannel);
      this.panelEngineConfig.getOfflineSearchPageChannel().registerChannel(binaryMessenger);
      this.panelEngineConfig.getSpeedCamChannel().registerWith(binaryMessenger);
      this.panelEngineConfig.getTrafficChannel().attachToMessenger(binaryMessenger);
      GlobalChannel.INSTANCE.setUp(binaryMessenger);
      this.panelEngineConfig.getBillingChannel().attachChannel(binaryMessenger);
      this.panelEngineConfig.getAirDialogChannel().registerChannel(binaryMessenger);
      this.panelEngineConfig.getRecommendChannel().attach(binaryMessenger);
      this.panelEngineConfig.getBarcodeChannel().attach(binaryMessenger);
      this.panelEngineConfig.getInstallChannel().attachMainChannel(binaryMessenger);
      // The activity reference may be empty; in that case the install channel stays attached only
      // to the messenger.
      DisposableEventListener activity = this.panelEngineConfig.getDisposableActivity().get();
      if (activity != null) {
         this.panelEngineConfig.getInstallChannel().attachActivity(activity, this.panelEngineConfig.getApplicationNavigator());
      }

      MapViewChannel pluginState = this.panelEngineConfig.getMapViewChannel();
      AppConfigChannel controllerPlugin = this.mapViewController;
      if (controllerPlugin != null) {
         controllerPlugin.notifyMainEngine();
      }

      CompositeDisposable compositeDisposable = this.panelEngineConfig.getDisposableDelegate();
      // take(1) limits the callback to the first map type, and observeOn delivers it on the
      // primary scheduler from the app schedulers.
      Observable mapTypeStream = appConfigPluginConfig.getMapRepository().observeMapType().take(1L).observeOn(this.panelEngineConfig.getAppSchedulers().getPrimaryProvider());
      PanelEngineController controller = this;
      // pluginState is captured now, while the callback reads mapViewController from the
      // controller only when it runs.
      Function1 onMapType = (Function1<MapRepository.MapType, Unit>) mapType -> onMapTypeLoaded(controller, pluginState, mapType);
      Disposable disposable = mapTypeStream.doOnNext(value -> invokeCallback(onMapType, value)).subscribe();
      Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
      // Adding it to the shared composite means that disposing the composite cancels the
      // subscription if the map type has not yet arrived.
      compositeDisposable.add(disposable);
      // The analytics wrapper is bound to the same composite of disposables.
      this.panelEngineConfig.getAnalyticsWrapper().bindDisposable(this.panelEngineConfig.getDisposableDelegate());
      // Called last, after every channel above has been attached.
      this.panelEngineConfig.getRateDialogChannel().postInitialize();
   }

   public static final class Companion {
      /**
       * The marker parameter is unused; this constructor only delegates to the no-argument one.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public Companion() {
      }
   }
}
