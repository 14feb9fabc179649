package unnamed;
import pl.galnovex.common.address.activity.AddressListSelectionActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.dialog.instantUpdatePermision.mvvm.ui.OnlineInstantUpdateActivity;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.location.services.NmeaLocationService;
import pl.galnovex.common.mapcloud.LoginActivity;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;
import pl.galnovex.common.settings.mapcloud.MapCloudSettingsActivity;
import pl.galnovex.common.settings.sound.bluetooth.BluetoothSettingsActivity;
import pl.galnovex.common.util.activity.BaseAppCompatFragmentActivity;

public final class ActivityInjectors {

	/**
	 * Collects the activity through seedInstance, then builds a component bound to it.
	 */
	public static final class BluetoothSettingsInjector extends BluetoothSettingsSubcomponent.Builder {
		public final ActivityInjectors.AppComponent component;

		public BluetoothSettingsActivity activity;

		public BluetoothSettingsInjector(ActivityInjectors.AppComponent component) {
			this.component = component;
		}

		/**
		 * seedInstance must run first. Otherwise this.activity is still null when handed to
		 * checkBuilderRequirement.
		 */
		@Override
		public BluetoothSettingsSubcomponent build() {
			Wrappers.checkBuilderRequirement(this.activity, BluetoothSettingsActivity.class);
			return new ActivityInjectors.BluetoothSettingsComponent(this.component, this.activity);
		}

		/**
		 * A null activity is rejected here, so build never receives one that was seeded as null.
		 */
		@Override
		public void seedInstance(BluetoothSettingsActivity activity) {
			this.activity = Wrappers.checkNotNull(activity);
		}
	}

	public static final class MapCloudSettingsComponent implements MapCloudSettingsSubcomponent {

		public Provider3<MapCloudSettings> mapCloudSettingsProvider;
		public Provider3<MapCloudHistoryItem> mapCloudHistoryItemProvider;
		public Provider3<NavigationActions> navigationActionsProvider;
		public Provider3<PlanViewModelFactory2> planViewModelFactoryProvider;
		public Provider3<MapCloudSetting> mapCloudSettingProvider;
		public Provider3<ProgressFlowHelper> progressFlowHelperProvider;
		public Provider3<MapCloudPlanModel> mapCloudPlanModelProvider;
		public Provider3<ExtendedDsl2> extendedDslProvider;
		public Provider3<MapCloudSettingsActivity> activityInstanceProvider;
		public Provider3<CounterViewModel> counterViewModelProvider;
		public Provider3<MapCloudAccountPresenter> mapCloudAccountPresenterProvider;
		public Provider3<MapCloudContext> mapCloudContextProvider;
		public Provider3<ServiceModel> serviceModelProvider;
		public Provider3<PlanPresenter> planPresenterProvider;
		public Provider3<ThemeDefaults> themeDefaultsProvider;
		public Provider3<MapCloudAccountModel> mapCloudAccountModelProvider;
		public Provider3<RemoveMapCloudAccountItem> removeMapCloudAccountItemProvider;
		public Provider3<ServiceSession> serviceSessionProvider;
		public Provider3<MapCloudPlanPresenter> mapCloudPlanPresenterProvider;
		/**
		 * The switches hold this reference so that they can reach the provider fields assigned
		 * later in initialize.
		 */
		public final MapCloudSettingsComponent self = this;
		public final ActivityInjectors.AppComponent component;
		public final MapCloudSettingsActivity activity;

		/**
		 * Both fields are assigned before initialize, because the switches and activityOf read
		 * them.
		 */
		public MapCloudSettingsComponent(ActivityInjectors.AppComponent component, MapCloudSettingsActivity activity) {
			this.component = component;
			this.activity = activity;
			initialize(activity);
		}

		/**
		 * Bindings that need the activity read it through here rather than through inject's
		 * argument.
		 */
		public static MapCloudSettingsActivity activityOf(MapCloudSettingsComponent subcomponent) {
			return subcomponent.activity;
		}

		@Override
		public void inject(MapCloudSettingsActivity activity) {
			injectMapCloudSettingsActivity(activity);
		}

