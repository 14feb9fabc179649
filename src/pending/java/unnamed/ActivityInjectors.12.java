package unnamed;

import pl.galnovex.common.billing.play.activity.PlayOauthActivity;
import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.dialog.instantUpdatePermision.welcome.PopupWelcomeDialog;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.flutter.FlutterActivityDelegate;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;

// Generated binders that inject dependencies into activities, dialogs and fragments,
// and the builders that create them.

public final class ActivityInjectors {

    // Injector for WelcomeActivity; delegates to WelcomeFieldInjector.
    public static final class WelcomeActivityInjector implements WelcomeActivitySubcomponent {
        /**
         * Holds this same instance, so code that reaches the injector through this field gets the
         * object itself.
         */
        public final WelcomeActivityInjector welcomeActivityInjector = this;
        public final AppComponent component;

        /**
         * Only the component is kept. The activity argument is not stored, so whatever is injected
         * later comes from inject().
         */
        public WelcomeActivityInjector(AppComponent appComponentObj, WelcomeActivity welcomeActivityObj) {
            this.component = appComponentObj;
        }

        @Override
        public void inject(WelcomeActivity welcomeActivityObj) {
            injectWelcomeActivity(welcomeActivityObj);
        }

        /**
         * Sets the platform services first and then the referrer prefs. Each provider is asked
         * once per call. The same activity is returned so callers can chain the call.
         */
        public final WelcomeActivity injectWelcomeActivity(WelcomeActivity welcomeActivityObj) {
            WelcomeFieldInjector.injectPlatformServices(welcomeActivityObj, component.platformServicesProvider.get());
            WelcomeFieldInjector.injectReferrerPrefs(welcomeActivityObj, component.referrerPrefsProvider.get());
            return welcomeActivityObj;
        }
    }

    // Injector for PopupWelcomeDialog; injects nothing.
    public static final class PopupWelcomeDialogMembersInjector implements PopupWelcomeDialogSubcomponent {
        public final PopupWelcomeDialogMembersInjector popupWelcomeDialogMembersInjector = this;
        public final AppComponent appComponent;

        /**
         * The dialog argument is not stored. Only the component is kept.
         */
        public PopupWelcomeDialogMembersInjector(AppComponent appComponentObj, PopupWelcomeDialog popupWelcomeDialogObj) {
            this.appComponent = appComponentObj;
        }

        @Override
        public void injectMembers(PopupWelcomeDialog popupWelcomeDialogObj) {
            // intentionally empty — PopupWelcomeDialog has no injected fields
        }
    }

    // Injector for PlaceSelectionActivity; delegates to ActivityFieldInjector, SearchButtonsHelper
    // and PlaceSelectionFieldInjector.
    public static final class PlaceSelectionInjector implements PlaceSelectionSubcomponent {
        public final PlaceSelectionInjector placeSelectionInjector = this;
        public final AppComponent appComponent;

        public PlaceSelectionInjector(AppComponent appComponentObj, PlaceSelectionActivity placeSelectionActivityObj) {
            this.appComponent = appComponentObj;
        }

        @Override
        public void inject(PlaceSelectionActivity placeSelectionActivityObj) {
            injectActivity(placeSelectionActivityObj);
        }

        /**
         * The controller reference and the model are set before the search fields. searchModel()
         * and searchClearer() are taken from component methods, while the other values come from
         * providers. Returns the activity it was given.
         */
        public final PlaceSelectionActivity injectActivity(PlaceSelectionActivity placeSelectionActivityObj) {
            ActivityFieldInjector.injectControllerRef(placeSelectionActivityObj, appComponent.controllerRefProvider.get());
            SearchButtonsHelper.setModel(placeSelectionActivityObj, appComponent.modelProvider.get());
            PlaceSelectionFieldInjector.injectSearchModel(placeSelectionActivityObj, appComponent.searchModel());
            PlaceSelectionFieldInjector.injectSearchClearer(placeSelectionActivityObj, appComponent.searchClearer());
            PlaceSelectionFieldInjector.injectMessenger(placeSelectionActivityObj, appComponent.messengerProvider.get());
            return placeSelectionActivityObj;
        }
    }

    // Injector for VoicePlaceSearchFragment; delegates to RouteStateSetter and FieldInjector.
    public static final class VoicePlaceSearchFragmentInjector implements VoicePlaceSearchFragmentSubcomponent {
        public final VoicePlaceSearchFragmentInjector voicePlaceSearchFragmentInjector = this;
        public final AppComponent component;

