package unnamed;

import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.configuration.welcomePlayPhoneNumber.ui.WelcomePlayPhoneNumberActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;
import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;

/**
 * Per-screen injectors and builders. Each reads its bindings from the shared AppComponent2 passed
 * in. Each `inject` delegates to a method that returns the same instance it was given.
 */
public final class ActivityInjectors {
    /**
     * The activity passed to the constructor is not kept; injection works only on the instance
     * given to `inject`.
     */
    public static final class WelcomePlayPhoneNumberComponentImpl implements WelcomePlayPhoneNumberInjector {
        public final WelcomePlayPhoneNumberComponentImpl self = this;
        public final AppComponent2 component;

        public WelcomePlayPhoneNumberComponentImpl(AppComponent2 component, WelcomePlayPhoneNumberActivity activity) {
            this.component = component;
        }

        @Override

        public void inject(WelcomePlayPhoneNumberActivity activity) {
            injectActivity(activity);
        }

        /**
         * Applies the shared night-mode setting first, then the welcome-screen fields. It returns
         * the same activity so callers can chain.
         */
        public final WelcomePlayPhoneNumberActivity injectActivity(WelcomePlayPhoneNumberActivity activity) {
            ActivityFieldInjector.injectNightMode(activity, component.nightMode.get());
            WelcomeFieldInjector.setSettingsPanel(activity, component.settingsProvider.get());
            WelcomeFieldInjector.setAudioComponent(activity, component.createAudioComponent());
            WelcomeFieldInjector.setLanguage(activity, component.languageProvider.get());
            WelcomeFieldInjector.setThemeProvider(activity, component.themeProvider.get());
            return activity;
        }
    }

    /**
     * Sets only purchase state and settings factory. Unlike the other activity injectors here, it
     * injects no night mode.
     */
    public static final class WelcomeActivityInjector implements WelcomeActivitySubcomponent {
        public final WelcomeActivityInjector self = this;
        public final AppComponent2 component;

        public WelcomeActivityInjector(AppComponent2 component, WelcomeActivity activity) {
            this.component = component;
        }

        @Override

        public void inject(WelcomeActivity activity) {
            injectWelcomeActivity(activity);
        }

        /**
         * Returns the instance it was given, after setting both fields.
         */
        public final WelcomeActivity injectWelcomeActivity(WelcomeActivity activity) {
            WelcomeBinder.injectPurchaseState(activity, component.purchaseStateProvider.get());
            WelcomeBinder.injectSettingsFactory(activity, component.settingsFactoryProvider.get());
            return activity;
        }
    }

    public static final class PlaceSelectionInjector implements PlaceSelectionSubcomponent {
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
         * Navigator and session manager come from `create` calls on the component, while the other
         * fields come from the component's providers.
         */
        public final PlaceSelectionActivity injectActivity(PlaceSelectionActivity activity) {
            ActivityFieldInjector.injectNightMode(activity, component.nightMode.get());
            SearchButtonsHelper.setModel(activity, component.settingsProvider.get());
            PlaceSelectionBinder.bindNavigator(activity, component.createNavigator());
            PlaceSelectionBinder.bindSessionManager(activity, component.createSessionManager());
            PlaceSelectionBinder.bindContextMenu(activity, component.languageProvider.get());
            return activity;
        }
    }

    /**
     * The activity must be set before `build()`. The two-argument constructor only delegates to
     * the one-argument one.
     */
    public static final class OptInOutSettingsBuilder extends OptInOutSettingsInjector.Builder {
        public OptInOutSettingsActivity activity;
        public final AppComponent2 component;

        public OptInOutSettingsBuilder(AppComponent2 component, ModuleStub module) {
            this(component);
        }

        @Override
        public OptInOutSettingsInjector build() {
            // Fails if setActivity was never called, so a component is never built around a null
            // activity.
            Providers.checkBuilderRequirement(this.activity, OptInOutSettingsActivity.class);
            return new OptInOutSettingsComponent(this.component, this.activity);
        }

        @Override
        public void setActivity(OptInOutSettingsActivity activity) {
            // Rejects null up front, so the check in `build()` only catches a missing call.
            this.activity = Providers.checkNotNull(activity);
        }

