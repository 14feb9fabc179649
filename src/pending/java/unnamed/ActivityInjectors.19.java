package unnamed;

import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;
import pl.galnovex.common.settings.buyupdate.operatorLicenseManagment.OperatorLicenseManagementActivity;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;

// Injector wiring: small builders and member injectors for several activities and dialogs,
// plus the switching provider that creates the view-model factories of the visible-elements
// settings screen.
public final class ActivityInjectors {
  /**
   * Member injector for CheckInternetConnectionDialog. The dialog passed to the constructor is not
   * stored, and only appComponent2 is kept.
   */
  public static final class CheckInternetDialogInjector implements CheckInternetConnectionDialogMembersInjector {
    public final CheckInternetDialogInjector self = this;

    public final AppComponent2 appComponent2;

    public CheckInternetDialogInjector(AppComponent2 appComponent2,
        CheckInternetConnectionDialog dialog) {
      this.appComponent2 = appComponent2;
    }

    @Override
    public void inject(CheckInternetConnectionDialog checkInternetConnectionDialog) {
      injectCheckInternetConnectionDialog(checkInternetConnectionDialog);
    }

    public final CheckInternetConnectionDialog injectCheckInternetConnectionDialog(
        CheckInternetConnectionDialog checkInternetConnectionDialog) {
      // Both values come from static provide() calls rather than from appComponent2, so they do
      // not depend on this component's state.
      CheckInternetDialogBinder.bindUsv(checkInternetConnectionDialog, ProviderFactory22.provide());
      CheckInternetDialogBinder.bindFn(checkInternetConnectionDialog, ServiceProvider.provide());
      return checkInternetConnectionDialog;
    }
  }

  /**
   * Member injector for GeneralBillingPreferenceLauncher. The launcher passed to the constructor
   * is not stored.
   */
  public static final class GeneralBillingPreferenceLauncherInjector implements GeneralBillingPreferenceLauncherMembersInjector {
    public final GeneralBillingPreferenceLauncherInjector self = this;

    public final AppComponent2 appComponent2;

    public GeneralBillingPreferenceLauncherInjector(AppComponent2 appComponent2,
        GeneralBillingPreferenceLauncher launcher) {
      this.appComponent2 = appComponent2;
    }

    @Override
    public void inject(GeneralBillingPreferenceLauncher generalBillingPreferenceLauncher) {
      injectGeneralBillingPreferenceLauncher(generalBillingPreferenceLauncher);
    }

    public final GeneralBillingPreferenceLauncher injectGeneralBillingPreferenceLauncher(
        GeneralBillingPreferenceLauncher generalBillingPreferenceLauncher) {
      // Each inject() calls get() on the four app-level providers again, so values are fetched at
      // injection time, not at construction.
      BillingPreferenceBinder.setPurchaseState(generalBillingPreferenceLauncher, appComponent2.contextProvider2.get());
      BillingPreferenceBinder.setBillingHandler(generalBillingPreferenceLauncher, appComponent2.billingRestorerProvider.get());
      BillingPreferenceBinder.setPaymentInfo(generalBillingPreferenceLauncher, appComponent2.synchronizedProvider.get());
      BillingPreferenceBinder.setProductList(generalBillingPreferenceLauncher, appComponent2.productListProvider.get());
      return generalBillingPreferenceLauncher;
    }
  }

  /**
   * Builder for the component of AMFlutterOnlyOneFragmentActivity. build() needs setActivity to
   * have run first.
   */
  public static final class FlutterOnlyOneActivityBuilder extends FlutterActivityInjector2.Builder {
    public AMFlutterOnlyOneFragmentActivity activity;

    public final AppComponent2 appComponent2;

    public FlutterOnlyOneActivityBuilder(AppComponent2 appComponent2) {
      this.appComponent2 = appComponent2;
    }

    @Override
    public FlutterActivityInjector2 build() {
      // BuilderChecks.checkSet guards against build() being called before setActivity.
      BuilderChecks.checkSet(activity, AMFlutterOnlyOneFragmentActivity.class);
      return new FlutterActivityComponent(appComponent2, activity);
    }

    @Override
    public void setActivity(AMFlutterOnlyOneFragmentActivity amFrAc) {
      // The argument goes through BuilderChecks.checkNotNull before it is stored.
      this.activity = BuilderChecks.checkNotNull(amFrAc);
    }
  }