        public VoicePlaceSearchFragmentInjector(AppComponent appComponentObj, VoicePlaceSearchFragment voicePlaceSearchFragmentObj) {
            this.component = appComponentObj;
        }

        @Override
        public void inject(VoicePlaceSearchFragment voicePlaceSearchFragmentObj) {
            injectFragment(voicePlaceSearchFragmentObj);
        }

        /**
         * The route state setter receives the value from controllerRefProvider. The clearer,
         * messenger and settings store follow, in that order. Returns the same fragment.
         */
        public final VoicePlaceSearchFragment injectFragment(VoicePlaceSearchFragment voicePlaceSearchFragmentObj) {
            RouteStateSetter.setRouteState(voicePlaceSearchFragmentObj, component.controllerRefProvider.get());
            FieldInjector.injectSearchClearer(voicePlaceSearchFragmentObj, component.searchClearer());
            FieldInjector.injectMessenger(voicePlaceSearchFragmentObj, component.messengerProvider.get());
            FieldInjector.injectSettingsStore(voicePlaceSearchFragmentObj, component.settingsStoreProvider.get());
            return voicePlaceSearchFragmentObj;
        }
    }

    // Builder for PayloadInjector; requires the fragment before creating.
    public static final class RemoveViaFactoryBuilder extends ReceiverHolder.Builder {
        public final AppComponent component;
        public RemoveViaDialogFragment fragment;

        /**
         * Delegates to the one-argument constructor. The token plays no part in what gets built.
         */
        public RemoveViaFactoryBuilder(AppComponent appComponentObj, BuilderToken builderTokenObj) {
            this(appComponentObj);
        }

        /**
         * This must be called before create(). The stored fragment is the one handed to the
         * injector that create() builds.
         */
        @Override
        public void removeViaDialogFragment(RemoveViaDialogFragment removeViaDialogFragmentObj) {
            this.fragment = BuilderChecks.requireNonNull(removeViaDialogFragmentObj);
        }

        /**
         * Runs the builder requirement check on the fragment before building. If the fragment was
         * never set, that check is reached with null.
         */
        @Override
        public ReceiverHolder create() {
            BuilderChecks.checkBuilderRequirement(fragment, RemoveViaDialogFragment.class);
            // Every call builds a new PayloadInjector bound to this builder's component and the
            // current fragment.
            PayloadInjector injectorObj = new PayloadInjector(component, fragment);
            return injectorObj;
        }

        public RemoveViaFactoryBuilder(AppComponent appComponentObj) {
            this.component = appComponentObj;
        }
    }

    // Injector for RemoveViaDialogFragment; delegates to RemoveViaDialogFragmentInjector.
    public static final class PayloadInjector implements ReceiverHolder {
        public final PayloadInjector payloadInjector = this;
        public final AppComponent appComponent;

        public PayloadInjector(AppComponent appComponentObj, RemoveViaDialogFragment removeViaDialogFragmentObj) {
            this.appComponent = appComponentObj;
        }

        @Override
        public void injectMembers(RemoveViaDialogFragment removeViaDialogFragmentObj) {
            inject(removeViaDialogFragmentObj);
        }

        /**
         * The model comes from the component's provider. The view-model factory is constructed
         * with new on every call, so no two fragments share one. Returns the fragment it was
         * given.
         */
        public final RemoveViaDialogFragment inject(RemoveViaDialogFragment removeViaDialogFragmentObj) {
            RemoveViaDialogFragmentInjector.injectModel(removeViaDialogFragmentObj, appComponent.modelProvider.get());
            RemoveViaDialogFragmentInjector.injectViewModelFactory(removeViaDialogFragmentObj, new RemoveViaViewModelFactory());
            return removeViaDialogFragmentObj;
        }
    }

    // Injector for PlayOauthActivity; delegates to PlayOauthFieldInjector.
    public static final class PlayOauthActivityInjector implements PlayOauthActivityMembersInjector {
        public final PlayOauthActivityInjector playOauthActivityInjector = this;
        public final AppComponent appComponent;

        public PlayOauthActivityInjector(AppComponent appComponentObj, PlayOauthActivity playOauthActivityObj) {
            this.appComponent = appComponentObj;
        }

        @Override
        public void inject(PlayOauthActivity playOauthActivityObj) {
            injectActivity(playOauthActivityObj);
        }

