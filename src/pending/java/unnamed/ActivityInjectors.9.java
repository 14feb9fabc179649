package unnamed;
import com.google.common.collect.ImmutableMap;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;

public final class ActivityInjectors {
  /**
   * Fills a CheckInternetConnectionDialog with its privacy store and units mode source. Both
   * values come from static providers, not from the component's provider fields.
   */
  public static final class CheckInternetDialogInjector
      implements CheckInternetConnectionDialogMembersInjector {
    public final CheckInternetDialogInjector self = this;

    public final AppComponent component;

    /**
     * Only the component is kept; the dialog to fill is the one later passed to inject.
     */
    public CheckInternetDialogInjector(
        AppComponent appComponent,
        CheckInternetConnectionDialog dialog) {
      this.component = appComponent;
    }

    /**
     * The instance's fields are set in place. Returning the same instance lets the caller chain
     * the call; inject ignores the return value.
     */
    public final CheckInternetConnectionDialog injectDialog(CheckInternetConnectionDialog instance) {
      // A new provide() call is made on every injection, so injecting the same dialog twice
      // replaces the earlier values.
      CheckInternetDialogBinder.bindPrivacyStore(
          instance, ProviderFactory22.provide());
      CheckInternetDialogBinder.bindUnitsModeSource(
          instance, ServiceProvider.provide());
      return instance;
    }

    /**
     * This interface entry point delegates so that there is a single place where injection is
     * done.
     */
    @Override
    public void inject(CheckInternetConnectionDialog instance) {
      injectDialog(instance);
    }
  }