  /**
   * Builder taking a ChooseDeviceDialogFragment. createComponent() needs setCr to have run first.
   */
  public static final class CrProvider extends WCrInjectorBuilder.Builder {
    public final AppComponent2 appComponent2;

    public ChooseDeviceDialogFragment cr;

    public CrProvider(AppComponent2 appComponent2) {
      this.appComponent2 = appComponent2;
    }

    @Override
    public WCrInjectorBuilder createComponent() {
      BuilderChecks.checkSet(cr, ChooseDeviceDialogFragment.class);
      return new StringCodecs(appComponent2, cr);
    }

    @Override
    public void setCr(ChooseDeviceDialogFragment crOne) {
      this.cr = BuilderChecks.checkNotNull(crOne);
    }
  }

  /**
   * Builder taking a SqlTarget. create() needs setSql to have run first.
   */
  public static final class SqlFactoryBuilder extends SqlInjector.Builder {
    public SqlTarget sql;

    public final AppComponent2 appComponent2;

    public SqlFactoryBuilder(AppComponent2 appComponent2) {
      this.appComponent2 = appComponent2;
    }

    @Override
    public SqlInjector create() {
      BuilderChecks.checkSet(sql, SqlTarget.class);
      return new NoOpSqlListener(appComponent2, sql);
    }

    @Override
    public void setSql(SqlTarget sqlOne) {
      this.sql = BuilderChecks.checkNotNull(sqlOne);
    }
  }

  /**
   * Builder for GeneralBillingPreferenceLauncherInjector. Each build() returns a new injector
   * sharing the same appComponent2.
   */
  public static final class BillingPreferenceLauncherModule extends GeneralBillingPreferenceLauncherMembersInjector.Builder {
    public final AppComponent2 appComponent2;

    public GeneralBillingPreferenceLauncher launcher;

    public BillingPreferenceLauncherModule(AppComponent2 appComponent2) {
      this.appComponent2 = appComponent2;
    }

    @Override
    public GeneralBillingPreferenceLauncherMembersInjector build() {
      BuilderChecks.checkSet(launcher, GeneralBillingPreferenceLauncher.class);
      return new GeneralBillingPreferenceLauncherInjector(appComponent2, launcher);
    }

    @Override
    public void setLauncher(GeneralBillingPreferenceLauncher launcherOne) {
      this.launcher = BuilderChecks.checkNotNull(launcherOne);
    }
  }

  /**
   * Builder for the HWIDRequestActivity component. create() needs setActivity to have run first.
   */
  public static final class HWIDRequestActivitySubcomponentBuilder extends HwidRequestInjector.Builder {
    public HWIDRequestActivity activity;

    public final AppComponent2 appComponent2;

    public HWIDRequestActivitySubcomponentBuilder(AppComponent2 appComponent2) {
      this.appComponent2 = appComponent2;
    }

    @Override
    public HwidRequestInjector create() {
      BuilderChecks.checkSet(activity, HWIDRequestActivity.class);
      return new HwidRequestActivityInjector(appComponent2, activity);
    }

    @Override
    public void setActivity(HWIDRequestActivity hwidRequestActivity) {
      this.activity = BuilderChecks.checkNotNull(hwidRequestActivity);
    }
  }

  /**
   * Member injector for OperatorLicenseManagementActivity. The activity passed to the constructor
   * is not stored.
   */
  public static final class OperatorLicenseActivitySubcomponent implements OperatorLicenseManagementInjector {
    public final OperatorLicenseActivitySubcomponent self = this;

    public final AppComponent2 appComponent2;

    public OperatorLicenseActivitySubcomponent(AppComponent2 appComponent2,
        OperatorLicenseManagementActivity activity) {
      this.appComponent2 = appComponent2;
    }

    @Override
    public void inject(OperatorLicenseManagementActivity operatorLicenseManagementActivity) {
      injectOperatorLicenseManagementActivity(operatorLicenseManagementActivity);
    }

    public final OperatorLicenseManagementActivity injectOperatorLicenseManagementActivity(
        OperatorLicenseManagementActivity operatorLicenseManagementActivity) {
      // Sets the field shared through ActivityFieldInjector first, then the two fields from
      // LicenseActivityBinder, all from app-level providers.
      ActivityFieldInjector.assignFc(operatorLicenseManagementActivity, appComponent2.nightMode.get());
      LicenseActivityBinder.setLicenseFi(operatorLicenseManagementActivity, appComponent2.licenseFiProvider.get());
      LicenseActivityBinder.setLicenseSession(operatorLicenseManagementActivity, appComponent2.subscriptionUsvProvider.get());
      return operatorLicenseManagementActivity;
    }
  }