        /**
         * Sets the messenger before the Flutter API. Both come from the component's providers on
         * each call.
         */
        public final PlayOauthActivity injectActivity(PlayOauthActivity playOauthActivityObj) {
            PlayOauthFieldInjector.injectMessenger(playOauthActivityObj, appComponent.messengerProvider.get());
            PlayOauthFieldInjector.injectFlutterApi(playOauthActivityObj, appComponent.flutterApiProvider.get());
            return playOauthActivityObj;
        }
    }

    // Builder for SqlInjector; requires the entity before creating.
    public static final class SqlFactoryBuilder extends AtomicReferenceArrayObserver.Builder {
        public final AppComponent component;
        public SqlEntity sqlEntity;

        /**
         * Delegates to the one-argument constructor. The token plays no part in what gets built.
         */
        public SqlFactoryBuilder(AppComponent appComponentObj, BuilderToken builderTokenObj) {
            this(appComponentObj);
        }

        /**
         * This must be called before create(). The stored entity is the one passed to the new
         * SqlInjector.
         */
        @Override
        public void sqlEntity(SqlEntity sqlEntityObj) {
            this.sqlEntity = BuilderChecks.requireNonNull(sqlEntityObj);
        }

        /**
         * Runs the builder requirement check on the entity and then returns a new SqlInjector on
         * every call.
         */
        @Override
        public AtomicReferenceArrayObserver create() {
            BuilderChecks.checkBuilderRequirement(sqlEntity, SqlEntity.class);
            SqlInjector injectorObj = new SqlInjector(component, sqlEntity);
            return injectorObj;
        }

        public SqlFactoryBuilder(AppComponent appComponentObj) {
            this.component = appComponentObj;
        }
    }

    // Injector for CheckInternetConnectionDialog; delegates to ConnectionDialogFieldInjector.
    public static final class CheckInternetDialogInjector implements CheckInternetConnectionDialogMembersInjector {
        public final CheckInternetDialogInjector checkInternetDialogInjector = this;
        public final AppComponent appComponent;

        public CheckInternetDialogInjector(AppComponent appComponentObj, CheckInternetConnectionDialog checkInternetConnectionDialogObj) {
            this.appComponent = appComponentObj;
        }

        @Override
        public void inject(CheckInternetConnectionDialog checkInternetConnectionDialogObj) {
            injectDialog(checkInternetConnectionDialogObj);
        }

        /**
         * Both values come from static provide() calls rather than from the AppComponent, so this
         * injector reads nothing from its component.
         */
        public final CheckInternetConnectionDialog injectDialog(CheckInternetConnectionDialog checkInternetConnectionDialogObj) {
            ConnectionDialogFieldInjector.injectDialogHelper(checkInternetConnectionDialogObj, DialogHelperFactory.provide());
            ConnectionDialogFieldInjector.injectService(checkInternetConnectionDialogObj, ServiceProvider.provide());
            return checkInternetConnectionDialogObj;
        }
    }

    // Component for AMFlutterOnlyOneFragmentActivity. Each provider wraps a ProvidedValue
    // that builds the object for its id.
    public static final class FlutterActivityComponent implements FlutterActivityInjector {
        /**
         * Every provider field is assigned in initProviders, which the constructor calls. Until
         * the constructor finishes, all of these fields are null.
         */
        public InstanceProvider<FlutterActivityDelegate> flutterActivityDelegateProvider;
        public InstanceProvider<FlutterActivityDelegate.Config> configProvider;
        public InstanceProvider<AmMethodChannels> amMethodChannelsProvider;
        public InstanceProvider<ApplicationNavigator> applicationNavigatorProvider;
        public InstanceProvider<ApplicationNavigatorChannelConfig> applicationNavigatorChannelConfigProvider;
        public InstanceProvider<MainScreenView> mainScreenViewProvider;
        public InstanceProvider<MainConfig> mainConfigProvider;
        public InstanceProvider<NavigationActions> navigationActionsProvider;
        public InstanceProvider<EngineSettingsChannel> engineSettingsChannelProvider;
        public InstanceProvider<RouteChannel> routeChannelProvider;
        public InstanceProvider<SearchPlugin> searchPluginProvider;
        public InstanceProvider<TrafficChannelHandler> trafficChannelHandlerProvider;
        public InstanceProvider<RecommendChannel> recommendChannelProvider;
        public InstanceProvider<BillingChannel> billingChannelProvider;
        public InstanceProvider<BinaryChannel> binaryChannelProvider;
        public InstanceProvider<DeliveriesRouteFetchChannel> deliveriesRouteFetchChannelProvider;
        public InstanceProvider<FavoritesBridge> favoritesBridgeProvider;
        public InstanceProvider<FavoritesChannelConfig> favoritesChannelConfigProvider;
        public InstanceProvider<UnsupportedMapHandler> unsupportedMapHandlerProvider;
        public InstanceProvider<PlaceholderModel> placeholderModelProvider;
        public InstanceProvider<OfflineSearchPlugin> offlineSearchPluginProvider;
        public InstanceProvider<OnlineSearchPlugin> onlineSearchPluginProvider;
        public InstanceProvider<CountryChannelHandler> countryChannelHandlerProvider;
        public InstanceProvider<RoadLoadChannelHandler> roadLoadChannelHandlerProvider;
        public InstanceProvider<DialogChannelHandler> dialogChannelHandlerProvider;
        public final FlutterActivityComponent flutterActivityComponent = this;
        public final AppComponent appComponent;
        /**
         * This is the activity captured at construction. Every factory reached through
         * ProvidedValue uses it, not the instance later passed to inject().
         */
        public final AMFlutterOnlyOneFragmentActivity activity;

