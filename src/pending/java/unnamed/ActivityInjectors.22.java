package unnamed;

import pl.galnovex.automapa.info.SplashScreenActivity;
import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialogFragmentWrapper;
import pl.galnovex.common.settings.SettingsActivity;
import pl.galnovex.common.settings.buyupdate.store.StoreActivity;
import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;

/** Builders and injectors of the dependency components for the app's screens and dialogs. */
public final class ActivityInjectors {

  /**
   * Subcomponent for OnlyOneDialogFragmentWrapper. It holds only the parent component.
   */
  public static final class DialogWrapperSubcomponent implements DialogWrapperInjector {

    public final DialogWrapperSubcomponent self = this;

    public final AppComponent2 component;

    public DialogWrapperSubcomponent(AppComponent2 component, OnlyOneDialogFragmentWrapper wrapper) {
      this.component = component;
    }

    // The wrapper has no members to inject.
    @Override
    public void inject(OnlyOneDialogFragmentWrapper wrapper) {}
  }

  /**
   * Builds the DownloadActivity subcomponent. The parent component is fixed at construction and
   * passed unchanged to every subcomponent this builder makes.
   */
  public static final class DownloadActivityBuilder extends DownloadActivityInjector.Builder {

    public final AppComponent2 component;

    public DownloadActivity activity;

    public DownloadActivityBuilder(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public void setActivity(DownloadActivity activity) {
      // The null check runs when the activity is set. The check in build covers the other case,
      // where setActivity was never called.
      this.activity = Providers.checkNotNull(activity);
    }

    @Override
    public DownloadActivityInjector build() {
      // The activity field starts null, so this stops a build that setActivity did not precede.
      // Each call creates a new subcomponent from whatever activity was set last.
      Providers.checkBuilderRequirement(activity, DownloadActivity.class);
      return new DownloadActivitySubcomponent(component, activity);
    }
  }

  /**
   * Builds the StoreActivity subcomponent. setActivity must run before build.
   */
  public static final class StoreActivityBuilder extends StoreActivityInjector.Builder {

    public final AppComponent2 component;

    public StoreActivity activity;

    public StoreActivityBuilder(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public void setActivity(StoreActivity activity) {
      // Null is rejected when the activity is set, separately from the check in build that one was
      // set.
      this.activity = Providers.checkNotNull(activity);
    }

    @Override
    public StoreActivityInjector build() {
      // Each build creates a new subcomponent. If setActivity runs again, the next build uses the
      // new activity.
      Providers.checkBuilderRequirement(activity, StoreActivity.class);
      return new StoreActivitySubcomponent(component, activity);
    }
  }

  /**
   * Builds the LayerScreen subcomponent. setActivity must run before build.
   */
  public static final class LayerScreenBuilder extends LayerScreenInjector.Builder {

    public final AppComponent2 component;

    public LayerScreen activity;

    public LayerScreenBuilder(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public void setActivity(LayerScreen activity) {
      // Null is rejected here, before build ever sees the field.
      this.activity = Providers.checkNotNull(activity);
    }

    @Override
    public LayerScreenInjector build() {
      // Covers a build without any setActivity, since the field starts null.
      Providers.checkBuilderRequirement(activity, LayerScreen.class);
      return new LayerScreenSubcomponent(component, activity);
    }
  }

  /**
   * Here the seed setter is named inject rather than setActivity. The field is named activity but
   * holds a PointOptionsBarMenuFragment.
   */
  public static final class PointOptionsBarMenuBuilder extends ActivityBindingModule.Builder {

    public final AppComponent2 component;

    public PointOptionsBarMenuFragment activity;

    public PointOptionsBarMenuBuilder(AppComponent2 component) {
      this.component = component;
    }

    /**
     * Only stores the fragment and rejects null. Nothing is injected into it at this point.
     */
    @Override
    public void inject(PointOptionsBarMenuFragment activity) {
      this.activity = Providers.checkNotNull(activity);
    }

