package unnamed;
import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;
import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;

public final class ActivityInjectors {

    /**
     * This fills a GeneralBillingPreferenceLauncher from the app component: purchase state,
     * billing handler, payment info and preferences, set in that order.
     */
    public static final class GeneralBillingPreferenceLauncherInjector implements GeneralBillingPreferenceLauncherMembersInjector {
        public final GeneralBillingPreferenceLauncherInjector self = this;
        public final AppComponentImpl component;

        /**
         * The launcher argument is not stored. The object that gets filled is the one passed to
         * inject, so one injector can fill any launcher.
         */
        public GeneralBillingPreferenceLauncherInjector(AppComponentImpl component, GeneralBillingPreferenceLauncher launcher) {
            this.component = component;
        }

        @Override
        public void inject(GeneralBillingPreferenceLauncher launcher) {
            this.injectLauncher(launcher);
        }

        public final GeneralBillingPreferenceLauncher injectLauncher(GeneralBillingPreferenceLauncher instance) {
            // Each value is taken from its provider when injection happens, not when the injector
            // is built.
            BillingPreferenceBinder.setPurchaseState(instance, this.component.purchaseStateProvider.get());
            BillingPreferenceBinder.setBillingHandler(instance, this.component.billingHandlerProvider.get());
            BillingPreferenceBinder.setPaymentInfo(instance, this.component.paymentInfoProvider.get());
            BillingPreferenceBinder.setPreferences(instance, this.component.preferencesProvider.get());
            return instance;
        }
    }

    /**
     * This fills a CheckInternetConnectionDialog. The injector keeps a component but never reads
     * from it here.
     */
    public static final class CheckInternetDialogInjector implements CheckInternetConnectionDialogMembersInjector {
        public final CheckInternetDialogInjector self = this;
        public final AppComponentImpl component;

        /**
         * The dialog argument is ignored, the same way as in the billing injector. Only the
         * instance given to inject is filled.
         */
        public CheckInternetDialogInjector(AppComponentImpl component, CheckInternetConnectionDialog instance) {
            this.component = component;
        }

        @Override
        public void inject(CheckInternetConnectionDialog instance) {
            this.injectDialog(instance);
        }

        public final CheckInternetConnectionDialog injectDialog(CheckInternetConnectionDialog instance) {
            // The checker and state come from static factory calls, not from component. So they
            // follow whatever those factories return, independent of this component's providers.
            CheckInternetDialogBinder.bindConnectionChecker(instance, ConnectionCheckerFactory.provide());
            CheckInternetDialogBinder.bindConnectionState(instance, ConnectionStateFactory.provide());
            return instance;
        }
    }

    /**
     * Every builder in this file follows one rule. seedInstance must be called with the target
     * before build. build then passes the seeded field to checkBuilderRequirement before it
     * creates the injector.
     */
    public static final class InjectionTargetInjectorBuilder extends InjectionTargetInjector.Builder {
        public InjectionTarget target;
        public final AppComponentImpl component;

