package unnamed;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.configuration.welcomePlayPhoneNumber.ui.WelcomePlayPhoneNumberActivity;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;

/**
 * Activity subcomponent builders and injectors, plus the application component they all read from.
 * Each activity goes through the same steps. A builder receives the activity through setActivity,
 * build() returns an injector bound to the component, and inject() writes the component's values
 * into the activity's fields.
 */
public final class ActivityInjectors {

    /**
     * Injector for WelcomeActivity. It keeps only the component. Every value it writes is fetched
     * from the component's providers when inject runs, so nothing is held between calls.
     */
    public static final class WelcomeActivityInjector implements WelcomeActivitySubcomponent {
        public final WelcomeActivityInjector self = this;
        public final AppComponent2 component;

        public WelcomeActivityInjector(AppComponent2 component, WelcomeActivity welcomeActivity) {
            this.component = component;
        }

        @Override
        public void inject(WelcomeActivity welcomeActivity) {
            // Injecting the same activity twice fetches from the providers again and overwrites
            // the fields set the first time.
            injectWelcomeActivity(welcomeActivity);
        }

        /**
         * Returns the instance it was given so the call can be chained.
         */
        public final WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
            WelcomeBinder.injectContext(instance, component.contextProvider2.get());
            WelcomeBinder.injectReferrerPrefs(instance, component.referrerPrefsProvider.get());
            return instance;
        }
    }

    /**
     * Injector for WelcomePlayPhoneNumberActivity. Like the welcome injector, it stores only the
     * component and reads every value at inject time.
     */
    public static final class WelcomePlayPhoneNumberComponentImpl implements WelcomePlayPhoneNumberInjector {
        public final WelcomePlayPhoneNumberComponentImpl self = this;
        public final AppComponent2 component;

        public WelcomePlayPhoneNumberComponentImpl(AppComponent2 component, WelcomePlayPhoneNumberActivity welcomePlayPhoneNumberActivity) {
            this.component = component;
        }

        @Override
        public void inject(WelcomePlayPhoneNumberActivity welcomePlayPhoneNumberActivity) {
            injectActivity(welcomePlayPhoneNumberActivity);
        }

        /**
         * Writes five fields. Four come from providers and one from a component method, each
         * fetched anew on every call.
         */
        public final WelcomePlayPhoneNumberActivity injectActivity(WelcomePlayPhoneNumberActivity instance) {
            ActivityFieldInjector.assignNightMode(instance, component.nightMode.get());
            FieldInjectors.injectWelcomeSteps(instance, component.welcomeStepsProvider.get());
            // Unlike the other fields, the audio component comes from a method call rather than a
            // provider's get(). That call runs once per injection.
            FieldInjectors.injectAudioComponent(instance, component.createAudioComponent());
            FieldInjectors.injectLayerController(instance, component.layerControllerProvider.get());
            FieldInjectors.injectPlayAccount(instance, component.playAccountProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the WelcomeActivity subcomponent. setActivity must be called with a non-null
     * activity before build().
     */
    public static final class WelcomeActivityBuilder extends WelcomeActivitySubcomponent.Builder {
        public WelcomeActivity activity;
        public final AppComponent2 component;

        /**
         * The marker argument is ignored. Both constructors leave the builder in the same state.
         */
        public WelcomeActivityBuilder(AppComponent2 component, BuilderMarker marker) {
            this(component);
        }

        @Override
        public WelcomeActivitySubcomponent build() {
            // Checks that an activity was set before creating the injector. Each call returns a
            // new injector.
            Providers.checkRequirement(this.activity, WelcomeActivity.class);
            return new WelcomeActivityInjector(component, activity);
        }

        @Override
        public void setActivity(WelcomeActivity welcomeActivity) {
            // A null activity is rejected here, when it is set, rather than later in build().
            this.activity = Providers.checkNotNull(welcomeActivity);
        }

        public WelcomeActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Same contract as WelcomeActivityBuilder, for AMFlutterOnlyOneFragmentActivity. build()
     * returns a new FlutterActivityComponent.
     */
    public static final class FlutterOnlyOneActivityBuilder extends FlutterActivityInjector2.Builder {
        public AMFlutterOnlyOneFragmentActivity activity;
        public final AppComponent2 component;

        public FlutterOnlyOneActivityBuilder(AppComponent2 component, BuilderMarker marker) {
            this(component);
        }

        @Override
        public FlutterActivityInjector2 build() {
            Providers.checkRequirement(this.activity, AMFlutterOnlyOneFragmentActivity.class);
            return new FlutterActivityComponent(component, activity);
        }

        @Override
        public void setActivity(AMFlutterOnlyOneFragmentActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public FlutterOnlyOneActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Same contract as WelcomeActivityBuilder, for AMFlutterFragmentActivity. build() returns a
     * new FlutterActivityInjectorImpl.
     */
    public static final class FlutterActivityBuilder extends FlutterActivityInjector.Builder {
        public AMFlutterFragmentActivity activity;
        public final AppComponent2 component;

        public FlutterActivityBuilder(AppComponent2 component, BuilderMarker marker) {
            this(component);
        }

        @Override
        public FlutterActivityInjector build() {
            Providers.checkRequirement(this.activity, AMFlutterFragmentActivity.class);
            return new FlutterActivityInjectorImpl(component, activity);
        }

        @Override
        public void setActivity(AMFlutterFragmentActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public FlutterActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Same contract as WelcomeActivityBuilder, for WelcomePlayPhoneNumberActivity. build() returns
     * a new WelcomePlayPhoneNumberComponentImpl.
     */
    public static final class WelcomePlayPhoneNumberActivityBuilder extends WelcomePlayPhoneNumberInjector.Builder {
        public WelcomePlayPhoneNumberActivity activity;
        public final AppComponent2 component;

        public WelcomePlayPhoneNumberActivityBuilder(AppComponent2 component, BuilderMarker marker) {
            this(component);
        }

        @Override
        public WelcomePlayPhoneNumberInjector build() {
            Providers.checkRequirement(this.activity, WelcomePlayPhoneNumberActivity.class);
            return new WelcomePlayPhoneNumberComponentImpl(component, activity);
        }

        @Override
        public void setActivity(WelcomePlayPhoneNumberActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public WelcomePlayPhoneNumberActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Application-wide component. Getters that override the interface return a provider's value.
     * The create... methods and the setting-entry methods build a new object from provider values
     * on each call.
     */
    public static final class AppComponent2 implements AndroidAutoComponent {
        public ValueProvider<PrivacyStore> privacyStoreProvider;
        public ValueProvider<CancelPointOptionsBarUseCase> cancelPointOptionsBarUseCaseProvider;
        public ValueProvider<FlagController> routeProvider;
        public ValueProvider<SearchRepository> welcomeProvider;
        public ValueProvider<SpeedHolder> speedProvider;
        public ValueProvider<ChangeMapViewModeUseCase> changeMapViewModeProvider;
        public ValueProvider<AppSettings> appSettingsProvider;
        public ValueProvider<ViewModeHolder> viewModeHolderProvider;
        public ValueProvider<NetworkStateReporter> networkStateReporterProvider;
        public ValueProvider<ZoomHolder> zoomHolderProvider;
        public ValueProvider<LoadingVisibilityStore> loadingVisibilityStoreProvider;
        public ValueProvider<BinaryMessengerHolder> binaryMessengerHolderProvider;
        public ValueProvider<TruckWidthSetting> clipboardProvider;
        public ValueProvider<SoundReaderSettings> cacheProvider2;
        public ValueProvider<SpeedWarningMonitor> speedWarningMonitorProvider;
        public ValueProvider<CityDriveScaleSetting2> cityDriveScaleProvider;
        public ValueProvider<CarRouteHolder> carRouteHolderProvider;
        public ValueProvider<TripHolder> tripProvider;
        public ValueProvider<NavigationPointRepository> navigationPointRepositoryProvider;
        public ValueProvider<ProviderRegistry> providerRegistryProvider;
        public ValueProvider<ColorModeToggle> colorModeToggleProvider;
        public ValueProvider<RouteOptionsHolder> routeOptionsHolderProvider;
        public ValueProvider<ConditionalSetter> conditionalSetterProvider;
        public ValueProvider<AutoMapaToggleSetting> autoMapaToggleProvider;
        public ValueProvider<DisplayStateHolder> displayStateHolderProvider;
        public ValueProvider<DistinctPointSubject> distinctPointSubjectProvider;
        public ValueProvider<ModeHolder> modeHolderProvider;
        public ValueProvider<NavigateSettingsPreference> navigateSettingsProvider;
        public ValueProvider<OnlineInstantUpdateInjector.Builder> onlineInstantUpdateBuilderProvider;
        public ValueProvider<ImageSourceContract> imageSourceProvider;
        /**
         * Handed to every SwitchingProvider so that their bindings read this component's fields.
         */
        public final AppComponent2 self = this;

        // Creates the cached providers for the bindings with ids 100 to 124.
        public final void initialize(AppBase base) {
            // Each SwitchingProvider stores only this component and an id. The fields a binding
            // reads are looked up when that binding is created, not here. The ids need not be
            // assigned in order (107 comes before 106, 109 before 108). What matters is that every
            // field a binding reads holds its provider before that binding is first created.
            // Calling initialize again replaces every field with a new wrapper.
            routeProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 100));
            welcomeProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 101));
            navigationPointRepositoryProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 102));
            distinctPointSubjectProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 103));
            speedProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 104));
            loadingVisibilityStoreProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 105));
            viewModeHolderProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 107));
            changeMapViewModeProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 106));
            privacyStoreProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 109));
            tripProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 108));
            routeOptionsHolderProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 111));
            modeHolderProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 110));
            zoomHolderProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 112));
            appSettingsProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 114));
            speedWarningMonitorProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 113));
            carRouteHolderProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 115));
            networkStateReporterProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 116));
            displayStateHolderProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 118));
            conditionalSetterProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 117));
            cancelPointOptionsBarUseCaseProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 119));
            autoMapaToggleProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 120));
            binaryMessengerHolderProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 121));
            navigateSettingsProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 122));
            colorModeToggleProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 123));
            cityDriveScaleProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 124));
        }

        /**
         * Builds a new setting entry on every call from the current value of cacheProvider2.
         */
        public SettingEntry soundReaderSettingEntry() {
            return SoundReaderSettingEntryFactory.create(cacheProvider2.get());
        }

        /**
         * truckWidthSettingEntry() reads the same provider, so the entry wraps whatever this
         * getter would return at that moment.
         */
        @Override
        public TruckWidthSetting getTruckWidthSetting() {
            return this.clipboardProvider.get();
        }

        /**
         * Passes a lazy handle instead of calling get(), so no entry is resolved while the holder
         * is built.
         */
        public EntriesHolder createEntriesHolder() {
            return EntriesHolderFactory.create(ScopedProviders.lazy(entriesProvider));
        }

        @Override
        public BackgroundData getBackgroundData() {
            return this.backgroundDataProvider.get();
        }

        /**
         * Each call builds a new planner. getTripOptions() is called again each time, while the
         * other three arguments come from providers.
         */
        public TripPlanner createTripPlanner() {
            return TripPlannerFactory.create(tripSourceProvider.get(), getTripOptions(), stateStoreProvider.get(), featureStateProvider.get());
        }

        @Override
        public SelectableItem getSelectableItem() {
            return this.selectableItemProvider.get();
        }

        @Override
        public PipRepository getPipRepository() {
            return this.pipRepositoryProvider.get();
        }

        @Override
        public LicenseState2 getLicenseState() {
            return this.licenseStateProvider.get();
        }

        @Override
        public RouteStateHolder getRouteStateHolder() {
            return this.dataProvider2.get();
        }

        /**
         * Builds a new session state on every call from a fresh getSessionBuilder() result.
         */
        public SessionState createSessionState() {
            return SessionStateFactory.create(getSessionBuilder());
        }

        /**
         * Builds a new CssSource on every call. Callers that need the same instance must keep the
         * one they receive.
         */
        public CssSource getCssSource() {
            return CssSourceFactory.create(getCssBuilder());
        }

        @Override
        public ValueStore2 getValueStore() {
            return this.valueStoreProvider.get();
        }

        @Override
        public BooleanSubjectHolder getBooleanSubjectHolder() {
            return this.booleanSubjectHolderProvider.get();
        }

        /**
         * Builds a new entry on each call around the value of clipboardProvider, the same provider
         * getTruckWidthSetting() returns.
         */
        public SettingEntry truckWidthSettingEntry() {
            return TruckWidthSettingEntryFactory.create(clipboardProvider.get());
        }

        /**
         * Not backed by a provider. A new use case is built on each call, including every time
         * cases 317 and 319 run.
         */
        @Override
        public AutoMapaEditionUseCase getAutoMapaEditionUseCase() {
            return AutoMapaEditionUseCaseFactory.create(stateStoreProvider.get(), featureStateProvider.get(), getRouteConfig());
        }

        /**
         * Builds a new entry on each call from permissionSettingProvider's current value.
         */
        public SettingEntry permissionSettingEntry() {
            return PermissionSettingEntryFactory.create(permissionSettingProvider.get());
        }

        @Override
        public AndroidAutoService getAndroidAutoService() {
            return this.carServiceProvider.get();
        }

        /**
         * Creates the object for one binding, chosen by caseIndex. It keeps no instance of its
         * own, so every call to the creation method runs the module method again. Any sharing of
         * one instance has to come from whoever calls it.
         */
        public static final class SwitchingProvider<T> implements ValueProvider<T> {
            /**
             * Holds the component whose providers and methods supply every binding's arguments.
             */
            public final AppComponent2 factoryIndex;
            /**
             * Binding id. It is not checked when the provider is constructed, only when an
             * instance is created. An id with no matching case fails at that point, not earlier.
             */
            public final int caseIndex;

            public SwitchingProvider(AppComponent2 factoryIndex, int caseIndex) {
                this.factoryIndex = factoryIndex;
                this.caseIndex = caseIndex;
            }

            // Creates the instance for the bindings with ids 300 to 399.
            public final T createForIds300To399() {
                // The (T) casts are unchecked and erased at run time, so an id that points at a
                // binding of another type does not fail here. The ClassCastException appears
                // later, where the caller uses the result as its declared type. Java evaluates
                // arguments left to right, so within each case the providers are resolved in the
                // order listed.
                switch (caseIndex) {
                    // getConfigWrapper() is the only argument not taken from a provider, so it
                    // runs again each time this binding is created.
                    case 300:
                        return (T) AppModule.create(factoryIndex.loadingVisibilityStoreProvider.get(), factoryIndex.navigationStateProvider.get(), factoryIndex.providerRegistryProvider.get());
                    case 301:
                        return (T) LicenseModule.create();
                    // getCssSource() and createLocationDataService() are method calls, so a new
                    // CssSource and location data service are built whenever this binding is
                    // created. The remaining arguments come from providers.
                    case 302:
                        return (T) OverlayButtonsModule2.create(factoryIndex.overlayButtonsProvider.get(), factoryIndex.providerRegistryProvider.get());
                    case 303:
                        // Both arguments come from method calls, not provider lookups, so they are
                        // produced again every time this binding is created.
                        return (T) CurrentLocationModule.provide(factoryIndex.routeVisibilityProvider.get(), factoryIndex.navigationPointRepositoryProvider.get(), factoryIndex.loadingVisibilityStoreProvider.get(), factoryIndex.viewModeHolderProvider.get(), factoryIndex.speedProvider.get(),
                                factoryIndex.angleGateProvider.get(), factoryIndex.changeMapViewModeProvider.get(), factoryIndex.cameraStateProvider.get(), factoryIndex.getConfigWrapper(), factoryIndex.pipRepositoryProvider.get());
                    case 304:
                        return (T) GpsLocationModule.create(factoryIndex.loadingVisibilityStoreProvider.get(), factoryIndex.speedProvider.get(), factoryIndex.providerRegistryProvider.get());
                    case 305:
                        return (T) DefaultsModule.create();
                    case 306:
                        // Cases 317 and 319 pass identical argument lists to different modules.
                        // Each run calls getAutoMapaEditionUseCase(), getPermissionState() and
                        // getRouteConfig() again rather than reading a provider.
                        return (T) RepositoryClearerModule.create(factoryIndex.mainModelProvider.get());
                    // The application base comes from a static accessor given this component, not
                    // from a provider.
                    case 307:
                        return (T) MapScreenModule.provideMapScreen(factoryIndex.createLocationDataService(), factoryIndex.mapDataProvider.get(), factoryIndex.pipRepositoryProvider.get(), factoryIndex.displayStateHolderProvider.get(), factoryIndex.loadingVisibilityStoreProvider.get(),
                                factoryIndex.pointsProvider.get(), factoryIndex.getCssSource(), factoryIndex.routeEventsProvider.get(), factoryIndex.booleanSourceProvider.get(), factoryIndex.routeInfoProvider.get(),
                                factoryIndex.dataProvider.get(), factoryIndex.providerRegistryProvider.get(), factoryIndex.carServiceProvider.get(), factoryIndex.dataProvider2.get(), factoryIndex.licenseProvider.get(),
                                factoryIndex.poiProvider.get(), factoryIndex.layerControllerProvider.get(), factoryIndex.mapThemeProvider.get(), factoryIndex.valueStoreProvider.get(), factoryIndex.getExtraFeaturesStore(), factoryIndex.routeMetricsProvider.get());
                    case 308:
                        return (T) FcmModule.create();
                    case 309:
                        return (T) SchedulersModule.create();
                    case 310:
                        // The widest binding here. Its thirteen arguments mix cached providers
                        // assigned in initialize with method calls such as getMapHolder() and
                        // getLocationUpdates(), which run again on every creation.
                        return (T) RetryWithDelayModule.wrap(factoryIndex.createDisplayComponent(), factoryIndex.createPoiService());
                    case 311:
                        return (T) MapTypeModule.create(factoryIndex.getCameraConfig());
                    case 312:
                        return (T) TabAdvRequestModule.createPep(factoryIndex.createNearbyResultsComponent());
                    case 313:
                        return (T) NavigationUseCaseModule.create(factoryIndex.createTrafficService(), factoryIndex.pipRepositoryProvider.get(), factoryIndex.accountProvider.get(), factoryIndex.addressSettingsProvider.get(), factoryIndex.providerRegistryProvider.get());
                    // The static resolve() call is evaluated before navigatorConfigProvider is
                    // read.
                    case 314:
                        return (T) AnalyticsUseCaseModule.create();
                    case 315:
                        return (T) GpsManagerModule.create();
                    case 316:
                        return (T) MixModule.create(factoryIndex.licenseStateProvider.get(), factoryIndex.stateStoreProvider.get());
                    case 317:
                        return (T) ViewModelNoArgsModule.provideViewModel(factoryIndex.sessionStateProvider.get(), factoryIndex.featureStateProvider.get(), factoryIndex.toastWrapperProvider.get(), factoryIndex.resourcesProvider.get(),
                                factoryIndex.getAutoMapaEditionUseCase(), factoryIndex.getPermissionState(), factoryIndex.stateStoreProvider.get(), factoryIndex.mapVersionRepositoryProvider.get(), factoryIndex.getRouteConfig(), factoryIndex.providerRegistryProvider.get());
                    case 318:
                        return (T) BaseLoggerModule.create(AppComponent2.getAppBase(factoryIndex));
                    case 319:
                        return (T) SFriendListenerModule.create(factoryIndex.sessionStateProvider.get(), factoryIndex.featureStateProvider.get(), factoryIndex.toastWrapperProvider.get(), factoryIndex.resourcesProvider.get(),
                                factoryIndex.getAutoMapaEditionUseCase(), factoryIndex.getPermissionState(), factoryIndex.stateStoreProvider.get(), factoryIndex.mapVersionRepositoryProvider.get(), factoryIndex.getRouteConfig(), factoryIndex.providerRegistryProvider.get());
                    case 320:
                        // createPoiService() is also called by case 310, so these two bindings
                        // each get the result of a separate call.
                        return (T) RouteModule.create(factoryIndex.providerRegistryProvider.get(), factoryIndex.routeInfoProvider.get(), factoryIndex.historyProvider.get(), factoryIndex.getSwitchDownloadMode(), factoryIndex.createPoiService());
                    case 321:
                        return (T) DefaultsModule2.create();
                    case 322:
                        return (T) NavigationModule.create(factoryIndex.createNavigationService());
                    case 323:
                        return (T) QtModule.create();
                    case 324:
                        return (T) NotificationsModule.create(factoryIndex.getNotificationConfig());
                    case 325:
                        return (T) NavigationActivitySubcomponent2Builder2Module.create(factoryIndex.userEventsProvider.get(), factoryIndex.getAnalyticsTracker(), factoryIndex.getDetourReloader(), factoryIndex.getMapQueue(), factoryIndex.layerControllerProvider.get(), factoryIndex.providerRegistryProvider.get());
                    case 326:
                        return (T) RetryAdvertisementModule.provide(factoryIndex.mapViewModelProvider.get());
                    case 327:
                        return (T) PowerDrainFactory.create(factoryIndex.routeMetricsProvider.get(), factoryIndex.providerRegistryProvider.get());
                    case 328:
                        return (T) HazmatFactory.create(factoryIndex.distinctPointSubjectProvider.get(), factoryIndex.getMapHolder(), factoryIndex.speedProvider.get(), factoryIndex.getLocationUpdates(), factoryIndex.getGuidanceSettings(),
                                factoryIndex.tripProvider.get(), factoryIndex.modeHolderProvider.get(), factoryIndex.zoomHolderProvider.get(), factoryIndex.speedWarningMonitorProvider.get(), factoryIndex.carRouteHolderProvider.get(),
                                factoryIndex.networkStateReporterProvider.get(), factoryIndex.providerRegistryProvider.get(), factoryIndex.conditionalSetterProvider.get());
                    case 329:
                        return (T) KGConnectorModule.create(factoryIndex.protectionProvider.get());
                    case 330:
                        return (T) ResourceStateModule.provide(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 331:
                        return (T) NavigationPointModule.create(factoryIndex.pointQueueProvider.get(), factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 332:
                        return (T) RouteRequestHandlerModule.create(factoryIndex.cameraStateProvider.get());
                    case 333:
                        return (T) TextToSpeechSpeaker_Factory.create();
                    case 334:
                        return (T) MapHolderFactory.create();
                    case 335:
                        return (T) NavigatorModule.create(NavigatorDefaultsModule.resolve(), factoryIndex.navigatorConfigProvider.get());
                    case 336:
                        return (T) RepositoryModule.create(factoryIndex.downloadsProvider.get(), factoryIndex.mapThemeProvider.get(), factoryIndex.carServiceProvider.get(), factoryIndex.providerRegistryProvider.get());
                    case 337:
                        return (T) MapsStatusModule.create();
                    case 338:
                        return (T) TruckProviderModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.sessionStateProvider.get(), factoryIndex.pipRepositoryProvider.get());
                    case 339:
                        return (T) ProtectionModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 340:
                        return (T) CameraSettingsViewModel.provide(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 341:
                        return (T) TestUiConfigurationAndroidModule.create();
                    case 342:
                        return (T) DetailedFragmentModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.attributesProvider.get());
                    case 343:
                        return (T) FireBaseDeepLinkingHandlerImpl_Factory.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.pointsProvider.get());
                    case 344:
                        return (T) PepMapToHomeModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.pointsProvider.get());
                    case 345:
                        return (T) DefaultMapToPepModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.pointsProvider.get());
                    case 346:
                        return (T) RouteViewModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.sessionStateProvider.get());
                    case 347:
                        return (T) OverlayModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.pointsProvider.get());
                    case 348:
                        return (T) MapToGenericModule.map(factoryIndex.resourcesProvider.get(), factoryIndex.stateStoreProvider.get());
                    case 349:
                        return (T) SearchFactory.provideFactory(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 350:
                        return (T) FcmWrapper_Factory.provide(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 351:
                        return (T) PurchaseUtilsModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 352:
                        return (T) CacheModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 353:
                        return (T) InterceptorsModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 354:
                        return (T) DetailedActivityModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 355:
                        return (T) RouteActivityViewModelModule2.provideRouteModel(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 356:
                        return (T) PurchaseModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 357:
                        return (T) PurchasesModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 358:
                        return (T) DataBindingModule.convert(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 359:
                        return (T) PayModule.resolve(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 360:
                        return (T) NavigationModule2.provide(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 361:
                        return (T) RamModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 362:
                        return (T) AppModule2.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 363:
                        return (T) AmAutoDeps.create(factoryIndex.resourcesProvider.get(), factoryIndex.stateStoreProvider.get());
                    case 364:
                        return (T) MapActivityComponent.decode(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 365:
                        return (T) CalculatorNetworkModule_Factory.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.distanceUnitsProvider.get());
                    case 366:
                        return (T) DefaultsModule3.create();
                    case 367:
                        return (T) NetworkModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.selectableItemProvider.get());
                    case 368:
                        return (T) RouteSettingsViewModelModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.selectableItemProvider.get());
                    case 369:
                        return (T) TabPepModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.selectableItemProvider.get());
                    case 370:
                        return (T) DefaultMapToGenericActivityModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.selectableItemProvider.get());
                    case 371:
                        return (T) DefaultFrConfigurationAndroidModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 372:
                        return (T) OpenGlStatusModule.create();
                    case 373:
                        return (T) OkHttpModule.provide();
                    case 374:
                        return (T) BThemeModule_Factory.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 375:
                        return (T) PonisModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 376:
                        return (T) DeliveryModule.provide(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 377:
                        return (T) DefaultVehiclePointConverter_Factory.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 378:
                        return (T) TelematicsModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 379:
                        return (T) UiModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 380:
                        return (T) DefaultViewModelModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 381:
                        return (T) RouteLineMapper.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 382:
                        return (T) FactoryQueueModule.convert(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.getFirebaseOptInController());
                    case 383:
                        return (T) EventLoggerModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.getGoogleOptInSync());
                    case 384:
                        return (T) FailureConverter.provide(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.getOptInController());
                    case 385:
                        return (T) DefaultWebAndroidModule.provide(factoryIndex.repositoryClearerProvider.get(), factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 386:
                        return (T) ViewModelModuleForView.create(factoryIndex.cameraStateProvider.get());
                    case 387:
                        return (T) PortalModule.fromRouteResult(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 388:
                        return (T) NavigationModule3.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 389:
                        return (T) RepositoryFactory.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 390:
                        return (T) ConvertersModule.resolve(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 391:
                        return (T) NetworkMonitorModule_Factory.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 392:
                        return (T) MapActivityViewModelNavigatorFactory.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 393:
                        return (T) ViewModelFactoryModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 394:
                        return (T) ScreenStateModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 395:
                        return (T) IntentWrapper.provide(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 396:
                        return (T) DefaultStoreModule3.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 397:
                        return (T) DataBindingModule4.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 398:
                        return (T) RecentDestinationsModelModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    case 399:
                        return (T) TelematicsManagerModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
                    // Any id not listed above ends here, including ids from other ranges. The
                    // AssertionError carries the id so the unmatched binding can be identified.
                    default:
                        throw new AssertionError(caseIndex);
                }
            }
        }
    }
}