        /**
         * The activity must be stored before initProviders runs. The providers are created now,
         * but none of them is asked for a value here.
         */
        public FlutterActivityComponent(AppComponent appComponentObj, AMFlutterOnlyOneFragmentActivity amFlutterOnlyOneFragmentActivityObj) {
            this.appComponent = appComponentObj;
            this.activity = amFlutterOnlyOneFragmentActivityObj;
            initProviders(amFlutterOnlyOneFragmentActivityObj);
        }

        /**
         * Static accessor used by ProvidedValue.get() to hand the captured activity to the
         * factories that need it.
         */
        public static AMFlutterOnlyOneFragmentActivity activityOf(FlutterActivityComponent flutterActivityComponentObj) {
            return flutterActivityComponentObj.activity;
        }

        @Override
        public void inject(AMFlutterOnlyOneFragmentActivity amFlutterOnlyOneFragmentActivityObj) {
            injectActivity(amFlutterOnlyOneFragmentActivityObj);
        }

        /**
         * Asking flutterActivityDelegateProvider for its value starts the whole chain. Id 0 needs
         * id 1, id 1 needs id 2, and id 2 pulls in ids 3 and 5 and 8 through 24. The engine
         * controller comes straight from the AppComponent.
         */
        public final AMFlutterOnlyOneFragmentActivity injectActivity(AMFlutterOnlyOneFragmentActivity amFlutterOnlyOneFragmentActivityObj) {
            FlutterActivityBinder.setFlutterHelper(amFlutterOnlyOneFragmentActivityObj, flutterActivityDelegateProvider.get());
            FlutterActivityBinder.setEngineController(amFlutterOnlyOneFragmentActivityObj, appComponent.flutterEngineControllerProvider.get());
            return amFlutterOnlyOneFragmentActivityObj;
        }