        /**
         * The marker is not used. This constructor only forwards to the single-argument
         * constructor.
         */
        public InjectionTargetInjectorBuilder(AppComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public InjectionTargetInjector build() {
            // If seedInstance was never called, target is still null when it reaches this check.
            InjectionChecks.checkBuilderRequirement(this.target, InjectionTarget.class);
            return new InjectionTargetInjectorImpl(this.component, this.target);
        }

        @Override
        public void seedInstance(InjectionTarget target) {
            // The instance goes through checkNotNull before it is stored, so a null target is
            // stopped here rather than at build time.
            this.target = InjectionChecks.checkNotNull(target);
        }

        public InjectionTargetInjectorBuilder(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * This builds the billing launcher injector. The seeded launcher is passed on, but that
     * injector's constructor does not keep it.
     */
    public static final class GeneralBillingPreferenceLauncherInjectorBuilder extends GeneralBillingPreferenceLauncherMembersInjector.Builder {
        public GeneralBillingPreferenceLauncher launcher;
        public final AppComponentImpl component;

        /**
         * The marker is not used here either. This forwards to the single-argument constructor.
         */
        public GeneralBillingPreferenceLauncherInjectorBuilder(AppComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public GeneralBillingPreferenceLauncherMembersInjector build() {
            InjectionChecks.checkBuilderRequirement(this.launcher, GeneralBillingPreferenceLauncher.class);
            return new GeneralBillingPreferenceLauncherInjector(this.component, this.launcher);
        }

        @Override
        public void seedInstance(GeneralBillingPreferenceLauncher launcher) {
            this.launcher = InjectionChecks.checkNotNull(launcher);
        }

        public GeneralBillingPreferenceLauncherInjectorBuilder(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * This builds the HWIDRequestActivity injector. The seeded activity must be set before build.
     */
    public static final class HWIDRequestActivitySubcomponentBuilder extends HwidRequestInjector.Builder {
        public HWIDRequestActivity activity;
        public final AppComponentImpl component;

        public HWIDRequestActivitySubcomponentBuilder(AppComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public HwidRequestInjector build() {
            // The activity field is still null if seedInstance was skipped.
            InjectionChecks.checkBuilderRequirement(this.activity, HWIDRequestActivity.class);
            return new HwidRequestActivityInjector(this.component, this.activity);
        }

        @Override
        public void seedInstance(HWIDRequestActivity activity) {
            this.activity = InjectionChecks.checkNotNull(activity);
        }

        public HWIDRequestActivitySubcomponentBuilder(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * This builds the injector for AMFlutterOnlyOneFragmentActivity. It works the same way as the
     * other builders: seed first, then build.
     */
    public static final class FlutterOnlyOneActivityBuilder extends FlutterOnlyOneActivityInjector.Builder {
        public AMFlutterOnlyOneFragmentActivity activity;
        public final AppComponentImpl component;

        public FlutterOnlyOneActivityBuilder(AppComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public FlutterOnlyOneActivityInjector build() {
            InjectionChecks.checkBuilderRequirement(this.activity, AMFlutterOnlyOneFragmentActivity.class);
            return new FlutterOnlyOneActivityComponent(this.component, this.activity);
        }

        @Override
        public void seedInstance(AMFlutterOnlyOneFragmentActivity activity) {
            this.activity = InjectionChecks.checkNotNull(activity);
        }

        public FlutterOnlyOneActivityBuilder(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * This builds the injector for AMFlutterFragmentActivity, with the same seed-then-build rule.
     */
    public static final class FlutterActivityBuilder extends FlutterActivityInjector.Builder {
        public AMFlutterFragmentActivity activity;
        public final AppComponentImpl component;

        public FlutterActivityBuilder(AppComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public FlutterActivityInjector build() {
            InjectionChecks.checkBuilderRequirement(this.activity, AMFlutterFragmentActivity.class);
            return new FlutterActivityInjectorImpl(this.component, this.activity);
        }

        @Override
        public void seedInstance(AMFlutterFragmentActivity activity) {
            this.activity = InjectionChecks.checkNotNull(activity);
        }

        public FlutterActivityBuilder(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * This builds the ChooseDeviceDialogFragment injector, with the same seed-then-build rule.
     */
    public static final class ChooseDeviceDialogInjectorBuilder extends ChooseDeviceDialogInjector.Builder {
        public ChooseDeviceDialogFragment dialog;
        public final AppComponentImpl component;

        public ChooseDeviceDialogInjectorBuilder(AppComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public ChooseDeviceDialogInjector build() {
            // The dialog field is still null if seedInstance was skipped.
            InjectionChecks.checkBuilderRequirement(this.dialog, ChooseDeviceDialogFragment.class);
            return new ChooseDeviceDialogInjectorImpl(this.component, this.dialog);
        }

        @Override
        public void seedInstance(ChooseDeviceDialogFragment dialog) {
            this.dialog = InjectionChecks.checkNotNull(dialog);
        }

        public ChooseDeviceDialogInjectorBuilder(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * This component lives for one VehicleDataSpeedLimitsSettingsActivity. It pairs that activity
     * with the app-wide component. Road-type bindings come from the provider fields below, while
     * settings, theme, item context, preferences and the navigator are read from the app
     * component.
     */
    public static final class VehicleLimitsComponent implements VehicleLimitsActivitySubcomponent {
        public InstanceProvider<InternationalRoadViewModel> internationalRoadViewModelProvider;
        public InstanceProvider<MainRoadViewModel> mainRoadViewModelProvider;
        public InstanceProvider<MainRoadItem> mainRoadItemProvider;
        public InstanceProvider<CrossCountryViewModel> crossCountryViewModelProvider;
        public InstanceProvider<ResidentialViewModel> residentialViewModelProvider;
        public InstanceProvider<CityViewModelFactory> cityViewModelFactoryProvider;
        public InstanceProvider<HighwayViewModel> highwayViewModelProvider;
        public InstanceProvider<LifecycleHost> lifecycleOwnerProvider;
        public InstanceProvider<MainRoadViewModelFactory> mainRoadViewModelFactoryProvider;
        public InstanceProvider<ExpresswayViewModel> expresswayViewModelProvider;
        public InstanceProvider<CrossCountryItem> crossCountryItemProvider;
        public InstanceProvider<ExpresswayItem> expresswayItemProvider;
        public InstanceProvider<FerryViewModel> ferryViewModelProvider;
        public InstanceProvider<NavigationActions> navigationActionsProvider;
        public InstanceProvider<DirtRoadItem> dirtRoadItemProvider;
        public InstanceProvider<ResidentialItem> residentialItemProvider;
        public InstanceProvider<InternationalRoadItem> internationalRoadItemProvider;
        public InstanceProvider<FerryViewModelFactory> ferryViewModelFactoryProvider;
        public InstanceProvider<HighwayViewModelFactory> highwayViewModelFactoryProvider;
        public InstanceProvider<VehicleDataSpeedLimitsSettingsActivity> activityProvider;
        public InstanceProvider<DirtRoadViewModel> dirtRoadViewModelProvider;
        public InstanceProvider<CityItem> cityItemProvider;
        public InstanceProvider<CrossCountryViewModelFactory> crossCountryViewModelFactoryProvider;
        public InstanceProvider<SecondClassRoadViewModel> secondClassRoadViewModelProvider;
        public InstanceProvider<SecondClassRoadItem> secondClassRoadItemProvider;
        public InstanceProvider<OverallViewModelFactory> overallViewModelFactoryProvider;
        public InstanceProvider<ResidentialViewModelFactory> residentialViewModelFactoryProvider;
        public InstanceProvider<FerryItem> ferryItemProvider;
        public InstanceProvider<ExpresswayViewModelFactory> expresswayViewModelFactoryProvider;
        public InstanceProvider<SecondClassRoadViewModelFactory> secondClassRoadViewModelFactoryProvider;
        public InstanceProvider<OverallViewModel> overallViewModelProvider;
        public InstanceProvider<CityViewModel> cityViewModelProvider;
        public InstanceProvider<DirtRoadViewModelFactory> dirtRoadViewModelFactoryProvider;
        public InstanceProvider<HighwayItem> highwayItemProvider;
        public InstanceProvider<OverallItem> overallItemProvider;
        public InstanceProvider<InternationalRoadViewModelFactory> internationalRoadViewModelFactoryProvider;
        /**
         * self is always this. It is passed to every SwitchingProvider so they can read this
         * component's fields.
         */
        public final VehicleLimitsComponent self = this;
        public final AppComponentImpl component;
        public final VehicleDataSpeedLimitsSettingsActivity activity;

        /**
         * Both setup methods must run before inject is called. Until then, every provider field is
         * null, and any get() would fail.
         */
        public VehicleLimitsComponent(AppComponentImpl component, VehicleDataSpeedLimitsSettingsActivity activity) {
            this.component = component;
            this.activity = activity;
            this.initializeProviders(activity);
            this.initializeLaterProviders(activity);
        }

        /**
         * This is the only way a SwitchingProvider reaches the activity. Navigation actions and
         * every road view model are created with the activity this component was built for, not
         * with whatever instance is later passed to inject.
         */
        public static VehicleDataSpeedLimitsSettingsActivity getActivity(VehicleLimitsComponent instance) {
            return instance.activity;
        }

        /**
         * Shared app-wide values are fetched from component at the moment of injection. Navigation
         * actions and the eleven road items come from this component's own providers. getting an
         * item also builds its view model and that view model's factory, if they were not built
         * already. The android injector is set last. The same instance is returned.
         */
        public final VehicleDataSpeedLimitsSettingsActivity injectVehicleLimits(VehicleDataSpeedLimitsSettingsActivity instance) {
            VehicleLimitsInjector.injectSettings(instance, this.component.settingsProvider.get());
            VehicleLimitsInjector.injectTheme(instance, this.component.themeProvider.get());
            VehicleLimitsInjector.injectItemContext(instance, this.component.itemContextProvider.get());
            VehicleLimitsInjector.injectNavigationActions(instance, this.navigationActionsProvider.get());
            VehicleLimitsInjector.injectOverallItem(instance, this.overallItemProvider.get());
            VehicleLimitsInjector.injectHighwayItem(instance, this.highwayItemProvider.get());
            VehicleLimitsInjector.injectExpresswayItem(instance, this.expresswayItemProvider.get());
            VehicleLimitsInjector.injectInternationalRoadItem(instance, this.internationalRoadItemProvider.get());
            VehicleLimitsInjector.injectMainRoadItem(instance, this.mainRoadItemProvider.get());
            VehicleLimitsInjector.injectSecondClassRoadItem(instance, this.secondClassRoadItemProvider.get());
            VehicleLimitsInjector.injectCityItem(instance, this.cityItemProvider.get());
            VehicleLimitsInjector.injectResidentialItem(instance, this.residentialItemProvider.get());
            VehicleLimitsInjector.injectDirtRoadItem(instance, this.dirtRoadItemProvider.get());
            VehicleLimitsInjector.injectFerryItem(instance, this.ferryItemProvider.get());
            VehicleLimitsInjector.injectCrossCountryItem(instance, this.crossCountryItemProvider.get());
            VehicleLimitsInjector.injectPreferences(instance, this.component.preferencesProvider.get());
            VehicleLimitsInjector.injectAndroidInjector(instance, this.component.androidInjector());
            return instance;
        }

        /**
         * These are the residential view model and item, plus the dirt road, ferry and
         * cross-country groups. They are wired the same way as in initializeProviders. Splitting
         * the work in two does not change how lookups are resolved.
         */
        public final void initializeLaterProviders(VehicleDataSpeedLimitsSettingsActivity activity) {
            this.residentialViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 23));
            this.residentialItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 22));
            this.dirtRoadViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 27));
            this.dirtRoadViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 26));
            this.dirtRoadItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 25));
            this.ferryViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 30));
            this.ferryViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 29));
            this.ferryItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 28));
            this.crossCountryViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 33));
            this.crossCountryViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 32));
            this.crossCountryItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 31));
        }

        @Override
        public void inject(VehicleDataSpeedLimitsSettingsActivity instance) {
            this.injectVehicleLimits(instance);
        }

        /**
         * The two setup methods can assign fields in any order, because a SwitchingProvider reads
         * the other fields only inside get(). For example, the residential factory (24) is set
         * here, while the residential view model (23) and item (22) are set in
         * initializeLaterProviders. This works as long as both methods finish before any get()
         * runs, which the constructor makes sure of.
         */
        public final void initializeProviders(VehicleDataSpeedLimitsSettingsActivity activity) {
            this.navigationActionsProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 0));
            // The activity is wrapped once and stored in activityProvider, and that same wrapped
            // provider also becomes lifecycleOwnerProvider. So every item is tied to the
            // activity's lifecycle. activityProvider gets its value only here, as a side effect of
            // this assignment.
            this.lifecycleOwnerProvider = ScopedProviders.provider(this.activityProvider = ConstantProvider.create(activity));
            this.overallViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 3));
            this.overallViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 2));
            this.overallItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 1));
            this.highwayViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 6));
            this.highwayViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 5));
            this.highwayItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 4));
            this.expresswayViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 9));
            this.expresswayViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 8));
            this.expresswayItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 7));
            this.internationalRoadViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 12));
            this.internationalRoadViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 11));
            this.internationalRoadItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 10));
            this.mainRoadViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 15));
            this.mainRoadViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 14));
            this.mainRoadItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 13));
            this.secondClassRoadViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 18));
            this.secondClassRoadViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 17));
            this.secondClassRoadItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 16));
            this.cityViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 21));
            this.cityViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 20));
            this.cityItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 19));
            this.residentialViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 24));
        }

        // Creates the binding selected by id; each road type uses a factory, a view model and an item.
        public static final class SwitchingProvider<T> implements InstanceProvider<T> {
            public final AppComponentImpl component;
            public final VehicleLimitsComponent owner;
            public final int id;

            /**
             * owner supplies the activity, the lifecycle owner and the other providers of this
             * screen. component supplies the app-wide values. id chooses what get() builds.
             */
            public SwitchingProvider(AppComponentImpl component, VehicleLimitsComponent owner, int id) {
                this.component = component;
                this.owner = owner;
                this.id = id;
            }

            @Override
            public T get() {
                // Ids come in groups of three per road type: the item at n, its view model at n+1
                // and that view model's factory at n+2. For example, 4 is the highway item, which
                // asks for 5 (the highway view model), which asks for 6 (its factory). Id 0 is the
                // navigation actions and stands alone. A new road type needs three new cases and
                // three new fields that use matching ids.
                switch (this.id) {
                    case 0:
                        // Each cast to T is unchecked. If a field is given the wrong id, no error
                        // happens here; a ClassCastException appears later, wherever the caller
                        // first uses the value as its declared type.
                        return (T) ProvideNavigationActions.provide(VehicleLimitsComponent.getActivity(this.owner),
                                this.component.settingsProvider.get(), this.component.navigatorProvider.get());
                    case 1:
                        // Every item receives the activity, through the lifecycle provider,
                        // together with its own road type's view model and the shared item
                        // context.
                        return (T) ProvideOverallItem.provide(this.owner.lifecycleOwnerProvider.get(),
                                this.owner.overallViewModelProvider.get(), this.component.itemContextProvider.get());
                    case 2:
                        // Every view model is created from the activity and its own road type's
                        // factory, which is the id one higher.
                        return (T) ProvideOverallViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                                this.owner.overallViewModelFactoryProvider.get());
                    case 3:
                        // Every factory receives the preferences, the settings and the setting
                        // provider for its own road type from the app component. Only that last
                        // argument differs between road types.
                        return (T) ProvideOverallViewModelFactory.provide(this.component.preferencesProvider.get(),
                                this.component.settingsProvider.get(), this.component.overallSettingProvider.get());
                    case 4:
                        return (T) ProvideHighwayItem.provide(this.owner.lifecycleOwnerProvider.get(),
                                this.owner.highwayViewModelProvider.get(), this.component.itemContextProvider.get());
                    case 5:
                        return (T) ProvideHighwayViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                                this.owner.highwayViewModelFactoryProvider.get());
                    case 6:
                        return (T) ProvideHighwayViewModelFactory.provide(this.component.preferencesProvider.get(),
                                this.component.settingsProvider.get(), this.component.highwaySettingProvider.get());
                    case 7:
                        return (T) ProvideExpresswayItem.provide(this.owner.lifecycleOwnerProvider.get(),
                                this.owner.expresswayViewModelProvider.get(), this.component.itemContextProvider.get());
                    case 8:
                        return (T) ProvideExpresswayViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                                this.owner.expresswayViewModelFactoryProvider.get());
                    case 9:
                        return (T) ProvideExpresswayViewModelFactory.provide(this.component.preferencesProvider.get(),
                                this.component.settingsProvider.get(), this.component.expresswaySettingProvider.get());
                    case 10:
                        return (T) ProvideInternationalRoadItem.provide(this.owner.lifecycleOwnerProvider.get(),
                                this.owner.internationalRoadViewModelProvider.get(), this.component.itemContextProvider.get());
                    case 11:
                        return (T) ProvideInternationalRoadViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                                this.owner.internationalRoadViewModelFactoryProvider.get());
                    case 12:
                        return (T) ProvideInternationalRoadViewModelFactory.provide(this.component.preferencesProvider.get(),
                                this.component.settingsProvider.get(), this.component.internationalRoadSettingProvider.get());
                    case 13:
                        return (T) ProvideMainRoadItem.provide(this.owner.lifecycleOwnerProvider.get(),
                                this.owner.mainRoadViewModelProvider.get(), this.component.itemContextProvider.get());
                    case 14:
                        return (T) ProvideMainRoadViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                                this.owner.mainRoadViewModelFactoryProvider.get());
                    case 15:
                        return (T) ProvideMainRoadViewModelFactory.provide(this.component.preferencesProvider.get(),
                                this.component.settingsProvider.get(), this.component.mainRoadSettingProvider.get());
                    case 16:
                        return (T) ProvideSecondClassRoadItem.provide(this.owner.lifecycleOwnerProvider.get(),
                                this.owner.secondClassRoadViewModelProvider.get(), this.component.itemContextProvider.get());
                    case 17:
                        return (T) ProvideSecondClassRoadViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                                this.owner.secondClassRoadViewModelFactoryProvider.get());
                    case 18:
                        return (T) ProvideSecondClassRoadViewModelFactory.provide(this.component.preferencesProvider.get(),
                                this.component.settingsProvider.get(), this.component.secondClassRoadSettingProvider.get());
                    case 19:
                        return (T) ProvideCityItem.provide(this.owner.lifecycleOwnerProvider.get(),
                                this.owner.cityViewModelProvider.get(), this.component.itemContextProvider.get());
                    case 20:
                        return (T) ProvideCityViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                                this.owner.cityViewModelFactoryProvider.get());
                    case 21:
                        return (T) ProvideCityViewModelFactory.provide(this.component.preferencesProvider.get(),
                                this.component.settingsProvider.get(), this.component.citySettingProvider.get());
                    case 22:
                        return (T) ProvideResidentialItem.provide(this.owner.lifecycleOwnerProvider.get(),
                                this.owner.residentialViewModelProvider.get(), this.component.itemContextProvider.get());
                    case 23:
                        return (T) ProvideResidentialViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                                this.owner.residentialViewModelFactoryProvider.get());
                    case 24:
                        return (T) ProvideResidentialViewModelFactory.provide(this.component.preferencesProvider.get(),
                                this.component.settingsProvider.get(), this.component.residentialSettingProvider.get());
                    case 25:
                        return (T) ProvideDirtRoadItem.provide(this.owner.lifecycleOwnerProvider.get(),
                                this.owner.dirtRoadViewModelProvider.get(), this.component.itemContextProvider.get());
                    case 26:
                        return (T) ProvideDirtRoadViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                                this.owner.dirtRoadViewModelFactoryProvider.get());
                    case 27:
                        return (T) ProvideDirtRoadViewModelFactory.provide(this.component.preferencesProvider.get(),
                                this.component.settingsProvider.get(), this.component.dirtRoadSettingProvider.get());
                    case 28:
                        return (T) ProvideFerryItem.provide(this.owner.lifecycleOwnerProvider.get(),
                                this.owner.ferryViewModelProvider.get(), this.component.itemContextProvider.get());
                    case 29:
                        return (T) ProvideFerryViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                                this.owner.ferryViewModelFactoryProvider.get());
                    case 30:
                        return (T) ProvideFerryViewModelFactory.provide(this.component.preferencesProvider.get(),
                                this.component.settingsProvider.get(), this.component.ferrySettingProvider.get());
                    case 31:
                        return (T) ProvideCrossCountryItem.provide(this.owner.lifecycleOwnerProvider.get(),
                                this.owner.crossCountryViewModelProvider.get(), this.component.itemContextProvider.get());
                    case 32:
                        return (T) ProvideCrossCountryViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                                this.owner.crossCountryViewModelFactoryProvider.get());
                    case 33:
                        return (T) ProvideCrossCountryViewModelFactory.provide(this.component.preferencesProvider.get(),
                                this.component.settingsProvider.get(), this.component.crossCountrySettingProvider.get());
                    default:
                        // Only ids 0 to 33 have a binding. Any other id fails with an
                        // AssertionError that carries the id, but only when get() is called, not
                        // when the provider is built.
                        throw new AssertionError(this.id);
                }
            }
        }
    }
}