    @Override
    public ActivityBindingModule build() {
      // build depends on inject having run first. Each call creates a new subcomponent.
      Providers.checkBuilderRequirement(activity, PointOptionsBarMenuFragment.class);
      return new PointOptionsBarMenuSubcomponent(component, activity);
    }
  }

  /**
   * Builds the PanelScreen subcomponent. The seed is kept in a field named screen, but the setter
   * is still setActivity.
   */
  public static final class PanelScreenBuilder extends PanelScreenInjector.Builder {

    public final AppComponent2 component;

    public PanelScreen screen;

    public PanelScreenBuilder(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public void setActivity(PanelScreen screen) {
      // Null is rejected when the screen is set.
      this.screen = Providers.checkNotNull(screen);
    }

    @Override
    public PanelScreenInjector build() {
      // Covers a build without any setActivity, since screen starts null.
      Providers.checkBuilderRequirement(screen, PanelScreen.class);
      return new PanelScreenSubcomponent(component, screen);
    }
  }

  /**
   * The parent is held in a field named owner here. build returns a MapSettingsComponent through
   * the SettingsComponent type.
   */
  public static final class SettingsInputDialogBuilder extends SettingsComponent.Builder {

    public final AppComponent2 owner;

    public SettingsInputDialog activity;

    public SettingsInputDialogBuilder(AppComponent2 owner) {
      this.owner = owner;
    }

    @Override
    public void setActivity(SettingsInputDialog activity) {
      // Null is rejected when the dialog is set, not at build.
      this.activity = Providers.checkNotNull(activity);
    }

    @Override
    public SettingsComponent build() {
      // build depends on setActivity having run first. Each call creates a new
      // MapSettingsComponent.
      Providers.checkBuilderRequirement(activity, SettingsInputDialog.class);
      return new MapSettingsComponent(owner, activity);
    }
  }

  /**
   * Builds the component for SoundMessagesSettingsActivity and returns it as a
   * SoundMessagesComponent.
   */
  public static final class SoundMessagesActivityBuilder extends SoundMessagesSettingsComponent.Builder {

    public final AppComponent2 owner;

    public SoundMessagesSettingsActivity activity;

    public SoundMessagesActivityBuilder(AppComponent2 owner) {
      this.owner = owner;
    }

    @Override
    public void setActivity(SoundMessagesSettingsActivity activity) {
      // Null is rejected when the activity is set.
      this.activity = Providers.checkNotNull(activity);
    }

    @Override
    public SoundMessagesSettingsComponent build() {
      // Covers a build without any setActivity, since the field starts null.
      Providers.checkBuilderRequirement(activity, SoundMessagesSettingsActivity.class);
      return new SoundMessagesComponent(owner, activity);
    }
  }

  /**
   * Builds the SplashScreenActivity component and returns it as a SplashScreenComponentImpl.
   */
  public static final class SplashActivityBuilder extends SplashScreenComponent.Builder {

    public final AppComponent2 owner;

    public SplashScreenActivity activity;

    public SplashActivityBuilder(AppComponent2 owner) {
      this.owner = owner;
    }

    @Override
    public void setActivity(SplashScreenActivity activity) {
      // Null is rejected when the activity is set.
      this.activity = Providers.checkNotNull(activity);
    }

    @Override
    public SplashScreenComponent build() {
      // build depends on setActivity having run first. Each call creates a new component.
      Providers.checkBuilderRequirement(activity, SplashScreenActivity.class);
      return new SplashScreenComponentImpl(owner, activity);
    }
  }