        public OptInOutSettingsBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Same builder contract as OptInOutSettingsBuilder: setSql must be called before `build()`.
     */
    public static final class SqlFactoryBuilder extends SqlInjector.Builder {
        public SqlTarget sql;
        public final AppComponent2 component;

        public SqlFactoryBuilder(AppComponent2 component, ModuleStub module) {
            this(component);
        }

        @Override
        public SqlInjector build() {
            // Fails if setSql was never called.
            Providers.checkBuilderRequirement(this.sql, SqlTarget.class);
            return new NoOpSqlListener(this.component, this.sql);
        }

        @Override
        public void setSql(SqlTarget sql) {
            // Rejects null before it is stored.
            this.sql = Providers.checkNotNull(sql);
        }

        public SqlFactoryBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Reads nothing from `component`. Both bindings come from static factories, resolved on each
     * `inject`.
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
            CheckInternetDialogBinder.bindAnalyticsAgent(dialog, AnalyticsAgentFactory.create());
            CheckInternetDialogBinder.bindForegroundState(dialog, ServiceProvider.provide());
            return dialog;
        }
    }

    /**
     * All four values come from app-wide providers on `component`, resolved on every injection
     * call.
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

        public final GeneralBillingPreferenceLauncher injectLauncher(GeneralBillingPreferenceLauncher launcher) {
            // Purchase state comes from the same provider the welcome injector uses.
            BillingPreferenceBinder.setPurchaseState(launcher, this.component.purchaseStateProvider.get());
            BillingPreferenceBinder.setBillingHandler(launcher, this.component.billingHandlerProvider.get());
            BillingPreferenceBinder.setPaymentInfo(launcher, this.component.paymentInfoProvider.get());
            BillingPreferenceBinder.setProductList(launcher, this.component.productPricesProvider.get());
            return launcher;
        }
    }

    /**
     * Per-activity graph for MapActivity. The fields are provider handles for objects tied to this
     * activity; the `component` supplies app-wide ones.
     */
    public static final class MapActivityInjector implements MapActivitySubcomponent {
        public ValueProvider<MapDialogs> mapDialogsProvider;
        public ValueProvider<SearchPanel> searchPanelProvider;
        public ValueProvider<SearchPanelState> searchPanelStateProvider;
        public ValueProvider<FavoriteCallout> favoriteCalloutProvider;
        public ValueProvider<LayerVisibility> layerVisibilityProvider;
        public ValueProvider<TrafficLayer> trafficLayerProvider;
        public ValueProvider<MapPanel> mapPanelProvider;
        public ValueProvider<MapDataSource> dataSourceProvider;
        public ValueProvider<RouteOverlay> routeOverlayProvider;
        public ValueProvider<MapOverlay> mapOverlayProvider;
        public ValueProvider<MapControls> mapControlsProvider;
        public ValueProvider<MapWidget> mapWidgetProvider;
        public ValueProvider<MapFab> mapFabProvider;
        public ValueProvider<RenderState> renderStateProvider;
        public ValueProvider<SpeedCamChannel> speedCamChannelProvider;
        public ValueProvider<MapNavigator> mapNavigatorProvider;
        public ValueProvider<ManeuverAnimator> maneuverAnimatorProvider;
        public ValueProvider<MapViewController> mapViewControllerProvider;
        public ValueProvider<MapActivityViewModel> mapActivityViewModelProvider;
        public ValueProvider<ActivityChannel> activityChannelProvider;
        public ValueProvider<MapGui> mapGuiProvider;
        public ValueProvider<MapPanelConfig> mapPanelConfigProvider;
        public ValueProvider<RouteInfoPanel> routeInfoPanelProvider;
        public ValueProvider<NotificationBanner> notificationBannerProvider;
        public ValueProvider<MapActivityState> mapActivityStateProvider;
        public ValueProvider<GestureState> gestureStateProvider;
        public ValueProvider<CameraViewModel> cameraViewModelProvider;
        public ValueProvider<MapScreen> mapScreenProvider;
        public ValueProvider<MapSettings> mapSettingsProvider;
        public ValueProvider<MapViewModel> mapViewModelProvider;
        public ValueProvider<GuiDelegate> guiDelegateProvider;
        public ValueProvider<RouteProgressChannel> routeProgressChannelProvider;
        public ValueProvider<MapPanelState> mapPanelStateProvider;
        public ValueProvider<MapViewState> mapViewStateProvider;
        public ValueProvider<MapStateHolder> mapStateHolderProvider;
        /**
         * Passed to every ProviderSwitch so cases can read sibling provider fields of this same
         * injector.
         */
        public final MapActivityInjector self = this;
        public final AppComponent2 component;
        public final MapActivity activity;