        /**
         * The order of assignment here does not matter. ProvidedValue reads the other provider
         * fields only when get() runs, so all 25 must be set before the first get(). Each id must
         * match the type of the field it is stored in.
         */
        public final void initProviders(AMFlutterOnlyOneFragmentActivity amFlutterOnlyOneFragmentActivity) {
            // Id 6 builds the main config. Ids 5 (main screen view) and 7 (navigation actions)
            // both depend on it.
            this.mainConfigProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 6));
            this.mainScreenViewProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 5));
            this.navigationActionsProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 7));
            this.applicationNavigatorChannelConfigProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 4));
            this.applicationNavigatorProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 3));
            this.engineSettingsChannelProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 8));
            this.routeChannelProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 9));
            this.searchPluginProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 10));
            this.trafficChannelHandlerProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 11));
            this.recommendChannelProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 12));
            this.billingChannelProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 13));
            this.binaryChannelProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 14));
            this.deliveriesRouteFetchChannelProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 15));
            this.favoritesChannelConfigProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 17));
            this.favoritesBridgeProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 16));
            this.unsupportedMapHandlerProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 18));
            this.placeholderModelProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 19));
            this.offlineSearchPluginProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 20));
            this.onlineSearchPluginProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 21));
            this.countryChannelHandlerProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 22));
            this.roadLoadChannelHandlerProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 23));
            this.dialogChannelHandlerProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 24));
            // Id 2 aggregates almost every other channel. Its get() asks each of those providers
            // in turn, listed in the same order as the factory's arguments.
            this.amMethodChannelsProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 2));
            this.configProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 1));
            // Id 0 depends on id 1, the config, which depends on id 2. Nothing else here depends
            // on id 0.
            this.flutterActivityDelegateProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 0));
        }

        /**
         * A single class serves all 25 bindings. The id picks the factory call, so one instance
         * stands for one binding.
         */
        public static final class ProvidedValue<T> implements InstanceProvider<T> {
            public final AppComponent appComponent;
            public final FlutterActivityComponent flutterActivityComponent;
            public final int id;

            /**
             * The id must lie in the range 0 to 24. Any other value is accepted here but fails on
             * the first get().
             */
            public ProvidedValue(AppComponent appComponentObj, FlutterActivityComponent flutterActivityComponentObj, int i10) {
                this.appComponent = appComponentObj;
                this.flutterActivityComponent = flutterActivityComponentObj;
                this.id = i10;
            }

            /**
             * The (T) casts are unchecked. An id stored in a field of the wrong type does not fail
             * here; it fails with ClassCastException where the caller uses the value.
             */
            @Override
            public T get() {
                // Dependencies are resolved by calling other providers' get() from inside this
                // switch. A chain of ids that leads back to itself would make get() re-enter
                // itself.
                switch (this.id) {
                    case 0:
                        return (T) FlutterFactory.create(flutterActivityComponent.configProvider.get());
                    case 1:
                        // This needs the method channels (id 2) together with route, engine and
                        // activity values from the AppComponent.
                        return (T) FlutterActivityFactory.createFlutterFragment(FlutterActivityComponent.activityOf(flutterActivityComponent), flutterActivityComponent.amMethodChannelsProvider.get(), appComponent.routeStoreProvider.get(), appComponent.flutterEngineControllerProvider.get(), appComponent.activityConfigProvider.get());
                    case 2:
                        return (T) AmMethodChannelsFactory.create(FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.pluginProvider.get(), flutterActivityComponent.applicationNavigatorProvider.get(), flutterActivityComponent.engineSettingsChannelProvider.get(), appComponent.stateProvider.get(), appComponent.engineProvider.get(), flutterActivityComponent.routeChannelProvider.get(), appComponent.analyticsEventsChannelProvider.get(), flutterActivityComponent.searchPluginProvider.get(), flutterActivityComponent.trafficChannelHandlerProvider.get(), flutterActivityComponent.recommendChannelProvider.get(), flutterActivityComponent.billingChannelProvider.get(), appComponent.messengerStateProvider.get(), flutterActivityComponent.binaryChannelProvider.get(), flutterActivityComponent.deliveriesRouteFetchChannelProvider.get(), flutterActivityComponent.favoritesBridgeProvider.get(), flutterActivityComponent.unsupportedMapHandlerProvider.get(), flutterActivityComponent.placeholderModelProvider.get(), flutterActivityComponent.offlineSearchPluginProvider.get(), flutterActivityComponent.onlineSearchPluginProvider.get(), flutterActivityComponent.countryChannelHandlerProvider.get(), flutterActivityComponent.roadLoadChannelHandlerProvider.get(), flutterActivityComponent.dialogChannelHandlerProvider.get(), flutterActivityComponent.mainScreenViewProvider.get());
                    case 3:
                        // Needs the channel config from id 4, which in turn reads ids 5 and 7.
                        // Both of those reach id 6.
                        return (T) ApplicationNavigatorFactory.create(flutterActivityComponent.applicationNavigatorChannelConfigProvider.get(), appComponent.binaryMessenger());
                    case 4:
                        // ScreenRouterFactory.create() is called directly. It is not a provider
                        // field of this component.
                        return (T) ApplicationNavigatorChannelConfig_Factory.create(FlutterActivityComponent.activityOf(flutterActivityComponent), flutterActivityComponent.mainScreenViewProvider.get(), ScreenRouterFactory.create(), flutterActivityComponent.navigationActionsProvider.get(), appComponent.navigationHelper());
                    case 5:
                        return (T) FlutterViewFactory.create(flutterActivityComponent.mainConfigProvider.get());
                    case 6:
                        // Takes the captured activity plus nineteen values. AccountFactory,
                        // PermissionFactory and DefaultsFactory are called directly; the others
                        // come from the AppComponent.
                        return (T) FlutterScreenProvider.create(FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.navigationStateProvider.get(), appComponent.stateProvider.get(), appComponent.routeStoreProvider.get(), appComponent.viewModelFactoryProvider.get(), appComponent.routeEventProvider.get(), appComponent.platformServicesProvider.get(), appComponent.settingsDefaultsItemProvider.get(), AccountFactory.create(), appComponent.mapCloudSettingsItemProvider.get(), appComponent.storageVolumeProvider.get(), PermissionFactory.create(), DefaultsFactory.create(), appComponent.messengerProvider.get(), appComponent.presenter(), appComponent.settingsItemProvider.get(), appComponent.subscriptionPurchaseWrapper(), appComponent.splashScreenControllerState(), appComponent.mapUpdateRepositoryProvider.get());
                    case 7:
                        return (T) NavigationActionsFactory.create(flutterActivityComponent.mainConfigProvider.get(), appComponent.routeManagerProvider.get());
                    case 8:
                        return (T) EngineSettingsChannel_Factory.create(appComponent.dslVariantProvider.get(), appComponent.binaryMessenger());
                    case 9:
                        // Reads mainScreenViewProvider, so building the route channel also reaches
                        // id 5 and, through it, id 6.
                        return (T) RouteChannel_Factory.create(FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.routeServiceProvider.get(), appComponent.routeSettingsProvider.get(), appComponent.eventSubjectsProvider.get(), appComponent.placeSearchProvider.get(), appComponent.lifecycleProvider.get(), flutterActivityComponent.mainScreenViewProvider.get(), appComponent.settingsItemProvider.get(), appComponent.routeRepositoryProvider.get(), appComponent.serviceModelProvider.get(), appComponent.storageVolumeProvider.get(), appComponent.routeOptions(), appComponent.routeCalculator(), appComponent.trackRecorder(), appComponent.loadPinRouteUseCaseProvider.get(), appComponent.binaryMessenger());
                    case 10:
                        return (T) SearchPluginFactory.create(FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.binaryMessenger());
                    case 11:
                        return (T) TrafficChannelHandler_Factory.create(appComponent.binaryMessenger(), appComponent.eventSubjectsProvider.get());
                    case 12:
                        return (T) RecommendChannel_Factory.create(FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.binaryMessenger());
                    case 13:
                        // The billing channel also depends on the main screen view, id 5.
                        return (T) BillingChannel_Factory.create(flutterActivityComponent.mainScreenViewProvider.get(), appComponent.binaryMessenger());
                    case 14:
                        return (T) BinaryChannel_Factory.create(appComponent.binaryMessenger());
                    case 15:
                        return (T) DeliveriesRouteFetchChannel_Factory.create(appComponent.deliveriesRepository(), appComponent.deliveriesApi(), appComponent.binaryMessenger());
                    case 16:
                        // Needs id 17 first. Id 17 itself reads id 5.
                        return (T) FavoritesBridge_Factory.create(flutterActivityComponent.favoritesChannelConfigProvider.get(), appComponent.binaryMessenger());
                    case 17:
                        return (T) FavoritesChannelConfigFactory.create(FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.lifecycleProvider.get(), flutterActivityComponent.mainScreenViewProvider.get(), appComponent.eventSubjectsProvider.get(), appComponent.serviceModelProvider.get());
                    case 18:
                        // MapCheckerFactory.create() is called directly. The activity comes from
                        // the captured field.
                        return (T) UnsupportedMapHandlerFactory.create(appComponent.eventSubjectsProvider.get(), MapCheckerFactory.create(), FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.binaryMessenger());
                    case 19:
                        return (T) PlaceholderModelFactory.create(appComponent.binaryMessenger());
                    case 20:
                        return (T) OfflineSearchPluginFactory.create(appComponent.binaryMessenger());
                    case 21:
                        return (T) OnlineSearchPluginFactory.create(FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.binaryMessenger(), appComponent.eventSubjectsProvider.get(), appComponent.messengerProvider.get());
                    case 22:
                        return (T) CountryChannelHandlerFactory.create(appComponent.binaryMessenger(), FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.eventSubjectsProvider.get(), appComponent.countryRepositoryProvider.get(), appComponent.mapDownloadProvider.get());
                    case 23:
                        return (T) RoadLoadChannelHandlerFactory.create(appComponent.roadLoadRepository(), appComponent.binaryMessenger());
                    case 24:
                        return (T) DialogChannelHandlerFactory.create(appComponent.dialogPresenterProvider.get(), appComponent.binaryMessenger());
                    // Any id outside 0 to 24 ends up here, and the AssertionError carries the bad
                    // id.
                    default:
                        throw new AssertionError(this.id);
                }
            }
        }
    }
}
