package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.places.VoiceRecognition;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;
import pl.galnovex.core.theme.ThemeManager;
import pl.galnovex.core.theme.ThemeProvider;

/**
 * Builders and injectors that attach activity and dialog instances to the shared AppComponent.
 */
public final class ActivityInjectors {

    /**
     * Injects a CheckInternetConnectionDialog by setting its transition and preferences through
     * CheckInternetDialogBinder.
     */
    public static final class CheckInternetDialogInjector implements CheckInternetConnectionDialogMembersInjector {
        /**
         * Self-reference kept as a field; it always equals this.
         */
        public final CheckInternetDialogInjector self = this;
        public final AppComponent appComponent;

        /**
         * The dialog argument is not stored. injectMembers works on whichever dialog it is given,
         * which need not be the one passed here.
         */
        public CheckInternetDialogInjector(AppComponent appComponent, CheckInternetConnectionDialog dialog) {
            this.appComponent = appComponent;
        }

        @Override
        public void injectMembers(CheckInternetConnectionDialog dialog) {
            injectDialog(dialog);
        }

        /**
         * The transition and preferences come from the provider factories at injection time, not
         * from fields on this injector. The same dialog is returned so the call can be chained.
         */
        public final CheckInternetConnectionDialog injectDialog(CheckInternetConnectionDialog dialog) {
            CheckInternetDialogBinder.setTransition(dialog, TransitionProviderFactory.provide());
            CheckInternetDialogBinder.setPreferences(dialog, PreferencesProviderFactory.provide());
            return dialog;
        }
    }

    /**
     * Builder for a GeneralBillingPreferenceLauncherMembersInjector. setLauncher must be called
     * before build().
     */
    public static final class BillingPreferenceLauncherModule extends GeneralBillingPreferenceLauncherMembersInjector.Builder {
        public GeneralBillingPreferenceLauncher launcher;
        public final AppComponent appComponent;

        /**
         * The marker is not kept. This overload only delegates, so both constructors leave the
         * builder in the same state.
         */
        public BillingPreferenceLauncherModule(AppComponent appComponent, BuilderMarker marker) {
            this(appComponent);
        }

        @Override
        public GeneralBillingPreferenceLauncherMembersInjector build() {
            Providers.checkBuilderSet(launcher, GeneralBillingPreferenceLauncher.class);
            return new GeneralBillingPreferenceLauncherInjector(appComponent, launcher);
        }

        @Override
        public void setLauncher(GeneralBillingPreferenceLauncher launcher) {
            // The launcher goes through Providers.checkNotNull before it is stored. A second call
            // replaces the first launcher.
            this.launcher = Providers.checkNotNull(launcher);
        }