        /**
         * One provider class serves every map-screen binding and picks its product by index. The
         * index given at construction must match the case whose result type equals the field's
         * type. The `(T)` casts are unchecked, so a mismatch does not fail inside `get()`. It
         * surfaces as a ClassCastException wherever the caller uses the value as its declared
         * type.
         */
        public static final class ProviderSwitch<T> implements ValueProvider<T> {
            public final AppComponent2 module;
            public final MapActivityInjector owner;
            public final int index;

            public ProviderSwitch(AppComponent2 module, MapActivityInjector owner, int index) {
                this.module = module;
                this.owner = owner;
                this.index = index;
            }

            @Override
            public T get() {
                // Each case reads the owner's provider fields only when `get()` runs, not when the
                // switch is built. So the order of assignments inside the two init methods does
                // not matter, as long as every field is set before the first `get()`. A null field
                // read here fails with a NullPointerException at that point.
                switch (this.index) {
                    case 0:
                        return (T) MapActivityFabProvider.provide(MapActivityInjector.getActivity(this.owner));
                    case 1:
                        return (T) MapActivityProvider2.provideMapActivityViewModel(MapActivityInjector.getActivity(this.owner));
                    case 2:
                        return (T) DataSourceProvider.provide();
                    case 3:
                        return (T) MapActivityProvider.provide(MapActivityInjector.getActivity(this.owner));
                    case 4:
                        // The camera view model needs the widget from case 5, so resolving it at
                        // injection time builds the whole widget graph first. No case reachable
                        // from case 5 may read cameraViewModelProvider. That would make the
                        // resolution call back into itself.
                        return (T) CameraViewModelFactory.create(this.owner.mapWidgetProvider.get());
                    case 5:
                        // Arguments are positional. Swapping two of the same type still compiles
                        // but hands each one to the wrong parameter, so keep this list in the
                        // factory's parameter order. Resolving it pulls in most other owner
                        // providers: panel state (6), which needs the panel (7), view state (8)
                        // and view model (9). It also needs screen, overlay, controls, dialogs and
                        // the rest.
                        return (T) MapWidgetFactory.create(MapActivityInjector.getActivity(this.owner), this.module.createAppStateComponent(), this.module.countryHelperProvider.get(), this.module.sessionsProvider.get(), this.module.extensionsLauncherProvider.get(), this.module.languageProvider.get(), this.module.poiFactoryProvider.get(), this.module.mapUriProvider.get(), this.module.createConnectionComponent(), this.module.purchaseCheckerProvider.get(), this.module.createStaticComponent(), this.module.mapLevelProvider.get(), this.module.appCameraProvider.get(), this.module.paymentInfoProvider.get(), this.module.panelConfigProvider.get(), this.module.purchaseStateProvider.get(), this.module.headerProvider.get(),
                                this.module.optInOutBuilderProvider.get(), this.module.optInStateProvider.get(), this.module.quickSettingsPanelProvider.get(), this.module.appThemeProvider.get(),
                                this.module.staticProvider.get(), this.module.themeHelperProvider.get(), this.module.phoneProvider.get(),
                                this.module.themeThumbnailProvider.get(), this.module.createServicesComponent(),
                                AccountFactory.create(), this.module.gestureSettingsProvider.get(), this.module.createPermissionsHelper(), this.module.audioFocusProvider.get(),
                                this.module.textStyleProvider.get(), this.owner.mapPanelStateProvider.get(), this.module.createInstanceComponent(),
                                this.module.mapHintsProvider.get(), AnalyticsAgentFactory.create(), this.module.unitsProvider.get(),
                                ServiceProvider.provide(), this.module.permissionsCheckerProvider.get(), this.module.insufficientPermissionsProvider.get(),
                                this.module.backendConnectionProvider.get(), this.module.productPricesProvider.get(), this.module.themeProvider.get(),
                                this.module.trafficProvider.get(), this.module.mapEventsProvider.get(), this.module.zoneAccessProvider.get(),
                                this.module.gestureViewModelProvider.get(), this.module.createDrawerButtonFactory(), this.module.trainingProvider.get(),
                                this.owner.mapScreenProvider.get(), this.owner.mapOverlayProvider.get(),
                                this.owner.mapControlsProvider.get(), this.owner.mapStateHolderProvider.get(), this.owner.mapDialogsProvider.get(),
                                this.owner.mapNavigatorProvider.get(), this.owner.routeOverlayProvider.get(), this.module.settingsConfigProvider.get(),
                                this.module.mapZoomHelperProvider.get(), this.owner.searchPanelStateProvider.get(), this.module.roadUtilityProvider.get(),
                                this.owner.mapSettingsProvider.get(), this.module.pinMenuProvider.get(), this.owner.routeInfoPanelProvider.get(),
                                this.owner.notificationBannerProvider.get(), this.owner.trafficLayerProvider.get(),
                                this.owner.guiDelegateProvider.get(), this.module.geoCommandProvider.get(), this.owner.mapGuiProvider.get(), this.owner.gestureStateProvider.get(),
                                this.owner.layerVisibilityProvider.get(), this.owner.speedCamChannelProvider.get(), this.owner.routeProgressChannelProvider.get(), this.owner.activityChannelProvider.get(),
                                this.module.voiceProvider.get(), this.module.searcherProvider.get(), this.module.commandBusProvider.get(), this.module.mainConfigProvider.get(),
                                this.module.locationSourceProvider.get(), this.module.coordinateTransformProvider.get(), this.module.geoTransformProvider.get(),
                                this.module.createInstantEventHandler(), this.module.createCameraManager(), this.module.routeEventsProvider.get(),
                                this.module.trafficEventsProvider.get(), this.owner.renderStateProvider.get(), this.owner.maneuverAnimatorProvider.get(),
                                this.module.recentSessionsProvider.get(), this.owner.mapViewStateProvider.get(), this.module.weatherProvider.get(), this.module.mapContextProvider.get());
                    case 6:
                        // Depends on the panel from case 7. Resolving panel state therefore also
                        // builds the panel, its view state and the view controller.
                        return (T) MapPanelStateFactory.create(this.owner.mapPanelProvider.get());
                    case 7:
                        // View state and view controller both lead back to the view model of case
                        // 9, so that model is built before the panel.
                        return (T) MapPanelFactory.create(MapActivityInjector.getActivity(this.owner), this.owner.mapViewStateProvider.get(), WalkingProfileFactory.create(), this.owner.mapViewControllerProvider.get(), this.module.createAppStateComponent());
                    case 8:
                        // Built from the view model of case 9.
                        return (T) MapViewStateFactory.create(this.owner.mapViewModelProvider.get());
                    case 9:
                        return (T) MapViewModelFactoryWidget.create(MapActivityInjector.getActivity(this.owner), this.module.mapContextRepositoryProvider.get(), this.module.placeHistoryProvider.get(),
                                this.module.customCategoriesProvider.get(), this.module.tileCacheProvider.get(), this.module.extensionsLauncherProvider.get(), this.module.purchaseStateProvider.get(),
                                this.module.floorChangeListenerProvider.get(), AccountFactory.create(),
                                this.module.placeAutocompleteProvider.get(), this.module.mapEventsProvider.get(), MapStyleSourceFactory.create(),
                                ActivityHolderFactory.create(), this.module.languageProvider.get(), this.module.createConnectionComponent(),
                                this.module.quickSettingsPanelProvider.get(), this.module.createResultHandler(), this.module.createServicesComponent(),
                                this.module.mapLayerControllerProvider.get());
                    case 10:
                        // Shares the view model of case 9 with view state.
                        return (T) MapViewControllerFactory.create(this.owner.mapViewModelProvider.get(), this.module.unitsProvider.get());
                    case 11:
                        return (T) MapScreenFactory.createMapScreen(this.module.gestureViewModelProvider.get(), this.module.zoneProvider.get(), this.module.navigationStateProvider.get(),
                                this.module.launchIntentProvider.get(), this.module.trainingProvider.get(), MapActivityInjector.getActivity(this.owner), this.module.productPricesProvider.get());
                    case 12:
                        return (T) MapOverlayFactory.create(MapActivityInjector.getActivity(this.owner), this.module.smartLockProvider.get(), this.module.gestureViewModelProvider.get(),
                                this.module.zoneAccessProvider.get(), this.module.quickActionsLongPressProvider.get(), this.module.navigationStateProvider.get(),
                                this.module.exactLocationProvider.get(), this.module.appThemeProvider.get(),
                                this.module.toolbarConfigProvider.get(), this.module.releaseTypesProvider.get(),
                                this.module.quickSettingsPanelProvider.get(), this.module.longPressLauncherProvider.get(),
                                this.module.gridQuickActionsProvider.get(), this.module.blurHelperProvider.get(), this.module.createPoiFactory(),
                                this.module.lockStateProvider.get(), LockScreenStateFactory.create(), this.module.attractionsProvider.get(),
                                this.module.mapUriProvider.get(), this.module.mapEventsProvider.get(), this.module.connectivityProvider.get(),
                                this.module.productPricesProvider.get());
                    case 13:
                        return (T) MapControlsFactory.create(MapActivityInjector.getActivity(this.owner), this.module.cameraControllerProvider.get(), this.module.navigationEventsProvider.get(),
                                this.module.mapUriProvider.get(), this.module.mapLevelProvider.get(), this.module.quickSettingsPanelProvider.get(),
                                this.module.trafficAgentProvider.get(), this.module.smartLockProvider.get(), this.module.mapZoomHelperProvider.get(),
                                this.owner.mapViewStateProvider.get(), this.module.mapEventsProvider.get(), this.module.createPoiSearch(), this.module.createContextMenuPanel(),
                                this.module.createPanelConfig(), this.module.productPricesProvider.get());
                    case 14:
                        // Takes no inputs, so its order relative to other cases is free.
                        return (T) MapStateHolderFactory.create();
                    case 15:
                        return (T) MapDialogsFactory.create(MapActivityInjector.getActivity(this.owner), this.module.mapUriProvider.get(), this.module.languageProvider.get());
                    case 16:
                        return (T) MapNavigatorFactory.create(this.module.createPoiFactory(), this.module.routeHistoryProvider.get(), this.module.productPricesProvider.get(), MapActivityInjector.getActivity(this.owner));
                    case 17:
                        return (T) RouteOverlayFactory.provide(this.module.routeDataProvider.get());
                    case 18:
                        // Built from the search panel of case 19, which itself needs view state
                        // from case 8.
                        return (T) SearchPanelStateFactory.create(this.owner.searchPanelProvider.get());
                    case 19:
                        return (T) SearchPanelFactory.create(MapActivityInjector.getActivity(this.owner), this.module.mapZoomHelperProvider.get(), this.owner.mapViewStateProvider.get(), this.module.mapUriProvider.get(), this.module.smartLockProvider.get());
                    case 20:
                        return (T) MapSettingsFactory.convert(this.module.createMapSettingsSource());
                    case 21:
                        return (T) RouteInfoPanelFactory.create(MapActivityInjector.getActivity(this.owner), this.module.mapUriProvider.get(), this.module.instantEventsProvider.get(), this.module.commandDispatcherProvider.get());
                    case 22:
                        return (T) NotificationBannerFactory.map(this.module.createNotificationSource(), this.module.createNotificationAdsSource());
                    case 23:
                        return (T) TrafficLayerFactory.create(this.module.trafficProvider.get());
                    case 24:
                        return (T) GuiDelegateFactory.provide();
                    case 25:
                        return (T) MapGuiFactory.create(MapActivityInjector.getActivity(this.owner));
                    case 26:
                        return (T) GestureStateFactory.create();
                    case 27:
                        return (T) LayerVisibilityFactory.create(this.module.mapUriProvider.get());
                    case 28:
                        // Speed-camera channel derived from view state (case 8).
                        return (T) SpeedCamChannelFactory.convert(this.owner.mapViewStateProvider.get());
                    case 29:
                        return (T) RouteProgressChannelFactory.create(this.module.mapUriProvider.get(), RouteProgressSourceFactory.create(), MapActivityInjector.getActivity(this.owner), this.module.createRouteProgressConfig());
                    case 30:
                        return (T) ActivityChannelFactory.provide(MapActivityInjector.getActivity(this.owner));
                    case 31:
                        return (T) RenderStateFactory.createRenderState(this.module.mapStateProvider.get(), this.module.createMapLayer(), this.module.createRouteMapHelper(), EventLoopFactory.create(),
                                this.module.coordinateTransformProvider.get(), this.module.productPricesProvider.get());
                    case 32:
                        // Also reads view state, so building the maneuver animator resolves cases
                        // 8 and 9 if nothing has yet.
                        return (T) ManeuverAnimatorFactory.create(MapActivityInjector.getActivity(this.owner), this.module.createManeuverAnimation(), this.owner.mapViewStateProvider.get(),
                                this.module.createManeuverResources(), this.module.createManeuverStyle(), this.module.floorSwitcherProvider.get());
                    case 33:
                        return (T) MapPanelConfigFactory.provide(this.module.panelLayoutProvider.get(), PanelStyleFactory.create());
                    case 34:
                        return (T) FavoriteCalloutFactory.create(MapActivityInjector.getActivity(this.owner));
                    // Only indexes 0 to 34 are valid. A new binding needs a case here plus a field
                    // assignment using the same index in one of the init methods.
                    default:
                        throw new AssertionError(this.index);
                }
            }
        }