  /**
   * Per-activity component for the visible-elements settings screen. It holds one wrapped provider
   * per binding, and all of them are wired in the constructor.
   */
  public static final class VisibleElementsSettingsActivityComponent implements VisibleElementsSettingsActivityInjector {
    public Provider3<TaskDispatcher> taskDispatcherProvider;

    public Provider3<VisibilityLogHelper> visibilityLogProvider;

    public Provider3<DirMarksSetting> dirMarksSettingProvider;

    public Provider3<HorizontalLabelsSetting> horizontalLabelsProvider;

    public Provider3<ConfigurableDsl> configurableDslProvider;

    public Provider3<SettingsViewModelFactory4> settingsViewModelFactoryProvider;

    public Provider3<ExtendedItem> extendedItemProvider;

    public Provider3<SettingsScreenHost> lifecycleOwnerProvider;

    public Provider3<AutoCbSettingItem> autoCbSettingProvider;

    public Provider3<ViewModelFactory28> viewModelFactory28Provider;

    public Provider3<ViewModelFactory6> viewModelFactory6Provider;

    public Provider3<VisibleElementsSettingsActivity> activityProvider;

    public Provider3<AddressItemSetting> addressItemSettingProvider;

    public Provider3<DefaultDsl3> defaultDslProvider;

    public Provider3<RoadLabelsViewModelFactory> roadLabelsViewModelFactoryProvider;

    public Provider3<SettingsDependencies> settingsDependenciesProvider;

    public Provider3<ViewModelFactory35> viewModelFactory35Provider;

    public Provider3<ChainageSettingsItem> chainageSettingsProvider;

    public Provider3<VisibilityMapHelper> visibilityMapProvider;

    public Provider3<SelectionViewModelFactory> selectionViewModelFactoryProvider;

    public Provider3<ViewModelFactory43> viewModelFactory43Provider;

    public Provider3<VisibleElementsModel> visibleElementsModelProvider;

    public Provider3<UseCaseViewModelFactory> useCaseViewModelFactoryProvider;

    public Provider3<VisibilityPageInjector> visibilityPageProvider;

    public Provider3<NavigationActions> navigationActionsProvider;

    public Provider3<PlaceViewModelFactory> placeViewModelFactoryProvider;

    public Provider3<PilotDashboardItem> pilotDashboardProvider;

    public Provider3<FetchOptions> fetchOptionsProvider;

    public Provider3<VisibilityDialogHelper> visibilityDialogProvider;

    public Provider3<NotificationBarSetting> notificationBarSettingProvider;

    public Provider3<VisibilityElementHelper> visibilityElementHelperProvider;

    public Provider3<ThemedViewController> themedViewControllerProvider;

    public Provider3<CompassSettingsItem> compassSettingsProvider;

    public final VisibleElementsSettingsActivityComponent self = this;

    public final AppComponent2 appComponent2;

    public final VisibleElementsSettingsActivity activity;

    public VisibleElementsSettingsActivityComponent(AppComponent2 appComponent2,
        VisibleElementsSettingsActivity activity) {
      this.appComponent2 = appComponent2;
      this.activity = activity;

      // Providers are dereferenced only inside get(), so neither initializer looks up another
      // binding while it runs. Both must still finish before inject(), because a chain can cross
      // them. CompassSettingsItem (23, set in the later initializer) needs
      // placeViewModelFactoryProvider (24, set in the first). A get() on a field still unassigned
      // would throw NullPointerException.
      initializeProviders(activity);
      initializeLaterProviders(activity);
    }

