package unnamed;
import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;
import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;
import pl.galnovex.common.settings.sound.speed.SpeedExceededSettingActivity;

// Builders, member injectors and switching providers that wire activities and dialogs
// to their dependencies.
public final class ActivityInjectors {

    /**
     * Members injector for GeneralBillingPreferenceLauncher. The launcher given to the constructor
     * is not stored, so the target must be passed to inject.
     */
    public static final class GeneralBillingPreferenceLauncherInjector implements GeneralBillingPreferenceLauncherMembersInjector {
        public final GeneralBillingPreferenceLauncherInjector self = this;
        public final AppComponent2 component;

        public GeneralBillingPreferenceLauncherInjector(AppComponent2 component, GeneralBillingPreferenceLauncher launcher) {
            this.component = component;
        }

        @Override
        public void inject(GeneralBillingPreferenceLauncher launcher) {
            injectLauncher(launcher);
        }

        /**
         * Each setter receives the current get() of an app-level provider. The launcher is
         * returned unchanged.
         */
        public final GeneralBillingPreferenceLauncher injectLauncher(GeneralBillingPreferenceLauncher launcher) {
            BillingPreferenceBinder.setPurchaseState(launcher, component.contextProvider2.get());
            BillingPreferenceBinder.setBillingHandler(launcher, component.billingHandlerProvider.get());
            BillingPreferenceBinder.setPaymentInfo(launcher, component.purchaseStoreProvider.get());
            BillingPreferenceBinder.setProductList(launcher, component.sharedStateProvider.get());
            return launcher;
        }
    }

    /**
     * Members injector for CheckInternetConnectionDialog. As with the launcher injector, the
     * constructor's dialog argument is not kept.
     */
    public static final class CheckInternetDialogInjector implements CheckInternetConnectionDialogMembersInjector {
        public final CheckInternetDialogInjector self = this;
        public final AppComponent2 component;

        public CheckInternetDialogInjector(AppComponent2 component, CheckInternetConnectionDialog dialog) {
            this.component = component;
        }

        @Override
        public void inject(CheckInternetConnectionDialog dialog) {
            injectDialog(dialog);
        }

        public final CheckInternetConnectionDialog injectDialog(CheckInternetConnectionDialog dialog) {
            // Both values come from static providers, so this injector reads nothing from
            // component even though it holds one.
            CheckInternetDialogBinder.bindFactoryValue(dialog, ProviderFactory22.provide());
            CheckInternetDialogBinder.bindService(dialog, ServiceProvider.provide());
            return dialog;
        }
    }

    /**
     * Builder for SqlInjector. setInstance must be called with a non-null sql before build;
     * otherwise requireBuilderSet fails in build.
     */
    public static final class SqlComponentBuilder extends SqlInjector.Builder {
        public sql instance;
        public final AppComponent2 component;

        /**
         * The module argument is ignored; this constructor only delegates to the one-argument
         * form.
         */
        public SqlComponentBuilder(AppComponent2 component, ModuleStub module) {
            this(component);
        }

        @Override
        public SqlInjector build() {
            Providers.requireBuilderSet(instance, sql.class);
            return new SqlComponent(component, instance);
        }

        @Override
        public void setInstance(sql instance) {
            // Null is rejected when the value is set, so the error points here rather than at
            // build.
            this.instance = Providers.requireNonNull(instance);
        }

        public SqlComponentBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builder for the launcher injector. setLauncher is required before build, and null is
     * rejected at set time.
     */
    public static final class GeneralBillingPreferenceLauncherInjectorBuilder extends GeneralBillingPreferenceLauncherMembersInjector.Builder {
        public GeneralBillingPreferenceLauncher launcher;
        public final AppComponent2 component;

        /**
         * The module argument is ignored.
         */
        public GeneralBillingPreferenceLauncherInjectorBuilder(AppComponent2 component, ModuleStub module) {
            this(component);
        }

        @Override
        public GeneralBillingPreferenceLauncherMembersInjector build() {
            Providers.requireBuilderSet(launcher, GeneralBillingPreferenceLauncher.class);
            return new GeneralBillingPreferenceLauncherInjector(component, launcher);
        }

        @Override
        public void setLauncher(GeneralBillingPreferenceLauncher launcher) {
            this.launcher = Providers.requireNonNull(launcher);
        }