		/**
		 * Each get() runs at injection time. The first call on a subcomponent provider triggers
		 * its whole dependency chain, so the presenters are created in the order listed here.
		 */
		public final MapCloudSettingsActivity injectMapCloudSettingsActivity(MapCloudSettingsActivity activity) {
			MapCloudSettingsMembers.injectAppState(activity, this.component.appStateProvider.get());
			MapCloudSettingsMembers.injectTheme(activity, this.component.themeProvider.get());
			MapCloudSettingsMembers.injectViewModelStore(activity, this.component.viewModelStoreProvider.get());
			MapCloudSettingsMembers.injectMapCloudAccountPresenter(activity, this.mapCloudAccountPresenterProvider.get());
			MapCloudSettingsMembers.injectPlanPresenter(activity, this.planPresenterProvider.get());
			MapCloudSettingsMembers.injectMapCloudPlanPresenter(activity, this.mapCloudPlanPresenterProvider.get());
			MapCloudSettingsMembers.injectProgressFlowHelper(activity, this.progressFlowHelperProvider.get());
			MapCloudSettingsMembers.injectThemeDefaults(activity, this.themeDefaultsProvider.get());
			MapCloudSettingsMembers.injectAppContext(activity, this.component.appContextProvider.get());
			return activity;
		}

