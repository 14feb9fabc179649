package unnamed;

import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialogFragmentWrapper;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;
import pl.galnovex.common.settings.SettingsActivity;

// Injectors for the welcome, internet check, place selection and dialog wrapper screens,
// plus the settings activity component with its provider switch.
public final class ActivityInjectors {

  /**
   * Fills the welcome activity's fields from the app component.
   */
  public static final class WelcomeActivityInjector implements
      WelcomeActivitySubcomponent {
    public final WelcomeActivityInjector self = this;

    public final AppComponent2 component;

    /**
     * Only the component is kept as state, and the activity to fill arrives later through inject.
     */
    public WelcomeActivityInjector(AppComponent2 component, WelcomeActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(WelcomeActivity activity) {
      // The interface method forwards so that the typed helper can also be called directly and
      // return the instance.
      injectWelcomeActivity(activity);
    }

    /**
     * Returns the same instance so the call can be chained. Each get runs per call, so injecting
     * again reassigns both fields from the providers.
     */
    public final WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      // The two fields are independent of each other, so their order here carries no dependency.
      WelcomeBinder.injectDualStateFlags(instance, component.contextProvider2.get());
      WelcomeBinder.injectReferrerPrefs(instance, component.referrerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Fills the internet check dialog's two fields.
   */
  public static final class CheckInternetDialogInjector implements
      CheckInternetConnectionDialogMembersInjector {
    public final CheckInternetDialogInjector self = this;

    public final AppComponent2 component;

    public CheckInternetDialogInjector(AppComponent2 component,
        CheckInternetConnectionDialog dialog) {
      this.component = component;
    }

    @Override
    public void inject(CheckInternetConnectionDialog dialog) {
      injectDialog(dialog);
    }

    /**
     * Returns the same instance it was given, after setting both fields.
     */
    public final CheckInternetConnectionDialog injectDialog(
        CheckInternetConnectionDialog instance) {
      // Both values come from static provide calls rather than from component, so they do not
      // depend on which component built this injector.
      CheckInternetDialogBinder.injectFactoryValue(instance, ProviderFactory22.provide());
      CheckInternetDialogBinder.injectServiceValue(instance, ServiceProvider.provide());
      return instance;
    }
  }

  /**
   * Fills the place selection activity's five dependencies from the app component.
   */
  public static final class PlaceSelectionInjector implements
      PlaceSelectionSubcomponent {
    public final PlaceSelectionInjector self = this;

    public final AppComponent2 component;

    public PlaceSelectionInjector(AppComponent2 component, PlaceSelectionActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(PlaceSelectionActivity activity) {
      injectActivity(activity);
    }

    /**
     * Returns the same instance. Every value is fetched fresh from its provider or component
     * method at each call.
     */
    public final PlaceSelectionActivity injectActivity(PlaceSelectionActivity instance) {
      // The controller reference and the search model are set through shared helpers, not through
      // the place selection binder.
      ActivityFieldInjector.assignControllerRef(instance, component.nightMode.get());
      SearchButtonsHelper.setModel(instance, component.sharedProvider.get());
      // Session and clearer come from component methods, not provider fields.
      PlaceSelectionBinder.injectSearchSession(instance, component.getSearchSession());
      PlaceSelectionBinder.injectSearchClearer(instance, component.getSearchClearer());
      PlaceSelectionBinder.injectPlaceSelectionDependency(instance,
          component.placeSelectionDependencyProvider.get());
      return instance;
    }
  }

  /**
   * Injector for the wrapper dialog fragment, holding only the component.
   */
  public static final class OnlyOneDialogFragmentWrapperInjector implements
      DialogFragmentInjector {
    public final OnlyOneDialogFragmentWrapperInjector self = this;

    public final AppComponent2 component;

    public OnlyOneDialogFragmentWrapperInjector(AppComponent2 component,
        OnlyOneDialogFragmentWrapper wrapper) {
      this.component = component;
    }

    @Override
    public void inject(OnlyOneDialogFragmentWrapper wrapper) {
    }
  }

  /**
   * Settings screen component: one provider field per binding, plus the app component and the
   * activity.
   */
  public static final class AppComponent implements SettingsActivitySubcomponent {
    /**
     * These fields are public, not final and start as null. Each must be assigned before any
     * SwitchingProvider case that reads it runs.
     */
    public Provider3<OptionSettingItem> provider03;

    public Provider3<SettingsViewModelFactory5> settingsViewModelFactory5Provider;

    public Provider3<Source> sourceProvider;

    public Provider3<SoundsWhileCallingItem> soundsWhileCallingProvider;

    public Provider3<Handler2> handler2Provider;

    public Provider3<ListSettingItem> listSettingProvider;

    public Provider3<Settings2Model> settings2ModelProvider;

    public Provider3<AdditionalSettingItem> additionalSettingProvider;

    public Provider3<VehicleDataModel> vehicleDataModelProvider;

    public Provider3<AvoidCrossingBordersItem> avoidCrossingBordersProvider;

    public Provider3<SoundSettingItem> soundSettingProvider;

    public Provider3<DeliveryViewModel> deliveryViewModelProvider;

    public Provider3<NavigationContext> navigationContextProvider;

    public Provider3<AlertSettingItem> alertSettingProvider;

    public Provider3<SwitchSettingItem> switchSettingProvider;

    public Provider3<GuidanceSettingItem> guidanceSettingProvider;

    public Provider3<LayoutSettingItem> layoutSettingProvider;

    public Provider3<SettingsModuleState> moduleStateProvider;

    public Provider3<Horizon3dSetting> horizon3dProvider;

    public Provider3<SpeedExceedItem> speedExceedProvider;

    public Provider3<ViewModelFactory32> viewModelFactory32Provider;

    public Provider3<EntitySettingItem> entityProvider;

    public Provider3<RouteSettingsModel> settingsActivityProvider;

    public Provider3<SettingsOptions> optionsProvider;

    public Provider3<CloudLicensesItem> cloudLicensesProvider;

    public Provider3<VehicleDataMenuItem> vehicleDataMenuProvider;

    public Provider3<BluetoothSoundSettingsItem> bluetoothSoundProvider;

    public Provider3<BluetoothSoundModel> bluetoothSoundModelProvider;

    public Provider3<ViewModelFactory38> viewModelFactory38Provider;

    public Provider3<DataSource> dataSourceProvider;

    public Provider3<ScanSettings> scanSettingsProvider;

    public Provider3<CloudLicensesModel> cloudLicensesModelProvider;

    public Provider3<SourceViewModelFactory> sourceViewModelFactoryProvider;

    public Provider3<AlwaysUseSpeakerItem> alwaysUseSpeakerProvider;

    public Provider3<NightMapSetting> nightMapProvider;

    public Provider3<MainViewModel> mainViewModelProvider;

    public Provider3<MapScaleSetting> mapScaleProvider;

    public Provider3<SettingsViewModelFactory> settingsViewModelFactoryProvider;

    public Provider3<ViewModelFactory> viewModelFactoryProvider;

    public Provider3<ViewModelFactory19> viewModelFactory19Provider;

    public Provider3<RouteViewModelFactory5> routeViewModelProvider;

    public Provider3<SleepSettingsCoordinator> sleepSettingsProvider;

    /**
     * Its value is the first argument of every entry case, so all entries share whatever this
     * provider returns.
     */
    public Provider3<SleepSettingsViewModelFactory> provider35;

    public Provider3<DisplaySettingItem> displaySettingProvider;

    public Provider3<Settings2> settings2Provider;

    public Provider3<ViewModelProviderFactory> viewModelProviderFactory;

    public Provider3<SettingsContent> settingsContentProvider;

    public Provider3<ViewModelFactory36> viewModelFactory36Provider;

    public Provider3<SoundSettingModel> soundSettingModelProvider;

    public Provider3<RouteViewModelFactory7> routeViewModelFactory7Provider;

    public Provider3<SettingsSearchPresenter> settingsSearchProvider;

    public Provider3<PoiViewModelFactory2> poiViewModelProvider;

    public Provider3<RoadOutlineThicknessItem> roadOutlineProvider;

    public Provider3<ViewModelFactory12> viewModelFactory12Provider;

    public Provider3<Query> queryProvider;

    public Provider3<RouteViewModel> routeViewProvider;

    public Provider3<AlwaysUseSpeakerModel> alwaysUseSpeakerModelProvider;

    public Provider3<AppearanceSettingsItem> appearanceSettingsProvider;

    public Provider3<Horizon3dSettingModel> provider44;

    public Provider3<ViewModelFactory27> viewModelFactory27Provider;

    public Provider3<ViewModelFactory39> viewModelFactory39Provider;

    public Provider3<MaxVolumeSetting> maxVolumeProvider;

    public Provider3<AvoidCrossingBordersModel> avoidCrossingBordersModelProvider;

    public Provider3<ViewModelFactory24> viewModelFactory24Provider;

    public Provider3<RouteSettingsItem> routeSettingsProvider;

    /**
     * Read by most model cases from id 51 on, always as the last argument.
     */
    public Provider3<RouteStepCounter> provider50;

    public Provider3<MinimalVolumeSetting> minimalVolumeProvider;

    public Provider3<NavigationSettingsItem> navigationSettingsProvider;

    public Provider3<ViewModelFactory3> viewModelFactory3Provider;

    public Provider3<ScopedViewModelFactory2> scopedViewModelProvider;

    /**
     * Read by nearly every model case, in a position that differs from factory to factory.
     */
    public Provider3<NavigationActions> provider51;

    public Provider3<ViewModelFactory42> viewModelFactory42Provider;

    public Provider3<OptionSettingModel> optionSettingModelProvider;

    public final AppComponent self = this;

    /**
     * Shared app-wide component that the settings providers draw from.
     */
    public final AppComponent2 component;

    /**
     * The activity this component serves. Item cases reach it by passing the component to
     * getSettingsActivity rather than reading this field.
     */
    public final SettingsActivity activity;

    /**
     * One provider class serves every settings binding. Dependencies are requested through get
     * only when a case runs, not when the provider is constructed.
     */
    public static final class SwitchingProvider<T> implements Provider3<T> {
      /**
       * Supplies the app-wide providers and helper methods, while component supplies the
       * settings-screen providers.
       */
      public final AppComponent2 component2;

      /**
       * Reading a field of this component that has not been assigned yet throws
       * NullPointerException. Every field a case reads must therefore be set before that case's
       * get is first called.
       */
      public final AppComponent component;

      /**
       * Fixed when the provider is built, so a given provider instance always creates the same
       * binding.
       */
      public final int id;

      // Creates the instance for the provider ids 0 to 99.
      @SuppressWarnings("unchecked")
      private T createFirstRange() {
        // Each id names exactly one binding, and the unchecked (T) cast relies on the field
        // holding this provider being paired with the matching id. Generics are erased, so a
        // mismatched id passes through here and only fails with ClassCastException where the
        // caller uses the value.
        switch (id) {
          // Most ids come in runs of three. First an entry built from provider35, an item provider
          // and sharedProvider, then the item built from the settings activity and its model, then
          // the model built from scopeProvider, stateProvider and usually provider51. For example,
          // ids 0, 1 and 2 give the entry reading appearanceSettingsProvider, the appearance item
          // reading dataSourceProvider, and the data source from scope and state.
          case 0:
            return (T) FormulaFactory.create(component.provider35.get(), component.appearanceSettingsProvider.get(), component2.sharedProvider.get());

          case 1:
            return (T) AppearanceSettingsItemFactory.create(AppComponent.getSettingsActivity(component), component.dataSourceProvider.get());

          case 2:
            return (T) DataSourceProvider2.create(component2.scopeProvider.get(), component2.stateProvider.get());

          case 3:
            return (T) EntityFactory.create(component.provider35.get(), component.entityProvider.get(), component2.sharedProvider.get());

          case 4:
            return (T) EntitySettingItemFactory.create(AppComponent.getSettingsActivity(component), component.sleepSettingsProvider.get());

          case 5:
            return (T) SleepSettingsCoordinatorFactory.create(component2.scopeProvider.get(), component2.routeOptionsProvider.get(), component2.stateProvider.get(), component.provider51.get());

          case 6:
            // This one stands alone rather than in a run of three. It calls createVoiceService2
            // each time this case runs instead of reading a provider field.
            return (T) SettingsModelFactory.create(AppComponent.getSettingsActivity(component), component2.scopeProvider.get(), component2.repositoryProvider.get(), component2.createVoiceService2(), ProviderFactory4.provide());

          case 7:
            return (T) RouteFactory7.provideRoute(component.nightMapProvider.get(), component.provider35.get(), component2.sharedProvider.get());

          case 8:
            return (T) NightMapSettingFactory.create(AppComponent.getSettingsActivity(component), component.viewModelFactory39Provider.get());

          case 9:
            return (T) ViewModelFactory39Creator.create(component2.fileProvider.get(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get());

          case 10:
            return (T) OptionSettingEntryFactory.create(component.provider35.get(), component.provider03.get(), component2.sharedProvider.get());

          case 11:
            return (T) OptionSettingItemFactory.create(AppComponent.getSettingsActivity(component), component.optionSettingModelProvider.get());

          case 12:
            return (T) OptionSettingModelFactory.create(component2.scopeProvider.get(), component.provider51.get(), component2.drive2dScale3.get(), component2.stateProvider.get());

          // Entry for the value read through sourceProvider, paired with the item and model in the
          // next two cases.
          case 13:
            return (T) CredentialFactory.create(component.provider35.get(), component.sourceProvider.get(), component2.sharedProvider.get());

          case 14:
            return (T) SourceFactory.create(AppComponent.getSettingsActivity(component), component.sourceViewModelFactoryProvider.get());

          case 15:
            return (T) SourceViewModelFactoryProvider.provide(component2.scopeProvider.get(), component.provider51.get(), component2.listDataProvider.get(), component2.stateProvider.get());

          case 16:
            return (T) RoadOutlineEntryFactory.create(component.provider35.get(), component.roadOutlineProvider.get(), component2.sharedProvider.get());

          case 17:
            return (T) SettingsFactory5.create(AppComponent.getSettingsActivity(component), component.viewModelFactory24Provider.get());

          case 18:
            return (T) ViewModelFactory24Creator.create(component2.scopeProvider.get(), component.provider51.get(), component2.routesProvider.get(), component2.stateProvider.get());

          case 19:
            return (T) NavigationSettingsEntryFactory.create(component.provider35.get(), component.navigationSettingsProvider.get(), component2.sharedProvider.get());

          case 20:
            return (T) SettingsConverter.convert(AppComponent.getSettingsActivity(component), component.viewModelFactory32Provider.get());

          case 21:
            return (T) ViewModelFactory32Creator.create(component2.scopeProvider.get(), component.provider51.get(), component2.soundPlayerProvider.get(), component2.stateProvider.get());

          case 22:
            return (T) Horizon3dEntryFactory.create(component.provider35.get(), component.horizon3dProvider.get(), component2.sharedProvider.get());

          case 23:
            return (T) Horizon3dSettingFactory.create(AppComponent.getSettingsActivity(component), component.provider44.get());

          case 24:
            return (T) Horizon3dSettingModelFactory.create(component2.scopeProvider.get(), component.provider51.get(), component2.drive3dScale1.get(), component2.stateProvider.get());

          case 25:
            return (T) DisplaySettingEntryFactory.create(component.provider35.get(), component.displaySettingProvider.get(), component2.sharedProvider.get());

          case 26:
            return (T) SettingsProvider3.provide(AppComponent.getSettingsActivity(component), component.viewModelFactory3Provider.get());

          case 27:
            // From here several model factories take provider51 before scopeProvider. Argument
            // order differs between factories, so each call keeps the order its factory declares.
            return (T) ViewModelFactory3Creator.provide(component.provider51.get(), component2.scopeProvider.get(), component2.stateProvider.get());

          case 28:
            return (T) MapScaleEntryFactory.create(component.provider35.get(), component.mapScaleProvider.get(), component2.sharedProvider.get());

          case 29:
            return (T) MapScaleSettingFactory.create(AppComponent.getSettingsActivity(component), component.settingsViewModelFactoryProvider.get());

          case 30:
            return (T) SettingsViewModelFactoryCreator.create(component.provider51.get(), component2.scopeProvider.get(), component2.stateProvider.get());

          case 31:
            return (T) LayoutSettingEntryFactory.create(component.provider35.get(), component.layoutSettingProvider.get(), component2.sharedProvider.get());

          case 32:
            return (T) SettingsProviderFactory3.create(AppComponent.getSettingsActivity(component), component.poiViewModelProvider.get());

          case 33:
            return (T) PoiViewModelFactory2Creator.create(component.provider51.get(), component2.scopeProvider.get(), component2.stateProvider.get());

          case 34:
            return (T) ListSettingEntryFactory.create(component.provider35.get(), component.listSettingProvider.get(), component2.sharedProvider.get());

          case 35:
            return (T) SettingsFactory2.create(AppComponent.getSettingsActivity(component), component.viewModelFactory12Provider.get());

          // The model for this run reads viewDataProvider between scope and state.
          case 36:
            return (T) ServiceFactory3.create(component.provider51.get(), component2.scopeProvider.get(), component2.viewDataProvider.get(), component2.stateProvider.get());

          case 37:
            return (T) MainViewModelEntryFactory.create(component.provider35.get(), component.mainViewModelProvider.get(), component2.sharedProvider.get());

          case 38:
            return (T) SettingsViewModelProvider.provideSettings(AppComponent.getSettingsActivity(component), component.viewModelFactoryProvider.get());

          case 39:
            return (T) ViewModelFactoryCreator.provide(component.provider51.get(), component2.scopeProvider.get(), component2.drive3dScale2.get(), component2.stateProvider.get());

          case 40:
            return (T) ItemFactory3.create(component.provider35.get(), component.queryProvider.get(), component2.sharedProvider.get());

          case 41:
            return (T) SettingsStateFactory2.create(AppComponent.getSettingsActivity(component), component.viewModelFactory42Provider.get());

          case 42:
            // The only model here built from scope and state alone.
            return (T) ViewModelFactory42Creator.create(component2.scopeProvider.get(), component2.stateProvider.get());

          case 43:
            return (T) RouteGuideFactory.create(component.provider35.get(), component.routeViewProvider.get(), component2.sharedProvider.get());

          case 44:
            return (T) RouteViewModelCreator.create(AppComponent.getSettingsActivity(component), component.viewModelFactory27Provider.get());

          case 45:
            return (T) ViewModelFactory27Creator.provide(component2.cacheProvider2.get(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get());

          case 46:
            return (T) DefaultProvider.create(component.provider35.get(), component.cloudLicensesProvider.get(), component2.sharedProvider.get());

          case 47:
            return (T) SettingsPresenterFactory.create(AppComponent.getSettingsActivity(component), component.cloudLicensesModelProvider.get());

          case 48:
            // createStatusHolder is called each time this case runs.
            return (T) CloudLicensesModelFactory.provide(component2.createStatusHolder(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get());

          case 49:
            return (T) ComponentFactory.create(component.provider35.get(), component.switchSettingProvider.get(), component2.sharedProvider.get());

          case 50:
            return (T) SettingsPresenterFactory3.create(AppComponent.getSettingsActivity(component), component.viewModelProviderFactory.get());

          case 51:
            // First case to read provider50. From here on, most model factories take it last.
            return (T) ViewModelProviderFactoryCreator.create(component2.sensorProvider.get(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 52:
            // Needs only cacheProvider2, with no scope, state or activity.
            return (T) MediaTrackMapper.map(component2.cacheProvider2.get());

          case 53:
            return (T) ExposureStateFactory.create(component.provider35.get(), component.minimalVolumeProvider.get(), component2.sharedProvider.get());

          case 54:
            return (T) MinimalVolumeSettingFactory.create(AppComponent.getSettingsActivity(component), component.routeViewModelFactory7Provider.get());

          case 55:
            // This model and those after it in the run read sensorProvider together with
            // provider50.
            return (T) RouteViewModelFactory7Creator.create(component2.drive3dScale3.get(), component2.scopeProvider.get(), component2.sensorProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 56:
            return (T) SoundSettingEntryFactory.map(component.provider35.get(), component.soundSettingProvider.get(), component2.sharedProvider.get());

          case 57:
            return (T) SoundSettingItemFactory.provide(AppComponent.getSettingsActivity(component), component.soundSettingModelProvider.get());

          case 58:
            return (T) ComponentFactory2.provide(component2.formatProvider.get(), component2.scopeProvider.get(), component2.sensorProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 59:
            return (T) DataSourceFactory3.create(component.provider35.get(), component.maxVolumeProvider.get(), component2.sharedProvider.get());

          case 60:
            return (T) SettingsScreenFactory.create(AppComponent.getSettingsActivity(component), component.routeViewModelProvider.get());

          case 61:
            return (T) SessionProvider.create(component2.bpComponentProvider.get(), component2.sensorProvider.get(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 62:
            return (T) GuidanceSettingEntryFactory.create(component.provider35.get(), component.guidanceSettingProvider.get(), component2.sharedProvider.get());

          case 63:
            return (T) SettingsFactory.create(AppComponent.getSettingsActivity(component), component.viewModelFactory19Provider.get());

          case 64:
            return (T) ScreenModelFactory.create(component2.announcementProvider.get(), component2.sensorProvider.get(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 65:
            return (T) AlwaysUseSpeakerEntryFactory.create(component.provider35.get(), component.alwaysUseSpeakerProvider.get(), component2.sharedProvider.get());

          case 66:
            return (T) SettingsViewModelProvider2.provide(AppComponent.getSettingsActivity(component), component.alwaysUseSpeakerModelProvider.get());

          case 67:
            // The model takes indexProvider first, and unlike the volume models it does not read
            // provider50.
            return (T) AlwaysUseSpeakerModelFactory.create(component2.indexProvider.get(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get());

          case 68:
            return (T) SoundsWhileCallingEntryFactory.create(component.provider35.get(), component.soundsWhileCallingProvider.get(), component2.sharedProvider.get());

          case 69:
            return (T) SoundsWhileCallingItemFactory.provide(AppComponent.getSettingsActivity(component), component.scopedViewModelProvider.get());

          case 70:
            // The model takes tokenServiceProvider first, and like the previous one it does not
            // read provider50.
            return (T) ScopedViewModelFactory2Creator.create(component2.tokenServiceProvider.get(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get());

          case 71:
            return (T) NavigationServiceFactory.provideNavigationService(component.provider35.get(), component.handler2Provider.get(), component2.sharedProvider.get());

          case 72:
            return (T) Handler2Factory.create(AppComponent.getSettingsActivity(component), component.viewModelFactory36Provider.get());

          case 73:
            return (T) ViewModelFactory36Creator.create(component2.fileServiceProvider.get(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 74:
            return (T) LoaderFactory.create(component.provider35.get(), component.bluetoothSoundProvider.get(), component2.sharedProvider.get());

          case 75:
            return (T) BluetoothSoundSettingsItemFactory.provide(AppComponent.getSettingsActivity(component), component.bluetoothSoundModelProvider.get());

          case 76:
            return (T) BluetoothSoundModelFactory.create(component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 77:
            return (T) AlertSettingEntryFactory.create(component.provider35.get(), component.alertSettingProvider.get(), component2.sharedProvider.get());

          case 78:
            return (T) AlertSettingItemFactory.create(AppComponent.getSettingsActivity(component), component.settingsViewModelFactory5Provider.get());

          case 79:
            return (T) GuidanceResultFactory.create(component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 80:
            return (T) ServiceFactory5.create(component.provider35.get(), component.speedExceedProvider.get(), component2.sharedProvider.get());

          case 81:
            return (T) SpeedExceedItemFactory.create(AppComponent.getSettingsActivity(component), component.deliveryViewModelProvider.get());

          case 82:
            return (T) ViewModelCreator3.create(component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 83:
            return (T) RouteSettingsEntryFactory.create(component.provider35.get(), component.routeSettingsProvider.get(), component2.sharedProvider.get());

          case 84:
            return (T) SettingsActivityProvider3.provide(AppComponent.getSettingsActivity(component), component.settingsActivityProvider.get());

          case 85:
            // Reads provider50 but not provider51, unlike its neighbouring models.
            return (T) RouteSettingsModelFactory.create(component2.scopeProvider.get(), component2.stateProvider.get(), component.provider50.get());

          case 86:
            return (T) ScreenProvider.create(component.provider35.get(), component.vehicleDataMenuProvider.get(), component2.sharedProvider.get());

          case 87:
            return (T) VehicleDataMenuItemFactory.create(AppComponent.getSettingsActivity(component), component.vehicleDataModelProvider.get());

          case 88:
            return (T) VehicleDataModelFactory.create(component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 89:
            return (T) ScanSettingsEntryFactory.provide(component.provider35.get(), component.scanSettingsProvider.get(), component2.sharedProvider.get());

          case 90:
            return (T) SettingsFactory6.create(AppComponent.getSettingsActivity(component), component.viewModelFactory38Provider.get());

          case 91:
            return (T) ViewModelFactory38Creator.create(component2.scopeProvider.get(), component.provider51.get(), component2.mapThemeProvider.get(), component2.stateProvider.get(), component.provider50.get());

          case 92:
            return (T) TransitionProvider.provide(component.provider35.get(), component.settingsSearchProvider.get(), component2.sharedProvider.get());

          case 93:
            return (T) SearchSettingsFactory.createPresenter(AppComponent.getSettingsActivity(component), component.navigationContextProvider.get());

          case 94:
            // The search settings model reads soundMode from the app component.
            return (T) NavigationContextFactory.create(component2.scopeProvider.get(), component.provider51.get(), component2.soundMode.get(), component2.stateProvider.get(), component.provider50.get());

          case 95:
            return (T) AvoidCrossingBordersEntryFactory.create(component.provider35.get(), component.avoidCrossingBordersProvider.get(), component2.sharedProvider.get());

          case 96:
            return (T) AvoidCrossingBordersItemFactory.create(AppComponent.getSettingsActivity(component), component.avoidCrossingBordersModelProvider.get());

          case 97:
            // The border-crossing model reads queryFilterProvider between provider51 and
            // stateProvider.
            return (T) AvoidCrossingBordersModelFactory.create(component2.scopeProvider.get(), component.provider51.get(), component2.queryFilterProvider.get(), component2.stateProvider.get(), component.provider50.get());

          case 98:
            return (T) ProviderFactory19.create(component.provider35.get(), component.settings2Provider.get(), component2.sharedProvider.get());

          case 99:
            // Ends this id range with an item and no entry after it.
            return (T) Settings2Factory.create(AppComponent.getSettingsActivity(component), component.settings2ModelProvider.get());

          default:
            // An id with no case fails at once with the id as the message, instead of handing back
            // null for a typed binding.
            throw new AssertionError(id);
        }
      }
    }
  }
}