  /**
   * Builder for the billing launcher injector. setLauncher must be called with a non-null launcher
   * before build, or build fails its requirement check.
   */
  public static final class BillingPreferenceLauncherModule
      extends GeneralBillingPreferenceLauncherMembersInjector.Builder {
    public GeneralBillingPreferenceLauncher launcher;

    public final AppComponent component;

    /**
     * Chains to the one-argument constructor so the final component field is assigned on a single
     * path.
     */
    public BillingPreferenceLauncherModule(AppComponent appComponent, AccessMarker marker) {
      this(appComponent);
    }

    @Override
    public GeneralBillingPreferenceLauncherMembersInjector build() {
      // The check runs before the injector is constructed, so no injector is ever created without
      // a launcher.
      BuilderChecks.checkBuilderRequirement(launcher, GeneralBillingPreferenceLauncher.class);
      return new GeneralBillingPreferenceLauncherInjector(component, launcher);
    }

    @Override
    public void setLauncher(GeneralBillingPreferenceLauncher launcher) {
      // A null launcher is rejected when it is set rather than later in build. Calling the setter
      // again replaces the earlier launcher.
      this.launcher = BuilderChecks.checkNotNull(launcher);
    }

    /**
     * component is final, so every constructor must reach this assignment exactly once.
     */
    public BillingPreferenceLauncherModule(AppComponent appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the nightly update error dialog subcomponent. It follows the same rules as the
   * launcher builder: setInstance with a non-null fragment first, then build.
   */
  public static final class NightlyUpdateErrorDialogSubcomponentBuilder
      extends NightlyUpdateErrorDialogSubcomponent.Builder {
    public NightlyUpdateErrorDialogFragment instance;

    public final AppComponent component;

    /**
     * Delegates so that the final component field is assigned in one place only.
     */
    public NightlyUpdateErrorDialogSubcomponentBuilder(AppComponent appComponent, AccessMarker marker) {
      this(appComponent);
    }

    @Override
    public NightlyUpdateErrorDialogSubcomponent build() {
      // build fails here if setInstance was never called, so no subcomponent is created without
      // its fragment.
      BuilderChecks.checkBuilderRequirement(instance, NightlyUpdateErrorDialogFragment.class);
      return new ErrorDialogSubcomponentImpl(component, instance);
    }

    @Override
    public void setInstance(NightlyUpdateErrorDialogFragment fragment) {
      // A null fragment is rejected at the setter, and a second call replaces the first fragment.
      this.instance = BuilderChecks.checkNotNull(fragment);
    }

    public NightlyUpdateErrorDialogSubcomponentBuilder(AppComponent appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Every provider field is public and non-final, so it is filled after construction.
   * SwitchingProvider reads these fields only when a binding is created, so any field a case reads
   * must be assigned before that case runs. Otherwise the get() call on the null field throws a
   * NullPointerException.
   */
  public static final class AppComponent implements AndroidAutoComponent {
    public Provider<PrivacyStore> privacyStoreProvider;

    public Provider<FontSizeMultiplierSetting> fontSizeMultiplierProvider;

    public Provider<AlertSource> alertSourceProvider;

    /**
     * Five fields share the type Provider<ClosableStore>: this one, enableEcoModeProvider,
     * nightColorsProvider, autoNightModeProvider and automaticScaleBeforeManeuverProvider. Only
     * the field name tells them apart, so swapping one for another still compiles but wires the
     * wrong store.
     */
    public Provider<ClosableStore> navigateDuringSleepProvider;

    public Provider<AnalyticsSetting> analyticsSettingProvider;

    public Provider<GpsStateHolder> gpsStateHolderProvider;

    public Provider<UnitsModeSource> unitsModeSourceProvider;

    public Provider<ClosableStore> enableEcoModeProvider;

    public Provider<ReadyState> readyStateProvider;

    public Provider<AppSettings3> appSettingsProvider;

    public Provider<ThemeStateSource> themeStateProvider;

    public Provider<DriveScale2d2Setting> driveScale2d2Provider;

    public Provider<AnalyticsTracker3> analyticsTrackerProvider;

    public Provider<DriveScale3d3Setting> driveScale3d3Provider;

    public Provider<DriveScale3d1Setting> driveScale3d1Provider;

    public Provider<DownloadSource> downloadSourceProvider;

    public Provider<ClosableStore> nightColorsProvider;

    public Provider<LicenseSource> licenseSourceProvider;

    public Provider<AutoradarActiveSetting> autoradarActiveProvider;

    public Provider<StorageDirs> storageDirsProvider;

    public Provider<RouteProgressHolder> routeProgressHolderProvider;

    public Provider<DriveScale2d3Setting> driveScale2d3Provider;

    public Provider<MapCloudAnalyticsHandler> mapCloudAnalyticsHandlerProvider;

    public Provider<ClosableStore> autoNightModeProvider;

    public Provider<BillingClientWrapper> billingClientWrapperProvider;

    public Provider<TrafficOptionSetting> trafficOptionProvider;

    public Provider<CameraSource> cameraSourceProvider;

    public Provider<AutoNightlyUpdatePreference> autoNightlyUpdatePreferenceProvider;

    public Provider<WindowManagerHolder2> windowManagerHolderProvider;

    public Provider<PlayBillingFlow> playBillingFlowProvider;

    public Provider<RoadOutlinesSetting> roadOutlinesProvider;

    public Provider<ValueProvider3> valueProvider;

    public Provider<SingletonBase> singletonBaseProvider;

    public Provider<UsageStats> usageStatsProvider;

    public Provider<NavigationCallback> navigationCallbackProvider;

    public Provider<ViewModeHolder> viewModeHolderProvider;

    public Provider<SoundModeSetting> soundModeProvider;

    public Provider<FocusedIconState> focusedIconStateProvider;

    public Provider<OptInOutSettings> optInOutSettingsProvider;

    public Provider<PreferenceStore4> preferenceStoreProvider;

    public Provider<CameraPersistedList> cameraPersistedListProvider;

    public Provider<AutosaveGpsTrackSetting> autosaveGpsTrackProvider;

    public Provider<RoadSignsCallback> roadSignsCallbackProvider;

    public Provider<PlaybackInfo> playbackInfoProvider;

    public Provider<AudioFocusState> audioFocusStateProvider;

    public Provider<DeliveryRouteStore> deliveryRouteStoreProvider;

    public Provider<GoogleApiSubscriptionChecker> subscriptionCheckerProvider;

    public Provider<LoadingVisibilityStore> loadingVisibilityStoreProvider;

    public Provider<AppConfig2> appConfigProvider;

    public Provider<DriveScale3d2Setting> driveScale3d2Provider;

    public Provider<GuidanceState> guidanceStateProvider;

    public Provider<SensorSource> sensorSourceProvider;

    public Provider<BillingProductFactory> billingProductFactoryProvider;

    public Provider<BillingProductList> billingProductListProvider;

    public Provider<MapAnalyticsTracker> mapAnalyticsTrackerProvider;

    public Provider<ChannelScope> channelScopeProvider;

    public Provider<DriveScale2d1Setting> driveScale2d1Provider;

    public Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

    public Provider<ProviderRegistry> providerRegistryProvider;

    public Provider<CloseupScale3dSetting> closeupScale3dProvider;

    public Provider<DeviceTypeSource> deviceTypeSourceProvider;

    public Provider<RouteOptionsHolder> routeOptionsHolderProvider;

    public Provider<ClosableStore> automaticScaleBeforeManeuverProvider;

    public Provider<RoutePointConfig> routePointConfigProvider;

    public Provider<SubscriptionPurchaseManager> subscriptionPurchaseManagerProvider;

    public Provider<Request3> requestProvider;

    public Provider<CameraDetector> cameraDetectorProvider;

    public Provider<DayColorsSetting> dayColorsProvider;

    public Provider<pl.galnovex.core.theme.ThemeSource> themeSourceProvider;

    public Provider<LanguageInfo> languageInfoProvider;

    public Provider<PurchaseValidator> purchaseValidatorProvider;

    public Provider<PurchaseStore> purchaseStoreProvider;

    public Provider<AutoMapaWrapper> autoMapaWrapperProvider;

    public Provider<PipRepository> pipRepositoryProvider;

    public Provider<pl.galnovex.core.theme.ThemeManager> themeManagerProvider;

    public Provider<ContextArg> contextArgProvider;

    public Provider<AppBaseService> appBaseServiceProvider;

    public Provider<NightModeSetting> nightModeProvider;

    public Provider<DecodedResult> decodedResultProvider;

    public Provider<AnalyticsWrapper> analyticsWrapperProvider;

    public Provider<DisposableBag> disposableBagProvider;

    // Creates the binding selected by caseIndex from the component's providers.
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * This back-reference to the component is read on every creation, so the component's
       * provider fields must be set before the first get().
       */
      public final AppComponent component;

      /**
       * This index selects one branch of the switch methods and never changes after construction.
       */
      public final int caseIndex;

      /**
       * Handles only indexes 100 to 199. Any other index reaches the default branch, so the caller
       * must send each index to the method that covers its range.
       */
      public final T createFrom100() {
        // caseIndex is final, so one SwitchingProvider always builds the same binding. Nothing in
        // this method caches the result, so every call runs the selected factory again and calls
        // get() again on each provider it reads.
        switch (caseIndex) {
          case 100: 
            // The (T) casts are unchecked. If a caseIndex is paired with the wrong T, nothing
            // fails here; the ClassCastException appears later, where the caller uses the value as
            // T.
            return (T) UsageViewModelFactory.create(component.usageStatsProvider.get());
          case 101: 
            return (T) RouteCalculatorWrapper_Factory.create(component.getRouteCalculator());
          case 102: 
            return (T) UdsProvider_Factory.provide();
          case 103: 
            return (T) NavigationDataProvider_Factory.provide();
          case 104: 
            return (T) DefaultKeyProvider_Factory.create();
          case 105: 
            return (T) SettingsStateProvider_Factory.create();
          case 106: 
            return (T) ViewModeModule_Factory.create(component.viewModeHolderProvider.get());
          case 107: 
            return (T) LayoutModeProvider_Factory.provide();
          case 108: 
            return (T) TelemetryTokenRepository_Factory.create(component.privacyStoreProvider.get());
          case 109: 
            return (T) LocationStateProvider_Factory.create();
          case 110: 
            return (T) ComponentFactory7_Factory.create(component.routeOptionsHolderProvider.get());
          case 111: 
            return (T) ClockProviderFactory_Factory.provide();
          case 112: 
            return (T) CrmModule_ProvideScreenProvider5Factory.create(component.privacyStoreProvider.get());
          case 113: 
            // Four dependencies are resolved in argument order before the factory runs. If any of
            // those get() calls throws, this factory is never called.
            return (T) RouteProviderFactory_Factory.create(component.loadingVisibilityStoreProvider.get(), component.routeOptionsHolderProvider.get(), component.singletonBaseProvider.get(), component.providerRegistryProvider.get());
          case 114: 
            return (T) StyleProvider_Factory.provide();
          case 115: 
            return (T) GuidanceFactory_Factory.create(component.guidanceStateProvider.get());
          case 116: 
            return (T) PrivacyConsentProvider_Factory.create(component.privacyStoreProvider.get());
          case 117: 
            return (T) ItemFactory_Factory.create(component.requestProvider.get(), component.cameraDetectorProvider.get());
          case 118: 
            return (T) PoiProvider_Factory.create();
          case 119: 
            return (T) FocusedIconFactory_Factory.provide(component.focusedIconStateProvider.get());
          case 120: 
            return (T) ResultFactory3_Factory.create(component.autoMapaWrapperProvider.get(), component.preferenceStoreProvider.get());
          case 121: 
            return (T) ConfigProvider3_Factory.create();
          case 122: 
            return (T) ProfileFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 123: 
            return (T) AudioFocusProvider_Factory.provide(component.audioFocusStateProvider.get());
          case 124: 
            return (T) MapPreferenceFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 125: 
            return (T) NavigationProvider2_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 126: 
            return (T) PreferenceScreenFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 127: 
            return (T) TrackResultMapper_Factory.map(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 128: 
            return (T) ZoomFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 129: 
            return (T) LanguagePreferenceFactory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 130: 
            // Guava's ImmutableMap rejects null keys and null values with a NullPointerException,
            // and build() throws IllegalArgumentException on a duplicate key. Every setting
            // accessor here must therefore return non-null, and each SettingKeys constant may
            // appear only once. The expected size of 20 matches the twenty put calls; it is only a
            // sizing hint, so a 21st entry still works, though the hint should be updated with it.
            // Iteration order follows the order of the put calls.
            return (T) ImmutableMap.builderWithExpectedSize(20).put(SettingKeys.AUTORADAR_ACTIVE, component.autoradarActiveSetting()).put(SettingKeys.TRAFFIC_OPTION, component.trafficOptionSetting()).put(SettingKeys.NAVIGATE_DURING_SLEEP, component.navigateDuringSleepSetting()).put(SettingKeys.AUTOSAVE_GPS_TRACK, component.autosaveGpsTrackSetting()).put(SettingKeys.DAYCOLORS, component.dayColorsSetting()).put(SettingKeys.NIGHCOLORS, component.nightColorsSetting()).put(SettingKeys.ROAD_OUTLINES, component.roadOutlinesSetting()).put(SettingKeys.FONT_SIZE_MULTIPLIER, component.fontSizeMultiplierSetting()).put(SettingKeys.SOUND_MODE, component.soundModeSetting()).put(SettingKeys.ENABLE_ECO_MODE, component.enableEcoModeSetting()).put(SettingKeys.NIGH_MODE, component.nightModeSetting()).put(SettingKeys.AUTO_NIGHT_MODE, component.autoNightModeSetting()).put(SettingKeys.AUTOMATIC_SCALE_BEFORE_MANEUVER, component.automaticScaleBeforeManeuverSetting()).put(SettingKeys.CLOSEUP_SCALE_3D, component.closeupScale3dSetting()).put(SettingKeys.DRIVE_SCALE_2D_1, component.driveScale2d1Setting()).put(SettingKeys.DRIVE_SCALE_2D_2, component.driveScale2d2Setting()).put(SettingKeys.DRIVE_SCALE_2D_3, component.driveScale2d3Setting()).put(SettingKeys.DRIVE_SCALE_3D_1, component.driveScale3d1Setting()).put(SettingKeys.DRIVE_SCALE_3D_2, component.driveScale3d2Setting()).put(SettingKeys.DRIVE_SCALE_3D_3, component.driveScale3d3Setting()).build();
          case 131: 
            return (T) PreferenceMapper_Factory.map(component.preferenceStoreProvider.get());
          case 132: 
            return (T) RoutePointSettingsFactory_Factory.create(component.preferenceStoreProvider.get(), component.storageDirsProvider.get(), component.languageInfoProvider.get(), component.routePointConfigProvider.get());
          case 133: 
            return (T) StringResourcesProvider_Factory.create(component.languageInfoProvider.get());
          case 134: 
            return (T) ConfigProvider2_Factory.create();
          case 135: 
            return (T) ResultConverter6_Factory.convert(component.preferenceStoreProvider.get(), component.storageDirsProvider.get(), component.languageInfoProvider.get(), component.routePointConfigProvider.get());
          case 136: 
            return (T) SyncModuleConfigKeyProvider_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.routePointConfigProvider.get());
          case 137: 
            return (T) ViewModelFactory11_Factory.create(component.languageInfoProvider.get(), component.readyStateProvider.get(), component.valueProvider.get(), component.deviceTypeSourceProvider.get(), component.preferenceStoreProvider.get());
          case 138: 
            return (T) ReadyStateFactory_Factory.create();
          case 139: 
            return (T) WindowFactory_Factory.create(component.languageInfoProvider.get(), component.windowManagerHolderProvider.get());
          case 140: 
            return (T) SchedulerProvider_Factory.create();
          case 141: 
            return (T) DeviceTypeProvider_Factory.provide();
          case 142: 
            return (T) PreferenceWidgetFactory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 143: 
            return (T) LanguageSettingsFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 144: 
            return (T) ServerConfigProvider_Factory.create();
          case 145: 
            return (T) LocationProviderFactory_Factory.provide(component.analyticsWrapperProvider.get());
          case 146: 
            return (T) RouteProgressFactory_Factory.create();
          case 147: 
            return (T) OverlayProviderFactory_Factory.create();
          case 148: 
            return (T) HistoryProvider_Factory.create();
          case 149: 
            return (T) DebugPropertiesProvider_Factory.create();
          case 150: 
            return (T) SensorProvider_Factory.create();
          case 151: 
            return (T) PermissionProvider_Factory.create(component.preferenceStoreProvider.get());
          case 152: 
            // Unlike most cases, this one reads the app base through the static getAppBase helper
            // and takes the format straight from FormatFactory_Factory rather than from a
            // component field.
            return (T) IconFactory_Factory.create(FormatFactory_Factory.provideFormat(), component.preferenceStoreProvider.get(), AppComponent.getAppBase(component));
          case 153: 
            return (T) ResourceConverter_Factory.convert(component.appResources(), component.unitsModeSourceProvider.get());
          case 154: 
            return (T) MapStyleProvider_Factory.create();
          case 155: 
            return (T) RouteProvider3_Factory.create(component.appConfigProvider.get());
          case 156: 
            return (T) StateFactory_Factory.create(component.createSensorService(), component.themeStateProvider.get(), component.themeManagerProvider.get());
          case 157: 
            return (T) QuickDestinationProvider_Factory.create(component.preferenceStoreProvider.get());
          case 158: 
            return (T) ContextWrapperFactory.create(component.contextArgProvider.get());
          case 159: 
            return (T) ThemeStateFactory_Factory.create(component.themeStateProvider.get(), component.themeManagerProvider.get());
          case 160: 
            return (T) ItemProvider_Factory.create(component.optInOutSettingsProvider.get());
          case 161: 
            return (T) SplashFactory_Factory.create(component.deliveryRouteRepository(), component.themeStateProvider.get(), component.themeManagerProvider.get());
          case 162: 
            return (T) RouteConfigProvider_Factory.create(component.optInOutSettingsProvider.get());
          case 163: 
            return (T) ConfigSupplier_Factory.createConfig();
          case 164: 
            return (T) HeartbeatProvider_Factory.create(component.mapCloudAnalyticsHandlerProvider.get(), component.analyticsSettingProvider.get());
          case 165: 
            return (T) ProviderFactory16.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.optInOutController());
          case 166: 
            return (T) ProfileSourceConverter_Factory.convert(component.disposableBagProvider.get());
          case 167: 
            return (T) StatusFactory_Factory.create();
          case 168: 
            return (T) RoutingFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get(), component.cameraPersistedListProvider.get());
          case 169: 
            return (T) CameraListFactory_Factory.create();
          case 170: 
            return (T) RouteFactory4_Factory.provide(component.cameraDetectorProvider.get(), component.createAccountComponent(), component.autoNightlyUpdatePreferenceProvider.get());
          case 171: 
            return (T) ContextProvider3_Factory.provide();
          case 172: 
            return (T) AppSettingsProvider_Factory.provide(component.appSettingsProvider.get());
          case 173: 
            return (T) TaskQueueFactory_Factory.create();
          case 174: 
            return (T) SessionTrackerFactory_Factory.create(component.playBillingFlowProvider.get(), component.cameraSourceProvider.get(), component.subscriptionCheckerProvider.get(), component.billingProductFactoryProvider.get(), component.billingProductListProvider.get());
          case 175: 
            return (T) BillingFlowProvider_Factory.create(component.analyticsWrapperProvider.get(), component.billingClientWrapperProvider.get(), component.pipManager(), component.purchaseStoreProvider.get());
          case 176: 
            return (T) BillingRepository_Factory.create(component.billingClientWrapperProvider.get(), component.purchaseStoreProvider.get(), component.appSettingsProvider.get(), component.purchaseValidatorProvider.get(), component.billingProductListProvider.get());
          case 177: 
            return (T) MetricsProvider_Factory.create();
          case 178: 
            return (T) PlayerFactoryProvider_Factory.create();
          case 179: 
            return (T) PurchaseFlowFactory_Factory.create(component.billingClientWrapperProvider.get(), component.createZebraScanner(), component.appSettingsProvider.get());
          case 180: 
            return (T) SessionFactory10_Factory.create(component.analyticsWrapperProvider.get(), component.autoMapaWrapperProvider.get(), component.preferenceStoreProvider.get());
          case 181: 
            return (T) DebugInfoProvider_Factory.create(component.autoMapaWrapperProvider.get());
          case 182: 
            return (T) BinaryMessengerFactory_Factory.create(component.licenseSourceProvider.get(), component.createMessenger());
          case 183: 
            return (T) ModelProvider_Factory.provide();
          case 184: 
            return (T) RoadTypeProvider_Factory.create(component.roadSignsCallbackProvider.get());
          case 185: 
            return (T) RoadSignsProvider_Factory.provide();
          case 186: 
            return (T) AutoMapaMapper_Factory.map(component.autoMapaWrapperProvider.get());
          case 187: 
            return (T) NoArgViewModelFactory_Factory.create();
          case 188: 
            return (T) WantedListProvider_Factory.provide();
          case 189: 
            return (T) LocationListFactory_Factory.createLocationList();
          case 190: 
            return (T) BatteryProvider_Factory.create();
          case 191: 
            return (T) MusicFactory_Factory.create();
          case 192: 
            return (T) AlertViewModelFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.appBaseServiceProvider.get(), component.alertSourceProvider.get(), component.downloadSourceProvider.get());
          case 193: 
            return (T) NavigationStateFactory_Factory.create(component.preferenceStoreProvider.get(), component.alertSourceProvider.get(), component.languageInfoProvider.get());
          case 194: 
            return (T) NavigationEventFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 195: 
            return (T) RouteEventFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get(), component.cameraPersistedListProvider.get());
          case 196: 
            return (T) RouteSessionFactory.createSession(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get(), component.cameraPersistedListProvider.get());
          case 197: 
            return (T) LoadApiFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get(), component.cameraPersistedListProvider.get());
          case 198: 
            return (T) RouteGuidanceProvider.provide(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get(), component.cameraPersistedListProvider.get());
          case 199: 
            return (T) WaypointFactory_Factory.provide(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          // The AssertionError carries the offending caseIndex, so an index outside 100 to 199
          // shows its value in the failure.
          default: throw new AssertionError(caseIndex);
        }
      }

      /**
       * Handles only indexes 400 to 421, with the same unchecked casts and the same AssertionError
       * for any other index.
       */
      public final T createFrom400() {
        switch (caseIndex) {
          case 400: 
            return (T) PreferenceEntryFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 401: 
            return (T) PreferenceValueProvider_Factory.provide(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 402: 
            return (T) TileProvider_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 403: 
            return (T) HttpRequestFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 404: 
            return (T) TrafficWarningDecoder_Factory.decode(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 405: 
            return (T) JourneyProvider_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 406: 
            return (T) ZoneFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 407: 
            return (T) DataSourceFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 408: 
            return (T) CacheFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 409: 
            return (T) UpdateFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 410: 
            return (T) WebServiceFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 411: 
            return (T) JunctionViewFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 412: 
            return (T) TrafficResultWrapper.wrap(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 413: 
            return (T) OfflineFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 414: 
            return (T) ServiceStateFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 415: 
            return (T) PreferenceLinkFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 416: 
            return (T) AmenityProvider_Factory.provide();
          case 417: 
            return (T) RegistryViewModel_Factory.provideViewModel(component.providerRegistryProvider.get());
          case 418: 
            return (T) PreferenceLoader.load(component.preferenceStoreProvider.get());
          case 419: 
            return (T) TagProvider_Factory.create(component.playbackInfoProvider.get());
          case 420: 
            return (T) IconCacheFactory.create(component.preferenceStoreProvider.get());
          case 421: 
            return (T) SubscriptionStatusFactory_Factory.create(component.subscriptionPurchaseManagerProvider.get(), component.sensorSourceProvider.get());
          // Any index outside 400 to 421 ends here, and the error reports the index.
          default: throw new AssertionError(caseIndex);
        }
      }
    }
  }
}