		// Each binding is wired after the bindings it depends on.
		public final void initialize(MapCloudSettingsActivity activity) {
			// The context binding resolves to the activity passed to this constructor, so every
			// presenter built from mapCloudContextProvider shares that same activity.
			this.mapCloudContextProvider = ScopedProviders.memoize(this.activityInstanceProvider = InstanceProviders.of(activity));
			this.mapCloudSettingProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 3));
			// serviceModelProvider and mapCloudSettingProvider feed cases 2, 7, 10, 13 and 16, so
			// both must be assigned before any of those is first read.
			this.serviceModelProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 4));
			this.mapCloudAccountModelProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 2));
			this.serviceSessionProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 1));
			this.mapCloudAccountPresenterProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 0));
			this.planViewModelFactoryProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 7));
			this.removeMapCloudAccountItemProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 6));
			this.planPresenterProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 5));
			this.mapCloudPlanModelProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 10));
			this.extendedDslProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 9));
			this.mapCloudPlanPresenterProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 8));
			this.mapCloudSettingsProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 13));
			this.counterViewModelProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 12));
			this.progressFlowHelperProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 11));
			this.mapCloudHistoryItemProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 16));
			this.navigationActionsProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 15));
			this.themeDefaultsProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 14));
		}

		// The id selects which binding this provider creates.
		public static final class ProviderSwitch<T> implements Provider3<T> {

			public final ActivityInjectors.AppComponent component;
			public final MapCloudSettingsComponent subcomponent;
			public final int id;

			public ProviderSwitch(ActivityInjectors.AppComponent component, MapCloudSettingsComponent subcomponent, int id) {
				this.component = component;
				this.subcomponent = subcomponent;
				this.id = id;
			}

			@Override
			public T get() {
				// Each id must match the field type it was assigned to in initialize, because the
				// (T) cast is unchecked. A wrong id compiles, and the mismatch only surfaces where
				// the caller uses the value. An id outside 0..16 falls through to the
				// AssertionError carrying that id.
				switch(this.id) {
					case 0:
						// The bindings form chains of three ids: a presenter (0, 5, 8, 11, 14)
						// takes a binding built from the activity (1, 6, 9, 12, 15). That binding
						// in turn takes a model (2, 7, 10, 13, 16). Adding a chain means a new id
						// in both this switch and initialize.
						return (T) MapCloudAccountPresenterFactory.create(this.subcomponent.mapCloudContextProvider.get(), this.subcomponent.serviceSessionProvider.get(), this.component.viewModelStoreProvider.get());
					case 1:
						// activityOf returns the activity the component was constructed with, not
						// the one later passed to inject. These bindings stay tied to the
						// constructor's instance.
						return (T) ServiceSessionFactory.create(ActivityInjectors.MapCloudSettingsComponent.activityOf(this.subcomponent), this.subcomponent.mapCloudAccountModelProvider.get());
					case 2:
						return (T) MapCloudAccountModelFactory.create(this.component.appStateProvider.get(), this.component.appContextProvider.get(), this.subcomponent.mapCloudSettingProvider.get(), this.component.schedulerProvider.get(),
								this.subcomponent.serviceModelProvider.get());
					case 3:
						return (T) MapCloudSettingFactory.create(this.component.settingsStoreProvider.get());
					case 4:
						return (T) ServiceModelFactory.create(ActivityInjectors.MapCloudSettingsComponent.activityOf(this.subcomponent), this.component.appStateProvider.get(), this.component.schedulerProvider.get());
					case 5:
						return (T) PlanPresenterFactory.create(this.subcomponent.mapCloudContextProvider.get(), this.subcomponent.removeMapCloudAccountItemProvider.get(), this.component.viewModelStoreProvider.get());
					case 6:
						return (T) RemoveMapCloudAccountItemFactory.create(ActivityInjectors.MapCloudSettingsComponent.activityOf(this.subcomponent), this.subcomponent.planViewModelFactoryProvider.get());
					case 7:
						return (T) PlanViewModelFactoryModule.create(this.component.planRepositoryProvider.get(), this.component.mapCloudApiProvider.get(), this.component.appStateProvider.get(), this.subcomponent.serviceModelProvider.get(),
								this.component.appContextProvider.get(), this.subcomponent.mapCloudSettingProvider.get());
					case 8:
						return (T) MapCloudPlanPresenterFactory.create(this.subcomponent.mapCloudContextProvider.get(), this.subcomponent.extendedDslProvider.get(), this.component.viewModelStoreProvider.get());
					case 9:
						return (T) ExtendedDslFactory.create(ActivityInjectors.MapCloudSettingsComponent.activityOf(this.subcomponent), this.subcomponent.mapCloudPlanModelProvider.get());
					case 10:
						return (T) MapCloudPlanModelFactory.create(this.component.accountRepositoryProvider.get(), this.component.mapCloudApiProvider.get(), this.component.appStateProvider.get(), this.subcomponent.serviceModelProvider.get(),
								this.component.appContextProvider.get(), this.subcomponent.mapCloudSettingProvider.get());
					case 11:
						return (T) ProgressFlowHelperFactory.create(this.subcomponent.mapCloudContextProvider.get(), this.subcomponent.counterViewModelProvider.get(), this.component.viewModelStoreProvider.get());
					case 12:
						return (T) CounterViewModelFactory.create(ActivityInjectors.MapCloudSettingsComponent.activityOf(this.subcomponent), this.subcomponent.mapCloudSettingsProvider.get());
					case 13:
						return (T) MapCloudSettingsFactory.create(this.component.accountRepositoryProvider.get(), this.component.mapCloudApiProvider.get(), this.component.appStateProvider.get(), this.subcomponent.serviceModelProvider.get(),
								this.component.appContextProvider.get(), this.subcomponent.mapCloudSettingProvider.get(), this.component.schedulerProvider.get());
					case 14:
						return (T) ThemeDefaultsFactory.create(this.subcomponent.mapCloudContextProvider.get(), this.subcomponent.navigationActionsProvider.get(), this.component.viewModelStoreProvider.get());
					case 15:
						return (T) NavigationActionsFactory.create(ActivityInjectors.MapCloudSettingsComponent.activityOf(this.subcomponent), this.subcomponent.mapCloudHistoryItemProvider.get());
					case 16:
						return (T) MapCloudHistoryItemFactory.create(this.component.historyRepositoryProvider.get(), this.component.mapCloudApiProvider.get(), this.component.appStateProvider.get(), this.subcomponent.serviceModelProvider.get(),
								this.component.appContextProvider.get(), this.subcomponent.mapCloudSettingProvider.get());
				}
				throw new AssertionError(this.id);
			}
		}
	}

	public static final class NmeaLocationServiceComponent implements NmeaLocationServiceSubcomponent {

		public Provider3<NmeaLocationReader> nmeaLocationReaderProvider;
		public final ActivityInjectors.AppComponent component;
		public final ActivityInjectors.NmeaLocationServiceComponent self = this;
		public final NmeaLocationService service;

		/**
		 * service is assigned before initialize so that serviceOf never sees null.
		 */
		public NmeaLocationServiceComponent(ActivityInjectors.AppComponent component, NmeaLocationService service) {
			this.component = component;
			this.service = service;
			initialize(service);
		}

		public static NmeaLocationService serviceOf(ActivityInjectors.NmeaLocationServiceComponent subcomponent) {
			return subcomponent.service;
		}

		@Override
		public void inject(NmeaLocationService service) {
			injectNmeaLocationService(service);
		}

		/**
		 * locationDispatcherProvider comes from the app component, whereas the reader is scoped to
		 * this service's component.
		 */
		public final NmeaLocationService injectNmeaLocationService(NmeaLocationService service) {
			NmeaLocationServiceMembers.injectLocationReader(service, this.nmeaLocationReaderProvider.get());
			NmeaLocationServiceMembers.injectLocationDispatcher(service, this.component.locationDispatcherProvider.get());
			return service;
		}

		public final void initialize(NmeaLocationService service) {
			// The reader is created lazily on the first injection, not here.
			this.nmeaLocationReaderProvider = ScopedProviders.memoize(new ActivityInjectors.NmeaLocationServiceComponent.NmeaProviderSwitch<>(this.component, this.self, 0));
		}

		public static final class NmeaProviderSwitch<T> implements Provider3<T> {

			public final ActivityInjectors.AppComponent component;
			public final ActivityInjectors.NmeaLocationServiceComponent subcomponent;
			public final int id;

			public NmeaProviderSwitch(ActivityInjectors.AppComponent component, ActivityInjectors.NmeaLocationServiceComponent subcomponent, int id) {
				this.component = component;
				this.subcomponent = subcomponent;
				this.id = id;
			}

			/**
			 * Any id other than 0 throws an AssertionError carrying that id.
			 */
			@Override
			public T get() {
				switch(this.id) {
					case 0:
						// The reader is built with the service captured by the constructor. If
						// inject is given a different service, that service still receives a
						// reader bound to the first one.
						return (T) NmeaLocationReaderFactory.create(ActivityInjectors.NmeaLocationServiceComponent.serviceOf(this.subcomponent), this.component.nmeaParserProvider.get(), this.component.satelliteStatusProvider.get(), this.component.appContextProvider.get());
				}
				throw new AssertionError(this.id);
			}
		}
	}

	public static final class LoginActivityComponent implements LoginActivitySubcomponent {

		public final ActivityInjectors.AppComponent component;
		public final ActivityInjectors.LoginActivityComponent self = this;
		public Provider3<pl.galnovex.core.theme.ThemeApplier> themeApplierProvider;
		public final LoginActivity activity;

		/**
		 * initialize runs last so that the activity field is set before any provider can read it.
		 */
		public LoginActivityComponent(ActivityInjectors.AppComponent component, LoginActivity activity) {
			this.component = component;
			this.activity = activity;
			initialize(activity);
		}

		public static LoginActivity activityOf(LoginActivityComponent subcomponent) {
			return subcomponent.activity;
		}

		@Override
		public void inject(LoginActivity activity) {
			injectLoginActivity(activity);
		}

		public final LoginActivity injectLoginActivity(LoginActivity activity) {
			// The theme applier is scoped to this component, while the remaining four members come
			// from app component providers.
			LoginActivityInjector.injectThemeApplier(activity, this.themeApplierProvider.get());
			LoginActivityInjector.injectLoginApi(activity, this.component.loginApiProvider.get());
			LoginActivityInjector.injectSessionManager(activity, this.component.sessionManagerProvider.get());
			LoginActivityInjector.injectUserPreferences(activity, this.component.userPreferencesProvider.get());
			LoginActivityInjector.injectTheme(activity, this.component.themeProvider.get());
			return activity;
		}

		public final void initialize(LoginActivity activity) {
			this.themeApplierProvider = ScopedProviders.memoize(new ActivityInjectors.LoginActivityComponent.LoginActivityProvider<>(this.component, this.self, 0));
		}

		/**
		 * Only id 0 is valid. It builds the theme applier from this component's activity and the
		 * app theme.
		 */
		public static final class LoginActivityProvider<T> implements Provider3<T> {

			public final ActivityInjectors.AppComponent component;
			public final ActivityInjectors.LoginActivityComponent subcomponent;
			public final int id;

			public LoginActivityProvider(ActivityInjectors.AppComponent component, ActivityInjectors.LoginActivityComponent subcomponent, int id) {
				this.component = component;
				this.subcomponent = subcomponent;
				this.id = id;
			}

			@Override
			public T get() {
				switch(this.id) {
					case 0:
						return (T) ThemeFactory2.create(ActivityInjectors.LoginActivityComponent.activityOf(this.subcomponent), this.component.themeProvider.get());
				}
				throw new AssertionError(this.id);
			}
		}
	}

	/**
	 * Builds the members injector for one launcher. seedInstance must supply a non-null launcher
	 * before build.
	 */
	public static final class BillingPreferenceLauncherModule extends GeneralBillingPreferenceLauncherMembersInjector.Builder {

		public final ActivityInjectors.AppComponent component;

		public GeneralBillingPreferenceLauncher launcher;

		public BillingPreferenceLauncherModule(ActivityInjectors.AppComponent component) {
			this.component = component;
		}

		/**
		 * Fails through checkBuilderRequirement when seedInstance was never called.
		 */
		@Override
		public GeneralBillingPreferenceLauncherMembersInjector build() {
			Wrappers.checkBuilderRequirement(this.launcher, GeneralBillingPreferenceLauncher.class);
			return new ActivityInjectors.GeneralBillingPreferenceLauncherInjector(this.component, this.launcher);
		}

		@Override
		public void seedInstance(GeneralBillingPreferenceLauncher launcher) {
			this.launcher = Wrappers.checkNotNull(launcher);
		}
	}

	/**
	 * Despite the shared name pattern, this builder returns a FlutterActivityComponent, whereas
	 * FlutterActivityBuilder returns a FlutterFragmentActivityComponent.
	 */
	public static final class FlutterOnlyOneActivityBuilder extends FlutterActivityInjector2.Builder {

		public final ActivityInjectors.AppComponent component;

		public AMFlutterOnlyOneFragmentActivity activity;

		public FlutterOnlyOneActivityBuilder(ActivityInjectors.AppComponent component) {
			this.component = component;
		}

		/**
		 * seedInstance must come first, or the null activity reaches checkBuilderRequirement.
		 */
		@Override
		public FlutterActivityInjector2 build() {
			Wrappers.checkBuilderRequirement(this.activity, AMFlutterOnlyOneFragmentActivity.class);
			return new ActivityInjectors.FlutterActivityComponent(this.component, this.activity);
		}

		@Override
		public void seedInstance(AMFlutterOnlyOneFragmentActivity activity) {
			this.activity = Wrappers.checkNotNull(activity);
		}
	}

	public static final class FlutterActivityBuilder extends FlutterActivityInjector.FlutterActivityInjectorBase {

		public final ActivityInjectors.AppComponent component;

		public AMFlutterFragmentActivity activity;

		public FlutterActivityBuilder(ActivityInjectors.AppComponent component) {
			this.component = component;
		}

		/**
		 * seedInstance must come first, or the null activity reaches checkBuilderRequirement.
		 */
		@Override
		public FlutterActivityInjector build() {
			Wrappers.checkBuilderRequirement(this.activity, AMFlutterFragmentActivity.class);
			return new ActivityInjectors.FlutterFragmentActivityComponent(this.component, this.activity);
		}

		@Override
		public void seedInstance(AMFlutterFragmentActivity activity) {
			this.activity = Wrappers.checkNotNull(activity);
		}
	}

	public static final class OnlineInstantUpdateInjector implements OnlineInstantUpdateSubcomponent {

		public final ActivityInjectors.AppComponent component;
		public final ActivityInjectors.OnlineInstantUpdateInjector self = this;

		/**
		 * The activity argument is not kept. Injection acts only on the instance later passed to
		 * inject.
		 */
		public OnlineInstantUpdateInjector(ActivityInjectors.AppComponent component, OnlineInstantUpdateActivity activity) {
			this.component = component;
		}

		@Override
		public void inject(OnlineInstantUpdateActivity activity) {
			injectActivity(activity);
		}

		/**
		 * The update manager comes from the app component, so it is not tied to this activity.
		 */
		public final OnlineInstantUpdateActivity injectActivity(OnlineInstantUpdateActivity activity) {
			ActivityFieldInjector.injectUpdateManager(activity, this.component.updateManagerProvider.get());
			return activity;
		}
	}

	public static final class CheckInternetDialogInjector implements CheckInternetConnectionDialogMembersInjector {

		public final ActivityInjectors.AppComponent component;
		public final ActivityInjectors.CheckInternetDialogInjector self = this;

		/**
		 * The dialog argument is not kept. inject works on whatever dialog it receives.
		 */
		public CheckInternetDialogInjector(ActivityInjectors.AppComponent component, CheckInternetConnectionDialog dialog) {
			this.component = component;
		}

		@Override
		public void inject(CheckInternetConnectionDialog dialog) {
			injectDialog(dialog);
		}

		/**
		 * Both values come from direct create() calls rather than app component providers, so each
		 * injection requests them afresh.
		 */
		public final CheckInternetConnectionDialog injectDialog(CheckInternetConnectionDialog dialog) {
			CheckInternetDialogBinder.injectConnectionChecker(dialog, ProviderFactory22.create());
			CheckInternetDialogBinder.injectServiceState(dialog, ServiceProvider.create());
			return dialog;
		}
	}

	public static final class AddressListActivitySubcomponentBuilder extends AddressListSelectionInjector.Builder {
		public final ActivityInjectors.AppComponent component;

		public AddressListSelectionActivity activity;

		public AddressListActivitySubcomponentBuilder(ActivityInjectors.AppComponent component) {
			this.component = component;
		}

		/**
		 * seedInstance must come first, or the null activity reaches checkBuilderRequirement.
		 */
		@Override
		public AddressListSelectionInjector build() {
			Wrappers.checkBuilderRequirement(this.activity, AddressListSelectionActivity.class);
			return new ActivityInjectors.AddressListSelectionSubcomponentBase(this.component, this.activity);
		}

		@Override
		public void seedInstance(AddressListSelectionActivity activity) {
			this.activity = Wrappers.checkNotNull(activity);
		}
	}

	public static final class BaseActivitySubcomponentBuilder extends ActivityInjector.ActivityInjectorBuilder {
		public final ActivityInjectors.AppComponent component;

		public BaseAppCompatFragmentActivity activity;

		public BaseActivitySubcomponentBuilder(ActivityInjectors.AppComponent component) {
			this.component = component;
		}

		/**
		 * seedInstance must come first, or the null activity reaches checkBuilderRequirement.
		 */
		@Override
		public ActivityInjector build() {
			Wrappers.checkBuilderRequirement(this.activity, BaseAppCompatFragmentActivity.class);
			return new ActivityInjectors.BaseFragmentActivityInjector(this.component, this.activity);
		}

		@Override
		public void seedInstance(BaseAppCompatFragmentActivity activity) {
			this.activity = Wrappers.checkNotNull(activity);
		}
	}

	public static final class ChooseDeviceDialogBuilder extends ChooseDeviceDialogSubcomponent.Builder {
		public final ActivityInjectors.AppComponent component;

		public ChooseDeviceDialogFragment fragment;

		public ChooseDeviceDialogBuilder(ActivityInjectors.AppComponent component) {
			this.component = component;
		}

		/**
		 * Here the seeded instance is a fragment, not an activity. seedInstance must come first
		 * for the same reason as the activity builders.
		 */
		@Override
		public ChooseDeviceDialogSubcomponent build() {
			Wrappers.checkBuilderRequirement(this.fragment, ChooseDeviceDialogFragment.class);
			return new ActivityInjectors.ChooseDeviceDialogComponent(this.component, this.fragment);
		}

		/**
		 * A null fragment is rejected at seeding time.
		 */
		@Override
		public void seedInstance(ChooseDeviceDialogFragment fragment) {
			this.fragment = Wrappers.checkNotNull(fragment);
		}
	}

	public static final class BaseFragmentActivityInjector implements ActivityInjector {

		public final ActivityInjectors.AppComponent component;
		public final ActivityInjectors.BaseFragmentActivityInjector self = this;

		/**
		 * The activity argument is not kept. Only the component is used, and inject acts on the
		 * instance it receives.
		 */
		public BaseFragmentActivityInjector(ActivityInjectors.AppComponent component, BaseAppCompatFragmentActivity activity) {
			this.component = component;
		}

		@Override
		public void inject(BaseAppCompatFragmentActivity activity) {
			injectActivity(activity);
		}

		/**
		 * ActivityDefaults.create() is called on every injection, while the other three members
		 * come from app component providers.
		 */
		public final BaseAppCompatFragmentActivity injectActivity(BaseAppCompatFragmentActivity activity) {
			BaseActivityMembers.injectUpdateManager(activity, this.component.updateManagerProvider.get());
			BaseActivityMembers.injectActivityDefaults(activity, ActivityDefaults.create());
			BaseActivityMembers.injectLifecycleTracker(activity, this.component.lifecycleTrackerProvider.get());
			BaseActivityMembers.injectAppContext(activity, this.component.appContextProvider.get());
			return activity;
		}
	}
}