        public BillingPreferenceLauncherModule(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for a FlutterOnlyOneActivityInjector. amFlutterOnlyOneFragmentActivity must be
     * called before build().
     */
    public static final class FlutterOnlyOneActivityBuilder extends FlutterOnlyOneActivityInjector.Builder {
        public AMFlutterOnlyOneFragmentActivity activity;
        public final AppComponent appComponent;

        /**
         * The marker is ignored, so this matches the single-argument constructor.
         */
        public FlutterOnlyOneActivityBuilder(AppComponent appComponent, BuilderMarker marker) {
            this(appComponent);
        }

        @Override
        public FlutterOnlyOneActivityInjector build() {
            // activity stays null until the setter runs, so build() before the setter reaches
            // checkBuilderSet with null.
            Providers.checkBuilderSet(activity, AMFlutterOnlyOneFragmentActivity.class);
            return new FlutterActivityComponent(appComponent, activity);
        }

        @Override
        public void amFlutterOnlyOneFragmentActivity(AMFlutterOnlyOneFragmentActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public FlutterOnlyOneActivityBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for a FlutterActivityInjector. activity(...) must be called before build().
     */
    public static final class FlutterActivityBuilder extends FlutterActivityInjector.Builder {
        public AMFlutterFragmentActivity activity;
        public final AppComponent appComponent;

        public FlutterActivityBuilder(AppComponent appComponent, BuilderMarker marker) {
            this(appComponent);
        }

        @Override
        public FlutterActivityInjector build() {
            // activity stays null until activity(...) runs. That is the case checkBuilderSet
            // receives if build() comes first.
            Providers.checkBuilderSet(activity, AMFlutterFragmentActivity.class);
            return new FlutterActivityInjectorImpl(appComponent, activity);
        }

        @Override
        public void activity(AMFlutterFragmentActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public FlutterActivityBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for a SettingsComponent bound to one SettingsInputDialog. settingsInputDialog must
     * be called before build().
     */
    public static final class SettingsInputDialogBuilder extends SettingsComponent.Builder {
        public SettingsInputDialog dialog;
        public final AppComponent appComponent;

        public SettingsInputDialogBuilder(AppComponent appComponent, BuilderMarker marker) {
            this(appComponent);
        }

        @Override
        public SettingsComponent build() {
            // dialog stays null until settingsInputDialog runs, so build() before the setter
            // reaches checkBuilderSet with null.
            Providers.checkBuilderSet(dialog, SettingsInputDialog.class);
            return new MapSettingsComponent(appComponent, dialog);
        }

        @Override
        public void settingsInputDialog(SettingsInputDialog dialog) {
            this.dialog = Providers.checkNotNull(dialog);
        }

        public SettingsInputDialogBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Holds the ValueProvider fields and the accessors built on them. A field assigned in one of
     * the init methods is null until that method has run. Any accessor reading such a field throws
     * NullPointerException if called earlier.
     */
    public static final class AppComponent implements HookComponent {
        public ValueProvider<MapCloudSettingsPreference> mapCloudSettingsProvider;
        /**
         * Numeric suffixes match the integer each field's SwitchingProvider is built with. For
         * example, closableStoreProvider277 gets 277 in initStoreProviders.
         */
        public ValueProvider<ClosableStore> closableStoreProvider277;
        public ValueProvider<AnalyticsSession> analyticsSessionProvider;
        public ValueProvider<VisibilityState> visibilityStateProvider;
        public ValueProvider<MapItemProvider> mapItemProviderProvider;
        public ValueProvider<AppSettings> appSettingsProvider;
        public ValueProvider<ClosableStore> closableStoreProvider282;
        public ValueProvider<ClosableStore> closableStoreProvider281;
        public ValueProvider<DisableMobileAbonamentUseCase> disableMobileAbonamentUseCaseProvider;
        public ValueProvider<ClosableStore> closableStoreProvider292;
        public ValueProvider<ClosableStore> closableStoreProvider291;
        public ValueProvider<ClosableStore> closableStoreProvider276;
        public ValueProvider<ClosableStore> closableStoreProvider293;
        public ValueProvider<ReportRepository> reportRepositoryProvider;
        public ValueProvider<NightlyAutoUpdateController> nightlyAutoUpdateControllerProvider;
        public ValueProvider<PreferenceStore> preferenceStoreProvider;
        public ValueProvider<FeatureGate> featureGateProvider;
        public ValueProvider<ClosableStore> closableStoreProvider284;
        public ValueProvider<RenderingChannel> renderingChannelProvider;
        public ValueProvider<ClosableStore> closableStoreProvider294;
        public ValueProvider<TruckSettingPreference> truckSettingPreferenceProvider;
        public ValueProvider<ClosableStore> closableStoreProvider286;
        public ValueProvider<PlaceSearcherListModel> placeSearcherListModelProvider;
        public ValueProvider<ClosableStore> closableStoreProvider290;
        public ValueProvider<ActionHandler.Builder> actionHandlerBuilderProvider;
        public ValueProvider<LongToStringConverter> longToStringConverterProvider;
        public ValueProvider<ApplicationNavigationRepository> applicationNavigationRepositoryProvider;
        public ValueProvider<TrackingConsentStore> trackingConsentStoreProvider;
        public ValueProvider<RemoteConfigRepository> remoteConfigRepositoryProvider;
        public ValueProvider<MapDownloadManager> mapDownloadManagerProvider;
        public ValueProvider<ClosableStore> closableStoreProvider;
        public ValueProvider<TripHolder> tripHolderProvider;
        public ValueProvider<FirstCommandSoundSetting> firstCommandSoundSettingProvider;
        public ValueProvider<NavigationPointRepository> navigationPointRepositoryProvider;
        public ValueProvider<ProviderRegistry> providerRegistryProvider;
        public ValueProvider<ClosableStore> closableStoreProvider287;
        public ValueProvider<LocationInput> locationInputProvider;
        public ValueProvider<RoutePointStore> routePointStoreProvider;
        public ValueProvider<ClosableStore> closableStoreProvider296;
        public ValueProvider<RouteVisibilityController> routeVisibilityControllerProvider;
        public ValueProvider<UpdateListManager> updateListManagerProvider;
        public ValueProvider<CurrentLocationRepository> currentLocationRepositoryProvider;
        public ValueProvider<FirstCommandPreference> firstCommandPreferenceProvider;
        public ValueProvider<ConfigFlags> configFlagsProvider;
        public ValueProvider<ResourceAccessor> resourceAccessorProvider;
        public ValueProvider<SubscriptionDetector> subscriptionDetectorProvider;
        public ValueProvider<ClosableStore> closableStoreProvider297;
        public ValueProvider<AutoMapaWrapper> autoMapaWrapperProvider;
        public ValueProvider<DisableMobileAbonamentDialogMessage> disableMobileAbonamentDialogMessageProvider;
        public ValueProvider<DriveScale3DSettingsSlider> driveScaleSliderProvider;
        public ValueProvider<ClosableStore> closableStoreProvider280;
        /**
         * Self-reference handed to every SwitchingProvider created in the init methods.
         */
        public final AppComponent appComponent = this;

        /**
         * Fills the store-related providers with ids 276 to 301. The ClosableStore fields get a
         * bare SwitchingProvider. Every other field here is wrapped in ScopedProviders.cached.
         * Keep that split when adding entries, since the two kinds are not interchangeable in the
         * shown code.
         */
        public final void initStoreProviders(AppBase base) {
            // Assigned without ScopedProviders.cached, unlike the non-ClosableStore fields below.
            closableStoreProvider276 = new AppComponent.SwitchingProvider<>(appComponent, 276);
            // Assignment order interleaves ids. 278 is assigned before 277, so field order and id
            // order are independent.
            updateListManagerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 278));
            mapItemProviderProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 279));
            closableStoreProvider277 = new AppComponent.SwitchingProvider<>(appComponent, 277);
            closableStoreProvider280 = new AppComponent.SwitchingProvider<>(appComponent, 280);
            closableStoreProvider281 = new AppComponent.SwitchingProvider<>(appComponent, 281);
            placeSearcherListModelProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 283));
            closableStoreProvider282 = new AppComponent.SwitchingProvider<>(appComponent, 282);
            featureGateProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 285));
            closableStoreProvider284 = new AppComponent.SwitchingProvider<>(appComponent, 284);
            closableStoreProvider286 = new AppComponent.SwitchingProvider<>(appComponent, 286);
            disableMobileAbonamentDialogMessageProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 288));
            disableMobileAbonamentUseCaseProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 289));
            closableStoreProvider287 = new AppComponent.SwitchingProvider<>(appComponent, 287);
            closableStoreProvider290 = new AppComponent.SwitchingProvider<>(appComponent, 290);
            closableStoreProvider291 = new AppComponent.SwitchingProvider<>(appComponent, 291);
            closableStoreProvider292 = new AppComponent.SwitchingProvider<>(appComponent, 292);
            closableStoreProvider293 = new AppComponent.SwitchingProvider<>(appComponent, 293);
            nightlyAutoUpdateControllerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 295));
            closableStoreProvider294 = new AppComponent.SwitchingProvider<>(appComponent, 294);
            closableStoreProvider296 = new AppComponent.SwitchingProvider<>(appComponent, 296);
            closableStoreProvider297 = new AppComponent.SwitchingProvider<>(appComponent, 297);
            visibilityStateProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 299));
            routeVisibilityControllerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 300));
            locationInputProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 301));
        }

        @Override
        public AnalyticsSession analyticsSession() {
            return analyticsSessionProvider.get();
        }

        @Override
        public RenderingChannel renderingChannel() {
            return renderingChannelProvider.get();
        }

        @Override
        public SubscriptionDetector subscriptionDetector() {
            return subscriptionDetectorProvider.get();
        }

        @Override
        public UsageReporter usageReporter() {
            // There is no field for UsageReporter. UsageReporterFactory.create is called on every
            // call with the current values of four providers. preferenceStoreProvider and
            // configFlagsProvider are assigned in initUiProviders, so that must have run.
            return UsageReporterFactory.create(preferenceStoreProvider.get(), reportRepositoryProvider.get(), appSettingsProvider.get(), configFlagsProvider.get());
        }

        @Override
        public NavigationPointHandler navigationPointHandler() {
            // Uses autoMapaWrapperProvider directly rather than the autoMapaWrapper() accessor,
            // which reads the same field.
            return NavigationPointHandlerFactory.create(currentLocationRepositoryProvider.get(), autoMapaWrapperProvider.get());
        }

        public SettingEntry mapCloudSettingEntry() {
            return MapCloudSettingEntryFactory.create(mapCloudSettingsProvider.get());
        }

        @Override
        public TruckSettingPreference truckSettingPreference() {
            return truckSettingPreferenceProvider.get();
        }

        public RoutePointsPresenter routePointsPresenter() {
            // Needs featureGateProvider from initStoreProviders and resourceAccessorProvider from
            // initUiProviders, so both init methods must have run. resources() and
            // DefaultRouteOptionsFactory.create() do not go through a provider field.
            return RoutePointsPresenterFactory.create(resources(), featureGateProvider.get(), routePointStoreProvider.get(), resourceAccessorProvider.get(), DefaultRouteOptionsFactory.create(), providerRegistryProvider.get());
        }

        @Override
        public LazyValue<DriveScale3DSettingsSlider> driveScaleSlider() {
            // Wraps the provider itself rather than its value, so get() is not called here.
            // Resolution is left to whoever reads the LazyValue.
            return ScopedProviders.lazy(driveScaleSliderProvider);
        }

        public TruckParametersSaver truckParametersSaver() {
            // truckSettingPreferenceProvider and resourceAccessorProvider are assigned in
            // initUiProviders, which must have run first.
            return TruckParametersSaverFactory.create(preferenceStoreProvider.get(), truckSettingPreferenceProvider.get(), truckWidthSettingProvider.get(), truckHeightSettingProvider.get(), truckLengthSettingProvider.get(), truckAxleLoadSettingProvider.get(), truckWeightSettingProvider.get(),
                    resourceAccessorProvider.get());
        }

        /**
         * Assigns ids 400 to 421 in ascending order, one per field. Every field is wrapped in
         * ScopedProviders.cached. A new setting added here should take an id not used by the other
         * init methods.
         */
        public final void initSettingProviders(AppBase base) {
            speedCameraAlertProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 400));
            trafficInfoProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 401));
            poiCategoryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 402));
            routeSummaryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 403));
            voiceGuidanceProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 404));
            laneAssistProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 405));
            mapViewSettingsProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 406));
            favoritePlacesProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 407));
            recentDestinationsProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 408));
            speedLimitProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 409));
            nightModeProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 410));
            compassModeProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 411));
            routeOptionsProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 412));
            tollRoadsSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 413));
            mapLabelsSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 414));
            unpavedRoadsSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 415));
            poiOnRouteProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 416));
            warningSoundsProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 417));
            keyboardSettingsProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 418));
            unitsSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 419));
            timeFormatSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 420));
            mapScaleSettingsProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 421));
        }

        public ImportModel importModel() {
            return ImportModelFactory.create(resourceAccessorProvider.get(), providerRegistryProvider.get());
        }

        @Override
        public DrivingMode drivingMode() {
            return drivingModeProvider.get();
        }

        public EditionInfo editionInfo() {
            return EditionInfoFactory.create(editionRepositoryProvider.get());
        }

        public SettingEntry mapLabelsSettingEntry() {
            return MapLabelsSettingEntryFactory.create(mapLabelsSettingProvider.get());
        }

        /**
         * Assigns ids 375 to 399, each wrapped in ScopedProviders.cached.
         * firstCommandPreferenceProvider and firstCommandSoundSettingProvider are declared with
         * the store fields but are only assigned here.
         */
        public final void initPreferenceProviders(AppBase base) {
            sessionStateProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 375));
            lanesSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 376));
            routeAfterCreatingPreferenceProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 377));
            autoZoomSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 378));
            mapPerspectiveSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 379));
            dayNightSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 380));
            textSizeSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 381));
            poiVisibilitySettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 382));
            buildingsSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 383));
            landmarksSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 384));
            // trafficSettingProvider takes 386 and is assigned before alertSoundSettingProvider
            // with 385. The ids are bound to the fields, not to the line order.
            trafficSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 386));
            alertSoundSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 385));
            speedWarningSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 387));
            nightlyUpdateRepositoryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 388));
            routeColorSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 389));
            voiceVolumeSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 390));
            voiceLanguageSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 391));
            streetNamesSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 392));
            slopeSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 393));
            firstCommandPreferenceProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 394));
            firstCommandSoundSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 395));
            avoidHighwaysSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 396));
            avoidTollsSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 397));
            avoidFerriesSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 398));
            truckRestrictionsSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 399));
        }

        public PreferenceSnapshot preferenceSnapshot() {
            return PreferenceSnapshotFactory.create(preferenceStoreProvider.get());
        }

        public SearchFactory searchFactory() {
            // nightlyAutoUpdateControllerProvider is assigned in initStoreProviders.
            // searchSettings() is another accessor, not a field, and is evaluated on each call.
            return SearchFactories.create(providerRegistryProvider.get(), nightlyAutoUpdateControllerProvider.get(), searchSettings());
        }

        public SettingEntry autoZoomSettingEntry() {
            return AutoZoomSettingEntryFactory.create(autoZoomSettingProvider.get());
        }

        public LazySettingEntry lazyLocationSettingEntry() {
            // Passes the lazily wrapped provider, so locationSettingProvider.get() is not called
            // while the entry is built. Compare locationSettingEntry, which calls get()
            // immediately.
            return LazyLocationSettingEntryFactory.create(ScopedProviders.lazy(locationSettingProvider));
        }

        public SettingEntry gpsSettingEntry() {
            return GpsSettingEntryFactory.create(gpsSettingProvider.get());
        }

        public RemoveAllDetoursUseCase removeAllDetoursUseCase() {
            return RemoveAllDetoursUseCaseFactory.create(mapFacadeProvider.get());
        }

        public SettingEntry screenSettingEntry() {
            return ScreenSettingEntryFactory.create(screenSettingProvider.get());
        }

        public SettingsPresenter.Config settingsPresenterConfig() {
            return SettingsPresenterConfigFactory.create(settingsHandlerProvider.get(), providerRegistryProvider.get());
        }

        public PipController.Builder pipControllerBuilder() {
            // pipVisibilityChecker() and PipDefaultsFactory.create() are evaluated on every call.
            // Each caller gets a builder made from values current at that moment.
            return PipControllerBuilderFactory.create(pipVisibilityChecker(), PipDefaultsFactory.create());
        }

        @Override
        public AnalyticsHelper analyticsHelper() {
            return AnalyticsHelperFactory.create();
        }

        @Override
        public ThemeManager themeManager() {
            return themeManagerProvider.get();
        }

        @Override
        public NavigationEventListener navigationEventListener() {
            return NavigationEventListenerFactory.create(eventSourceProvider.get(), eventTargetProvider.get());
        }

        @Override
        public AlertController alertController() {
            return alertControllerProvider.get();
        }

        public EditionRule editionRule() {
            return EditionRuleFactory.create(EditionSourceFactory.create());
        }

        public EditionChecker editionChecker() {
            return EditionCheckerFactory.create(editionRepositoryProvider.get(), DispatcherFactory.create());
        }

        public EditionUseCaseConfig editionUseCaseConfig() {
            // editionUseCase() is evaluated as an argument, so any work it does runs on every call
            // of this accessor.
            return EditionUseCaseConfigFactory.create(EditionFlagsFactory.create(), editionUseCase(), EditionDefaultsFactory.create());
        }

        public SettingEntry mapColorSettingEntry() {
            return MapColorSettingEntryFactory.create(mapColorSettingProvider.get());
        }

        public SettingEntry auto3dSwitchSettingEntry() {
            return Auto3dSwitchSettingEntryFactory.create(auto3dSwitchSettingProvider.get());
        }

        @Override
        public NavigationEngine navigationEngine() {
            return navigationEngineProvider.get();
        }

        @Override
        public ValueSource valueSource() {
            return valueSourceProvider.get();
        }

        public BundleFilter bundleFilter() {
            return BundleFilterFactory.create(navigationEngineProvider.get());
        }

        @Override
        public MapStyleController mapStyleController() {
            return mapStyleControllerProvider.get();
        }

        @Override
        public Notifier notifier() {
            return NotifierFactory.create();
        }

        public SettingEntry slopeSettingEntry() {
            return SlopeSettingEntryFactory.create(slopeSettingProvider.get());
        }

        public AnalyticsOptInController analyticsOptInController() {
            // Reads the appBase field rather than a provider.
            return AnalyticsOptInControllerFactory.create(preferenceStoreProvider.get(), appBase);
        }

        public SettingEntry routeAfterCreatingSettingEntry() {
            return RouteAfterCreatingSettingEntryFactory.create(routeAfterCreatingPreferenceProvider.get());
        }

        public SettingEntry overburdenAvoidRoadSettingEntry() {
            return OverburdenAvoidRoadSettingEntryFactory.create(overburdenAvoidRoadSettingProvider.get());
        }

        @Override
        public SpeedCameraRepository speedCameraRepository() {
            return speedCameraRepositoryProvider.get();
        }

        public SettingEntry poiDisplaySettingEntry() {
            return PoiDisplaySettingEntryFactory.create(poiDisplaySettingProvider.get());
        }

        @Override
        public AutoMapaWrapper autoMapaWrapper() {
            return autoMapaWrapperProvider.get();
        }

        public SettingEntry truckWeightSettingEntry() {
            return TruckWeightSettingEntryFactory.create(truckWeightSettingProvider.get());
        }

        @Override
        public UserAccount userAccount() {
            return userAccountProvider.get();
        }

        @Override
        public SubscriptionHandler subscriptionHandler() {
            return subscriptionHandlerProvider.get();
        }

        public LazySettingEntry lazySoundSettingEntry() {
            // Lazy counterpart of soundSettingEntry. get() on soundSettingProvider is deferred
            // instead of called here.
            return LazySoundSettingEntryFactory.create(ScopedProviders.lazy(soundSettingProvider));
        }

        @Override
        public NativeBridge nativeBridge() {
            return nativeBridgeProvider.get();
        }

        @Override
        public LazyValue<AtomicFlag> atomicFlag() {
            // Returns a LazyValue over atomicFlagProvider. atomicFlagSettingEntry below calls
            // get() on the same provider eagerly.
            return ScopedProviders.lazy(atomicFlagProvider);
        }

        @Override
        public EditionRepository editionRepository() {
            return editionRepositoryProvider.get();
        }

        public VoiceRecognition voiceRecognition() {
            return VoiceRecognitionFactory.create(appBase);
        }

        public MapUpdateSetting mapUpdateSetting() {
            // Built from the updateSettings() accessor, which is evaluated on every call.
            return MapUpdateSettingFactory.create(updateSettings());
        }

        public SettingEntry voiceSettingEntry() {
            return VoiceSettingEntryFactory.create(voiceSettingProvider.get());
        }

        @Override
        public StoredValue storedValue() {
            // There is no field for StoredValue. Each call goes to StoredValueFactory.create with
            // the current preference store value. preferenceStoreProvider comes from
            // initUiProviders.
            return StoredValueFactory.create(preferenceStoreProvider.get());
        }

        public SettingEntry locationSettingEntry() {
            return LocationSettingEntryFactory.create(locationSettingProvider.get());
        }

        public SettingEntry soundSettingEntry() {
            return SoundSettingEntryFactory.create(soundSettingProvider.get());
        }

        public SettingEntry mapDataSettingEntry() {
            return MapDataSettingEntryFactory.create(mapDataSettingProvider.get());
        }

        @Override
        public NavigationStatus navigationStatus() {
            return navigationStatusProvider.get();
        }

        @Override
        public SplashScreenState splashScreenState() {
            // Like storedValue, this reads preferenceStoreProvider on every call, so
            // initUiProviders must have run.
            return SplashScreenStateFactory.create(preferenceStoreProvider.get());
        }

        @Override
        public ThemeProvider themeProvider() {
            return appThemeProvider.get();
        }

        @Override
        public ReadinessState readinessState() {
            return ReadinessStateFactory.create();
        }

        @Override
        public NavigationChannelHandler navigationChannelHandler() {
            return navigationChannelHandlerProvider.get();
        }

        @Override
        public LazyValue<PendingDownload> pendingDownload() {
            // The provider is wrapped, not resolved, so pendingDownloadProvider.get() is not
            // called here.
            return ScopedProviders.lazy(pendingDownloadProvider);
        }

        public SettingEntry routeColorSettingEntry() {
            return RouteColorSettingEntryFactory.create(routeColorSettingProvider.get());
        }

        public RemoteConfig.Loader remoteConfigLoader() {
            return RemoteConfigLoaderFactory.create(remoteConfigRepositoryProvider.get(), DispatcherFactory.create());
        }

        /**
         * Assigns ids 27 to 52, each wrapped in ScopedProviders.cached, in an order unrelated to
         * the ids. For example, 29 and 31 come before 30. Several accessors read these fields,
         * including usageReporter, storedValue, splashScreenState, truckParametersSaver and
         * routePointsPresenter.
         */
        public final void initUiProviders(AppBase base) {
            resourceAccessorProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 29));
            preferenceStoreProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 31));
            contextFlagsProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 30));
            networkStateProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 32));
            // mapDownloadManagerProvider gets 28 but is assigned after 29 through 32. The id stays
            // with the field if the order changes.
            mapDownloadManagerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 28));
            appLifecycleProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 27));
            navigationEngineProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 35));
            routeCalculatorProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 34));
            mapRendererProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 36));
            billingRepositoryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 38));
            licenseManagerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 42));
            accountRepositoryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 44));
            purchaseHistoryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 43));
            productCatalogProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 41));
            subscriptionStoreProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 40));
            mapsInstallerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 45));
            downloadQueueProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 46));
            storageManagerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 48));
            mapFacadeProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 47));
            configFlagsProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 49));
            permissionsStateProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 39));
            // subscriptionDetector() reads this field, so that accessor fails until this line has
            // run.
            subscriptionDetectorProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 37));
            subscriptionHandlerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 33));
            routePlannerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 52));
            // truckSettingPreference() and truckParametersSaver both read this field.
            truckSettingPreferenceProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 51));
        }

        public SettingEntry mapWrapperSettingEntry() {
            return MapWrapperSettingEntryFactory.create(mapWrapperSettingProvider.get());
        }

        public SettingEntry routingSettingEntry() {
            return RoutingSettingEntryFactory.create(routingSettingProvider.get());
        }

        public SettingEntry recordingSettingEntry() {
            return RecordingSettingEntryFactory.create(recordingSettingProvider.get());
        }

        public SettingEntry atomicFlagSettingEntry() {
            return AtomicFlagSettingEntryFactory.create(atomicFlagProvider.get());
        }

        public UsageStatsReporter usageStatsReporter() {
            return UsageStatsReporterFactory.create(usageStatsProvider.get());
        }

        @Override
        public GuidanceManager guidanceManager() {
            return guidanceManagerProvider.get();
        }

        public MapaWrapperHolder mapaWrapperHolder() {
            return MapaWrapperHolderFactory.create(autoMapaWrapperProvider.get());
        }

        public BarcodeSubmitter barcodeSubmitter() {
            return BarcodeSubmitterFactory.create(barcodeSourceProvider.get());
        }
    }
}
