package unnamed;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.dialog.instantUpdatePermision.welcome.PopupWelcomeDialog;
import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;

/**
 * Holds the injectors and builders for the activity, dialog, service and screen bindings. Each
 * injector keeps the AppComponent2 it was built with and reads its dependencies from that
 * component's providers only when inject runs.
 */
public final class ActivityInjectors {

  /**
   * Injects WelcomeActivity with its state and navigator from the app component.
   */
  public static final class WelcomeActivityInjector implements WelcomeActivitySubcomponent {
    public final WelcomeActivityInjector self = this;
    public final AppComponent2 component;

    /**
     * The activity argument is not stored. Each inject call works on the instance it is given.
     */
    public WelcomeActivityInjector(AppComponent2 component, WelcomeActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(WelcomeActivity instance) {
      injectWelcomeActivity(instance);
    }

    /**
     * Both values are fetched at call time, so each injection gets whatever the providers return
     * then. The state is set before the navigator.
     */
    public final WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      WelcomeBinder.injectWelcomeState(instance, component.welcomeStateProvider.get());
      WelcomeBinder.injectWelcomeNavigator(instance, component.welcomeNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Injects CheckInternetConnectionDialog. Neither dependency comes from the component.
   */
  public static final class CheckInternetDialogInjector implements CheckInternetConnectionDialogMembersInjector {
    public final CheckInternetDialogInjector self = this;
    public final AppComponent2 component;

    /**
     * The dialog argument is not stored.
     */
    public CheckInternetDialogInjector(AppComponent2 component, CheckInternetConnectionDialog dialog) {
      this.component = component;
    }

    @Override
    public void inject(CheckInternetConnectionDialog instance) {
      injectDialog(instance);
    }

    public final CheckInternetConnectionDialog injectDialog(CheckInternetConnectionDialog instance) {
      // Both values come from static factories, so they do not depend on which AppComponent2 this
      // injector holds.
      CheckInternetDialogBinder.injectDialogNavigator(instance, DialogNavigatorFactory.provide());
      CheckInternetDialogBinder.injectConnectivityStatus(instance, ConnectivityStatusFactory.provide());
      return instance;
    }
  }

  /**
   * Builds the SqlInjector for one CarSession. setSql must be given the session before create(),
   * since create() hands the stored value on.
   */
  public static final class SqlFactoryBuilder extends SqlInjector.Builder {
    public CarSession sql;
    public final AppComponent2 component;

    /**
     * The token is ignored. This constructor only delegates to the one-argument form, so callers
     * may pass null.
     */
    public SqlFactoryBuilder(AppComponent2 component, ConstructorToken token) {
      this(component);
    }

    @Override
    public SqlInjector create() {
      Qmu.gGv(sql, CarSession.class);
      return new NoOpSqlListener(component, sql);
    }

    @Override
    public void setSql(CarSession sql) {
      this.sql = Qmu.hSp(sql);
    }

    public SqlFactoryBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Holds one taf per binding, and each is read through get(). The fields are public and
   * non-final, so each must be assigned before anything calls get() on it.
   */
  public static final class AppComponent2 implements AndroidAutoComponent {
    public taf<DialogFragmentInjector.Builder> dialogFragmentInjectorBuilderProvider;
    public taf<PopupWelcomeDialogSubcomponent.Builder> popupWelcomeDialogBuilderProvider;
    public taf<SessionRepository> sessionRepositoryProvider;
    public taf<MapItemProvider> mapItemProvider;
    public taf<AppSettings3> appSettingsProvider;
    public taf<DateSelectionListener> dateSelectionListenerProvider;
    public taf<AppSettingsStore2> appSettingsStoreProvider;
    public taf<PlaceSelectionSubcomponent.Builder> placeSelectionBuilderProvider;
    public taf<AlarmScheduler> alarmSchedulerProvider;
    public taf<HudDisplayController> hudDisplayControllerProvider;
    public taf<CarConnectionState> carConnectionStateProvider;
    public taf<LanguageRepository> languageRepositoryProvider;
    public taf<RouteProgressHolder> routeProgressHolderProvider;
    public taf<DetourManager> detourManagerProvider;
    public taf<DownloadListener> downloadListenerProvider;
    public taf<BluetoothSettings> bluetoothSettingsProvider;
    public taf<MapActivitySubcomponent.Builder> mapActivityBuilderProvider;
    public taf<RequestExecutor> requestExecutorProvider;
    public taf<JourneyCoordinator> journeyCoordinatorProvider;
    public taf<RouteViewState> routeViewStateProvider;
    public taf<SingletonBase> singletonBaseProvider;
    public taf<ZoneRepository> zoneRepositoryProvider;
    public taf<IncidentMonitor> incidentMonitorProvider;
    public taf<DisplaySettings> displaySettingsProvider;
    public taf<SpeedCameraController> speedCameraControllerProvider;
    public taf<NavigationCallback> navigationCallbackProvider;
    public taf<MapFeatureSettings> mapFeatureSettingsProvider;
    public taf<FocusedIconState> focusedIconStateProvider;
    public taf<FlutterActivityInjectorBase.Builder> flutterActivityInjectorBuilderProvider;
    public taf<PreferenceStore4> preferenceStoreProvider;
    public taf<RenderingChannel> renderingChannelProvider;
    public taf<PoiManager> poiManagerProvider;
    public taf<SpeedUpdatePlugin> speedUpdatePluginProvider;
    public taf<RadioController> radioControllerProvider;
    public taf<PlaybackInfo> playbackInfoProvider;
    public taf<SessionInfo> sessionInfoProvider;
    public taf<MapExplorer> mapExplorerProvider;
    public taf<ZoomController> zoomControllerProvider;
    public taf<AndroidAutoService> androidAutoServiceProvider;
    public taf<AppProxyProvider> appProxyProvider;
    public taf<ErrorChannel> errorChannelProvider;
    public taf<FlutterEngineController> flutterEngineControllerProvider;
    public taf<BackgroundHandler> backgroundHandlerProvider;
    public taf<StraightAheadSoundSetting> straightAheadSoundSettingProvider;
    public taf<WelcomePlayPhoneNumberInjector.Builder> welcomePlayPhoneNumberBuilderProvider;
    public taf<SpeedWarningMonitor> speedWarningMonitorProvider;
    public taf<WidgetPresenter> widgetPresenterProvider;
    public taf<ZoneDetector> zoneDetectorProvider;
    public taf<ThemeChannel> themeChannelProvider;
    public taf<TripLogger> tripLoggerProvider;
    public taf<LocationStatusMonitor> locationStatusMonitorProvider;
    public taf<MapAnalyticsTracker> mapAnalyticsTrackerProvider;
    public taf<RouteVisibilityController2> routeVisibilityControllerProvider;
    public taf<AutomaticNightModeOptionUseCase> automaticNightModeOptionUseCaseProvider;
    public taf<IconCache> iconCacheProvider;
    public taf<FirstCommandSoundSetting> firstCommandSoundSettingProvider;
    public taf<NavigationPointRepository> navigationPointRepositoryProvider;
    public taf<ActivityBindingModule.Builder> activityBindingBuilderProvider;
    public taf<ProviderRegistry> providerRegistryProvider;
    public taf<ActivityInjector2.Builder> activityInjectorBuilderProvider;
    public taf<VoiceGuidance> voiceGuidanceProvider;
    public taf<DownloadAlarm> downloadAlarmProvider;
    public taf<BackgroundWorkScheduler> backgroundWorkSchedulerProvider;
    public taf<AutoradarChannel> autoradarChannelProvider;
    public taf<InstallChannel> installChannelProvider;
    public taf<RouteShownUseCase> routeShownUseCaseProvider;
    public taf<UpdateListManager> updateListManagerProvider;
    public taf<ItemSource> itemSourceProvider;
    public taf<ConfigFlags> configFlagsProvider;
    public taf<ResourceAccessor> resourceAccessorProvider;
    public taf<DownloadExecutor> downloadExecutorProvider;
    public taf<ViewToggleHolder> viewToggleHolderProvider;
    public taf<AutoMapaWrapper> autoMapaWrapperProvider;
    public taf<LabelProvider2> labelProvider;
    public taf<ManagedScreenSubcomponent.Builder> managedScreenBuilderProvider;
    public taf<RoutePreviewController> routePreviewControllerProvider;
    public taf<Tracker> trackerProvider;
    public taf<SoundQueue> soundQueueProvider;
    public taf<AnalyticsWrapper> analyticsWrapperProvider;
    public taf<SubscriptionBag> subscriptionBagProvider;

    /**
     * One provider class stands for many bindings, and the id picks which one. This method covers
     * only ids 200 to 299.
     */
    public static final class SwitchingProvider<T> implements taf<T> {
      public final AppComponent2 component;
      public final int id;

      // Creates the binding for ids 200 to 299.
      public final T getBinding200To299() {
        // The (T) casts are unchecked because of erasure. If a field is wired to the wrong id, the
        // ClassCastException shows up where the value is used, not here.
        switch (id) {
          case 200:
            // Java evaluates arguments left to right, so the dependencies are fetched in the order
            // they are listed, each through its own get() on every call.
            return (T) Binding200.provide(component.preferenceStoreProvider.get(), component.resourceAccessorProvider.get(), component.navigationCallbackProvider.get());
          case 201:
            return (T) Binding201.provide(component.preferenceStoreProvider.get(), component.resourceAccessorProvider.get(), component.navigationCallbackProvider.get());
          case 202:
            return (T) Binding202.provide(component.preferenceStoreProvider.get(), component.resourceAccessorProvider.get(), component.navigationCallbackProvider.get(), component.sessionInfoProvider.get());
          case 203:
            return (T) Binding203.provide(component.analyticsWrapperProvider.get(), component.autoMapaWrapperProvider.get());
          case 204:
            return (T) Binding204.provide();
          case 205:
            return (T) Binding205.provide(component.mapAnalyticsTracker(), component.analyticsWrapperProvider.get(), component.autoMapaWrapperProvider.get());
          case 206:
            return (T) Binding206.provide();
          case 207:
            return (T) Binding207.provide(component.routeViewState());
          case 208:
            return (T) Binding208.provide();
          case 209:
            // Cases 209 to 259 return a new builder on each call, with null as the second
            // constructor argument.
            return (T) new SubcomponentBuilder209(component, null);
          case 210:
            return (T) new SubcomponentBuilder210(component, null);
          case 211:
            return (T) new SubcomponentBuilder211(component, null);
          case 212:
            return (T) new SubcomponentBuilder212(component, null);
          case 213:
            return (T) new SubcomponentBuilder213(component, null);
          case 214:
            return (T) new SubcomponentBuilder214(component, null);
          case 215:
            return (T) new SubcomponentBuilder215(component, null);
          case 216:
            return (T) new SubcomponentBuilder216(component, null);
          case 217:
            return (T) new SubcomponentBuilder217(component, null);
          case 218:
            return (T) new SubcomponentBuilder218(component, null);
          case 219:
            return (T) new SubcomponentBuilder219(component, null);
          case 220:
            return (T) new SubcomponentBuilder220(component, null);
          case 221:
            return (T) new SubcomponentBuilder221(component, null);
          case 222:
            return (T) new SubcomponentBuilder222(component, null);
          case 223:
            return (T) new SubcomponentBuilder223(component, null);
          case 224:
            return (T) new SubcomponentBuilder224(component, null);
          case 225:
            return (T) new SubcomponentBuilder225(component, null);
          case 226:
            return (T) new SubcomponentBuilder226(component, null);
          case 227:
            return (T) new SubcomponentBuilder227(component, null);
          case 228:
            return (T) new SubcomponentBuilder228(component, null);
          case 229:
            return (T) new SubcomponentBuilder229(component, null);
          case 230:
            return (T) new SubcomponentBuilder230(component, null);
          case 231:
            return (T) new SubcomponentBuilder231(component, null);
          case 232:
            return (T) new SubcomponentBuilder232(component, null);
          case 233:
            return (T) new SubcomponentBuilder233(component, null);
          case 234:
            return (T) new SubcomponentBuilder234(component, null);
          case 235:
            return (T) new SubcomponentBuilder235(component, null);
          case 236:
            return (T) new SubcomponentBuilder236(component, null);
          case 237:
            return (T) new SubcomponentBuilder237(component, null);
          case 238:
            return (T) new SubcomponentBuilder238(component, null);
          case 239:
            return (T) new SubcomponentBuilder239(component, null);
          case 240:
            return (T) new SubcomponentBuilder240(component, null);
          case 241:
            return (T) new SubcomponentBuilder241(component, null);
          case 242:
            return (T) new SubcomponentBuilder242(component, null);
          case 243:
            return (T) new SubcomponentBuilder243(component, null);
          case 244:
            return (T) new FlutterActivityInjectorBaseBuilder(component, null);
          case 245:
            return (T) new SubcomponentBuilder245(component, null);
          case 246:
            return (T) new SubcomponentBuilder246(component, null);
          case 247:
            return (T) new SubcomponentBuilder247(component, null);
          case 248:
            return (T) new SubcomponentBuilder248(component, null);
          case 249:
            return (T) new SubcomponentBuilder249(component, null);
          case 250:
            return (T) new SubcomponentBuilder250(component, null);
          case 251:
            return (T) new SubcomponentBuilder251(component, null);
          case 252:
            return (T) new SubcomponentBuilder252(component, null);
          case 253:
            return (T) new SubcomponentBuilder253(component, null);
          case 254:
            return (T) new SubcomponentBuilder254(component, null);
          case 255:
            return (T) new SubcomponentBuilder255(component, null);
          case 256:
            return (T) new SubcomponentBuilder256(component, null);
          case 257:
            return (T) new SubcomponentBuilder257(component, null);
          case 258:
            return (T) new SubcomponentBuilder258(component, null);
          case 259:
            return (T) new SubcomponentBuilder259(component, null);
          case 260:
            // The two-argument SqlFactoryBuilder constructor ignores its token, so null is
            // accepted here.
            return (T) new SqlFactoryBuilder(component, null);
          case 261:
            return (T) Binding261.provide();
          case 262:
            return (T) Binding262.provide(component.flutterEngineControllerProvider.get());
          case 263:
            // Wraps the placeSelection builder in a new DispatchingInjector on each call.
            return (T) new DispatchingInjector(component.placeSelectionBuilder());
          case 264:
            return (T) Binding264.provide(component.itemSourceProvider.get(), component.languageRepositoryProvider.get(), component.routePreviewControllerProvider.get(), component.providerRegistryProvider.get());
          case 265:
            return (T) Binding265.provide(component.appProxyProvider.get(), component.providerRegistryProvider.get());
          case 266:
            return (T) Binding266.provide();
          case 267:
            return (T) Binding267.provide(component.speedWarningMonitorProvider.get(), component.routeVisibilityControllerProvider.get(), component.routePreviewControllerProvider.get(), component.singletonBaseProvider.get(), component.providerRegistryProvider.get());
          case 268:
            // The defaults come from a static factory, not from the component, unlike the two
            // dependencies around them.
            return (T) Binding268.provide(component.routeProgressHolderProvider.get(), RouteProgressDefaults.provide(), component.subscriptionBagProvider.get());
          case 269:
            return (T) Binding269.provide();
          case 270:
            return (T) Binding270.provide(component.analyticsWrapperProvider.get(), component.providerRegistryProvider.get());
          case 271:
            return (T) Binding271.provide(component.providerRegistryProvider.get());
          case 272:
            return (T) Binding272.provide(component.providerRegistryProvider.get());
          case 273:
            return (T) Binding273.provide(component.providerRegistryProvider.get());
          case 274:
            return (T) Binding274.provide(component.appSettingsProvider.get(), component.tripLoggerProvider.get(), component.playbackInfoProvider.get(), component.resourceAccessorProvider.get(),
                component.voiceGuidanceProvider.get(), component.providerRegistryProvider.get());
          case 275:
            return (T) Binding275.provide();
          case 276:
            return (T) Binding276.provide(component.flutterActivityInjectorBuilder(), component.zoneRepository(), component.mapActivityBuilder(), component.tripLoggerProvider.get(), component.backgroundHandlerProvider.get());
          case 277:
            return (T) Binding277.provide(component.updateListManagerProvider.get(), component.mapFeatureSettingsProvider.get(), component.downloadExecutorProvider.get(), component.iconCacheProvider.get(),
                ConnectivityStatusFactory.provide(), component.zoneDetectorProvider.get(), UpdateConfigFactory.provide(), component.providerRegistryProvider.get(), component.mapItemProvider.get());
          case 278:
            return (T) Binding278.provide();
          case 279:
            return (T) Binding279.provide(component.resourceAccessorProvider.get());
          case 280:
            return (T) Binding280.provide(component.providerRegistryProvider.get(), component.resourceAccessorProvider.get());
          case 281:
            return (T) Binding281.provide(component.managedScreenBuilder(), component.androidAutoServiceProvider.get());
          case 282:
            return (T) Binding282.provide(component.locationStatusMonitorProvider.get(), ConnectivityStatusFactory.provide());
          case 283:
            return (T) Binding283.provide(component.bluetoothSettings(), component.straightAheadSoundSetting(), component.carConnectionStateProvider.get(), component.soundQueueProvider.get(), component.resourceAccessorProvider.get(),
                component.providerRegistryProvider.get());
          case 284:
            return (T) Binding284.provide(component.firstCommandSoundSetting());
          case 285:
            return (T) Binding285.provide();
          case 286:
            return (T) Binding286.provide(component.downloadExecutorProvider.get(), component.resourceAccessorProvider.get());
          case 287:
            return (T) Binding287.provide(component.labelProvider.get(), component.downloadListenerProvider.get());
          case 288:
            return (T) Binding288.provide(component.playbackInfoProvider.get(), component.mapFeatureSettingsProvider.get());
          case 289:
            return (T) Binding289.provide(component.playbackInfoProvider.get());
          case 290:
            return (T) Binding290.provide(component.welcomePlayPhoneNumberBuilder());
          case 291:
            return (T) Binding291.provide(component.popupWelcomeDialogBuilder());
          case 292:
            return (T) Binding292.provide(component.dialogFragmentInjectorBuilder());
          case 293:
            return (T) Binding293.provide(component.activityBindingBuilder(), component.mapFeatureSettingsProvider.get());
          case 294:
            return (T) Binding294.provide(component.activityInjectorBuilder());
          case 295:
            return (T) Binding295.provide(component.downloadAlarmProvider.get(), component.requestExecutorProvider.get());
          case 296:
            return (T) Binding296.provide(DialogNavigatorFactory.provide(), component.mapFeatureSettingsProvider.get(), component.routeProgressHolder(), component.providerRegistryProvider.get());
          case 297:
            return (T) Binding297.provide(component.providerRegistryProvider.get(), component.mapFeatureSettingsProvider.get(), component.appSettingsProvider.get());
          case 298:
            return (T) Binding298.provide(component.poiManager());
          case 299:
            return (T) Binding299.provide();
          default:
            // Any id outside 200 to 299 throws AssertionError carrying that id.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Satisfies SqlInjector, and its inject leaves the session unchanged.
   */
  public static final class NoOpSqlListener implements SqlInjector {
    public final NoOpSqlListener self = this;
    public final AppComponent2 component;

    /**
     * The session argument is not stored. Only the component is kept.
     */
    public NoOpSqlListener(AppComponent2 component, CarSession sql) {
      this.component = component;
    }

    @Override
    public void inject(CarSession sql) {
    }
  }

  /**
   * Injects the car app service with its dependencies, taken from the component's providers and
   * accessors and from one static factory.
   */
  public static final class CarAppServiceInjector implements AutoMapaCarAppServiceSubcomponent {
    public final CarAppServiceInjector self = this;
    public final AppComponent2 component;

    /**
     * The service argument is not stored. Injection targets the instance passed to inject.
     */
    public CarAppServiceInjector(AppComponent2 component, AutoMapaCarAppService service) {
      this.component = component;
    }

    @Override
    public void inject(AutoMapaCarAppService instance) {
      injectCarAppService(instance);
    }

    /**
     * Members are set one at a time in this order. If any provider's get() throws, the members set
     * before it stay set and the rest stay unset, so the service ends up partly injected.
     */
    public final AutoMapaCarAppService injectCarAppService(AutoMapaCarAppService instance) {
      AutoMapaCarAppServiceInjector.injectWebserviceCallInfoDataSource(instance, component.webserviceCallInfoDataSourceProvider.get());
      AutoMapaCarAppServiceInjector.injectRouteRepository(instance, component.routeRepositoryProvider.get());
      AutoMapaCarAppServiceInjector.injectWidgetDispatcher(instance, component.widgetDispatcherProvider.get());
      AutoMapaCarAppServiceInjector.injectAppProxyProvider(instance, component.appProxyProvider.get());
      AutoMapaCarAppServiceInjector.injectLanguageRepository(instance, component.languageRepositoryProvider.get());
      AutoMapaCarAppServiceInjector.injectCarConnectionState(instance, component.carConnectionStateProvider.get());
      AutoMapaCarAppServiceInjector.injectAutoMapaWrapper(instance, component.autoMapaWrapperProvider.get());
      AutoMapaCarAppServiceInjector.injectTrafficMessageRepository(instance, component.trafficMessageRepositoryProvider.get());
      // The application comes from the static accessor on AppComponent2, not from a provider
      // field, so no get() call is involved here.
      AutoMapaCarAppServiceInjector.injectApplication(instance, AppComponent2.applicationOf(component));
      AutoMapaCarAppServiceInjector.injectPreferenceStore(instance, component.preferenceStoreProvider.get());
      AutoMapaCarAppServiceInjector.injectPurchaseNotifier(instance, component.purchaseNotifierProvider.get());
      AutoMapaCarAppServiceInjector.injectAppSettings(instance, component.appSettingsProvider.get());
      AutoMapaCarAppServiceInjector.injectProviderRegistry(instance, component.providerRegistryProvider.get());
      AutoMapaCarAppServiceInjector.injectAnalyticsWrapper(instance, component.analyticsWrapperProvider.get());
      AutoMapaCarAppServiceInjector.injectLicenseTracker(instance, component.licenseTrackerProvider.get());
      // Built by a static factory, not taken from the component, so this value is the same for
      // every component this injector is used with.
      AutoMapaCarAppServiceInjector.injectCarServiceConfig(instance, CarServiceConfigFactory.provide());
      AutoMapaCarAppServiceInjector.injectPoiNotificationPublisher(instance, component.poiNotificationPublisherProvider.get());
      AutoMapaCarAppServiceInjector.injectZoomController(instance, component.zoomController());
      AutoMapaCarAppServiceInjector.injectCarConnectionListener(instance, component.carConnectionListener());
      AutoMapaCarAppServiceInjector.injectMapUpdateEvents(instance, component.mapUpdateEventsProvider.get());
      AutoMapaCarAppServiceInjector.injectCarPermissionChecker(instance, component.carPermissionChecker());
      AutoMapaCarAppServiceInjector.injectCarInputHandler(instance, component.carInputHandler());
      AutoMapaCarAppServiceInjector.injectStoreActivityBuilder(instance, component.storeActivityBuilderProvider.get());
      AutoMapaCarAppServiceInjector.injectOnlyOneDialogBuilder(instance, component.onlyOneDialogBuilderProvider.get());
      AutoMapaCarAppServiceInjector.injectBillingManager(instance, component.billingManagerProvider.get());
      AutoMapaCarAppServiceInjector.injectSpeedWarningMonitor(instance, component.speedWarningMonitorProvider.get());
      AutoMapaCarAppServiceInjector.injectLogicWrapper(instance, component.logicWrapperProvider.get());
      AutoMapaCarAppServiceInjector.injectVoiceAlerts(instance, component.voiceAlertsProvider.get());
      AutoMapaCarAppServiceInjector.injectNightModeAutomaticSource(instance, component.nightModeAutomaticSourceProvider.get());
      AutoMapaCarAppServiceInjector.injectCarModel(instance, component.carModelProvider.get());
      AutoMapaCarAppServiceInjector.injectNotificationFactory(instance, component.notificationFactoryProvider.get());
      AutoMapaCarAppServiceInjector.injectRouteResourceProvider(instance, component.routeResourceProvider.get());
      AutoMapaCarAppServiceInjector.injectItemSelectionManager(instance, component.itemSelectionManagerProvider.get());
      AutoMapaCarAppServiceInjector.injectInstallChannel(instance, component.installChannelProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity component for the opt-in/out settings screen. It owns its own providers and falls
   * back to the app component for shared ones.
   */
  public static final class OptInOutComponent implements OptInOutSettingsInjector {
    public taf<GoogleAdTargetingOptItem> googleAdTargetingOptItemProvider;
    public taf<AutomapaAnalyticsSettingsItem> automapaAnalyticsSettingsItemProvider;
    public taf<NavigationActions> navigationActionsProvider;
    public taf<OptInOutExternalAnalyticsItem> externalAnalyticsItemProvider;
    public taf<DslAdapter2> externalAnalyticsAdapterProvider;
    public taf<OptInOutSettingsActivity> activityProvider;
    public taf<OptInDefaults> optInDefaultsProvider;
    public taf<AnalyticsViewModelFactory> analyticsViewModelFactoryProvider;
    public taf<SettingsHost> settingsHostProvider;
    public taf<ViewModelFactory41> firebaseViewModelFactoryProvider;
    public taf<CloudControlViewModelFactory> cloudControlViewModelFactoryProvider;
    public taf<FirebaseAnalyticsOptInItem> firebaseAnalyticsOptInItemProvider;
    public taf<DslAdapter> dslAdapterProvider;
    public taf<ConfiguredRouter> configuredRouterProvider;
    public taf<ViewModelFactory23> adTargetingViewModelFactoryProvider;
    public final OptInOutComponent self = this;
    public final AppComponent2 component;
    public final OptInOutSettingsActivity activity;

    public OptInOutComponent(AppComponent2 component, OptInOutSettingsActivity activity) {
      this.component = component;
      this.activity = activity;
      // initialize runs in the constructor, so every provider field is assigned before inject can
      // reach any of them.
      initialize(activity);
    }

    /**
     * Returns the activity captured at construction, not the instance later passed to inject.
     * Provider cases 1, 3, 5, 8 and 11 build their items from this captured activity. If inject is
     * called with a different activity, those items still belong to the first one.
     */
    public static OptInOutSettingsActivity activityOf(OptInOutComponent instance) {
      return instance.activity;
    }

    @Override
    public void inject(OptInOutSettingsActivity instance) {
      injectOptInOutActivity(instance);
    }

    /**
     * The first get() below can resolve a whole chain. configuredRouter (0) needs settingsHost and
     * firebaseAnalyticsOptInItem (1), which needs firebaseViewModelFactory (2), which needs
     * navigationActions (3).
     */
    public final OptInOutSettingsActivity injectOptInOutActivity(OptInOutSettingsActivity instance) {
      OptInOutSettingsBinder.injectResourceAccessor(instance, component.resourceAccessorProvider.get());
      OptInOutSettingsBinder.injectThemeManager(instance, component.themeManagerProvider.get());
      OptInOutSettingsBinder.injectStyleResolver(instance, component.styleResolverProvider.get());
      // The next four members come from this component's own providers. The members above and
      // below them come from the app component.
      OptInOutSettingsBinder.injectConfiguredRouter(instance, configuredRouterProvider.get());
      OptInOutSettingsBinder.injectDslAdapter(instance, dslAdapterProvider.get());
      OptInOutSettingsBinder.injectExternalAnalyticsAdapter(instance, externalAnalyticsAdapterProvider.get());
      OptInOutSettingsBinder.injectOptInDefaults(instance, optInDefaultsProvider.get());
      OptInOutSettingsBinder.injectProviderRegistry(instance, component.providerRegistryProvider.get());
      return instance;
    }

    // Each provider is created from its binding id in OptInOutProvider.
    public final void initialize(OptInOutSettingsActivity activity) {
      // Assigns activityProvider inside the argument, so both fields are set in this one
      // statement, and settingsHostProvider is built from the activity provider.
      settingsHostProvider = aFk.jnn(activityProvider = XJp.gGv(activity));
      // The assignments run in dependency order. Each provider is set only after the providers its
      // get() reads from parent. For example, index 0 reads 1, 1 reads 2, and 2 reads 3, so they
      // are assigned 3, 2, 1, 0. Groups 6-5-4, 9-8-7 and 12-11-10 follow the same pattern. Keep
      // that order when adding or moving entries.
      navigationActionsProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 3));
      firebaseViewModelFactoryProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 2));
      firebaseAnalyticsOptInItemProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 1));
      configuredRouterProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 0));
      analyticsViewModelFactoryProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 6));
      automapaAnalyticsSettingsItemProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 5));
      dslAdapterProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 4));
      cloudControlViewModelFactoryProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 9));
      externalAnalyticsItemProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 8));
      externalAnalyticsAdapterProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 7));
      adTargetingViewModelFactoryProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 12));
      googleAdTargetingOptItemProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 11));
      optInDefaultsProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 10));
    }

    /**
     * One provider class serves all thirteen bindings of this component. The index picks the
     * binding, and parent gives access to the other providers and the captured activity.
     */
    public static final class OptInOutProvider<T> implements taf<T> {
      public final AppComponent2 component;

      public final OptInOutComponent parent;

      public final int index;

      public OptInOutProvider(AppComponent2 component, OptInOutComponent parent,
          int index) {
        this.component = component;
        this.parent = parent;
        this.index = index;
      }

      @Override
      public T get() {
        // The four chains have the same shape. The adapter or router (0, 4, 7, 10) is built from
        // settingsHost, an item and the style resolver. The item (1, 5, 8, 11) is built from the
        // activity and a view-model factory. The factory (2, 6, 9, 12) is built from resources,
        // navigationActions, the registry and one extra component dependency.
        switch (index) {
          case 0:
          return (T) ConfiguredRouterModule.provide(parent.settingsHostProvider.get(), parent.firebaseAnalyticsOptInItemProvider.get(), component.styleResolverProvider.get());

          case 1:
          return (T) FirebaseAnalyticsOptInItemModule.provide(OptInOutComponent.activityOf(parent), parent.firebaseViewModelFactoryProvider.get());

          case 2:
          // navigationActions (index 3) is read by all four view-model factories (2, 6, 9 and 12),
          // so it must be assigned before any of them.
          return (T) FirebaseViewModelFactoryModule.provide(component.resourceAccessorProvider.get(), parent.navigationActionsProvider.get(), component.providerRegistryProvider.get(), component.speedControlProvider.get());

          case 3:
          return (T) OptInOutConverter.convert(OptInOutComponent.activityOf(parent), component.resourceAccessorProvider.get(), component.arrowIndicatorSettingProvider.get());

          case 4:
          return (T) DslAdapterModule.provide(parent.settingsHostProvider.get(), parent.automapaAnalyticsSettingsItemProvider.get(), component.styleResolverProvider.get());

          case 5:
          return (T) OptInOutSettingsFactory2.create(OptInOutComponent.activityOf(parent), parent.analyticsViewModelFactoryProvider.get());

          case 6:
          return (T) AnalyticsViewModelFactoryModule.provide(component.resourceAccessorProvider.get(), parent.navigationActionsProvider.get(), component.providerRegistryProvider.get(), component.xmlBridgeUpdateRepositoryProvider.get());

          case 7:
          return (T) ReportProvider.provide(parent.settingsHostProvider.get(), parent.externalAnalyticsItemProvider.get(), component.styleResolverProvider.get());

          case 8:
          return (T) OptInOutSettingsProvider.create(OptInOutComponent.activityOf(parent), parent.cloudControlViewModelFactoryProvider.get());

          case 9:
          return (T) CloudControlViewModelFactoryModule.provide(component.resourceAccessorProvider.get(), parent.navigationActionsProvider.get(), component.providerRegistryProvider.get(), component.doNotDisturbRecommenderProvider.get());

          case 10:
          return (T) OptInDefaultsModule.provide(parent.settingsHostProvider.get(), parent.googleAdTargetingOptItemProvider.get(), component.styleResolverProvider.get());

          case 11:
          return (T) OptInOutSettingsFactory.create(OptInOutComponent.activityOf(parent), parent.adTargetingViewModelFactoryProvider.get());

          case 12:
          return (T) AdTargetingViewModelModule.create(component.resourceAccessorProvider.get(), parent.navigationActionsProvider.get(), component.providerRegistryProvider.get(), component.accountManagerProvider.get());

          // An index outside 0 to 12 fails on the first get(), not when the provider is
          // constructed.
          default: throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Injects ManagedScreen with the style resolver and a screen helper.
   */
  public static final class ManagedScreenInjector implements ManagedScreenSubcomponent {
    public final ManagedScreenInjector self = this;
    public final AppComponent2 component;

    /**
     * The screen argument is not stored.
     */
    public ManagedScreenInjector(AppComponent2 component, ManagedScreen screen) {
      this.component = component;
    }

    @Override
    public void inject(ManagedScreen instance) {
      injectScreen(instance);
    }

    public final ManagedScreen injectScreen(ManagedScreen instance) {
      ManagedScreenMembersInjector.injectStyleResolver(instance, component.styleResolverProvider.get());
      // A new ScreenHelper is made on every injection, so screens never share one.
      ManagedScreenMembersInjector.injectScreenHelper(instance, new ScreenHelper());
      return instance;
    }
  }

  public static final class PopupWelcomeDialogMembersInjector implements PopupWelcomeDialogSubcomponent {
    public final PopupWelcomeDialogMembersInjector self = this;
    public final AppComponent2 component;

    /**
     * The dialog argument is not stored.
     */
    public PopupWelcomeDialogMembersInjector(AppComponent2 component, PopupWelcomeDialog dialog) {
      this.component = component;
    }

    @Override
    public void inject(PopupWelcomeDialog instance) {
    }
  }
}