    /**
     * Reads every dependency through this component's providers or appComponent2. The bindings
     * were built around the constructor's activity, not around the argument passed here. The
     * argument is returned so the call can be chained.
     */
    public final VisibleElementsSettingsActivity injectVisibleElementsSettingsActivity(
        VisibleElementsSettingsActivity visibleElementsSettingsActivity) {
      VisibleElementsSettingsBinder.setResourceAccessor(visibleElementsSettingsActivity, appComponent2.resourceAccessorProvider.get());
      VisibleElementsSettingsBinder.setThemeManager(visibleElementsSettingsActivity, appComponent2.themeManagerProvider.get());
      VisibleElementsSettingsBinder.setLicense(visibleElementsSettingsActivity, appComponent2.licenseFiProvider.get());
      VisibleElementsSettingsBinder.setVisibilityLogHelper(visibleElementsSettingsActivity, visibilityLogProvider.get());
      VisibleElementsSettingsBinder.setThemedViewController(visibleElementsSettingsActivity, themedViewControllerProvider.get());
      VisibleElementsSettingsBinder.setExtendedItem(visibleElementsSettingsActivity, extendedItemProvider.get());
      VisibleElementsSettingsBinder.setVisibilityDialogHelper(visibleElementsSettingsActivity, visibilityDialogProvider.get());
      VisibleElementsSettingsBinder.setVisibilityMapHelper(visibleElementsSettingsActivity, visibilityMapProvider.get());
      VisibleElementsSettingsBinder.setTaskDispatcher(visibleElementsSettingsActivity, taskDispatcherProvider.get());
      VisibleElementsSettingsBinder.setVisibilityElementHelper(visibleElementsSettingsActivity, visibilityElementHelperProvider.get());
      VisibleElementsSettingsBinder.setConfigurableDsl(visibleElementsSettingsActivity, configurableDslProvider.get());
      VisibleElementsSettingsBinder.setVisibilityPageInjector(visibleElementsSettingsActivity, visibilityPageProvider.get());
      VisibleElementsSettingsBinder.setDefaultDsl(visibleElementsSettingsActivity, defaultDslProvider.get());
      VisibleElementsSettingsBinder.setProductList(visibleElementsSettingsActivity, appComponent2.productListProvider.get());
      return visibleElementsSettingsActivity;
    }

    /**
     * Assigns ids 22, 23 and 25 to 30. Their chains reach back into fields assigned by
     * initializeProviders, so this must run after it.
     */
    public final void initializeLaterProviders(VisibleElementsSettingsActivity activityParam) {
      this.compassSettingsProvider = CachingProvider.wrap(new SwitchingProvider<CompassSettingsItem>(appComponent2, self, 23));
      this.configurableDslProvider = CachingProvider.wrap(new SwitchingProvider<ConfigurableDsl>(appComponent2, self, 22));
      this.settingsViewModelFactoryProvider = CachingProvider.wrap(new SwitchingProvider<SettingsViewModelFactory4>(appComponent2, self, 27));
      this.autoCbSettingProvider = CachingProvider.wrap(new SwitchingProvider<AutoCbSettingItem>(appComponent2, self, 26));
      this.visibilityPageProvider = CachingProvider.wrap(new SwitchingProvider<VisibilityPageInjector>(appComponent2, self, 25));
      this.selectionViewModelFactoryProvider = CachingProvider.wrap(new SwitchingProvider<SelectionViewModelFactory>(appComponent2, self, 30));
      this.notificationBarSettingProvider = CachingProvider.wrap(new SwitchingProvider<NotificationBarSetting>(appComponent2, self, 29));
      this.defaultDslProvider = CachingProvider.wrap(new SwitchingProvider<DefaultDsl3>(appComponent2, self, 28));
    }

    @Override
    public void inject(VisibleElementsSettingsActivity visibleElementsSettingsActivity) {
      injectVisibleElementsSettingsActivity(visibleElementsSettingsActivity);
    }