        public GeneralBillingPreferenceLauncherInjectorBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builder for HwidRequestInjector. Its final step is named create rather than build, but the
     * rule is the same: setActivity first, with a non-null activity.
     */
    public static final class HWIDRequestActivitySubcomponentBuilder extends HwidRequestInjector.Builder {
        public HWIDRequestActivity activity;
        public final AppComponent2 component;

        /**
         * The module argument is ignored.
         */
        public HWIDRequestActivitySubcomponentBuilder(AppComponent2 component, ModuleStub module) {
            this(component);
        }

        @Override
        public HwidRequestInjector create() {
            Providers.requireBuilderSet(activity, HWIDRequestActivity.class);
            return new HwidRequestActivityInjector(component, activity);
        }

        @Override
        public void setActivity(HWIDRequestActivity activity) {
            this.activity = Providers.requireNonNull(activity);
        }

        public HWIDRequestActivitySubcomponentBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builder for FlutterActivityInjector2. build fails unless setActivity was called with a
     * non-null AMFlutterOnlyOneFragmentActivity.
     */
    public static final class FlutterOnlyOneActivityBuilder extends FlutterActivityInjector2.Builder {
        public AMFlutterOnlyOneFragmentActivity activity;
        public final AppComponent2 component;

        /**
         * The module argument is ignored.
         */
        public FlutterOnlyOneActivityBuilder(AppComponent2 component, ModuleStub module) {
            this(component);
        }

        @Override
        public FlutterActivityInjector2 build() {
            Providers.requireBuilderSet(activity, AMFlutterOnlyOneFragmentActivity.class);
            return new FlutterActivityComponent(component, activity);
        }

        @Override
        public void setActivity(AMFlutterOnlyOneFragmentActivity activity) {
            this.activity = Providers.requireNonNull(activity);
        }

        public FlutterOnlyOneActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builder for FlutterActivityInjector, following the same contract: a non-null
     * AMFlutterFragmentActivity must be set before build.
     */
    public static final class FlutterActivityBuilder extends FlutterActivityInjector.FlutterActivityInjectorBase {
        public AMFlutterFragmentActivity activity;
        public final AppComponent2 component;

        /**
         * The module argument is ignored.
         */
        public FlutterActivityBuilder(AppComponent2 component, ModuleStub module) {
            this(component);
        }

        @Override
        public FlutterActivityInjector build() {
            Providers.requireBuilderSet(activity, AMFlutterFragmentActivity.class);
            return new FlutterActivityComponentImpl(component, activity);
        }

        @Override
        public void setActivity(AMFlutterFragmentActivity activity) {
            this.activity = Providers.requireNonNull(activity);
        }

        public FlutterActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builder whose final step is createComponent. It requires a non-null dialog, and its result
     * is a StringCodecs holding the app component and that dialog.
     */
    public static final class ChooseDeviceDialogComponentBuilder extends ChooseDeviceDialogInjector.Builder {
        public ChooseDeviceDialogFragment dialog;
        public final AppComponent2 component;

        /**
         * The module argument is ignored.
         */
        public ChooseDeviceDialogComponentBuilder(AppComponent2 component, ModuleStub module) {
            this(component);
        }

        @Override
        public ChooseDeviceDialogInjector createComponent() {
            Providers.requireBuilderSet(dialog, ChooseDeviceDialogFragment.class);
            return new StringCodecs(component, dialog);
        }

        @Override
        public void setDialog(ChooseDeviceDialogFragment dialog) {
            this.dialog = Providers.requireNonNull(dialog);
        }

        public ChooseDeviceDialogComponentBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Per-activity component for VehicleDataSettingsActivity. Of its 39 provider fields, 37 are
     * SwitchingProviders with indices 0–36; activityProvider and hostActivityProvider wrap the
     * activity itself.
     */
    public static final class VehicleDataSettingsComponent implements Mix {
        public Provider3<TruckHeightsModel> truckHeightsModelProvider;
        public Provider3<VehicleDataSettingsViewModel> settingsViewModelProvider;
        public Provider3<ObstacleSettingsViewModel> obstacleSettingsProvider;
        public Provider3<DerivedTaskBase> derivedTaskProvider;
        public Provider3<VehicleMenu> vehicleMenuProvider;
        public Provider3<VehicleDataModel> vehicleDataModelProvider;
        public Provider3<TruckAxleLoadSetting> truckAxleLoadProvider;
        public Provider3<TruckPassageModel> truckPassageModelProvider;
        public Provider3<ObservableValue> observableValueProvider;
        public Provider3<HostActivity> hostActivityProvider;
        public Provider3<ViewModelStoreHolder> viewModelStoreHolderProvider;
        public Provider3<TruckVehicleDataItem> truckVehicleDataItemProvider;
        public Provider3<ConfiguredDsl2> configuredDsl2Provider;
        public Provider3<Component2> component2Provider;
        public Provider3<TruckHeightsItem> truckHeightsItemProvider;
        public Provider3<NavigationActions> navigationActionsProvider;
        public Provider3<ContextBinding> contextBindingProvider;
        public Provider3<ExtendedStateHolder> extendedStateHolderProvider;
        public Provider3<ConfiguredBase> configuredBaseProvider;
        public Provider3<NonNormativeHeightViewModelFactory> nonNormativeHeightProvider;
        public Provider3<AuxViewModelFactory> auxViewModelProvider;
        public Provider3<VehicleDataSettingsActivity> activityProvider;
        public Provider3<TruckParameters> truckParametersProvider;
        public Provider3<PositionedLayer> positionedLayerProvider;
        public Provider3<SessionModel> sessionModelProvider;
        public Provider3<TruckHeightSetting> truckHeightSettingProvider;
        public Provider3<RouteModel> routeModelProvider;
        public Provider3<ConfigurableComponent> configurableProvider;
        public Provider3<Route> routeProvider;
        public Provider3<ModuleInstance> moduleInstanceProvider;
        public Provider3<VehicleWarnings> vehicleWarningsProvider;
        public Provider3<ViewModelFactory10> viewModelFactoryProvider;
        public Provider3<PassageModel> passageModelProvider;
        public Provider3<VehicleDataIncludeOption> includeOptionProvider;
        public Provider3<MappedVehicleData> mappedVehicleDataProvider;
        public Provider3<TruckPassageViewModelFactory> truckPassageProvider;
        public Provider3<ContextualDrawer> contextualDrawerProvider;
        public Provider3<DslHost> dslHostProvider;
        public Provider3<ViewModelFactory21> viewModelFactory21Provider;
        public final VehicleDataSettingsComponent self = this;
        public final AppComponent2 component;
        public final VehicleDataSettingsActivity activity;

        public VehicleDataSettingsComponent(AppComponent2 component, VehicleDataSettingsActivity activity) {
            this.component = component;
            this.activity = activity;
            // Both initializers must finish before inject or any get(). The switching providers
            // read sibling fields on self when they run, so a field still unassigned at that point
            // would throw NullPointerException partway through a chain.
            initialize(activity);
            initializeLaterProviders(activity);
        }

        /**
         * Switching providers reach the activity through this accessor. It always returns the
         * constructor's activity, even if inject is later given a different one.
         */
        public static VehicleDataSettingsActivity getActivity(VehicleDataSettingsComponent instance) {
            return instance.activity;
        }

        /**
         * Sets each dependency on the activity and returns the same instance. It mixes app-level
         * providers (component.*) with this component's own, so both initializers must already
         * have run.
         */
        public final VehicleDataSettingsActivity injectActivity(VehicleDataSettingsActivity activity) {
            VehicleDataSettingsInjector.injectThemeManager(activity, component.themeManagerProvider.get());
            VehicleDataSettingsInjector.injectStorage(activity, component.storageProvider.get());
            VehicleDataSettingsInjector.injectResourceProvider(activity, component.resourceProvider.get());
            VehicleDataSettingsInjector.injectNavigationActions(activity, navigationActionsProvider.get());
            VehicleDataSettingsInjector.injectDslHost(activity, dslHostProvider.get());
            VehicleDataSettingsInjector.injectContextualDrawer(activity, contextualDrawerProvider.get());
            VehicleDataSettingsInjector.injectComponent(activity, component2Provider.get());
            VehicleDataSettingsInjector.injectConfiguredBase(activity, configuredBaseProvider.get());
            VehicleDataSettingsInjector.injectDerivedTask(activity, derivedTaskProvider.get());
            VehicleDataSettingsInjector.injectConfigurable(activity, configurableProvider.get());
            VehicleDataSettingsInjector.injectPositionedLayer(activity, positionedLayerProvider.get());
            VehicleDataSettingsInjector.injectExtendedStateHolder(activity, extendedStateHolderProvider.get());
            VehicleDataSettingsInjector.injectContextBinding(activity, contextBindingProvider.get());
            VehicleDataSettingsInjector.injectVehicleWarnings(activity, vehicleWarningsProvider.get());
            VehicleDataSettingsInjector.injectConfiguredDsl(activity, configuredDsl2Provider.get());
            VehicleDataSettingsInjector.injectVehicleMenu(activity, vehicleMenuProvider.get());
            VehicleDataSettingsInjector.injectSharedState(activity, component.sharedStateProvider.get());
            VehicleDataSettingsInjector.injectAndroidInjector(activity, component.androidInjector());
            VehicleDataSettingsInjector.injectActivityExtras(activity, component.activityExtrasProvider.get());
            return activity;
        }

