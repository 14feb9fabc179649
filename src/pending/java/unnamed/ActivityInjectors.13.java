package unnamed;

import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.configuration.welcomePlayPhoneNumber.ui.WelcomePlayPhoneNumberActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.dialog.instantUpdatePermision.mvvm.ui.OnlineInstantUpdateActivity;
import pl.galnovex.common.dialog.instantUpdatePermision.welcome.PopupWelcomeDialog;
import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.FlutterActivityDelegate;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialogFragmentWrapper;
import pl.galnovex.common.poi.activity.PoiListSelectionActivity;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;
import pl.galnovex.core.theme.ThemeApplier;

/**
 * Injectors and subcomponent builders for activities and dialogs.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityInjectors {

	public static final class WelcomeActivityInjector implements WelcomeActivitySubcomponent {
		public final WelcomeActivityInjector self = this;
		public final AppComponent2 component;

		public WelcomeActivityInjector(AppComponent2 component, WelcomeActivity activity) {
			this.component = component;
		}

		@Override
		public void inject(WelcomeActivity activity) {
			this.injectWelcomeActivity(activity);
		}

		/**
		 * Both fields come from the shared component's providers, and the same activity is
		 * returned.
		 */
		public final WelcomeActivity injectWelcomeActivity(WelcomeActivity activity) {
			WelcomeBinder.injectContext(activity, this.component.contextProvider2.get());
			WelcomeBinder.injectSettingsFactory(activity, this.component.settingsFactoryProvider.get());
			return activity;
		}
	}

	public static final class CheckInternetDialogInjector implements CheckInternetConnectionDialogMembersInjector {
		public final CheckInternetDialogInjector self = this;
		public final AppComponent2 component;

		public CheckInternetDialogInjector(AppComponent2 component, CheckInternetConnectionDialog dialog) {
			this.component = component;
		}

		@Override
		public void inject(CheckInternetConnectionDialog dialog) {
			this.injectDialog(dialog);
		}

		/**
		 * The device info and the service come from static providers, not from the component.
		 */
		public final CheckInternetConnectionDialog injectDialog(CheckInternetConnectionDialog dialog) {
			CheckInternetDialogBinder.bindDeviceInfo(dialog, ProviderFactory22.provide());
			CheckInternetDialogBinder.bindService(dialog, ServiceProvider.provide());
			return dialog;
		}
	}

	public static final class OnlyOneDialogFragmentWrapperInjector implements DialogFragmentInjector {
		public final OnlyOneDialogFragmentWrapperInjector self = this;
		public final AppComponent2 component;

		public OnlyOneDialogFragmentWrapperInjector(AppComponent2 component, OnlyOneDialogFragmentWrapper wrapper) {
			this.component = component;
		}

		@Override
		public void inject(OnlyOneDialogFragmentWrapper fragment) {
		}
	}

	public static final class OnlineInstantUpdateComponentImpl implements OnlineInstantUpdateInjector {
		public final OnlineInstantUpdateComponentImpl self = this;
		public final AppComponent2 component;

		public OnlineInstantUpdateComponentImpl(AppComponent2 component, OnlineInstantUpdateActivity activity) {
			this.component = component;
		}

		@Override
		public void inject(OnlineInstantUpdateActivity activity) {
			this.injectActivity(activity);
		}

		/**
		 * Only the night mode is injected, and it is read from the component at call time.
		 */
		public final OnlineInstantUpdateActivity injectActivity(OnlineInstantUpdateActivity activity) {
			ActivityFieldInjector.assignNightMode(activity, this.component.nightMode.get());
			return activity;
		}
	}

	public static final class SqlFactoryBuilder extends SqlInjector.Builder {
		public sql sql;
		public final AppComponent2 component;

		public SqlFactoryBuilder(AppComponent2 component, ModuleStub moduleStub) {
			this(component);
		}

		@Override
		public SqlInjector create() {
			// create() checks the sql value before the listener is built, so setSql() must run
			// first.
			Providers.checkBuilderSet(this.sql, sql.class);
			return new NoOpSqlListener(this.component, this.sql);
		}

		@Override
		public void setSql(sql sql) {
			// The value passes through Providers.checkNotNull before it is stored.
			this.sql = Providers.checkNotNull(sql);
		}

		public SqlFactoryBuilder(AppComponent2 component) {
			this.component = component;
		}
	}

	public static final class PopupWelcomeDialogSubcomponentBuilder extends PopupWelcomeDialogSubcomponent.Builder {
		public PopupWelcomeDialog dialog;
		public final AppComponent2 component;

		public PopupWelcomeDialogSubcomponentBuilder(AppComponent2 component, ModuleStub moduleStub) {
			this(component);
		}

		@Override
		public PopupWelcomeDialogSubcomponent build() {
			// build() checks the dialog before the injector is made, so setDialog() must be called
			// first.
			Providers.checkBuilderSet(this.dialog, PopupWelcomeDialog.class);
			return new PopupWelcomeDialogMembersInjector(this.component, this.dialog);
		}

		@Override
		public void setDialog(PopupWelcomeDialog dialog) {
			// The dialog passes through Providers.checkNotNull before it is stored.
			this.dialog = Providers.checkNotNull(dialog);
		}

		public PopupWelcomeDialogSubcomponentBuilder(AppComponent2 component) {
			this.component = component;
		}
	}

	public static final class BillingPreferenceLauncherModule extends GeneralBillingPreferenceLauncherMembersInjector.Builder {
		public GeneralBillingPreferenceLauncher launcher;
		public final AppComponent2 component;

		public BillingPreferenceLauncherModule(AppComponent2 component, ModuleStub moduleStub) {
			this(component);
		}

		@Override
		public GeneralBillingPreferenceLauncherMembersInjector build() {
			// build() checks the launcher before the injector is made, so setLauncher() must be
			// called first.
			Providers.checkBuilderSet(this.launcher, GeneralBillingPreferenceLauncher.class);
			return new GeneralBillingPreferenceLauncherInjector(this.component, this.launcher);
		}

		@Override
		public void setLauncher(GeneralBillingPreferenceLauncher launcher) {
			// The launcher passes through Providers.checkNotNull before it is stored.
			this.launcher = Providers.checkNotNull(launcher);
		}

		public BillingPreferenceLauncherModule(AppComponent2 component) {
			this.component = component;
		}
	}

	public static final class NightlyUpdateSuccessDialogBuilder extends ActivitySubcomponent.SubcomponentBuilder {
		public NightlyUpdateSuccessDialog instance;
		public final AppComponent2 component;

		public NightlyUpdateSuccessDialogBuilder(AppComponent2 component, ModuleStub moduleStub) {
			this(component);
		}

		@Override
		public ActivitySubcomponent build() {
			// build() checks the dialog instance before the injector is made, so instance() must
			// be called first.
			Providers.checkBuilderSet(this.instance, NightlyUpdateSuccessDialog.class);
			return new TargetInjector(this.component, this.instance);
		}

		@Override
		public void instance(NightlyUpdateSuccessDialog instance) {
			// The instance passes through Providers.checkNotNull before it is stored.
			this.instance = Providers.checkNotNull(instance);
		}

		public NightlyUpdateSuccessDialogBuilder(AppComponent2 component) {
			this.component = component;
		}
	}

	public static final class NightlyUpdateErrorDialogBuilder extends InjectorBuilder.Builder {
		public NightlyUpdateErrorDialogFragment instance;
		public final AppComponent2 component;

		public NightlyUpdateErrorDialogBuilder(AppComponent2 component, ModuleStub moduleStub) {
			this(component);
		}

		@Override
		public InjectorBuilder build() {
			// build() checks the fragment before the injector is made, so instance() must be
			// called first.
			Providers.checkBuilderSet(this.instance, NightlyUpdateErrorDialogFragment.class);
			return new NightlyUpdateErrorDialogInjector(this.component, this.instance);
		}

		@Override
		public void instance(NightlyUpdateErrorDialogFragment instance) {
			// The fragment passes through Providers.checkNotNull before it is stored.
			this.instance = Providers.checkNotNull(instance);
		}

		public NightlyUpdateErrorDialogBuilder(AppComponent2 component) {
			this.component = component;
		}
	}

	public static final class FlutterActivityComponentImpl implements FlutterActivityInjector {
		public TypedResultListener<FavoritesChannelConfig> favoritesChannelConfigProvider;
		public TypedResultListener<CameraSession> cameraSessionProvider;
		public TypedResultListener<OfflineSearchPlugin> offlineSearchPluginProvider;
		public TypedResultListener<DialogChannelHandler2> dialogChannelHandlerProvider;
		public TypedResultListener<OfflineSearchPlugin2> offlineSearchPlugin2Provider;
		public TypedResultListener<NavigationActions> navigationActionsProvider;
		public TypedResultListener<UnsupportedMapHandler> unsupportedMapHandlerProvider;
		public TypedResultListener<BillingChannel> billingChannelProvider;
		public TypedResultListener<BinaryChannel> binaryChannelProvider;
		public TypedResultListener<MainConfig> mainConfigProvider;
		public TypedResultListener<FavoritesBridge> favoritesBridgeProvider;
		public TypedResultListener<RouteChannel> routeChannelProvider;
		public TypedResultListener<MainScreenView> mainScreenViewProvider;
		public TypedResultListener<FlutterActivityDelegate.Config> flutterActivityConfigProvider;
		public TypedResultListener<CountryChannelHandler> countryChannelHandlerProvider;
		public TypedResultListener<RoadLoadChannelHandler> roadLoadChannelHandlerProvider;
		public TypedResultListener<ApplicationNavigatorChannelConfig> navigationConfigProvider;
		public TypedResultListener<FlutterActivityDelegate> flutterActivityDelegateProvider;
		public TypedResultListener<RecommendChannel> recommendChannelProvider;
		public TypedResultListener<OnlineSearchPlugin> onlineSearchPluginProvider;
		public TypedResultListener<ApplicationNavigator> applicationNavigatorProvider;
		public TypedResultListener<AmMethodChannels> amMethodChannelsProvider;
		public TypedResultListener<TrafficChannelHandler> trafficChannelHandlerProvider;
		public TypedResultListener<EngineSettingsChannel> engineSettingsChannelProvider;
		public TypedResultListener<DeliveriesRouteFetchChannel> deliveriesRouteFetchChannelProvider;
		/**
		 * Passed to each SwitchingProvider so that get() can reach this instance's provider fields
		 * and its activity.
		 */
		public final FlutterActivityComponentImpl self = this;
		public final AppComponent2 component;
		public final AMFlutterFragmentActivity activity;

		public FlutterActivityComponentImpl(AppComponent2 component, AMFlutterFragmentActivity activity) {
			this.component = component;
			this.activity = activity;
			// initialize() runs before the constructor returns, so every provider field is set
			// before inject() can call get() on any of them.
			initialize(activity);
		}

		/**
		 * Factories in SwitchingProvider get the activity captured by the constructor, not the
		 * argument later passed to inject().
		 */
		public static AMFlutterFragmentActivity getActivity(FlutterActivityComponentImpl injector) {
			return injector.activity;
		}

		@Override
		public void inject(AMFlutterFragmentActivity activity) {
			injectActivity(activity);
		}

		/**
		 * Fills the activity's fields one setter at a time from this component's providers and the
		 * shared component. The same activity is returned.
		 */
		public final AMFlutterFragmentActivity injectActivity(AMFlutterFragmentActivity activity) {
			// The first call to get() on the delegate provider sets off the chain of dependencies
			// described in SwitchingProvider.get().
			ActivityFieldSetters.setFlutterActivityDelegate(activity, this.flutterActivityDelegateProvider.get());
			ActivityFieldSetters.setView(activity, this.component.viewProvider.get());
			ActivityFieldSetters.setSuper(activity, this.component.superProvider.get());
			ActivityFieldSetters.setApplicationNavigator(activity, this.applicationNavigatorProvider.get());
			ActivityFieldSetters.setSay(activity, this.component.sayProvider.get());
			ActivityFieldSetters.setRouteComponent(activity, this.component.routeComponentProvider.get());
			ActivityFieldSetters.setActivityState(activity, this.component.activityStateProvider.get());
			ActivityFieldSetters.setViewModel(activity, this.component.viewModelProvider.get());
			ActivityFieldSetters.setTheme(activity, this.component.themeProvider.get());
			return activity;
		}

		/**
		 * Ids do not follow field order: the delegate is 0 and the main config is 6. To add a
		 * binding, use an unused id and add the same id as a case in SwitchingProvider.get();
		 * otherwise get() throws AssertionError.
		 */
		public final void initialize(AMFlutterFragmentActivity activity) {
			this.mainConfigProvider = aFk.jnn(new SwitchingProvider<MainConfig>(this.component, this.self, 6));
			this.mainScreenViewProvider = aFk.jnn(new SwitchingProvider<MainScreenView>(this.component, this.self, 5));
			this.navigationActionsProvider = aFk.jnn(new SwitchingProvider<NavigationActions>(this.component, this.self, 7));
			this.navigationConfigProvider = aFk.jnn(new SwitchingProvider<ApplicationNavigatorChannelConfig>(this.component, this.self, 4));
			this.applicationNavigatorProvider = aFk.jnn(new SwitchingProvider<ApplicationNavigator>(this.component, this.self, 3));
			this.engineSettingsChannelProvider = aFk.jnn(new SwitchingProvider<EngineSettingsChannel>(this.component, this.self, 8));
			this.routeChannelProvider = aFk.jnn(new SwitchingProvider<RouteChannel>(this.component, this.self, 9));
			this.offlineSearchPlugin2Provider = aFk.jnn(new SwitchingProvider<OfflineSearchPlugin2>(this.component, this.self, 10));
			this.trafficChannelHandlerProvider = aFk.jnn(new SwitchingProvider<TrafficChannelHandler>(this.component, this.self, 11));
			this.recommendChannelProvider = aFk.jnn(new SwitchingProvider<RecommendChannel>(this.component, this.self, 12));
			this.billingChannelProvider = aFk.jnn(new SwitchingProvider<BillingChannel>(this.component, this.self, 13));
			this.binaryChannelProvider = aFk.jnn(new SwitchingProvider<BinaryChannel>(this.component, this.self, 14));
			this.deliveriesRouteFetchChannelProvider = aFk.jnn(new SwitchingProvider<DeliveriesRouteFetchChannel>(this.component, this.self, 15));
			this.favoritesChannelConfigProvider = aFk.jnn(new SwitchingProvider<FavoritesChannelConfig>(this.component, this.self, 17));
			this.favoritesBridgeProvider = aFk.jnn(new SwitchingProvider<FavoritesBridge>(this.component, this.self, 16));
			this.unsupportedMapHandlerProvider = aFk.jnn(new SwitchingProvider<UnsupportedMapHandler>(this.component, this.self, 18));
			this.cameraSessionProvider = aFk.jnn(new SwitchingProvider<CameraSession>(this.component, this.self, 19));
			this.offlineSearchPluginProvider = aFk.jnn(new SwitchingProvider<OfflineSearchPlugin>(this.component, this.self, 20));
			this.onlineSearchPluginProvider = aFk.jnn(new SwitchingProvider<OnlineSearchPlugin>(this.component, this.self, 21));
			this.countryChannelHandlerProvider = aFk.jnn(new SwitchingProvider<CountryChannelHandler>(this.component, this.self, 22));
			this.roadLoadChannelHandlerProvider = aFk.jnn(new SwitchingProvider<RoadLoadChannelHandler>(this.component, this.self, 23));
			this.dialogChannelHandlerProvider = aFk.jnn(new SwitchingProvider<DialogChannelHandler2>(this.component, this.self, 24));
			this.amMethodChannelsProvider = aFk.jnn(new SwitchingProvider<AmMethodChannels>(this.component, this.self, 2));
			this.flutterActivityConfigProvider = aFk.jnn(new SwitchingProvider<FlutterActivityDelegate.Config>(this.component, this.self, 1));
			this.flutterActivityDelegateProvider = aFk.jnn(new SwitchingProvider<FlutterActivityDelegate>(this.component, this.self, 0));
		}

		public static final class SwitchingProvider<T> implements TypedResultListener<T> {
			public final AppComponent2 component;
			public final FlutterActivityComponentImpl owner;
			public final int id;

			/**
			 * The constructor only stores its arguments and resolves nothing. Dependencies are
			 * read in get(), so the order of assignments in initialize() does not decide
			 * construction order.
			 */
			public SwitchingProvider(AppComponent2 component, FlutterActivityComponentImpl owner, int id) {
				this.component = component;
				this.owner = owner;
				this.id = id;
			}

			@Override
			public T get() {
				// The id picks one binding, so every id passed in initialize() needs a matching
				// case here. Most cases read sibling providers through owner, and those fields
				// must already be assigned when get() runs. Resolving the delegate (0) pulls in
				// config (1), then the method channels (2), then most ids from 3 to 24. For
				// example, 3 needs 4, which needs 5 and 7, and both of those need 6.
				switch (id) {
					case 0:
						// The delegate is built from the config binding (id 1), which in turn
						// needs the method channels (id 2).
						return (T) SessionStateFlutterProvider.provide(owner.flutterActivityConfigProvider.get());
					case 1:
						return (T) FlutterActivityFactory2.create(getActivity(owner), owner.amMethodChannelsProvider.get(), component.defaultProvider.get(), component.superProvider.get(), component.themeProvider.get());
					case 2:
						// This call resolves almost every channel binding at once, so anything
						// that depends on AmMethodChannels builds nearly the whole channel graph.
						return (T) ActivityComponentFactory2.create(getActivity(owner), component.channelDependencyProvider.get(), owner.applicationNavigatorProvider.get(), owner.engineSettingsChannelProvider.get(), component.sessionProvider.get(), component.channelSettingsProvider.get(), owner.routeChannelProvider.get(), component.cacheProvider.get(), owner.offlineSearchPlugin2Provider.get(), owner.trafficChannelHandlerProvider.get(), owner.recommendChannelProvider.get(), owner.billingChannelProvider.get(), component.gmsProvider.get(), owner.binaryChannelProvider.get(), owner.deliveriesRouteFetchChannelProvider.get(), owner.favoritesBridgeProvider.get(), owner.unsupportedMapHandlerProvider.get(), owner.cameraSessionProvider.get(), owner.offlineSearchPluginProvider.get(), owner.onlineSearchPluginProvider.get(), owner.countryChannelHandlerProvider.get(), owner.roadLoadChannelHandlerProvider.get(), owner.dialogChannelHandlerProvider.get(), owner.mainScreenViewProvider.get());
					case 3:
						return (T) PlayOauthActivityFactory.create(owner.navigationConfigProvider.get(), component.createMessenger());
					case 4:
						return (T) ActivityFactory3.create(getActivity(owner), owner.mainScreenViewProvider.get(), ActionsProvider.provide(), owner.navigationActionsProvider.get(), component.createDeliveryComponent());
					case 5:
						// Both the main screen view and the navigation actions (id 7) are built
						// from the same mainConfigProvider (id 6).
						return (T) MainScreenViewFactory.create(owner.mainConfigProvider.get());
					case 6:
						return (T) ActivityComponentFactory.create(getActivity(owner), component.routeRepoProvider.get(), component.sessionProvider.get(), component.defaultProvider.get(), component.pollingProvider.get(), component.configSourceProvider.get(), component.contextProvider2.get(), component.configStoreProvider.get(), AccountFactory.create(), component.storageProvider.get(), component.sharedStateProvider.get(), PermissionFactory.create(), DefaultsFactory.provide(), component.accountStateProvider.get(), component.createRegulationComponent(), component.mapDataProvider.get(), component.createTripComponent(), component.createServicesComponent(), component.dataProvider.get());
					case 7:
						return (T) NavigationActionsFactory.create(owner.mainConfigProvider.get(), component.navigationStateProvider.get());
					case 8:
						return (T) MessengerProvider2.provide(component.binaryMessengerHolderProvider.get(), component.createMessenger());
					case 9:
						return (T) FlutterComponentFactory.create(getActivity(owner), component.servicesProvider.get(), component.routeSettingsProvider.get(), component.coreServiceProvider.get(), component.routeStateProvider.get(), component.mapDataProvider.get(), component.baseEntryProvider.get(), component.routeManagerProvider.get(), component.routePlannerProvider.get(), owner.mainScreenViewProvider.get(), component.sharedStateProvider.get(), component.createRouteOption(), component.createDatabase(), component.createTrackingFactory(), component.viewModelProvider.get(), component.createMessenger());
					case 10:
						return (T) FlutterPluginProvider.create(getActivity(owner), component.createMessenger());
					case 11:
						return (T) NativeComponentFactory.create(component.createMessenger(), component.coreServiceProvider.get());
					case 12:
						return (T) MessengerProviderFactory2.create(getActivity(owner), component.createMessenger());
					case 13:
						return (T) ControllerFactory.create(owner.mainScreenViewProvider.get(), component.createMessenger());
					case 14:
						return (T) FlutterMessengerFactory.create(component.createMessenger());
					case 15:
						return (T) MessengerProvider.provide(component.createRouteFetchComponent(), component.createTrafficComponent(), component.createMessenger());
					case 16:
						// The favorites bridge (16) reads its config from id 17, which is assigned
						// later in initialize(). This is fine because the read happens only inside
						// get().
						return (T) MessengerApiFactory.create(owner.favoritesChannelConfigProvider.get(), component.createMessenger());
					case 17:
						return (T) SwitchFactory.create(getActivity(owner), component.routePlannerProvider.get(), owner.mainScreenViewProvider.get(), component.coreServiceProvider.get(), component.routeManagerProvider.get());
					case 18:
						return (T) FlutterPluginFactory.create(component.coreServiceProvider.get(), ProviderFactory4.provide(), getActivity(owner), component.createMessenger());
					case 19:
						return (T) CameraSessionFactory.create(component.createMessenger());
					case 20:
						return (T) MessengerViewModelFactory.create(component.createMessenger());
					case 21:
						return (T) FlutterChannelProvider.provide(getActivity(owner), component.createMessenger(), component.coreServiceProvider.get(), component.accountStateProvider.get());
					case 22:
						return (T) FlutterServiceFactory.create(component.createMessenger(), getActivity(owner), component.coreServiceProvider.get(), component.viewBinderProvider.get(), component.welcomeProvider.get());
					case 23:
						return (T) MessengerChannelFactory.create(component.createRoadLoadComponent(), component.createMessenger());
					case 24:
						return (T) DialogChannelHandlerFactory.create(component.dialogStateProvider.get(), component.createMessenger());
					default:
						// Reached only for an id with no case, which means initialize() and this
						// switch disagree.
						throw new AssertionError(id);
				}
			}
		}
	}

	public static final class PlayPhoneNumberComponentImpl implements WelcomePlayPhoneNumberInjector {
		public final PlayPhoneNumberComponentImpl self = this;
		public final AppComponent2 component;

		public PlayPhoneNumberComponentImpl(AppComponent2 component, WelcomePlayPhoneNumberActivity activity) {
			this.component = component;
		}

		@Override
		public void inject(WelcomePlayPhoneNumberActivity activity) {
			this.injectActivity(activity);
		}

		/**
		 * Night mode is assigned first, then the activity's own fields. All values come from the
		 * shared component, and the audio component is created on each call.
		 */
		public final WelcomePlayPhoneNumberActivity injectActivity(WelcomePlayPhoneNumberActivity activity) {
			ActivityFieldInjector.assignNightMode(activity, this.component.nightMode.get());
			PlayPhoneNumberFieldSetters.setAnalytics(activity, this.component.handlerProvider.get());
			PlayPhoneNumberFieldSetters.setAudio(activity, this.component.createAudioComponent());
			PlayPhoneNumberFieldSetters.setMessenger(activity, this.component.accountStateProvider.get());
			PlayPhoneNumberFieldSetters.setSearchPlaces(activity, this.component.searchPlacesProvider.get());
			return activity;
		}
	}

	public static final class ChooseDeviceDialogInjector implements ChooseDeviceDialogSubcomponent {
		public TypedResultListener<ChooseDeviceViewModel> chooseDeviceViewModelProvider;
		public final ChooseDeviceDialogInjector self = this;
		public final AppComponent2 component;
		public final ChooseDeviceDialogFragment dialog;

		public ChooseDeviceDialogInjector(AppComponent2 component, ChooseDeviceDialogFragment dialog) {
			this.component = component;
			this.dialog = dialog;
			// As in the other injectors, the provider field is assigned before inject() can read
			// it.
			initialize(dialog);
		}

		/**
		 * Used by SwitchingProvider to hand the dialog captured at construction to
		 * LifecycleFactory.
		 */
		public static ChooseDeviceDialogFragment getDialog(ChooseDeviceDialogInjector injector) {
			return injector.dialog;
		}

		@Override
		public void inject(ChooseDeviceDialogFragment fragment) {
			injectDialog(fragment);
		}

		public final ChooseDeviceDialogFragment injectDialog(ChooseDeviceDialogFragment fragment) {
			FieldSetters2.setHandler(fragment, this.component.handlerProvider.get());
			// The callback is the view model from this injector's own provider (id 0), not from
			// the shared component.
			FieldSetters2.setCallback(fragment, this.chooseDeviceViewModelProvider.get());
			return fragment;
		}

		public final void initialize(ChooseDeviceDialogFragment fragment) {
			this.chooseDeviceViewModelProvider = aFk.jnn(new SwitchingProvider<ChooseDeviceViewModel>(this.component, this.self, 0));
		}

		public static final class SwitchingProvider<T> implements TypedResultListener<T> {
			public final AppComponent2 component;
			public final ChooseDeviceDialogInjector owner;
			public final int id;

			public SwitchingProvider(AppComponent2 component, ChooseDeviceDialogInjector owner, int id) {
				this.component = component;
				this.owner = owner;
				this.id = id;
			}

			@Override
			public T get() {
				// Only id 0 exists here. Any other id means initialize() and this method disagree.
				if (id != 0) {
					throw new AssertionError(id);
				}
				// The view model is built from the night mode value and the dialog this injector
				// was constructed with.
				return (T) LifecycleFactory.create(component.nightMode.get(), ChooseDeviceDialogInjector.getDialog(owner));
			}
		}
	}

	public static final class DownloadActivityMembersInjector implements DownloadActivityInjector {
		public final DownloadActivityMembersInjector self = this;
		public final AppComponent2 component;

		public DownloadActivityMembersInjector(AppComponent2 component, DownloadActivity activity) {
			this.component = component;
		}

		@Override
		public void inject(DownloadActivity activity) {
			this.injectActivity(activity);
		}

		/**
		 * Night mode is assigned first. The device info, the factory and the profile come from
		 * static providers, and the remaining values come from the component.
		 */
		public final DownloadActivity injectActivity(DownloadActivity activity) {
			ActivityFieldInjector.assignNightMode(activity, this.component.nightMode.get());
			DownloadFieldSetters.setDownloadStore(activity, this.component.abstractProvider.get());
			DownloadFieldSetters.setDownloadEngine(activity, this.component.handlerProvider.get());
			DownloadFieldSetters.setDownloadPermission(activity, this.component.permissionProvider.get());
			DownloadFieldSetters.setDownloadDevice(activity, ProviderFactory22.provide());
			DownloadFieldSetters.setDownloadMessenger(activity, this.component.coreServiceProvider.get());
			DownloadFieldSetters.setDownloadTraffic(activity, this.component.trafficProvider.get());
			DownloadFieldSetters.setDownloadAudio(activity, this.component.createAudioComponent());
			DownloadFieldSetters.setDownloadFactory(activity, ProviderFactory4.provide());
			DownloadFieldSetters.setDownloadErrors(activity, this.component.errorsProvider.get());
			DownloadFieldSetters.setDownloadProfile(activity, NavigationInfoProvider.createInstance());
			DownloadFieldSetters.setDownloadTheme(activity, this.component.zoneProvider.get());
			DownloadFieldSetters.setDownloadStorage(activity, this.component.downloadStorageProvider.get());
			return activity;
		}
	}

	public static final class PoiListSelectionMembersInjector implements PoiListSelectionActivitySubcomponent {
		public TypedResultListener<ThemeApplier> themeApplierProvider;
		public final PoiListSelectionMembersInjector self = this;
		public final AppComponent2 component;
		public final PoiListSelectionActivity activity;

		public PoiListSelectionMembersInjector(AppComponent2 component, PoiListSelectionActivity activity) {
			this.component = component;
			this.activity = activity;
			// The theme applier provider must be assigned before inject() reads it, so it is set
			// up in the constructor.
			initialize(activity);
		}

		public static PoiListSelectionActivity getActivity(PoiListSelectionMembersInjector injector) {
			return injector.activity;
		}

		@Override
		public void inject(PoiListSelectionActivity activity) {
			injectActivity(activity);
		}

		public final PoiListSelectionActivity injectActivity(PoiListSelectionActivity activity) {
			ActivityFieldInjector.assignNightMode(activity, this.component.nightMode.get());
			// The theme comes from this injector's provider, while filter and sort are taken
			// directly from the shared component.
			PoiListSelectionInjector.setTheme(activity, this.themeApplierProvider.get());
			PoiListSelectionInjector.setFilter(activity, this.component.getFilter());
			PoiListSelectionInjector.setSort(activity, this.component.getSort());
			return activity;
		}

		public final void initialize(PoiListSelectionActivity activity) {
			this.themeApplierProvider = aFk.jnn(new SwitchingProvider<ThemeApplier>(this.component, this.self, 0));
		}

		public static final class SwitchingProvider<T> implements TypedResultListener<T> {
			public final AppComponent2 component;
			public final PoiListSelectionMembersInjector owner;
			public final int id;

			public SwitchingProvider(AppComponent2 component, PoiListSelectionMembersInjector owner, int id) {
				this.component = component;
				this.owner = owner;
				this.id = id;
			}

			@Override
			public T get() {
				// Only id 0 exists here. Any other id means initialize() and this method disagree.
				if (id != 0) {
					throw new AssertionError(id);
				}
				// The theme applier is tied to the activity captured at construction, combined
				// with the component's theme.
				return (T) ThemeApplierFactory.create(PoiListSelectionMembersInjector.getActivity(owner), component.themeProvider.get());
			}
		}
	}
}