    /**
     * Assigns ids 0 to 21 and 24. The assignment order is free because nothing is created here,
     * only wrapped.
     */
    public final void initializeProviders(VisibleElementsSettingsActivity activityParam) {
      // The activity handed to the constructor backs both activityProvider and
      // lifecycleOwnerProvider. Helper bindings receive it through lifecycleOwnerProvider, while
      // item bindings read it through getActivity.
      this.lifecycleOwnerProvider = CachingProvider.wrap(this.activityProvider = ConstantProvider.of(activityParam));
      this.navigationActionsProvider = CachingProvider.wrap(new SwitchingProvider<NavigationActions>(appComponent2, self, 3));
      this.useCaseViewModelFactoryProvider = CachingProvider.wrap(new SwitchingProvider<UseCaseViewModelFactory>(appComponent2, self, 2));
      this.pilotDashboardProvider = CachingProvider.wrap(new SwitchingProvider<PilotDashboardItem>(appComponent2, self, 1));
      this.visibilityLogProvider = CachingProvider.wrap(new SwitchingProvider<VisibilityLogHelper>(appComponent2, self, 0));
      this.settingsDependenciesProvider = CachingProvider.wrap(new SwitchingProvider<SettingsDependencies>(appComponent2, self, 6));
      this.visibleElementsModelProvider = CachingProvider.wrap(new SwitchingProvider<VisibleElementsModel>(appComponent2, self, 5));
      this.themedViewControllerProvider = CachingProvider.wrap(new SwitchingProvider<ThemedViewController>(appComponent2, self, 4));
      this.viewModelFactory35Provider = CachingProvider.wrap(new SwitchingProvider<ViewModelFactory35>(appComponent2, self, 9));
      this.fetchOptionsProvider = CachingProvider.wrap(new SwitchingProvider<FetchOptions>(appComponent2, self, 8));
      this.extendedItemProvider = CachingProvider.wrap(new SwitchingProvider<ExtendedItem>(appComponent2, self, 7));
      this.roadLabelsViewModelFactoryProvider = CachingProvider.wrap(new SwitchingProvider<RoadLabelsViewModelFactory>(appComponent2, self, 12));
      this.horizontalLabelsProvider = CachingProvider.wrap(new SwitchingProvider<HorizontalLabelsSetting>(appComponent2, self, 11));
      this.visibilityDialogProvider = CachingProvider.wrap(new SwitchingProvider<VisibilityDialogHelper>(appComponent2, self, 10));
      this.viewModelFactory28Provider = CachingProvider.wrap(new SwitchingProvider<ViewModelFactory28>(appComponent2, self, 15));
      this.dirMarksSettingProvider = CachingProvider.wrap(new SwitchingProvider<DirMarksSetting>(appComponent2, self, 14));
      this.visibilityMapProvider = CachingProvider.wrap(new SwitchingProvider<VisibilityMapHelper>(appComponent2, self, 13));
      this.viewModelFactory6Provider = CachingProvider.wrap(new SwitchingProvider<ViewModelFactory6>(appComponent2, self, 18));
      this.chainageSettingsProvider = CachingProvider.wrap(new SwitchingProvider<ChainageSettingsItem>(appComponent2, self, 17));
      this.taskDispatcherProvider = CachingProvider.wrap(new SwitchingProvider<TaskDispatcher>(appComponent2, self, 16));
      this.viewModelFactory43Provider = CachingProvider.wrap(new SwitchingProvider<ViewModelFactory43>(appComponent2, self, 21));
      this.addressItemSettingProvider = CachingProvider.wrap(new SwitchingProvider<AddressItemSetting>(appComponent2, self, 20));
      this.visibilityElementHelperProvider = CachingProvider.wrap(new SwitchingProvider<VisibilityElementHelper>(appComponent2, self, 19));
      this.placeViewModelFactoryProvider = CachingProvider.wrap(new SwitchingProvider<PlaceViewModelFactory>(appComponent2, self, 24));
    }

    /**
     * Static accessor used by the item cases to reach the constructor's activity.
     */
    public static VisibleElementsSettingsActivity getActivity(
        VisibleElementsSettingsActivityComponent visibleElementsSettingsActivityComponent) {
      return visibleElementsSettingsActivityComponent.activity;
    }

    // Creates the binding selected by id, reading its dependencies from the component's providers.
    public static final class SwitchingProvider<T> implements Provider3<T> {
      public final AppComponent2 appComponent2;

      public final VisibleElementsSettingsActivityComponent visibleElementsSettingsActivityComponent;

      public final int id;

      public SwitchingProvider(AppComponent2 appComponent2,
          VisibleElementsSettingsActivityComponent visibleElementsSettingsActivityComponent,
          int idParam) {
        this.appComponent2 = appComponent2;
        this.visibleElementsSettingsActivityComponent = visibleElementsSettingsActivityComponent;
        this.id = idParam;
      }

