package unnamed;
import pl.galnovex.common.address.activity.AddressListSelectionActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialogFragmentWrapper;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;
import pl.galnovex.common.settings.buyupdate.operatorLicenseManagment.OperatorLicenseManagementActivity;
import pl.galnovex.common.settings.buyupdate.store.StoreActivity;
import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;
import pl.galnovex.core.theme.ThemeApplier;

/**
 * Holds the injectors and builders for single screens. Each one takes shared dependencies from
 * AppComponentImpl and writes them into the instance passed to inject().
 */
public final class ActivityInjectors {

    public static final class CheckInternetDialogInjector implements CheckInternetConnectionActivityInjector {
        /**
         * Field initializers run before the constructor body, so `self` is already set wherever
         * the constructor or its callees read it.
         */
        public final CheckInternetDialogInjector self = this;
        public final AppComponentImpl component;

        /**
         * Only the component is kept. inject() works on whichever dialog it is given, not on the
         * one passed here.
         */
        public CheckInternetDialogInjector(AppComponentImpl component, CheckInternetConnectionDialog dialog) {
            this.component = component;
        }

        @Override
        public void inject(CheckInternetConnectionDialog dialog) {
            this.injectDialog(dialog);
        }

        /**
         * Returns the same dialog it receives so the call can be chained. Both values come from
         * static provide() calls made on each injection, not from component fields.
         */
        public final CheckInternetConnectionDialog injectDialog(CheckInternetConnectionDialog dialog) {
            CheckInternetDialogBinder.bindDependency(dialog, CheckInternetDependencyFactory.provide());
            CheckInternetDialogBinder.bindService(dialog, ServiceProvider.provide());
            return dialog;
        }

    }

    /**
     * Builder contract: seedInstance() must be called before build(). build() hands the seeded
     * dialog to a new subcomponent, which keeps it for later injection.
     */
    public static final class MapDataUpdateDialogBuilder extends MapDataUpdateInjector.Builder {
        public MapDataUpdateDialog dialog;
        public final AppComponentImpl component;

        /**
         * The marker argument is ignored. This overload only forwards to the one-argument
         * constructor.
         */
        public MapDataUpdateDialogBuilder(AppComponentImpl component, ConstructorMarker marker) {
            this(component);
        }

        @Override
        public MapDataUpdateInjector build() {
            // Fails here when seedInstance() was never called, instead of passing a null dialog
            // into the subcomponent.
            Wrappers.checkBuilderSet(this.dialog, MapDataUpdateDialog.class);
            return new MapDataUpdateDialogSubcomponent(this.component, this.dialog);
        }

        @Override
        public void seedInstance(MapDataUpdateDialog instance) {
            // A null instance is rejected at seeding, so build() never sees one that was
            // explicitly set to null.
            this.dialog = Wrappers.checkNotNull(instance);
        }