        /**
         * Creates indices 22–36. Only provider objects are created here. Their dependencies,
         * including index 24 from initialize, are looked up on self when get() runs.
         */
        public final void initializeLaterProviders(VehicleDataSettingsActivity activity) {
            truckAxleLoadProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 23));
            extendedStateHolderProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 22));
            truckPassageProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 27));
            truckParametersProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 26));
            contextBindingProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 25));
            nonNormativeHeightProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 30));
            truckHeightsItemProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 29));
            vehicleWarningsProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 28));
            sessionModelProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 33));
            vehicleDataModelProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 32));
            configuredDsl2Provider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 31));
            routeModelProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 36));
            obstacleSettingsProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 35));
            vehicleMenuProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 34));
        }

        /**
         * Delegates to injectActivity and discards the returned activity.
         */
        @Override
        public void inject(VehicleDataSettingsActivity activity) {
            injectActivity(activity);
        }

        public final void initialize(VehicleDataSettingsActivity activity) {
            // Nothing in this method calls get(), so the assignment order here does not matter.
            // Within each group of three, the leaf with the highest index is listed last.
            navigationActionsProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 0));
            // The assignment inside the call also sets activityProvider, so hostActivityProvider
            // and activityProvider are backed by the same activity passed to the constructor.
            hostActivityProvider = MemoizingProviders.provider(activityProvider = InstanceProviders.create(activity));
            routeProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 3));
            includeOptionProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 2));
            dslHostProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 1));
            auxViewModelProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 6));
            observableValueProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 5));
            contextualDrawerProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 4));
            viewModelFactoryProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 9));
            truckVehicleDataItemProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 8));
            component2Provider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 7));
            viewModelFactory21Provider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 12));
            truckHeightsModelProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 11));
            configuredBaseProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 10));
            viewModelStoreHolderProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 15));
            settingsViewModelProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 14));
            derivedTaskProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 13));
            passageModelProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 18));
            truckHeightSettingProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 17));
            configurableProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 16));
            truckPassageModelProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 21));
            mappedVehicleDataProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 20));
            positionedLayerProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 19));
            moduleInstanceProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 24));
        }

        /**
         * One provider class serves all 37 bindings of this component, with the index choosing
         * what get() builds. The field a provider is stored in and the case its index selects must
         * describe the same type.
         */
        public static final class SwitchingProvider<T> implements Provider3<T> {
            public final AppComponent2 component;
            public final VehicleDataSettingsComponent self;
            public final int index;

            public SwitchingProvider(AppComponent2 component, VehicleDataSettingsComponent self, int index) {
                this.component = component;
                this.self = self;
                this.index = index;
            }

            @Override
            public T get() {
                // The index picks one binding. Each case builds one object from app-level
                // providers on component and from sibling providers on self. Example:
                // dslHostProvider (1) needs includeOptionProvider (2), which needs routeProvider
                // (3), which needs navigationActionsProvider (0), so one get() on index 1 walks 1
                // → 2 → 3 → 0.
                switch (index) {
                    case 0:
                        // The (T) casts are unchecked. If an index is paired with a field of
                        // another type in the initializers, nothing fails here; the
                        // ClassCastException surfaces where the caller uses the value.
                        return (T) VehicleDataSettingsFactory.create(VehicleDataSettingsComponent.getActivity(self), component.resourceProvider.get(), component.navigatorProvider.get());
                    case 1:
                        return (T) ResultMapper5.map(self.hostActivityProvider.get(), self.includeOptionProvider.get(), component.storageProvider.get());
                    case 2:
                        return (T) VehicleDataSettingsProvider.provide(VehicleDataSettingsComponent.getActivity(self), self.routeProvider.get());
                    case 3:
                        return (T) RouteFactory8.create(component.resourceProvider.get(), self.navigationActionsProvider.get(), component.touchProvider.get(), component.sharedStateProvider.get());
                    case 4:
                        return (T) RoadSignFactory.create(self.hostActivityProvider.get(), self.observableValueProvider.get(), component.storageProvider.get());
                    case 5:
                        return (T) VehicleMenuFactory.create(VehicleDataSettingsComponent.getActivity(self), self.auxViewModelProvider.get());
                    case 6:
                        return (T) RouteModelFactory.create(component.resourceProvider.get(), self.navigationActionsProvider.get(), component.sharedStateProvider.get(), component.touchProvider.get());
                    case 7:
                        return (T) ComponentFactoryImpl.create(self.hostActivityProvider.get(), self.truckVehicleDataItemProvider.get(), component.storageProvider.get());
                    case 8:
                        return (T) VehicleDataFactory4.createVehicleData(VehicleDataSettingsComponent.getActivity(self), self.viewModelFactoryProvider.get());
                    case 9:
                        return (T) TruckWidthFactory.create(component.resourceProvider.get(), self.navigationActionsProvider.get(), component.sharedStateProvider.get(), component.moduleOptionsProvider.get());
                    case 10:
                        return (T) NonNormativeFactory.create(self.hostActivityProvider.get(), self.truckHeightsModelProvider.get(), component.storageProvider.get());
                    case 11:
                        return (T) TruckHeightsFactory.create(VehicleDataSettingsComponent.getActivity(self), self.viewModelFactory21Provider.get());
                    case 12:
                        return (T) SessionFactory5.create(component.resourceProvider.get(), component.sharedStateProvider.get(), component.displayProvider.get(), component.moduleOptionsProvider.get());
                    case 13:
                        return (T) DerivedTaskFactory.create(self.hostActivityProvider.get(), self.settingsViewModelProvider.get(), component.storageProvider.get());
                    case 14:
                        return (T) VehicleDataSettingsViewModelFactory.create(VehicleDataSettingsComponent.getActivity(self), self.viewModelStoreHolderProvider.get());
                    case 15:
                        return (T) RouteSessionFactory2.create(component.resourceProvider.get(), component.sharedStateProvider.get(), component.clipboardProvider.get(), component.moduleOptionsProvider.get());
                    case 16:
                        return (T) RouteItemFactory.create(self.hostActivityProvider.get(), self.truckHeightSettingProvider.get(), component.storageProvider.get());
                    case 17:
                        return (T) TruckAxleFactory.create(VehicleDataSettingsComponent.getActivity(self), self.passageModelProvider.get());
                    case 18:
                        return (T) PassageFactory.create(component.resourceProvider.get(), component.sharedStateProvider.get(), component.dialogProvider.get(), component.moduleOptionsProvider.get());
                    case 19:
                        return (T) RouteProviderFactory3.create(self.hostActivityProvider.get(), self.mappedVehicleDataProvider.get(), component.storageProvider.get());
                    case 20:
                        return (T) VehicleDataMapper.create(VehicleDataSettingsComponent.getActivity(self), self.truckPassageModelProvider.get());
                    case 21:
                        return (T) TruckPassageFactory.create(component.resourceProvider.get(), component.sharedStateProvider.get(), component.menuFactoryProvider.get(), component.moduleOptionsProvider.get());
                    case 22:
                        return (T) ExtendedFactory.create(self.hostActivityProvider.get(), self.truckAxleLoadProvider.get(), component.storageProvider.get());
                    case 23:
                        // moduleInstanceProvider (24) is assigned in initialize, while this
                        // binding is created in initializeLaterProviders. Both run in the
                        // constructor before any get(), so the split between the two methods does
                        // not have to follow dependency order.
                        return (T) VehicleDataFactory2.create(VehicleDataSettingsComponent.getActivity(self), self.moduleInstanceProvider.get());
                    case 24:
                        return (T) ModuleProvider.create(component.resourceProvider.get(), component.sharedStateProvider.get(), component.routeCacheProvider.get(), component.moduleOptionsProvider.get());
                    case 25:
                        return (T) new ContextBinding(self.hostActivityProvider.get(), self.truckParametersProvider.get(), component.storageProvider.get());
                    case 26:
                        return (T) TruckParametersFactory.create(VehicleDataSettingsComponent.getActivity(self), self.truckPassageProvider.get());
                    case 27:
                        return (T) new TruckPassageViewModelFactory(component.sharedStateProvider.get(), component.resourceProvider.get(), component.updateProvider.get(), component.moduleOptionsProvider.get());
                    case 28:
                        return (T) new VehicleWarnings(self.hostActivityProvider.get(), self.truckHeightsItemProvider.get(), component.storageProvider.get());
                    case 29:
                        return (T) VehicleDataSettingsProviderFactory.create(VehicleDataSettingsComponent.getActivity(self), self.nonNormativeHeightProvider.get());
                    case 30:
                        return (T) new NonNormativeHeightViewModelFactory(component.sharedStateProvider.get(), component.resourceProvider.get(), component.navigationStateProvider.get(), component.moduleOptionsProvider.get());
                    case 31:
                        return (T) ConfiguredDslFactory.create(self.hostActivityProvider.get(), self.vehicleDataModelProvider.get(), component.storageProvider.get());
                    case 32:
                        return (T) VehicleDataFactory.create(VehicleDataSettingsComponent.getActivity(self), self.sessionModelProvider.get());
                    case 33:
                        return (T) SessionFactory6.provide(component.resourceProvider.get(), self.navigationActionsProvider.get(), component.sharedStateProvider.get(), component.eventProvider.get(), component.notificationProvider.get(), component.mapStateProvider.get());
                    case 34:
                        return (T) PositionFactory.create(self.hostActivityProvider.get(), self.obstacleSettingsProvider.get(), component.storageProvider.get());
                    case 35:
                        return (T) VehicleDataSettingsProvider2.create(VehicleDataSettingsComponent.getActivity(self), self.routeModelProvider.get());
                    case 36:
                        return (T) RouteModelFactory2.create(component.resourceProvider.get(), self.navigationActionsProvider.get(), component.sharedStateProvider.get(), component.mapStateProvider.get(), component.notificationProvider.get());
                    default:
                        // Reached only for an index outside 0–36; every index assigned in the two
                        // initializers has a case.
                        throw new AssertionError(index);
                }
            }
        }
    }

    /**
     * Per-activity component for SpeedExceededSettingActivity. It uses the same index-keyed scheme
     * as VehicleDataSettingsComponent, but with one initializer and indices 0–9.
     */
    public static final class SpeedExceededSettingComponent implements SpeedExceededSettingInjector {
        public Provider3<SpeedLimitWarningSetting> speedLimitWarningProvider;
        public Provider3<NavigationActions> navigationActionsProvider;
        public Provider3<SpeedLimitRepeatOption> speedLimitRepeatProvider;
        public Provider3<BaseDslController> baseDslControllerProvider;
        public Provider3<SpeedExceededSettingActivity> activityProvider;
        public Provider3<ViewModelFactory16> viewModelFactory16Provider;
        public Provider3<HostActivity> hostActivityProvider;
        public Provider3<RouteViewModelFactory8> routeViewModelFactoryProvider;
        public Provider3<SpeedLimitRepeatViewModelFactory> speedLimitRepeatViewModelFactoryProvider;
        public Provider3<SpeedExceededWarnItem> speedExceededWarnItemProvider;
        public Provider3<SpeedAlertNotifier> speedAlertNotifierProvider;
        public Provider3<SpeedAlertConfig> speedAlertConfigProvider;
        public final SpeedExceededSettingComponent self = this;
        public final AppComponent2 component;
        public final SpeedExceededSettingActivity activity;

        public SpeedExceededSettingComponent(AppComponent2 component, SpeedExceededSettingActivity activity) {
            this.component = component;
            this.activity = activity;
            // Every provider field is assigned before the constructor returns, so inject may be
            // called immediately after construction.
            initialize(activity);
        }

        public static SpeedExceededSettingActivity getActivity(SpeedExceededSettingComponent instance) {
            return instance.activity;
        }

        @Override
        public void inject(SpeedExceededSettingActivity activity) {
            injectActivity(activity);
        }

        /**
         * Only speedAlertConfig, speedAlertNotifier and baseDslController come from this
         * component. Getting each one runs its chain down to navigationActionsProvider (3).
         */
        public final SpeedExceededSettingActivity injectActivity(SpeedExceededSettingActivity activity) {
            SpeedExceededSettingBinder.setAlertSound(activity, component.resourceProvider.get());
            SpeedExceededSettingBinder.setAlertTimer(activity, component.storageProvider.get());
            SpeedExceededSettingBinder.setTheme(activity, component.themeManagerProvider.get());
            SpeedExceededSettingBinder.setAlertConfig(activity, speedAlertConfigProvider.get());
            SpeedExceededSettingBinder.setAlertNotifier(activity, speedAlertNotifierProvider.get());
            SpeedExceededSettingBinder.setAlertDisplay(activity, baseDslControllerProvider.get());
            SpeedExceededSettingBinder.setSpeedLimitSource(activity, component.sharedStateProvider.get());
            return activity;
        }

        public final void initialize(SpeedExceededSettingActivity activity) {
            // hostActivityProvider comes first, but no get() runs in this method, so no order is
            // required among these assignments.
            hostActivityProvider = MemoizingProviders.provider(activityProvider = InstanceProviders.create(activity));
            navigationActionsProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 3));
            routeViewModelFactoryProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 2));
            speedExceededWarnItemProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 1));
            speedAlertConfigProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 0));
            viewModelFactory16Provider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 6));
            speedLimitWarningProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 5));
            speedAlertNotifierProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 4));
            speedLimitRepeatViewModelFactoryProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 9));
            speedLimitRepeatProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 8));
            baseDslControllerProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 7));
        }

        /**
         * Same scheme as the vehicle settings provider: the index selects the binding, and the (T)
         * casts rely on each field being paired with the matching index.
         */
        public static final class SwitchingProvider<T> implements Provider3<T> {
            public final AppComponent2 component;
            public final SpeedExceededSettingComponent self;
            public final int index;

            public SwitchingProvider(AppComponent2 component, SpeedExceededSettingComponent self, int index) {
                this.component = component;
                this.self = self;
                this.index = index;
            }

            @Override
            public T get() {
                // Three chains share navigationActionsProvider (3): 0 → 1 → 2 → 3, 4 → 5 → 6 → 3
                // and 7 → 8 → 9 → 3. A get() on 0 therefore builds 1, 2 and 3 before the alert
                // config itself.
                switch (index) {
                    case 0:
                        return (T) SpeedAlertConfigFactory.create(self.hostActivityProvider.get(), self.speedExceededWarnItemProvider.get(), component.storageProvider.get());
                    case 1:
                        return (T) SpeedExceededSettingFactory.create(SpeedExceededSettingComponent.getActivity(self), self.routeViewModelFactoryProvider.get());
                    case 2:
                        return (T) RouteProviderFactory2.create(component.resourceProvider.get(), self.navigationActionsProvider.get(), component.soundSpeedLimitProvider.get(), component.sharedStateProvider.get());
                    case 3:
                        return (T) SpeedExceededFactory2.create(SpeedExceededSettingComponent.getActivity(self), component.resourceProvider.get(), component.navigatorProvider.get());
                    case 4:
                        return (T) SpeedAlertNotifierFactory.create(self.hostActivityProvider.get(), self.speedLimitWarningProvider.get(), component.storageProvider.get());
                    case 5:
                        return (T) SpeedExceededViewModelFactory.provide(SpeedExceededSettingComponent.getActivity(self), self.viewModelFactory16Provider.get());
                    case 6:
                        return (T) ClientFactory.create(component.resourceProvider.get(), self.navigationActionsProvider.get(), component.vehicleServiceProvider.get(), component.soundSpeedLimitProvider.get(), component.sharedStateProvider.get());
                    case 7:
                        return (T) BaseDslControllerFactory.create(self.hostActivityProvider.get(), self.speedLimitRepeatProvider.get(), component.storageProvider.get());
                    case 8:
                        return (T) SpeedExceededFactory.create(SpeedExceededSettingComponent.getActivity(self), self.speedLimitRepeatViewModelFactoryProvider.get());
                    case 9:
                        return (T) SpeedLimitRepeatModelFactory.create(component.resourceProvider.get(), self.navigationActionsProvider.get(), component.speedAlertSoundProvider.get(), component.soundSpeedLimitProvider.get(), component.sharedStateProvider.get());
                    default:
                        // Reached only for an index outside 0–9.
                        throw new AssertionError(index);
                }
            }
        }
    }

}