      /**
       * Each id selects one binding. The ids and the field each provider is stored in are fixed by
       * the initializer methods, and the cast to T only holds if the two agree. If a
       * SwitchingProvider is built with an id for another type, the unchecked cast passes silently
       * here and the ClassCastException surfaces later, in the caller. Every call re-runs the
       * create method for its id; any reuse comes from the CachingProvider.wrap applied around
       * each instance.
       */
      @Override
      public T get() {
        // Ids form ten groups of three, plus the shared id 3, and each group is a chain. The
        // helper id asks for the item id, and the item id asks for the view-model factory id. For
        // example, 0 reads pilotDashboardProvider (1), 1 reads useCaseViewModelFactoryProvider
        // (2), and 2 reads navigationActionsProvider (3). Adding a binding means adding a case, a
        // field and an initializer line with the same id.
        switch (id) {
          case 0:
          return (T) VisibilityLogHelperModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.pilotDashboardProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 1:
          return (T) PilotDashboardItemModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.useCaseViewModelFactoryProvider.get());

          case 2:
          return (T) UseCaseViewModelFactoryModule.create(this.appComponent2.productListProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.speedLimitProvider.get());

          case 3:
          // NavigationActions is the one binding shared across groups. Every view-model factory
          // case and settingsDependencies (6) read it through navigationActionsProvider.
          return (T) NavigationActionsModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.navigationSourceProvider.get());

          case 4:
          // This group (4, 5, 6) feeds ThemedViewController through VisibleElementsModel and
          // SettingsDependencies, not through a view-model factory like the other groups.
          return (T) ThemedViewControllerModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.visibleElementsModelProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 5:
          return (T) VisibleElementsModelModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.settingsDependenciesProvider.get());

          case 6:
          // Unlike the other factory cases, this one takes resourceAccessor before
          // navigationActions, and it ends with estateSpeedProvider rather than productList. Do
          // not reorder these arguments to match the neighbouring cases.
          return (T) SettingsDependenciesModule.create(this.appComponent2.resourceAccessorProvider.get(), this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.productListProvider.get(), this.appComponent2.estateSpeedProvider.get());

          case 7:
          return (T) ExtendedItemModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.fetchOptionsProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 8:
          return (T) FetchOptionsModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.viewModelFactory35Provider.get());

          case 9:
          return (T) ViewModelFactory35Module.create(this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.gpsCoordsProvider.get(), this.appComponent2.productListProvider.get());

          case 10:
          return (T) VisibilityDialogHelperModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.horizontalLabelsProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 11:
          return (T) HorizontalLabelsSettingModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.roadLabelsViewModelFactoryProvider.get());

          case 12:
          return (T) RoadLabelsViewModelFactoryModule.create(this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.roadLabelsProvider.get(), this.appComponent2.productListProvider.get());

          case 13:
          return (T) VisibilityMapHelperModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.dirMarksSettingProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 14:
          return (T) DirMarksSettingModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.viewModelFactory28Provider.get());

          case 15:
          return (T) ViewModelFactory28Module.create(this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.showDirMarksProvider.get(), this.appComponent2.productListProvider.get());

          case 16:
          return (T) TaskDispatcherModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.chainageSettingsProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 17:
          return (T) ChainageSettingsItemModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.viewModelFactory6Provider.get());

          case 18:
          return (T) ViewModelFactory6Module.create(this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.addressListSelectionProvider.get(), this.appComponent2.productListProvider.get());

          case 19:
          return (T) VisibilityElementHelperModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.addressItemSettingProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 20:
          return (T) AddressItemSettingModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.viewModelFactory43Provider.get());

          case 21:
          return (T) ViewModelFactory43Module.create(this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.addressItemProvider.get(), this.appComponent2.productListProvider.get());

          case 22:
          return (T) ConfigurableDslModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.compassSettingsProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 23:
          return (T) CompassSettingsItemModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.placeViewModelFactoryProvider.get());

          case 24:
          return (T) PlaceViewModelFactoryModule.create(this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.placeArgsProvider.get(), this.appComponent2.productListProvider.get());

          case 25:
          return (T) VisibilityPageInjectorModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.autoCbSettingProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 26:
          return (T) AutoCbSettingItemModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.settingsViewModelFactoryProvider.get());

          case 27:
          return (T) SettingsViewModelFactory4Module.create(this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.mapShowAutoCbProvider.get(), this.appComponent2.productListProvider.get());

          case 28:
          return (T) DefaultDsl3Module.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.notificationBarSettingProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 29:
          return (T) NotificationBarSettingModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.selectionViewModelFactoryProvider.get());

          case 30:
          return (T) SelectionViewModelFactoryModule.create(this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.selectionSourceProvider.get(), this.appComponent2.productListProvider.get());

          // Reached only for an id outside 0..30, which is an inconsistency between the
          // initializers and this switch.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