  /**
   * Component for one SettingsActivity. It owns the provider fields declared below and reaches
   * shared bindings through its parent component.
   */
  public static final class AppComponent implements SettingsActivitySubcomponent {
    public InstanceProvider<Itinerary> itineraryProvider;
    public InstanceProvider<SettingsEvents> eventsProvider;
    public InstanceProvider<ItemLayout> itemLayoutProvider;
    public InstanceProvider<MapViewModel> mapViewModelProvider;
    public InstanceProvider<ThemeDefaults> themeDefaultsProvider;
    public InstanceProvider<QuickToggle> quickToggleProvider;
    public InstanceProvider<SettingsGroup> settingsGroupProvider;
    public InstanceProvider<ScreenViewModelFactory> screenViewModelFactoryProvider;
    public InstanceProvider<VoiceGuidance> voiceGuidanceProvider;
    public InstanceProvider<FilterViewModel> filterViewModelProvider;
    public InstanceProvider<CloudLicensesItem> cloudLicensesItemProvider;
    public InstanceProvider<UpdatesViewModel> updatesViewModelProvider;
    public InstanceProvider<ThemedViewModel> themedViewModelProvider;
    public InstanceProvider<DslWrapper> dslWrapperProvider;
    public InstanceProvider<ThemeViewModelFactory> themeViewModelFactoryProvider;
    public InstanceProvider<TimedQuery> timedQueryProvider;
    public InstanceProvider<SpeedAlert> speedAlertProvider;
    public InstanceProvider<StorageViewModelFactory> storageViewModelFactoryProvider;
    public InstanceProvider<JunctionView> junctionViewProvider;
    public InstanceProvider<DslVariantI> dslVariantIProvider;
    public InstanceProvider<SettingsSummary> summaryProvider;
    public InstanceProvider<StorageViewModel> storageViewModelProvider;
    public InstanceProvider<PreferenceTree> preferenceTreeProvider;
    public InstanceProvider<LicensesViewModel> licensesViewModelProvider;
    public InstanceProvider<TileSettings> tileSettingsProvider;
    public InstanceProvider<AlwaysUseSpeakerItem> alwaysUseSpeakerItemProvider;
    public InstanceProvider<CameraAlert> cameraAlertProvider;
    public InstanceProvider<DrawerItem> drawerItemProvider;
    public InstanceProvider<SortOrder> sortOrderProvider;
    public InstanceProvider<HeaderPresenter> headerPresenterProvider;
    public InstanceProvider<MainViewModel> mainViewModelProvider;
    public InstanceProvider<MapScaleSetting> mapScaleSettingProvider;
    public InstanceProvider<SettingsActivity> settingsActivityProvider;
    public InstanceProvider<ViewStateHolder> viewStateHolder2Provider;
    public InstanceProvider<BaseNavigationPresenter> baseNavigationPresenterProvider;
    public InstanceProvider<SessionDefault> sessionDefaultProvider;
    public InstanceProvider<ConfiguredScreenDsl> configuredDsl3Provider;
    public InstanceProvider<SettingsViewModelFactory> settingsViewModelFactoryProvider;
    public InstanceProvider<DefaultPresenter> defaultPresenterProvider;
    public InstanceProvider<MainViewModelFactory> viewModelFactoryProvider;
    public InstanceProvider<GeneralViewModelFactory> viewModelFactory19Provider;
    public InstanceProvider<RoutingMode> routingModeProvider;
    public InstanceProvider<DslVariantL> dslVariantLProvider;
    public InstanceProvider<SettingsListAdapter> listAdapterProvider;
    public InstanceProvider<SettingsWizard> wizardProvider;
    public InstanceProvider<Screen> screenProvider;
    public InstanceProvider<ListSettingItem> listSettingItemProvider;
    public InstanceProvider<TrackingLayer> trackingLayerProvider;
    public InstanceProvider<RouteOptionsViewModelFactory> routeViewModelFactory5Provider;
    public InstanceProvider<TimeFormat> timeFormatProvider;
    public InstanceProvider<OverlayFilter> overlayFilterProvider;
    public InstanceProvider<LanguageSettings> languageSettingsProvider;
    public InstanceProvider<ViewStateModel> viewStateModelProvider;
    public InstanceProvider<ThemedViewModelHost> themedViewModelHost2Provider;
    public InstanceProvider<Personalization> personalizationProvider;
    public InstanceProvider<HomePicker> homePickerProvider;
    public InstanceProvider<GridSettings> gridSettingsProvider;
    public InstanceProvider<ViewModelProviderFactory> viewModelProviderFactoryProvider;
    public InstanceProvider<ConfiguredDsl> configuredDslProvider;
    public InstanceProvider<ServiceSession> serviceSessionProvider;
    public InstanceProvider<VoiceCommands> voiceCommandsProvider;
    public InstanceProvider<DataSourceHolder> dataSourceHolderProvider;
    public InstanceProvider<BackgroundSetting> backgroundProvider;
    public InstanceProvider<IconGuide> iconGuideProvider;
    public InstanceProvider<ThemedSettings> themedViewModel2Provider;
    public InstanceProvider<NavigationViewModelFactory> viewModelFactory36Provider;
    public InstanceProvider<DslImpl> dslImplProvider;
    public InstanceProvider<VolumeViewModelFactory> volumeViewModelFactoryProvider;
    public InstanceProvider<VoiceViewModelFactory> routeViewModelFactory7Provider;
    public InstanceProvider<ScreenItemDsl> screenItemDslProvider;
    public InstanceProvider<AccountViewModel> accountViewModelProvider;
    public InstanceProvider<InfoBadge> infoBadgeProvider;
    public InstanceProvider<AltBaseDslController> altBaseDslControllerProvider;
    public InstanceProvider<SearchEngine> searchEngineProvider;
    public InstanceProvider<LaneGuidance> laneGuidanceProvider;
    public InstanceProvider<PoiViewModelFactory> poiViewModelFactory2Provider;
    public InstanceProvider<SettingsStyle> styleProvider;
    public InstanceProvider<DisplayViewModelFactory> viewModelFactory12Provider;
    public InstanceProvider<FormatSettings> formatProvider;
    public InstanceProvider<ExtendedDsl> extendedDsl2Provider;
    public InstanceProvider<Query> queryProvider;
    public InstanceProvider<EtaOptions> etaOptionsProvider;
    public InstanceProvider<ScreenDslAdapter> screenDslAdapterProvider;
    public InstanceProvider<ViewModelHost> viewModelHostProvider;
    public InstanceProvider<RouteAvoidance> routeAvoidanceProvider;
    public InstanceProvider<RouteViewModel> routeViewModelProvider;
    public InstanceProvider<SpeakerViewModelFactory> speakerViewModelFactoryProvider;
    public InstanceProvider<DialogLauncher> dialogLauncherProvider;
    public InstanceProvider<ExternalGps> externalGpsProvider;
    public InstanceProvider<RouteViewModelFactory> viewModelFactory27Provider;
    public InstanceProvider<TestImportModule> testImportModuleProvider;
    public InstanceProvider<NavigationStateModel> navigationViewModel3Provider;
    public InstanceProvider<WidgetTools> widgetToolsProvider;
    public InstanceProvider<MaxVolumeSetting> maxVolumeSettingProvider;
    public InstanceProvider<GeneralSettings> generalSettingsProvider;
    public InstanceProvider<TrafficViewModelFactory> trafficViewModelFactoryProvider;
    public InstanceProvider<OverviewSettings> overviewProvider;
    public InstanceProvider<SoundSettings> soundSettingsProvider;
    public InstanceProvider<CustomEntries> customEntriesProvider;
    public InstanceProvider<ScreenViewModel> screenViewModelProvider;
    public InstanceProvider<JourneyOptions> journeyOptionsProvider;
    public InstanceProvider<RingtoneSettings> ringtoneProvider;
    public InstanceProvider<UnitsOfMeasure> unitsOfMeasureProvider;
    public InstanceProvider<Formula> formulaProvider;
    public InstanceProvider<NightMode> nightModeProvider;
    public InstanceProvider<SoundViewModelFactory> soundViewModelFactoryProvider;
    public InstanceProvider<ModelLike> modelLike2Provider;
    public InstanceProvider<KeyboardLayout> keyboardLayoutProvider;
    public InstanceProvider<ViewStateModelFactory> viewModelFactory3Provider;
    public InstanceProvider<ScopedViewModelFactory> scopedViewModelFactory2Provider;
    public InstanceProvider<LifecycleViewModelHolder> lifecycleViewModelHolderProvider;
    public InstanceProvider<DataSourcePresenter> dataSourcePresenterProvider;
    public InstanceProvider<IntervalSettings> intervalSettingsProvider;
    public InstanceProvider<QueryViewModelFactory> viewModelFactory42Provider;
    public InstanceProvider<LogLevel> logLevelProvider;