        /**
         * The activity is kept because many switch cases build their objects from it through
         * getActivity. The other injectors in this file discard theirs.
         */
        public MapActivityInjector(AppComponent2 component, MapActivity mapActivity) {
            this.component = component;
            this.activity = mapActivity;
            // Both init methods must finish before anything calls `get()` on a field. Cases 4, 5
            // and 28 read providers assigned in either method, such as mapWidgetProvider, which is
            // set only in initSecondaryProviders.
            initPrimaryProviders(mapActivity);
            initSecondaryProviders(mapActivity);
        }

        @Override

        public void inject(MapActivity activity) {
            injectMapActivity(activity);
        }

        /**
         * Covers indexes 0–3 and 6–26. The rest are in initSecondaryProviders.
         */
        public final void initPrimaryProviders(MapActivity mapActivity) {
            // Each field wraps its own switch in ScopedProviders.cache, and every case that needs
            // the same binding reads the same field. So they all share whatever instance that
            // wrapper hands out rather than constructing separately.
            this.mapFabProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 0));
            this.mapActivityViewModelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 1));
            this.dataSourceProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 2));
            this.mapActivityStateProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 3));
            // The view model (9) is assigned before view state (8), panel (7) before panel state
            // (6), and search panel (19) before its state (18). That follows the dependency
            // direction, but because reads are lazy it is not required.
            this.mapViewModelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 9));
            this.mapViewStateProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 8));
            this.mapViewControllerProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 10));
            this.mapPanelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 7));
            this.mapPanelStateProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 6));
            this.mapScreenProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 11));
            this.mapOverlayProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 12));
            this.mapControlsProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 13));
            this.mapStateHolderProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 14));
            this.mapDialogsProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 15));
            this.mapNavigatorProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 16));
            this.routeOverlayProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 17));
            this.searchPanelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 19));
            this.searchPanelStateProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 18));
            this.mapSettingsProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 20));
            this.routeInfoPanelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 21));
            this.notificationBannerProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 22));
            this.trafficLayerProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 23));
            this.guiDelegateProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 24));
            this.mapGuiProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 25));
            this.gestureStateProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 26));
        }

        /**
         * Covers 27–34 plus the widget (5) and camera view model (4), which depend on many fields
         * assigned in initPrimaryProviders.
         */
        public final void initSecondaryProviders(MapActivity mapActivity) {
            this.layerVisibilityProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 27));
            this.speedCamChannelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 28));
            this.routeProgressChannelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 29));
            this.activityChannelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 30));
            this.renderStateProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 31));
            this.maneuverAnimatorProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 32));
            this.mapWidgetProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 5));
            this.cameraViewModelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 4));
            this.mapPanelConfigProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 33));
            this.favoriteCalloutProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 34));
        }

        /**
         * Must be called with the same MapActivity passed to the constructor. The scoped providers
         * and getMapFeatures build from the stored activity, not from `instance`. Passing a
         * different activity would inject it with objects bound to the first one.
         */
        public final MapActivity injectMapActivity(MapActivity instance) {
            // Night mode goes in first, matching the welcome, phone-number and place-selection
            // injectors, which all start with the same shared call.
            ActivityFieldInjector.injectNightMode(instance, this.component.nightMode.get());
            MapActivityFieldInjector.injectSettings(instance, this.component.settingsProvider.get());
            MapActivityFieldInjector.injectMapTools(instance, this.component.mapToolsProvider.get());
            MapActivityFieldInjector.injectTileCache(instance, this.component.tileCacheProvider.get());
            MapActivityFieldInjector.injectTrackPicker(instance, this.component.trackPickerProvider.get());
            MapActivityFieldInjector.injectTrackHelper(instance, this.component.trackHelperProvider.get());
            // These four come from this injector's scoped fields, so each resolves once through
            // its switch case. The `component` providers around them are resolved on every
            // injection call.
            MapActivityFieldInjector.injectMapFab(instance, this.mapFabProvider.get());
            MapActivityFieldInjector.injectViewModel(instance, this.mapActivityViewModelProvider.get());
            MapActivityFieldInjector.injectDataSource(instance, this.dataSourceProvider.get());
            MapActivityFieldInjector.injectMapActivityState(instance, this.mapActivityStateProvider.get());
            // Built from the activity stored at construction; see the note on injectMapActivity.
            MapActivityFieldInjector.injectMapFeatures(instance, getMapFeatures());
            MapActivityFieldInjector.injectMapServices(instance, this.component.createMapServices());
            MapActivityFieldInjector.injectMapInstance(instance, this.component.createMapInstance());
            MapActivityFieldInjector.injectDrawerButtonFactory(instance, this.component.createDrawerButtonFactory());
            MapActivityFieldInjector.injectMapEvents(instance, this.component.mapEventsProvider.get());
            MapActivityFieldInjector.injectMapOptions(instance, this.component.mapOptionsProvider.get());
            MapActivityFieldInjector.injectTraffic(instance, this.component.trafficProvider.get());
            MapActivityFieldInjector.injectSessions(instance, this.component.sessionsProvider.get());
            MapActivityFieldInjector.injectProductPrices(instance, this.component.productPricesProvider.get());
            MapActivityFieldInjector.injectCommandBus(instance, this.component.commandBusProvider.get());
            MapActivityFieldInjector.injectMainConfig(instance, this.component.mainConfigProvider.get());
            MapActivityFieldInjector.injectNotificationAds(instance, this.component.notificationAdsProvider.get());
            MapActivityFieldInjector.injectTripDisplay(instance, this.component.createTripDisplay());
            MapActivityFieldInjector.injectNotificationsFacade(instance, this.component.createNotificationsFacade());
            // This is the first `get()` on cameraViewModelProvider, so it triggers case 4 and,
            // through it, the widget graph of case 5. Any failure there surfaces from this line.
            MapActivityFieldInjector.injectCameraViewModel(instance, this.cameraViewModelProvider.get());
            MapActivityFieldInjector.injectMapPanelState(instance, this.mapPanelStateProvider.get());
            MapActivityFieldInjector.injectMapPanelConfig(instance, this.mapPanelConfigProvider.get());
            MapActivityFieldInjector.injectPlaces(instance, this.component.placesProvider.get());
            MapActivityFieldInjector.injectAppTheme(instance, this.component.appThemeProvider.get());
            MapActivityFieldInjector.injectAnnotationDataSource(instance, this.component.annotationDataSourceProvider.get());
            MapActivityFieldInjector.injectInstantEventHandler(instance, this.component.createInstantEventHandler());
            MapActivityFieldInjector.injectCameraManager(instance, this.component.createCameraManager());
            MapActivityFieldInjector.injectMapState(instance, this.component.mapStateProvider.get());
            MapActivityFieldInjector.injectBluetoothPublisher(instance, this.component.createBluetoothPublisher());
            MapActivityFieldInjector.injectMapContextBinding(instance, this.component.createMapContextBinding());
            MapActivityFieldInjector.injectWearCommunicator(instance, this.component.createWearCommunicator());
            MapActivityFieldInjector.injectMapHolder(instance, this.component.mapHolderProvider.get());
            MapActivityFieldInjector.injectSuggestions(instance, this.component.createSuggestions());
            MapActivityBillingInjector.injectBillingPreference(instance, this.component.billingPreferenceProvider.get());
            MapActivityBillingInjector.injectPoiFactory(instance, this.component.createPoiFactory());
            MapActivityBillingInjector.injectExactLocation(instance, this.component.exactLocationProvider.get());
            MapActivityMembersInjector.injectFavoriteCallout(instance, this.favoriteCalloutProvider.get());
            MapActivityMembersInjector.injectOrientation(instance, this.component.orientationProvider.get());
            MapActivityMembersInjector.injectBatteryManager(instance, this.component.batteryManagerProvider.get());
            MapActivityMembersInjector.injectSpeedMonitor(instance, this.component.createSpeedMonitor());
            MapActivityMembersInjector.injectSyncProgress(instance, this.component.syncProgressProvider.get());
            MapActivityMembersInjector.injectMapStyle(instance, this.component.createMapStyle());
            MapActivityMembersInjector.injectHeaderInput(instance, this.component.createHeaderInput());
            MapActivityMembersInjector.injectRouteLayer(instance, this.component.routeLayerProvider.get());
            MapActivityMembersInjector.injectZone(instance, this.component.zoneProvider.get());
            MapActivityMembersInjector.injectExtensions(instance, this.component.extensionsProvider.get());
            MapActivityMembersInjector.injectTripPanelInfo(instance, this.component.tripPanelInfoProvider.get());
            MapActivityMembersInjector.injectSearchInput(instance, this.component.searchInputProvider.get());
            MapActivityMembersInjector.injectMapLayers(instance, this.component.mapLayersProvider.get());
            MapActivityMembersInjector.injectDisplay(instance, this.component.displayProvider.get());
            MapActivityMembersInjector.injectBatteryUsagePanel(instance, this.component.batteryUsagePanelProvider.get());
            MapActivityMembersInjector.injectLongPressLauncher(instance, this.component.longPressLauncherProvider.get());
            MapActivityMembersInjector.injectVoiceGuidance(instance, this.component.voiceGuidanceProvider.get());
            MapActivityMembersInjector.injectUiUpdateView(instance, this.component.createUiUpdateView());
            MapActivityMembersInjector.injectGridQuickActions(instance, this.component.gridQuickActionsProvider.get());
            MapActivityMembersInjector.injectHelpComponent(instance, this.component.createHelpComponent());
            MapActivityMembersInjector.injectLiveService(instance, this.component.liveServiceProvider.get());
            MapActivityMembersInjector.injectAnalyticsTracker(instance, this.component.createAnalyticsTracker());
            MapActivityMembersInjector.injectQuests(instance, this.component.questsProvider.get());
            MapActivityMembersInjector.injectScreenLock(instance, this.component.createScreenLock());
            MapActivityMembersInjector.injectRouteOptions(instance, this.component.routeOptionsProvider.get());
            MapActivityMembersInjector.injectAnalyticsAgent(instance, AnalyticsAgentFactory.create());
            MapActivityMembersInjector.injectBatteryItemProvider(instance, this.component.createBatteryItemProvider());
            MapActivityMembersInjector.injectMapEvents(instance, this.component.mapEventsProvider.get());
            MapActivityMembersInjector.injectOptInState(instance, this.component.optInStateProvider.get());
            MapActivityMembersInjector.injectMapPanelConfig(instance, this.mapPanelConfigProvider.get());
            MapActivityMembersInjector.injectHomeModePrefs(instance, this.component.homeModePrefsProvider.get());
            MapActivityMembersInjector.injectTraining(instance, this.component.trainingProvider.get());
            MapActivityMembersInjector.injectShortcutsHandler(instance, ShortcutsHandlerFactory.createDefault());
            return instance;
        }

        /**
         * Not cached. Every call asks the factory again with the stored activity.
         */
        public MapFeatures getMapFeatures() {
            return MapFeaturesFactory.create(this.activity);
        }

        /**
         * Static accessor the switch cases use to reach the owner's activity. It returns the
         * stored field, which is never reassigned after construction.
         */
        public static MapActivity getActivity(MapActivityInjector instance) {
            return instance.activity;
        }
    }
}