        public MapDataUpdateDialogBuilder(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Follows the same seed-then-build contract as MapDataUpdateDialogBuilder. Calling build()
     * without a seeded activity fails the check.
     */
    public static final class FlutterOnlyOneActivityBuilder extends FlutterOnlyOneActivityInjector.Builder {
        public AMFlutterOnlyOneFragmentActivity activity;
        public final AppComponentImpl component;

        public FlutterOnlyOneActivityBuilder(AppComponentImpl component, ConstructorMarker marker) {
            this(component);
        }

        @Override
        public FlutterOnlyOneActivityInjector build() {
            Wrappers.checkBuilderSet(this.activity, AMFlutterOnlyOneFragmentActivity.class);
            return new FlutterActivityComponent(this.component, this.activity);
        }

        @Override
        public void seedInstance(AMFlutterOnlyOneFragmentActivity activity) {
            this.activity = Wrappers.checkNotNull(activity);
        }

        public FlutterOnlyOneActivityBuilder(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Follows the same seed-then-build contract. The seeded activity is the one handed to
     * FlutterActivityInjectorImpl.
     */
    public static final class FlutterActivityBuilder extends FlutterActivityInjector.Builder {
        public AMFlutterFragmentActivity activity;
        public final AppComponentImpl component;

        public FlutterActivityBuilder(AppComponentImpl component, ConstructorMarker marker) {
            this(component);
        }

        @Override
        public FlutterActivityInjector build() {
            Wrappers.checkBuilderSet(this.activity, AMFlutterFragmentActivity.class);
            return new FlutterActivityInjectorImpl(this.component, this.activity);
        }

        @Override
        public void seedInstance(AMFlutterFragmentActivity activity) {
            this.activity = Wrappers.checkNotNull(activity);
        }

        public FlutterActivityBuilder(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Follows the same seed-then-build contract. The seeded activity becomes the subcomponent's
     * target for theme creation.
     */
    public static final class AddressListActivitySubcomponentBuilder extends AddressListSelectionInjector.Builder {
        public AddressListSelectionActivity activity;
        public final AppComponentImpl component;

        public AddressListActivitySubcomponentBuilder(AppComponentImpl component, ConstructorMarker marker) {
            this(component);
        }

        @Override
        public AddressListSelectionInjector build() {
            Wrappers.checkBuilderSet(this.activity, AddressListSelectionActivity.class);
            return new AddressListActivitySubcomponent(this.component, this.activity);
        }

        @Override
        public void seedInstance(AddressListSelectionActivity activity) {
            this.activity = Wrappers.checkNotNull(activity);
        }

        public AddressListActivitySubcomponentBuilder(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Follows the same seed-then-build contract. PlaceSelectionInjector receives the activity but
     * does not keep it.
     */
    public static final class PlaceSelectionActivitySubcomponentBuilder extends PlaceSelectionSubcomponent.Builder {
        public PlaceSelectionActivity activity;
        public final AppComponentImpl component;

        public PlaceSelectionActivitySubcomponentBuilder(AppComponentImpl component, ConstructorMarker marker) {
            this(component);
        }

        @Override
        public PlaceSelectionSubcomponent build() {
            Wrappers.checkBuilderSet(this.activity, PlaceSelectionActivity.class);
            return new PlaceSelectionInjector(this.component, this.activity);
        }

        @Override
        public void seedInstance(PlaceSelectionActivity activity) {
            this.activity = Wrappers.checkNotNull(activity);
        }

        public PlaceSelectionActivitySubcomponentBuilder(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Keeps the activity from construction, because the theme applier is created from that
     * instance and not from the argument to inject().
     */
    public static final class AddressListActivitySubcomponent implements AddressListSelectionInjector {
        public InstanceProvider<ThemeApplier> themeApplierProvider;
        public final AddressListActivitySubcomponent self = this;
        public final AppComponentImpl component;
        public final AddressListSelectionActivity activity;

        public AddressListActivitySubcomponent(AppComponentImpl component, AddressListSelectionActivity activity) {
            this.component = component;
            this.activity = activity;
            // Runs last, so that `component` and `activity` are assigned before any provider that
            // reads them is created.
            this.initialize(activity);
        }

        /**
         * Static access to the constructor-time target. Providers use it, so what they build is
         * tied to that instance even if inject() later gets a different one.
         */
        public static AddressListSelectionActivity getTarget(AddressListActivitySubcomponent owner) {
            return owner.activity;
        }

        @Override
        public void inject(AddressListSelectionActivity activity) {
            this.injectActivity(activity);
        }

        /**
         * The theme applier comes from this subcomponent's own provider. Every other value is read
         * from the shared component on each call.
         */
        public final AddressListSelectionActivity injectActivity(AddressListSelectionActivity activity) {
            ActivityFieldInjector.injectNightMode(activity, this.component.nightMode.get());
            AddressListBinder.injectThemeApplier(activity, this.themeApplierProvider.get());
            AddressListBinder.injectSearchSession(activity, this.component.searchSession());
            AddressListBinder.injectSearchClearer(activity, this.component.searchClearer());
            AddressListBinder.injectScopeSetup(activity, this.component.scopeSetupProvider.get());
            return activity;
        }

        public final void initialize(AddressListSelectionActivity activity) {
            // Id 0 must match case 0 in SwitchingProvider.get(). The unchecked cast there means a
            // wrong id shows up as a ClassCastException wherever the field is used.
            this.themeApplierProvider = CachedProviders.provider(new AddressListActivitySubcomponent.SwitchingProvider<>(this.component, this.self, 0));
        }

        // Creates the dependency selected by id.
        public static final class SwitchingProvider<T> implements InstanceProvider<T> {
            public final AppComponentImpl component;
            public final AddressListActivitySubcomponent owner;
            public final int id;

            public SwitchingProvider(AppComponentImpl component, AddressListActivitySubcomponent owner, int id) {
                this.component = component;
                this.owner = owner;
                this.id = id;
            }

            @Override
            public T get() {
                switch(this.id) {
                    case 0:
                        // Built from the constructor-time activity plus the component's theme
                        // provider.
                        return (T)AddressListSelectionProvider.create(AddressListActivitySubcomponent.getTarget(this.owner), this.component.themeProvider.get());
                    default:
                        // An unknown id fails only when get() is called, not when the provider is
                        // created.
                        throw new AssertionError(this.id);
                }
            }

        }

    }

    /**
     * Keeps no reference to the activity. Everything injected comes from the shared component at
     * the moment inject() runs.
     */
    public static final class PlaceSelectionInjector implements PlaceSelectionSubcomponent {
        public final AppComponentImpl component;
        public final PlaceSelectionInjector self = this;

        public PlaceSelectionInjector(AppComponentImpl component, PlaceSelectionActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(PlaceSelectionActivity activity) {
            this.injectActivity(activity);
        }

        public final PlaceSelectionActivity injectActivity(PlaceSelectionActivity activity) {
            ActivityFieldInjector.injectNightMode(activity, this.component.nightMode.get());
            SearchButtonsHelper.setModel(activity, this.component.contextProvider.get());
            SearchSetters.setSearchSession(activity, this.component.searchSession());
            SearchSetters.setSearchClearer(activity, this.component.searchClearer());
            SearchSetters.setScopeSetup(activity, this.component.scopeSetupProvider.get());
            return activity;
        }

    }

    /**
     * Sets only night mode. Activities that need more fields use their own subcomponents.
     */
    public static final class BaseActivitySubcomponent implements BaseActivityInjector {
        public final AppComponentImpl component;
        public final BaseActivitySubcomponent self = this;

        public BaseActivitySubcomponent(AppComponentImpl component, BaseAppCompatViewModelActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(BaseAppCompatViewModelActivity activity) {
            this.injectActivity(activity);
        }

        public final BaseAppCompatViewModelActivity injectActivity(BaseAppCompatViewModelActivity activity) {
            ActivityFieldInjector.injectNightMode(activity, this.component.nightMode.get());
            return activity;
        }

    }

    /**
     * The view model goes through a provider bound to the activity given at construction. All
     * other fields come from the shared component.
     */
    public static final class StoreActivitySubcomponent implements StoreActivityInjector {
        public InstanceProvider<StoreViewModel> storeViewModelProvider;
        public final AppComponentImpl component;
        public final StoreActivity activity;
        public final StoreActivitySubcomponent self = this;

        public StoreActivitySubcomponent(AppComponentImpl component, StoreActivity activity) {
            this.component = component;
            this.activity = activity;
            this.initialize(activity);
        }

        public static StoreActivity getTarget(StoreActivitySubcomponent owner) {
            return owner.activity;
        }

        @Override
        public void inject(StoreActivity activity) {
            this.injectActivity(activity);
        }

        public final StoreActivity injectActivity(StoreActivity activity) {
            StoreActivityFieldSetters.injectScale(activity, this.component.contextProvider.get());
            // Taken from this subcomponent's provider, so every get() goes through the same
            // CachedProviders wrapper created in initialize().
            StoreActivityFieldSetters.injectSelectedValue(activity, this.storeViewModelProvider.get());
            StoreActivityFieldSetters.injectVisible(activity, this.component.connectionObserverProvider.get());
            StoreActivityFieldSetters.injectSubscription(activity, this.component.subscriptionProvider.get());
            StoreActivityFieldSetters.injectRouteEnabled(activity, this.component.gpsProvider.get());
            StoreActivityFieldSetters.injectPreferences(activity, this.component.appStateProvider.get());
            StoreActivityFieldSetters.injectRepository(activity, this.component.apiTokenCheckerProvider.get());
            StoreActivityFieldSetters.injectStore(activity, this.component.mapStyleManagerProvider.get());
            // Obtained through a static call on each injection, not through the component.
            StoreActivityFieldSetters.injectService(activity, ServiceProvider.provide());
            return activity;
        }

        public final void initialize(StoreActivity activity) {
            this.storeViewModelProvider = CachedProviders.provider(new StoreActivitySubcomponent.SwitchingProvider<>(this.component, this.self, 0));
        }

        // Creates the dependency selected by id.
        public static final class SwitchingProvider<T> implements InstanceProvider<T> {
            public final AppComponentImpl component;
            public final StoreActivitySubcomponent owner;
            public final int id;

            public SwitchingProvider(AppComponentImpl component, StoreActivitySubcomponent owner, int id) {
                this.component = component;
                this.owner = owner;
                this.id = id;
            }

            @Override
            public T get() {
                switch(this.id) {
                    case 0:
                        // Built for the constructor-time activity, which may not be the instance
                        // later passed to inject().
                        return (T)StoreViewModelFactory.create(this.component.nightMode.get(), StoreActivitySubcomponent.getTarget(this.owner));

                    default:
                        throw new AssertionError(this.id);
                }
            }

        }

    }

    /**
     * Keeps the dialog given at construction, because the view model provider is built from it.
     */
    public static final class MapWindowSubcomponent implements DisableMobileAbonamentInjector {
        public InstanceProvider<DisableMobileAbonamentViewModel> disableMobileAbonamentProvider;
        public final AppComponentImpl component;
        public final DisableMobileAbonamentDialogFragment dialog;
        public final MapWindowSubcomponent self = this;

        public MapWindowSubcomponent(AppComponentImpl component, DisableMobileAbonamentDialogFragment dialog) {
            this.component = component;
            this.dialog = dialog;
            this.initialize(dialog);
        }

        public static DisableMobileAbonamentDialogFragment getTarget(MapWindowSubcomponent owner) {
            return owner.dialog;
        }

        @Override
        public void inject(DisableMobileAbonamentDialogFragment dialog) {
            this.injectDialog(dialog);
        }

        public final DisableMobileAbonamentDialogFragment injectDialog(DisableMobileAbonamentDialogFragment dialog) {
            ActivityTargetSetters.setContext(dialog, this.component.contextProvider.get());
            ActivityTargetSetters.setThemeResourceWrapper(dialog, this.component.themeResourceWrapper());
            // Set after context and theme wrapper. The view model provider is independent of the
            // first two values, so this ordering is not required by them.
            ActivityTargetSetters.setViewModel(dialog, this.disableMobileAbonamentProvider.get());
            return dialog;
        }

        public final void initialize(DisableMobileAbonamentDialogFragment dialog) {
            this.disableMobileAbonamentProvider = CachedProviders.provider(new MapWindowSubcomponent.SwitchingProvider<>(this.component, this.self, 0));
        }

        // Creates the dependency selected by id.
        public static final class SwitchingProvider<T> implements InstanceProvider<T> {
            public final AppComponentImpl component;
            public final MapWindowSubcomponent owner;
            public final int id;

            public SwitchingProvider(AppComponentImpl component, MapWindowSubcomponent owner, int id) {
                this.component = component;
                this.owner = owner;
                this.id = id;
            }

            @Override
            public T get() {
                switch(this.id) {
                    case 0:
                        return (T)ScreenModelFactory.create(this.component.nightMode.get(), MapWindowSubcomponent.getTarget(this.owner));

                    default:
                        throw new AssertionError(this.id);
                }
            }

        }

    }

    /**
     * Keeps no target. Night mode, context and subscription all come from the component on each
     * injection.
     */
    public static final class OperatorLicenseActivitySubcomponent implements OperatorLicenseManagementInjector {
        public final AppComponentImpl component;
        public final OperatorLicenseActivitySubcomponent self = this;

        public OperatorLicenseActivitySubcomponent(AppComponentImpl component, OperatorLicenseManagementActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(OperatorLicenseManagementActivity activity) {
            this.injectActivity(activity);
        }

        public final OperatorLicenseManagementActivity injectActivity(OperatorLicenseManagementActivity activity) {
            ActivityFieldInjector.injectNightMode(activity, this.component.nightMode.get());
            LicenseActivityBinder.setLicenseContext(activity, this.component.contextProvider.get());
            LicenseActivityBinder.setLicenseSession(activity, this.component.subscriptionProvider.get());
            return activity;
        }

    }

    /**
     * inject() sets no fields, so the wrapper is left unchanged.
     */
    public static final class OnlyOneDialogFragmentWrapperInjector implements DialogFragmentInjector {
        public final AppComponentImpl component;
        public final OnlyOneDialogFragmentWrapperInjector self = this;

        public OnlyOneDialogFragmentWrapperInjector(AppComponentImpl component, OnlyOneDialogFragmentWrapper wrapper) {
            this.component = component;
        }

        @Override
        public void inject(OnlyOneDialogFragmentWrapper wrapper) {
        }

    }

    /**
     * The permission view model is bound to the dialog given at construction through getTarget().
     */
    public static final class PermissionDialogSubcomponent implements PermissionDialogInjector {
        public InstanceProvider<PermissionDialogViewModel> permissionDialogViewModelProvider;
        public final AppComponentImpl component;
        public final PermissionDialog target;
        public final PermissionDialogSubcomponent self = this;

        public PermissionDialogSubcomponent(AppComponentImpl component, PermissionDialog target) {
            this.component = component;
            this.target = target;
            this.initialize(target);
        }

        public static PermissionDialog getTarget(PermissionDialogSubcomponent owner) {
            return owner.target;
        }

        @Override
        public void inject(PermissionDialog dialog) {
            this.injectDialog(dialog);
        }

        public final PermissionDialog injectDialog(PermissionDialog dialog) {
            ImageFieldSetters.setContext(dialog, this.component.contextProvider.get());
            ImageFieldSetters.setViewModel(dialog, this.permissionDialogViewModelProvider.get());
            return dialog;
        }

        public final void initialize(PermissionDialog dialog) {
            this.permissionDialogViewModelProvider = CachedProviders.provider(new PermissionDialogSubcomponent.SwitchingProvider<>(this.component, this.self, 0));
        }

        // Creates the dependency selected by id.
        public static final class SwitchingProvider<T> implements InstanceProvider<T> {
            public final AppComponentImpl component;
            public final PermissionDialogSubcomponent owner;
            public final int id;

            public SwitchingProvider(AppComponentImpl component, PermissionDialogSubcomponent owner, int id) {
                this.component = component;
                this.owner = owner;
                this.id = id;
            }

            @Override
            public T get() {
                switch(this.id) {
                    case 0:
                        // Combines night mode with the constructor-time dialog. Id 0 is the only
                        // valid id.
                        return (T)ModelFactoryProvider.create(this.component.nightMode.get(), PermissionDialogSubcomponent.getTarget(this.owner));

                    default:
                        throw new AssertionError(this.id);
                }
            }

        }

    }

    /**
     * The speed-exceeded state is created for the constructor-time fragment.
     */
    public static final class LocalDataDialogSubcomponent implements ScreenInjector {
        public InstanceProvider<SpeedExceededState> speedExceededStateProvider;
        public final AppComponentImpl component;
        public final LocalDataDialogFragment target;
        public final LocalDataDialogSubcomponent self = this;

        public LocalDataDialogSubcomponent(AppComponentImpl component, LocalDataDialogFragment target) {
            this.component = component;
            this.target = target;
            this.initialize(target);
        }

        public static LocalDataDialogFragment getTarget(LocalDataDialogSubcomponent owner) {
            return owner.target;
        }

        @Override
        public void inject(LocalDataDialogFragment fragment) {
            this.injectFragment(fragment);
        }

        public final LocalDataDialogFragment injectFragment(LocalDataDialogFragment fragment) {
            ProfileSetters.setOwner(fragment, this.component.contextProvider.get());
            ProfileSetters.setTarget(fragment, this.speedExceededStateProvider.get());
            return fragment;
        }

        public final void initialize(LocalDataDialogFragment fragment) {
            this.speedExceededStateProvider = CachedProviders.provider(new LocalDataDialogSubcomponent.SwitchingProvider<>(this.component, this.self, 0));
        }

        // Creates the dependency selected by id.
        public static final class SwitchingProvider<T> implements InstanceProvider<T> {
            public final AppComponentImpl component;
            public final LocalDataDialogSubcomponent owner;
            public final int id;

            public SwitchingProvider(AppComponentImpl component, LocalDataDialogSubcomponent owner, int id) {
                this.component = component;
                this.owner = owner;
                this.id = id;
            }

            @Override
            public T get() {
                switch(this.id) {
                    case 0:
                        return (T)SpeedExceededStateFactory.create(this.component.nightMode.get(), LocalDataDialogSubcomponent.getTarget(this.owner));

                    default:
                        throw new AssertionError(this.id);
                }
            }

        }

    }

    /**
     * The merge view model is created for the constructor-time dialog.
     */
    public static final class MergeConflictDialogSubcomponent implements ScreenSubcomponentBuilder {
        public InstanceProvider<MapCloudMergeViewModel> mergeViewModelProvider;
        public final AppComponentImpl component;
        public final MergeConflictDialog target;
        public final MergeConflictDialogSubcomponent self = this;

        public MergeConflictDialogSubcomponent(AppComponentImpl component, MergeConflictDialog target) {
            this.component = component;
            this.target = target;
            this.initialize(target);
        }

        public static MergeConflictDialog getTarget(MergeConflictDialogSubcomponent owner) {
            return owner.target;
        }

        @Override
        public void inject(MergeConflictDialog dialog) {
            this.injectDialog(dialog);
        }

        public final MergeConflictDialog injectDialog(MergeConflictDialog dialog) {
            LinkSetters.setPackage(dialog, this.component.contextProvider.get());
            LinkSetters.setSession(dialog, this.mergeViewModelProvider.get());
            return dialog;
        }

        public final void initialize(MergeConflictDialog dialog) {
            this.mergeViewModelProvider = CachedProviders.provider(new MergeConflictDialogSubcomponent.SwitchingProvider<>(this.component, this.self, 0));
        }

        // Creates the dependency selected by id.
        public static final class SwitchingProvider<T> implements InstanceProvider<T> {
            public final AppComponentImpl component;
            public final MergeConflictDialogSubcomponent owner;
            public final int id;

            public SwitchingProvider(AppComponentImpl component, MergeConflictDialogSubcomponent owner, int id) {
                this.component = component;
                this.owner = owner;
                this.id = id;
            }

            @Override
            public T get() {
                switch(this.id) {
                    case 0:
                        return (T)MapCloudMergeViewModelFactory.create(this.component.nightMode.get(), MergeConflictDialogSubcomponent.getTarget(this.owner));

                    default:
                        throw new AssertionError(this.id);
                }
            }

        }

    }

    /**
     * Three providers depend on each other: id 1 (main screen view) reads the provider for id 2
     * (main config) when get() is called.
     */
    public static final class PointOptionsBarMenuSubcomponent implements ActivityBindingModule {
        public InstanceProvider<MainScreenView> mainScreenViewProvider;
        public InstanceProvider<PointOptionsBarMenuViewModel> pointOptionsViewModelProvider;
        public InstanceProvider<MainConfig> mainConfigProvider;
        public final AppComponentImpl component;
        public final PointOptionsBarMenuFragment target;
        public final PointOptionsBarMenuSubcomponent self = this;

        public PointOptionsBarMenuSubcomponent(AppComponentImpl component, PointOptionsBarMenuFragment target) {
            this.component = component;
            this.target = target;
            this.initialize(target);
        }

        public static PointOptionsBarMenuFragment getTarget(PointOptionsBarMenuSubcomponent owner) {
            return owner.target;
        }

        @Override
        public void inject(PointOptionsBarMenuFragment fragment) {
            this.injectFragment(fragment);
        }

        public final PointOptionsBarMenuFragment injectFragment(PointOptionsBarMenuFragment fragment) {
            MessengerSetters.setContext(fragment, this.component.contextProvider.get());
            MessengerSetters.setViewModel(fragment, this.pointOptionsViewModelProvider.get());
            MessengerSetters.setScreen(fragment, this.mainScreenViewProvider.get());
            MessengerSetters.setUseCase(fragment, this.component.cancelPointOptionsBarUseCaseProvider.get());
            return fragment;
        }

        public final void initialize(PointOptionsBarMenuFragment fragment) {
            // Ids do not follow field order: 0 is the view model, 1 the main screen view, 2 the
            // main config.
            this.pointOptionsViewModelProvider = CachedProviders.provider(new PointOptionsBarMenuSubcomponent.SwitchingProvider<>(this.component, this.self, 0));
            // Assigned before mainScreenViewProvider, so mainConfigProvider is never null once a
            // get() on id 1 is possible.
            this.mainConfigProvider = CachedProviders.provider(new PointOptionsBarMenuSubcomponent.SwitchingProvider<>(this.component, this.self, 2));
            this.mainScreenViewProvider = CachedProviders.provider(new PointOptionsBarMenuSubcomponent.SwitchingProvider<>(this.component, this.self, 1));
        }

        // Creates the dependency selected by id.
        public static final class SwitchingProvider<T> implements InstanceProvider<T> {
            public final AppComponentImpl component;
            public final PointOptionsBarMenuSubcomponent owner;
            public final int id;

            public SwitchingProvider(AppComponentImpl component, PointOptionsBarMenuSubcomponent owner, int id) {
                this.component = component;
                this.owner = owner;
                this.id = id;
            }

            @Override
            public T get() {
                switch(this.id) {
                    case 0:
                        return (T)PointOptionsViewModelFactory.create(this.component.nightMode.get(), PointOptionsBarMenuSubcomponent.getTarget(this.owner));

                    case 1:
                        // Reads the owner's main config provider, so the first get() here also
                        // builds the main config if it does not exist yet.
                        return (T)ApplicationNavigatorProvider.create(this.owner.mainConfigProvider.get());

                    case 2:
                        // AccountFactory, PermissionFactory and OptionsFactory are created anew
                        // each time this case runs. Everything else is shared from the component.
                        return (T)PointOptionsMainConfigFactory.create(PointOptionsBarMenuSubcomponent.getTarget(this.owner), this.component.appNavigationProvider.get(), this.component.flutterNavigatorProvider.get(), this.component.activityHolderProvider.get(), this.component.debugProperties.get(), this.component.mapResourcesProvider.get(), this.component.platformServicesProvider.get(), this.component.connectionObserverProvider.get(), AccountFactory.create(), this.component.storageProvider.get(), this.component.rideControlProvider.get(), PermissionFactory.create(), OptionsFactory.create(), this.component.scopeSetupProvider.get(), this.component.configWrapper(), this.component.stateCheckerProvider.get(), this.component.actionListener(), this.component.subscriptionPromptStore(), this.component.dataProvider.get());

                    default:
                        throw new AssertionError(this.id);
                }
            }

        }

    }

    /**
     * Uses the same id scheme as PointOptionsBarMenuSubcomponent: 0 is the click action, 1 the
     * main screen view (which reads id 2), 2 the main config.
     */
    public static final class ViewModelOwnerSubcomponent implements ActivityInjectorBuilder {
        public InstanceProvider<MainScreenView> mainScreenViewProvider;
        public InstanceProvider<ClickAction> clickActionProvider;
        public InstanceProvider<MainConfig> mainConfigProvider;
        public final AppComponentImpl component;
        public final ViewModelOwner target;
        public final ViewModelOwnerSubcomponent self = this;

        public ViewModelOwnerSubcomponent(AppComponentImpl component, ViewModelOwner target) {
            this.component = component;
            this.target = target;
            this.initialize(target);
        }

        public static ViewModelOwner getTarget(ViewModelOwnerSubcomponent owner) {
            return owner.target;
        }

        @Override
        public void inject(ViewModelOwner viewModelOwner) {
            this.injectOwner(viewModelOwner);
        }

        public final ViewModelOwner injectOwner(ViewModelOwner viewModelOwner) {
            ViewModelSetters.setContext(viewModelOwner, this.component.contextProvider.get());
            ViewModelSetters.setClickAction(viewModelOwner, this.clickActionProvider.get());
            ViewModelSetters.setScreen(viewModelOwner, this.mainScreenViewProvider.get());
            return viewModelOwner;
        }

        public final void initialize(ViewModelOwner viewModelOwner) {
            this.clickActionProvider = CachedProviders.provider(new ViewModelOwnerSubcomponent.SwitchingProvider<>(this.component, this.self, 0));
            // Assigned before mainScreenViewProvider, because case 1 reads this field.
            this.mainConfigProvider = CachedProviders.provider(new ViewModelOwnerSubcomponent.SwitchingProvider<>(this.component, this.self, 2));
            this.mainScreenViewProvider = CachedProviders.provider(new ViewModelOwnerSubcomponent.SwitchingProvider<>(this.component, this.self, 1));
        }

        // Creates the dependency selected by id.
        public static final class SwitchingProvider<T> implements InstanceProvider<T> {
            public final AppComponentImpl component;
            public final ViewModelOwnerSubcomponent owner;
            public final int id;

            public SwitchingProvider(AppComponentImpl component, ViewModelOwnerSubcomponent owner, int id) {
                this.component = component;
                this.owner = owner;
                this.id = id;
            }

            @Override
            public T get() {
                switch(this.id) {
                    case 0:
                        return (T)LoginViewModelFactory.create(this.component.nightMode.get(), ViewModelOwnerSubcomponent.getTarget(this.owner));

                    case 1:
                        // Depends on mainConfigProvider, so the main config is built first on the
                        // first call.
                        return (T)RowMapper.create(this.owner.mainConfigProvider.get());

                    case 2:
                        // Takes the same argument list as the point-options main config, with the
                        // constructor-time owner as the first argument.
                        return (T)DashboardViewModelProvider.provide(ViewModelOwnerSubcomponent.getTarget(this.owner), this.component.appNavigationProvider.get(), this.component.flutterNavigatorProvider.get(), this.component.activityHolderProvider.get(), this.component.debugProperties.get(), this.component.mapResourcesProvider.get(), this.component.platformServicesProvider.get(), this.component.connectionObserverProvider.get(), AccountFactory.create(), this.component.storageProvider.get(), this.component.rideControlProvider.get(), PermissionFactory.create(), OptionsFactory.create(), this.component.scopeSetupProvider.get(), this.component.configWrapper(), this.component.stateCheckerProvider.get(), this.component.actionListener(), this.component.subscriptionPromptStore(), this.component.dataProvider.get());

                    default:
                        throw new AssertionError(this.id);
                }
            }

        }

    }

    /**
     * Keeps no fragment reference. Route state, search clearer, scope setup and settings store are
     * read from the component on each injection.
     */
    public static final class VoicePlaceSearchInjector implements VoicePlaceSearchFragmentInjector {
        public final AppComponentImpl component;
        public final VoicePlaceSearchInjector self = this;

        public VoicePlaceSearchInjector(AppComponentImpl component, VoicePlaceSearchFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(VoicePlaceSearchFragment fragment) {
            this.injectFragment(fragment);
        }

        public final VoicePlaceSearchFragment injectFragment(VoicePlaceSearchFragment fragment) {
            // Night mode is passed as the route state value.
            RouteStateSetter.setRouteState(fragment, this.component.nightMode.get());
            FieldInjector.injectSearchClearer(fragment, this.component.searchClearer());
            FieldInjector.injectScopeSetup(fragment, this.component.scopeSetupProvider.get());
            FieldInjector.injectSettingsStore(fragment, this.component.settingsStoreProvider.get());
            return fragment;
        }

    }
}