    /**
     * Set in the field initializer, so self already refers to this component when the constructor
     * body runs the initialize groups and hands self to each SwitchingProvider.
     */
    public final AppComponent self = this;

    public final AppComponent2 component;

    public final SettingsActivity activity;

    /**
     * Runs the initialize groups in a fixed order before returning. Every provider field they
     * assign is therefore in place before injectMembers or injectSettingsActivity can call get()
     * on it.
     */
    public AppComponent(AppComponent2 component, SettingsActivity activity) {
      this.component = component;
      this.activity = activity;
      initializeFirstGroup(activity);
      initializeSecondGroup(activity);
      initializeThirdGroup(activity);
      initializeFourthGroup(activity);
      initializeFifthGroup(activity);
      initializeSixthGroup(activity);
      initializeSeventhGroup(activity);
    }

    /**
     * Static accessor for the activity given to the constructor. The field is final, so every call
     * returns the same object.
     */
    public static SettingsActivity getSettingsActivity(AppComponent appComponent) {
      return appComponent.activity;
    }


    /**
     * Delegates to injectSettingsActivity and drops its return value, which is the same instance
     * passed in.
     */
    @Override
    public void injectMembers(SettingsActivity instance) {
      injectSettingsActivity(instance);
    }

    /**
     * Returns the instance it was given. Bindings read through component come from the parent
     * AppComponent2 and are shared with it. The rest are this component's own fields, filled by
     * the initialize groups, so they must be assigned before this runs.
     */
    public final SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivityInjector.injectResources(instance, component.resourcesProvider.get());
      SettingsActivityInjector.injectConnection(instance, component.connectionProvider.get());
      SettingsActivityInjector.injectLocale(instance, component.localeProvider.get());
      SettingsActivityInjector.injectMapPreferences(instance, component.mapPreferencesProvider.get());
      SettingsActivityInjector.injectDrive2dScale(instance, component.drive2dScale2.get());
      SettingsActivityInjector.injectFeatureFlags(instance, component.featureFlagsProvider.get());
      SettingsActivityInjector.injectTheme(instance, component.themeProvider.get());
      SettingsActivityInjector.injectFormula(instance, formulaProvider.get());
      SettingsActivityInjector.injectDataSourcePresenter(instance, dataSourcePresenterProvider.get());
      SettingsActivityInjector.injectSortOrder(instance, sortOrderProvider.get());
      SettingsActivityInjector.injectConfiguredScreenDsl(instance, configuredDsl3Provider.get());
      SettingsActivityInjector.injectSettingsIndex(instance, indexProvider.get());
      SettingsActivityInjector.injectScreenDslAdapter(instance, screenDslAdapterProvider.get());
      SettingsActivityInjector.injectBackgroundSetting(instance, backgroundProvider.get());
      SettingsActivityInjector.injectSessionDefault(instance, sessionDefaultProvider.get());
      SettingsActivityInjector.injectViewStateHolder(instance, viewStateHolder2Provider.get());
      SettingsActivityInjector.injectTestImportModule(instance, testImportModuleProvider.get());
      SettingsActivityInjector.injectDrawerItem(instance, drawerItemProvider.get());
      SettingsActivityInjector.injectDisplaySettings(instance, displaySettingsProvider.get());
      SettingsActivityInjector.injectMainSettings(instance, mainSettingsProvider.get());
      SettingsActivityInjector.injectTimedQuery(instance, timedQueryProvider.get());
      SettingsActivityInjector.injectRouteSettings(instance, routeSettingsProvider.get());
      SettingsActivityInjector.injectScreenItemDsl(instance, screenItemDslProvider.get());
      SettingsActivityInjector.injectSoundSettings(instance, soundSettingsProvider.get());
      SettingsActivityInjector.injectDslVariantL(instance, dslVariantLProvider.get());
      SettingsActivityInjector.injectVolumeSettings(instance, volumeSettingsProvider.get());
      SettingsActivityInjector.injectDataSourceHolder(instance, dataSourceHolderProvider.get());
      SettingsActivityInjector.injectGeneralSettings(instance, generalSettingsProvider.get());
      SettingsActivityInjector.injectBaseNavigationPresenter(instance, baseNavigationPresenterProvider.get());
      SettingsActivityInjector.injectAltBaseDslController(instance, altBaseDslControllerProvider.get());
      SettingsActivityInjector.injectNavigationSettings(instance, navigationSettingsProvider.get());
      SettingsActivityInjector.injectThemedSettings(instance, themedViewModel2Provider.get());
      SettingsActivityInjector.injectDefaultPresenter(instance, defaultPresenterProvider.get());
      SettingsActivityInjector.injectMapSettings(instance, mapSettingsProvider.get());
      SettingsActivityInjector.injectScreen(instance, screenProvider.get());
      SettingsActivityInjector.injectUpdatesSettings(instance, updatesSettingsProvider.get());
      SettingsActivityInjector.injectStorageSettings(instance, storageSettingsProvider.get());
      SettingsActivityInjector.injectAccountSettings(instance, accountSettingsProvider.get());
      SettingsActivityInjector.injectTrafficSettings(instance, trafficSettingsProvider.get());
      SettingsActivityInjector.injectViewModelHost(instance, viewModelHostProvider.get());
      SettingsActivityInjector.injectRouteTracker(instance, routeTrackerProvider.get());
      SettingsActivityInjector.injectThemedViewModelHost(instance, themedViewModelHost2Provider.get());
      SettingsActivityInjector.injectDslWrapper(instance, dslWrapperProvider.get());
      SettingsActivityInjector.injectTrackingLayer(instance, trackingLayerProvider.get());
      SettingsActivityInjector.injectDslImpl(instance, dslImplProvider.get());
      SettingsActivityInjector.injectDslVariantI(instance, dslVariantIProvider.get());
      SettingsActivityInjector.injectListSettingItem(instance, listSettingItemProvider.get());
      SettingsActivityInjector.injectGridSettings(instance, gridSettingsProvider.get());
      SettingsActivityInjector.injectNavigationStateModel(instance, navigationViewModel3Provider.get());
      SettingsActivityInjector.injectFilterViewModel(instance, filterViewModelProvider.get());
      SettingsActivityInjector.injectItinerary(instance, itineraryProvider.get());
      SettingsActivityInjector.injectConfiguredDsl(instance, configuredDslProvider.get());
      SettingsActivityInjector.injectSettingsExtras(instance, extrasProvider.get());
      SettingsActivityInjector.injectLifecycleViewModelHolder(instance, lifecycleViewModelHolderProvider.get());
      SettingsActivityInjector.injectZoomBehavior(instance, zoomBehaviorProvider.get());
      SettingsActivityInjector.injectCache(instance, component.cacheProvider2.get());
      SettingsActivityInjector.injectLanguageSettings(instance, languageSettingsProvider.get());
      SettingsActivityInjector.injectListViewModel(instance, component.listViewModelProvider.get());
      SettingsActivityInjector.injectIntervalSettings(instance, intervalSettingsProvider.get());
      SettingsActivityInjector.injectPlatform(instance, component.platformProvider.get());
      SettingsActivityInjector.injectBackupSettings(instance, backupProvider.get());
      SettingsActivityInjector.injectThemeDefaults(instance, themeDefaultsProvider.get());
      SettingsActivityInjector.injectExtendedDsl(instance, extendedDsl2Provider.get());
      SettingsActivityInjector.injectQuickHelp(instance, quickHelpProvider.get());
      SettingsActivityInjector.injectServiceSession(instance, serviceSessionProvider.get());
      SettingsActivityInjector.injectGlobalPreferences(instance, globalPreferencesProvider.get());
      SettingsActivityInjector.injectSettingsEvents(instance, eventsProvider.get());
      SettingsActivityInjector.injectFormatSettings(instance, formatProvider.get());
      return instance;
    }

    // Each binding is a cached provider resolved by its switching id.
    public final void initializeSecondGroup(SettingsActivity activity) {
      // Ids are assigned from high to low in runs of three, each a view model factory, then its
      // view model, then the entry built on them: 27, 26, 25 for viewModelFactory3, viewStateModel
      // and viewStateHolder2, or 36, 35, 34 for viewModelFactory12, displayViewModel and
      // displaySettings. 23 and 22 come first, ahead of the first run. An id must stay paired with
      // its field and unique within this component.
      sessionStoreProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 23));
      this.sessionDefaultProvider =
          CachingProviders.cached(new SwitchingProvider<>(component, self, 22));
      viewModelFactory3Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 27));
      viewStateModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 26));
      viewStateHolder2Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 25));
      settingsViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 30));
      mapScaleSettingProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 29));
      testImportModuleProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 28));
      this.poiViewModelFactory2Provider =
          CachingProviders.cached(new SwitchingProvider<>(component, self, 33));
      this.poiViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 32));
      this.drawerItemProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 31));
      this.viewModelFactory12Provider =
          CachingProviders.cached(new SwitchingProvider<>(component, self, 36));
      this.displayViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 35));
      this.displaySettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 34));
      viewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 39));
      mainViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 38));
      mainSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 37));
      this.viewModelFactory42Provider =
          CachingProviders.cached(new SwitchingProvider<>(component, self, 42));
      queryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 41));
      timedQueryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 40));
      viewModelFactory27Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 45));
      routeViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 44));
      routeSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 43));
      licensesViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 48));
      cloudLicensesItemProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 47));
    }

    /**
     * One run of ids crosses the group boundary: 48 and 47 close the second group and 46 opens
     * this one. Reordering the constructor's group calls therefore moves part of a run as well.
     */
    public final void initializeThirdGroup(SettingsActivity activity) {
      screenItemDslProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 46));
      soundViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 52));
      viewModelProviderFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 51));
      soundViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 50));
      this.soundSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 49));
      routeViewModelFactory7Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 55));
      modelLike2Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 54));
      dslVariantLProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 53));
      volumeViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 58));
      volumeViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 57));
      volumeSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 56));
      routeViewModelFactory5Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 61));
      maxVolumeSettingProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 60));
      dataSourceHolderProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 59));
      viewModelFactory19Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 64));
      generalViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 63));
      generalSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 62));
      this.speakerViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 67));
      this.alwaysUseSpeakerItemProvider =
          CachingProviders.cached(new SwitchingProvider<>(component, self, 66));
      baseNavigationPresenterProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 65));
      scopedViewModelFactory2Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 70));
      this.scopedViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 69));
      altBaseDslControllerProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 68));
      viewModelFactory36Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 73));
      navigationViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 72));
    }

    /**
     * Opens with id 71 for navigationSettings. Its companions 73 and 72 are the last two lines of
     * the third group.
     */
    public final void initializeFourthGroup(SettingsActivity activity) {
      navigationSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 71));
      themeViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 76));
      themedViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 75));
      themedViewModel2Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 74));
      presenterFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 79));
      presenterModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 78));
      defaultPresenterProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 77));
      mapViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 82));
      mapViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 81));
      mapSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 80));
      screenViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 85));
      screenViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 84));
      screenProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 83));
      updatesViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 88));
      updatesViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 87));
      updatesSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 86));
      storageViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 91));
      storageViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 90));
      storageSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 89));
      accountViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 94));
      accountViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 93));
      accountSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 92));
      trafficViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 97));
      trafficViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 96));
      trafficSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 95));
    }
  }
}
