/*
 * Assembles the settings screen from static wiring methods that fall into three roles. The
 * createService methods build view-model factories from shared collaborators such as
 * ResourceAccessor, NavigationActions and ProviderRegistry. They also build the NavigationActions
 * and RouteStepCounter that many of those factories need. Each getViewModel method hands one
 * factory to a ViewModelProvider scoped to the SettingsActivity and asks it for one view-model
 * class. Each createUseCase method joins such a view model with a LifecycleOwner and the
 * ThemeViewModel to form a binding object. The class has no fields, so calls must follow the data:
 * navigator and counter before the factories that take them, then factory, view model and binding.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.settings.SettingsActivity;
import androidx.lifecycle.LifecycleOwner;

// Wiring for the settings screen: view models, their factories and their bindings.
public abstract class Builder {
    /**
     * Gets the Handler2 through the factory from createService37; createUseCase09 binds the
     * result. ViewModelProvider first looks in the activity's ViewModelStore under a key derived
     * from the class, and the factory runs only when nothing is stored yet. For example, calling
     * this twice on one activity yields one Handler2 and uses the factory once. That instance also
     * outlives configuration changes.
     */
    public static Handler2 getViewModel01(SettingsActivity receiver, ViewModelFactory36 factory) {
        return new ViewModelProvider(receiver, factory).get(Handler2.class);
    }

    /**
     * Binds the KeepScreenOnItem from getViewModel49. createUseCase26 builds the same
     * DefaultPickerViewModel type from an AvoidCrossingBordersItem, so its second constructor
     * argument has to accept both item types.
     */
    public static DefaultPickerViewModel createUseCase01(LifecycleOwner lifecycleOwner, KeepScreenOnItem presenter, ThemeViewModel themeViewModel) {
        return new DefaultPickerViewModel(lifecycleOwner, presenter, themeViewModel);
    }

    /**
     * ViewModel3 comes from the factory built by createService31 and is bound by createUseCase55.
     * The factory is consulted only if the activity holds no ViewModel3 yet.
     */
    public static ViewModel3 getViewModel02(SettingsActivity receiver, ViewModelFactory3 factory) {
        return new ViewModelProvider(receiver, factory).get(ViewModel3.class);
    }

    /**
     * Binds the CalibrationPresenter obtained from getViewModel44, which in turn uses the
     * ViewModelFactory18 from createService02.
     */
    public static CalibrationBinding createUseCase02(LifecycleOwner lifecycleOwner, CalibrationPresenter calibrationPresenter, ThemeViewModel themeViewModel) {
        return new CalibrationBinding(lifecycleOwner, calibrationPresenter, themeViewModel);
    }

    /**
     * Binds the RoadOutlineThicknessItem from getViewModel32. Its factory, from createService39,
     * gets a NavigationHost and no counter value.
     */
    public static ScreenDslAdapter createUseCase03(LifecycleOwner lifecycleOwner, RoadOutlineThicknessItem roadOutlineThicknessItem, ThemeViewModel themeViewModel) {
        return new ScreenDslAdapter(lifecycleOwner, roadOutlineThicknessItem, themeViewModel);
    }

    /**
     * PoiSettingsItem is built by the factory from createService18, which receives no counter
     * value, and is bound by createUseCase49.
     */
    public static PoiSettingsItem getViewModel03(SettingsActivity receiver, PoiViewModelFactory2 factory) {
        return new ViewModelProvider(receiver, factory).get(PoiSettingsItem.class);
    }

    /**
     * Binds the RemoveMapCloudAccountItem from getViewModel14. Its factory, from createService32,
     * also carries the MapCloudSession and the ApiConfig2.
     */
    public static CounterViewModel createUseCase04(LifecycleOwner lifecycleOwner, RemoveMapCloudAccountItem removePresenter, ThemeViewModel themeViewModel) {
        return new CounterViewModel(lifecycleOwner, removePresenter, themeViewModel);
    }

    /**
     * Query is created through the ViewModelFactory42 from createService09, which gets only the
     * provider registry and the resource accessor.
     */
    public static Query getViewModel04(SettingsActivity receiver, ViewModelFactory42 factory) {
        return new ViewModelProvider(receiver, factory).get(Query.class);
    }

    /**
     * AvoidCrossingBordersItem comes from the factory built in createService07 and is bound by
     * createUseCase26 into a DefaultPickerViewModel.
     */
    public static AvoidCrossingBordersItem getViewModel05(SettingsActivity receiver, AvoidCrossingBordersFactory factory) {
        return new ViewModelProvider(receiver, factory).get(AvoidCrossingBordersItem.class);
    }

    /**
     * Builds the factory that getViewModel41 uses for OptInOutItem. The arguments are reordered
     * for the constructor, with the registry first. The counter itself is not passed, only what
     * getCount returns at this moment, so the counter from createService06 must exist before this
     * runs.
     */
    public static IlyViewModelFactory createService01(NavigationActions navigationActions, ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new IlyViewModelFactory(providerRegistry, navigationActions, resourceAccessor, routeStepCounter.getCount());
    }

    /**
     * CloudFavoritesEntry is produced by the PlanViewModelFactory2 from createService47 and bound
     * by createUseCase54.
     */
    public static CloudFavoritesEntry getViewModel06(SettingsActivity receiver, PlanViewModelFactory2 factory) {
        return new ViewModelProvider(receiver, factory).get(CloudFavoritesEntry.class);
    }

    /**
     * StreetsOnlyCitiesSetting comes from the ViewModelFactory26 built in createService57 and is
     * bound by createUseCase25.
     */
    public static StreetsOnlyCitiesSetting getViewModel07(SettingsActivity receiver, ViewModelFactory26 factory) {
        return new ViewModelProvider(receiver, factory).get(StreetsOnlyCitiesSetting.class);
    }

    /**
     * Builds the factory for getViewModel44, which yields CalibrationPresenter. The units
     * controller goes between the navigator and the counter value, and the constructor order
     * differs from this method's parameter order.
     */
    public static ViewModelFactory18 createService02(ResourceAccessor resourceAccessor, NavigationActions navigationActions, UnitsPreferenceController unitsPreferenceController, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new ViewModelFactory18(providerRegistry, resourceAccessor, navigationActions, unitsPreferenceController, routeStepCounter.getCount());
    }

    /**
     * Passes a ServiceModel, made by createService13, as the factory for MapCloudHistoryItem;
     * createUseCase35 binds the result.
     */
    public static MapCloudHistoryItem getViewModel08(SettingsActivity receiver, ServiceModel factory) {
        return new ViewModelProvider(receiver, factory).get(MapCloudHistoryItem.class);
    }

    /**
     * Builds the factory for getViewModel42, which yields MaxVolumeSetting. The max-speed volume
     * setting and the sound presenter go right after the registry. The navigator and the accessor
     * swap places compared with the parameter list.
     */
    public static RouteViewModelFactory5 createService03(MaxSpeedVolumeSetting maxSpeedVolumeSetting, SoundControlPresenter soundControlPresenter, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new RouteViewModelFactory5(providerRegistry, maxSpeedVolumeSetting, soundControlPresenter, navigationActions, resourceAccessor, routeStepCounter.getCount());
    }

    /**
     * Builds the factory for getViewModel46, which returns DebugPropertiesItem. Only the shared
     * collaborators and the counter value go in.
     */
    public static DebugPropertiesItemFactory createService04(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new DebugPropertiesItemFactory(providerRegistry, resourceAccessor, navigationActions, routeStepCounter.getCount());
    }

    /**
     * Binds the MinimalVolumeSetting from getViewModel37, which is created through the
     * RouteViewModelFactory7 of createService15.
     */
    public static MinimalVolumePicker createUseCase05(LifecycleOwner lifecycleOwner, MinimalVolumeSetting minimalVolumeSetting, ThemeViewModel themeViewModel) {
        return new MinimalVolumePicker(lifecycleOwner, minimalVolumeSetting, themeViewModel);
    }

    /**
     * Binds the MaxSpeedSoundItem that getViewModel50 gets through the SoundViewModelFactory of
     * createService08.
     */
    public static MaxSpeedSoundBinding createUseCase06(LifecycleOwner lifecycleOwner, MaxSpeedSoundItem maxSpeedSoundItem, ThemeViewModel themeViewModel) {
        return new MaxSpeedSoundBinding(lifecycleOwner, maxSpeedSoundItem, themeViewModel);
    }

    /**
     * VehicleDataMenuItem comes through the ViewModelFactory13 of createService10 and is bound by
     * createUseCase31.
     */
    public static VehicleDataMenuItem getViewModel09(SettingsActivity receiver, ViewModelFactory13 factory) {
        return new ViewModelProvider(receiver, factory).get(VehicleDataMenuItem.class);
    }

    /**
     * Creates the NavigationActions implementation that most factories here receive, so it must be
     * built before them. The activity, resource accessor, MapCloudSession, Refreshable and
     * activity callbacks are passed in the same order as this method's parameters.
     */
    public static NavigationActions createService05(SettingsActivity settingsActivity, ResourceAccessor resourceAccessor, MapCloudSession settingsServices, Refreshable refreshable, ActivityCallbacks activityCallbacks) {
        return new SettingsNavigatorImpl(settingsActivity, resourceAccessor, settingsServices, refreshable, activityCallbacks);
    }

    /**
     * Builds the RouteStepCounter from the sound reader settings. Many factories below read
     * getCount from it while they are being built, so this call has to come before them.
     */
    public static RouteStepCounter createService06(SoundReaderSettings settings) {
        return new RouteStepCounter(settings);
    }

    /**
     * Builds the factory for getViewModel05, which yields AvoidCrossingBordersItem. The
     * cross-borders setting is placed after the navigator and before the counter value.
     */
    public static AvoidCrossingBordersFactory createService07(ResourceAccessor resourceAccessor, NavigationActions navigationActions, CrossBordersOverburdenSetting crossBordersOverburdenSetting, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new AvoidCrossingBordersFactory(providerRegistry, resourceAccessor, navigationActions, crossBordersOverburdenSetting, routeStepCounter.getCount());
    }

    /**
     * DeleteRouteItem comes from getViewModel31.
     */
    public static ViewModelHost createUseCase07(LifecycleOwner lifecycleOwner, DeleteRouteItem settings2, ThemeViewModel themeViewModel) {
        // Unlike createUseCase08, this passes the lifecycle owner first, matching the parameter
        // order.
        return new ViewModelHost(lifecycleOwner, settings2, themeViewModel);
    }

    /**
     * Query comes from getViewModel04. TimedNavigationViewModel takes the presenter before the lifecycle
     * owner, unlike most bindings here.
     */
    public static TimedNavigationViewModel createUseCase08(LifecycleOwner lifecycleOwner, Query presenter, ThemeViewModel themeViewModel) {
        return new TimedNavigationViewModel(presenter, lifecycleOwner, themeViewModel);
    }

    /**
     * MinSpeedSoundViewModelFactory from createService21 yields AlternatePickerData here. The
     * result is bound by createUseCase41.
     */
    public static AlternatePickerData getViewModel10(SettingsActivity receiver, MinSpeedSoundViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(AlternatePickerData.class);
    }

    /**
     * Binds the Handler2 from getViewModel01, whose factory is the ViewModelFactory36 from
     * createService37.
     */
    public static BaseRequestTask createUseCase09(LifecycleOwner lifecycleOwner, Handler2 presenter, ThemeViewModel themeViewModel) {
        return new BaseRequestTask(lifecycleOwner, presenter, themeViewModel);
    }

    /**
     * The setting is this method's first parameter but the constructor's second argument, because
     * NightMapBinding takes the lifecycle owner first. The setting itself comes from
     * getViewModel24.
     */
    public static NightMapBinding createUseCase10(NightMapSetting nightMapSetting, LifecycleOwner lifecycleOwner, ThemeViewModel themeViewModel) {
        return new NightMapBinding(lifecycleOwner, nightMapSetting, themeViewModel);
    }

    /**
     * GeneralInterfaceSettings is created by the factory of createService36, which wraps the
     * DayThemeSetting, and is bound by createUseCase11.
     */
    public static GeneralInterfaceSettings getViewModel11(SettingsActivity receiver, GeneralInterfaceViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(GeneralInterfaceSettings.class);
    }

    /**
     * Builds the factory for getViewModel50 (MaxSpeedSoundItem). The max-speed sound setting and
     * the sound presenter come straight after the registry, and the counter value comes last.
     */
    public static SoundViewModelFactory createService08(MaxSpeedSoundSetting maxSpeedSoundSetting, SoundControlPresenter soundControlPresenter, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new SoundViewModelFactory(providerRegistry, maxSpeedSoundSetting, soundControlPresenter, navigationActions, resourceAccessor, routeStepCounter.getCount());
    }

    /**
     * Builds the factory for getViewModel04 (Query). It takes only the registry and the resource
     * accessor, so it can be built before the navigator or the counter exist.
     */
    public static ViewModelFactory42 createService09(ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry) {
        return new ViewModelFactory42(providerRegistry, resourceAccessor);
    }

    /**
     * Binds the GeneralInterfaceSettings returned by getViewModel11.
     */
    public static ConfiguredPickerViewModel createUseCase11(LifecycleOwner lifecycleOwner, GeneralInterfaceSettings settings, ThemeViewModel themeViewModel) {
        return new ConfiguredPickerViewModel(lifecycleOwner, settings, themeViewModel);
    }

    /**
     * Builds the factory for getViewModel09, which yields VehicleDataMenuItem.
     */
    public static ViewModelFactory13 createService10(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new ViewModelFactory13(providerRegistry, resourceAccessor, navigationActions, routeStepCounter.getCount());
    }

    /**
     * Binds the SpeedExceedItem from getViewModel12. DefaultLayerView takes the item before the
     * lifecycle owner.
     */
    public static DefaultLayerView createUseCase12(LifecycleOwner lifecycleOwner, SpeedExceedItem speedExceedItem, ThemeViewModel themeViewModel) {
        return new DefaultLayerView(speedExceedItem, lifecycleOwner, themeViewModel);
    }

    /**
     * Binds the SoundsWhileCallingItem obtained in getViewModel39.
     */
    public static AltBaseDslController createUseCase13(LifecycleOwner lifecycleOwner, SoundsWhileCallingItem soundsWhileCallingItem, ThemeViewModel themeViewModel) {
        return new AltBaseDslController(lifecycleOwner, soundsWhileCallingItem, themeViewModel);
    }

    /**
     * SpeedExceedItem is created through a DeliveryViewModel object built by createService14,
     * which acts as the factory here. createUseCase12 binds the result.
     */
    public static SpeedExceedItem getViewModel12(SettingsActivity receiver, DeliveryViewModel factory) {
        return new ViewModelProvider(receiver, factory).get(SpeedExceedItem.class);
    }

    /**
     * Builds the factory for getViewModel24 (NightMapSetting). It wraps the ContentRepository and
     * needs no counter value, so it does not depend on createService06.
     */
    public static ViewModelFactory39 createService11(ContentRepository contentRepository, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry) {
        return new ViewModelFactory39(contentRepository, navigationActions, resourceAccessor, providerRegistry);
    }

    /**
     * Binds the CloudSettingsItem from getViewModel20.
     */
    public static ServiceSession createUseCase14(LifecycleOwner lifecycleOwner, CloudSettingsItem presenter, ThemeViewModel themeViewModel) {
        return new ServiceSession(lifecycleOwner, presenter, themeViewModel);
    }

    /**
     * NavigationSettingsItem is created through the ViewModelFactory32 from createService26 and
     * bound by createUseCase21.
     */
    public static NavigationSettingsItem getViewModel13(SettingsActivity receiver, ViewModelFactory32 factory) {
        return new ViewModelProvider(receiver, factory).get(NavigationSettingsItem.class);
    }

    /**
     * Builds the factory for getViewModel20 (CloudSettingsItem). The cloud presenter and the map
     * cloud preference follow the navigator and the accessor, and the counter value comes last.
     */
    public static CloudSettingsItemFactory createService12(MapCloudSettingsPreference mapCloudSettingsPreference, CloudControlPresenter cloudControlPresenter, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new CloudSettingsItemFactory(providerRegistry, navigationActions, resourceAccessor, cloudControlPresenter, mapCloudSettingsPreference, routeStepCounter.getCount());
    }

    /**
     * Builds the ServiceModel that getViewModel08 uses as its factory for MapCloudHistoryItem.
     * Besides the shared collaborators, it receives the cloud presenter and the ApiConfig2.
     */
    public static ServiceModel createService13(ApiConfig2 apiConfig2, CloudControlPresenter cloudControlPresenter, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new ServiceModel(providerRegistry, navigationActions, resourceAccessor, cloudControlPresenter, apiConfig2, routeStepCounter.getCount());
    }

    /**
     * Binds the MaxVolumeSetting from getViewModel42.
     */
    public static DataSourceHolder createUseCase15(LifecycleOwner lifecycleOwner, MaxVolumeSetting maxVolumeSetting, ThemeViewModel themeViewModel) {
        return new DataSourceHolder(lifecycleOwner, maxVolumeSetting, themeViewModel);
    }

    /**
     * RemoveMapCloudAccountItem comes from the RemoveAccountViewModelFactory of createService32
     * and is bound by createUseCase04.
     */
    public static RemoveMapCloudAccountItem getViewModel14(SettingsActivity receiver, RemoveAccountViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(RemoveMapCloudAccountItem.class);
    }

    /**
     * Binds the IgnoreGpsDeviationsSetting returned by getViewModel51.
     */
    public static PickerViewModelImpl createUseCase16(LifecycleOwner lifecycleOwner, IgnoreGpsDeviationsSetting presenter, ThemeViewModel themeViewModel) {
        return new PickerViewModelImpl(lifecycleOwner, presenter, themeViewModel);
    }

    /**
     * Source is created by the SourceViewModelFactory of createService53 and bound by
     * createUseCase30.
     */
    public static Source getViewModel15(SettingsActivity receiver, SourceViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(Source.class);
    }

    /**
     * Binds the TrackingSettingsItem from getViewModel27.
     */
    public static TrackingLayer createUseCase17(LifecycleOwner lifecycleOwner, TrackingSettingsItem trackingSettingsItem, ThemeViewModel themeViewModel) {
        return new TrackingLayer(lifecycleOwner, trackingSettingsItem, themeViewModel);
    }

    /**
     * Builds the DeliveryViewModel that getViewModel12 passes to ViewModelProvider in the factory
     * position, which means its type must implement ViewModelProvider.Factory.
     */
    public static DeliveryViewModel createService14(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new DeliveryViewModel(providerRegistry, resourceAccessor, navigationActions, routeStepCounter.getCount());
    }

    /**
     * Builds the factory for getViewModel37 (MinimalVolumeSetting). The minimum-speed volume
     * preference and the sound presenter come right after the registry.
     */
    public static RouteViewModelFactory7 createService15(SoundVolumeMinSpeedPreference soundVolumeMinSpeedPreference, ResourceAccessor resourceAccessor, SoundControlPresenter soundControlPresenter, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new RouteViewModelFactory7(providerRegistry, soundVolumeMinSpeedPreference, soundControlPresenter, navigationActions, resourceAccessor, routeStepCounter.getCount());
    }

    /**
     * RouteSettingsItem is produced by the factory of createService52 and bound by
     * createUseCase47.
     */
    public static RouteSettingsItem getViewModel16(SettingsActivity receiver, RouteSettingsViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(RouteSettingsItem.class);
    }

    /**
     * NightlyUpdateSettingItem comes from the factory of createService35 and is bound by
     * createUseCase24.
     */
    public static NightlyUpdateSettingItem getViewModel17(SettingsActivity receiver, NightlyUpdateViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(NightlyUpdateSettingItem.class);
    }

    /**
     * CompensateDeviationItem comes through the ModelFactory5 of createService24 and is bound by
     * createUseCase38.
     */
    public static CompensateDeviationItem getViewModel18(SettingsActivity receiver, ModelFactory5 factory) {
        return new ViewModelProvider(receiver, factory).get(CompensateDeviationItem.class);
    }

    /**
     * Builds the factory for getViewModel23 (SettingsViewModel5). The navigator goes in before the
     * accessor, the reverse of the parameter order.
     */
    public static SettingsViewModelFactory5 createService16(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new SettingsViewModelFactory5(providerRegistry, navigationActions, resourceAccessor, routeStepCounter.getCount());
    }

    /**
     * Builds the factory for getViewModel26 (MapScaleSetting). No counter value is passed.
     */
    public static SettingsViewModelFactory createService17(NavigationActions navigationActions, ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry) {
        return new SettingsViewModelFactory(providerRegistry, navigationActions, resourceAccessor);
    }

    /**
     * Binds the NavigateDuringSleepSettingsItem from getViewModel40.
     */
    public static NavigationViewModel3 createUseCase18(LifecycleOwner lifecycleOwner, NavigateDuringSleepSettingsItem navigateDuringSleepSettingsItem, ThemeViewModel themeViewModel) {
        return new NavigationViewModel3(lifecycleOwner, navigateDuringSleepSettingsItem, themeViewModel);
    }

    /**
     * BluetoothSoundSettingsItem is built by the factory of createService30 and bound by
     * createUseCase44.
     */
    public static BluetoothSoundSettingsItem getViewModel19(SettingsActivity receiver, BluetoothSoundViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(BluetoothSoundSettingsItem.class);
    }

    /**
     * CloudSettingsItem comes from the factory of createService12 and is bound by createUseCase14.
     */
    public static CloudSettingsItem getViewModel20(SettingsActivity receiver, CloudSettingsItemFactory factory) {
        return new ViewModelProvider(receiver, factory).get(CloudSettingsItem.class);
    }

    /**
     * Builds the factory for getViewModel03 (PoiSettingsItem) from the registry, the navigator and
     * the accessor alone.
     */
    public static PoiViewModelFactory2 createService18(NavigationActions navigationActions, ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry) {
        return new PoiViewModelFactory2(providerRegistry, navigationActions, resourceAccessor);
    }

    /**
     * Binds the ScanSettings returned by getViewModel55.
     */
    public static ScannerModule createUseCase19(LifecycleOwner lifecycleOwner, ScanSettings scanSettings, ThemeViewModel themeViewModel) {
        return new ScannerModule(lifecycleOwner, scanSettings, themeViewModel);
    }

    /**
     * AppearanceViewModelFactory from createService55 serves as the factory. The result is bound by
     * createUseCase32.
     */
    public static AppearanceSettingsItem getViewModel21(SettingsActivity receiver, AppearanceViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(AppearanceSettingsItem.class);
    }

    /**
     * Binds the SleepSettingsItem from getViewModel52. createUseCase34 builds the same
     * DataSourcePresenter type from a SimpleViewModel, so its constructor accepts both types.
     */
    public static DataSourcePresenter createUseCase20(LifecycleOwner lifecycleOwner, SleepSettingsItem sleepSettingsItem, ThemeViewModel themeViewModel) {
        return new DataSourcePresenter(lifecycleOwner, sleepSettingsItem, themeViewModel);
    }

    /**
     * SimpleViewModel comes from the factory of createService54 and is bound by createUseCase34.
     */
    public static SimpleViewModel getViewModel22(SettingsActivity receiver, SimpleViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(SimpleViewModel.class);
    }

    /**
     * SettingsViewModel5 is created through the factory of createService16 and bound by
     * createUseCase37.
     */
    public static SettingsViewModel5 getViewModel23(SettingsActivity receiver, SettingsViewModelFactory5 factory) {
        return new ViewModelProvider(receiver, factory).get(SettingsViewModel5.class);
    }

    /**
     * Builds the factory for getViewModel27 (TrackingSettingsItem). It gets no navigator, only the
     * registry, the accessor and the counter value.
     */
    public static ViewModelFactory2 createService19(ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new ViewModelFactory2(providerRegistry, resourceAccessor, routeStepCounter.getCount());
    }

    /**
     * NightMapSetting is obtained through the ViewModelFactory39 of createService11 and bound by
     * createUseCase10.
     */
    public static NightMapSetting getViewModel24(SettingsActivity receiver, ViewModelFactory39 factory) {
        return new ViewModelProvider(receiver, factory).get(NightMapSetting.class);
    }

    /**
     * MapCloudSettingsItem comes from the ViewModelFactory40 of createService44 and is bound by
     * createUseCase22.
     */
    public static MapCloudSettingsItem getViewModel25(SettingsActivity receiver, ViewModelFactory40 factory) {
        return new ViewModelProvider(receiver, factory).get(MapCloudSettingsItem.class);
    }

    /**
     * Binds the NavigationSettingsItem from getViewModel13.
     */
    public static NavigationSettingsBinding createUseCase21(LifecycleOwner lifecycleOwner, NavigationSettingsItem navigationSettingsItem, ThemeViewModel themeViewModel) {
        return new NavigationSettingsBinding(lifecycleOwner, navigationSettingsItem, themeViewModel);
    }

    /**
     * Binds the MapCloudSettingsItem from getViewModel25.
     */
    public static LocationDsl createUseCase22(LifecycleOwner lifecycleOwner, MapCloudSettingsItem mapCloudSettingsItem, ThemeViewModel themeViewModel) {
        return new LocationDsl(lifecycleOwner, mapCloudSettingsItem, themeViewModel);
    }

    /**
     * Builds the factory for getViewModel47 (SystemNotificationBarItem), wrapping the
     * ToolbarSettingPreference that arrives as notificationBarPreference.
     */
    public static ViewModelFactory34 createService20(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ToolbarSettingPreference notificationBarPreference, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new ViewModelFactory34(providerRegistry, resourceAccessor, navigationActions, notificationBarPreference, routeStepCounter.getCount());
    }

    /**
     * Builds the factory for getViewModel10, whose result is AlternatePickerData. The
     * minimum-speed sound setting and the sound presenter follow the registry.
     */
    public static MinSpeedSoundViewModelFactory createService21(MinSpeedSoundSetting minSpeedSoundSetting, ResourceAccessor resourceAccessor, SoundControlPresenter soundControlPresenter, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new MinSpeedSoundViewModelFactory(providerRegistry, minSpeedSoundSetting, soundControlPresenter, navigationActions, resourceAccessor, routeStepCounter.getCount());
    }

    /**
     * Binds the MapScaleSetting from getViewModel26.
     */
    public static TestImportModule createUseCase23(LifecycleOwner lifecycleOwner, MapScaleSetting presenter, ThemeViewModel themeViewModel) {
        return new TestImportModule(lifecycleOwner, presenter, themeViewModel);
    }

    /**
     * Binds the NightlyUpdateSettingItem from getViewModel17.
     */
    public static NightlyUpdateBinding createUseCase24(LifecycleOwner lifecycleOwner, NightlyUpdateSettingItem nightlyUpdateSettingItem, ThemeViewModel themeViewModel) {
        return new NightlyUpdateBinding(lifecycleOwner, nightlyUpdateSettingItem, themeViewModel);
    }

    /**
     * Builds the factory for getViewModel43 (OtherCategoryItem) from the registry, the accessor
     * and the counter value, without a navigator.
     */
    public static OtherCategoryViewModelFactory createService22(ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new OtherCategoryViewModelFactory(providerRegistry, resourceAccessor, routeStepCounter.getCount());
    }

    /**
     * Builds the factory for getViewModel35 (AfterNavigationEndItem). Its constructor takes the
     * resource accessor first, while most factories here start with the registry.
     */
    public static AfterNavigationEndViewModelFactory createService23(ResourceAccessor resourceAccessor, NavigationActions navigationActions, RouteAfterNavigationEndSetting routeAfterNavigationEndSetting, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new AfterNavigationEndViewModelFactory(resourceAccessor, providerRegistry, navigationActions, routeAfterNavigationEndSetting, routeStepCounter.getCount());
    }

    /**
     * MapScaleSetting is created by the SettingsViewModelFactory of createService17 and bound by
     * createUseCase23.
     */
    public static MapScaleSetting getViewModel26(SettingsActivity receiver, SettingsViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(MapScaleSetting.class);
    }

    /**
     * Binds the StreetsOnlyCitiesSetting from getViewModel07.
     */
    public static StreetsOnlyCitiesBinding createUseCase25(LifecycleOwner lifecycleOwner, StreetsOnlyCitiesSetting streetsOnlyCitiesSetting, ThemeViewModel themeViewModel) {
        return new StreetsOnlyCitiesBinding(lifecycleOwner, streetsOnlyCitiesSetting, themeViewModel);
    }

    /**
     * TrackingSettingsItem comes through the ViewModelFactory2 of createService19 and is bound by
     * createUseCase17.
     */
    public static TrackingSettingsItem getViewModel27(SettingsActivity receiver, ViewModelFactory2 factory) {
        return new ViewModelProvider(receiver, factory).get(TrackingSettingsItem.class);
    }

    /**
     * Binds the AvoidCrossingBordersItem from getViewModel05 into the same binding type that
     * createUseCase01 builds for KeepScreenOnItem.
     */
    public static DefaultPickerViewModel createUseCase26(LifecycleOwner lifecycleOwner, AvoidCrossingBordersItem avoidCrossingBordersItem, ThemeViewModel themeViewModel) {
        return new DefaultPickerViewModel(lifecycleOwner, avoidCrossingBordersItem, themeViewModel);
    }

    /**
     * CloudLicensesItem comes from the factory of createService29 and is bound by createUseCase42.
     */
    public static CloudLicensesItem getViewModel28(SettingsActivity receiver, CloudLicensesViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(CloudLicensesItem.class);
    }

    /**
     * AutoSortingSettingItem comes through the RouteViewModelFactory4 of createService25 and is
     * bound by createUseCase45.
     */
    public static AutoSortingSettingItem getViewModel29(SettingsActivity receiver, RouteViewModelFactory4 factory) {
        return new ViewModelProvider(receiver, factory).get(AutoSortingSettingItem.class);
    }

    /**
     * Builds the factory for getViewModel18 (CompensateDeviationItem), wrapping the
     * GpsLatencyCompensationPreference.
     */
    public static ModelFactory5 createService24(ResourceAccessor resourceAccessor, NavigationActions navigationActions, GpsLatencyCompensationPreference gpsLatencyCompensationPreference, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new ModelFactory5(providerRegistry, resourceAccessor, navigationActions, gpsLatencyCompensationPreference, routeStepCounter.getCount());
    }

    /**
     * Builds the factory for getViewModel29 (AutoSortingSettingItem), wrapping the
     * RouteSortOnInsertSetting.
     */
    public static RouteViewModelFactory4 createService25(ResourceAccessor resourceAccessor, NavigationActions navigationActions, RouteSortOnInsertSetting routeSortOnInsertSetting, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new RouteViewModelFactory4(providerRegistry, resourceAccessor, navigationActions, routeSortOnInsertSetting, routeStepCounter.getCount());
    }

    /**
     * Builds the factory for getViewModel13 (NavigationSettingsItem). The Auto3dSwitchSetting goes
     * second, right after the registry, and no counter value is passed.
     */
    public static ViewModelFactory32 createService26(ResourceAccessor resourceAccessor, NavigationActions navigationActions, Auto3dSwitchSetting auto3dSwitchSetting, ProviderRegistry providerRegistry) {
        return new ViewModelFactory32(providerRegistry, auto3dSwitchSetting, navigationActions, resourceAccessor);
    }

    /**
     * Feeds getViewModel31, which yields DeleteRouteItem.
     */
    public static AutoDeleteViewModelFactory createService27(ResourceAccessor resourceAccessor, NavigationActions navigationActions, AutoDeleteWhenFinishSetting autoDeleteWhenFinishSetting, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        // The setting goes fourth, between the navigator and the counter value.
        return new AutoDeleteViewModelFactory(providerRegistry, resourceAccessor, navigationActions, autoDeleteWhenFinishSetting, routeStepCounter.getCount());
    }

    /**
     * SoundControlItem is created through the ViewModelProviderFactory of createService51 and
     * bound by createUseCase28.
     */
    public static SoundControlItem getViewModel30(SettingsActivity receiver, ViewModelProviderFactory factory) {
        return new ViewModelProvider(receiver, factory).get(SoundControlItem.class);
    }

    /**
     * Binds the AfterNavigationEndItem from getViewModel35.
     */
    public static ThemedViewModelHost2 createUseCase27(LifecycleOwner lifecycleOwner, AfterNavigationEndItem afterNavigationEndItem, ThemeViewModel themeViewModel) {
        return new ThemedViewModelHost2(lifecycleOwner, afterNavigationEndItem, themeViewModel);
    }

    /**
     * Builds the factory for getViewModel36 (MainViewModel), wrapping the BuildingHeightSetting.
     * No counter value is passed.
     */
    public static ViewModelFactory createService28(NavigationActions navigationActions, ResourceAccessor resourceAccessor, BuildingHeightSetting buildingHeightSetting, ProviderRegistry providerRegistry) {
        return new ViewModelFactory(providerRegistry, buildingHeightSetting, navigationActions, resourceAccessor);
    }

    /**
     * Builds the factory for getViewModel28 (CloudLicensesItem), wrapping the CloudLicensesSource.
     */
    public static CloudLicensesViewModelFactory createService29(CloudLicensesSource cloudLicensesSource, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry) {
        return new CloudLicensesViewModelFactory(providerRegistry, cloudLicensesSource, navigationActions, resourceAccessor);
    }

    /**
     * Builds the factory for getViewModel19 (BluetoothSoundSettingsItem) from the shared
     * collaborators and the counter value.
     */
    public static BluetoothSoundViewModelFactory createService30(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new BluetoothSoundViewModelFactory(providerRegistry, navigationActions, resourceAccessor, routeStepCounter.getCount());
    }

    /**
     * Builds the factory for getViewModel02 (ViewModel3). Its constructor starts with the accessor
     * and ends with the registry, the reverse of most factories here.
     */
    public static ViewModelFactory3 createService31(NavigationActions navigationActions, ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry) {
        return new ViewModelFactory3(resourceAccessor, navigationActions, providerRegistry);
    }

    /**
     * Binds the SoundControlItem from getViewModel30.
     */
    public static SoundControlBinding createUseCase28(LifecycleOwner lifecycleOwner, SoundControlItem soundControlItem, ThemeViewModel themeViewModel) {
        return new SoundControlBinding(lifecycleOwner, soundControlItem, themeViewModel);
    }

    /**
     * Builds the factory for getViewModel14 (RemoveMapCloudAccountItem). The counter value is its
     * last argument and comes after the MapCloudSession, although the session is this method's
     * last parameter.
     */
    public static RemoveAccountViewModelFactory createService32(ApiConfig2 apiConfig2, CloudControlPresenter cloudControlPresenter, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter, MapCloudSession settingsServices) {
        return new RemoveAccountViewModelFactory(providerRegistry, navigationActions, resourceAccessor, cloudControlPresenter, apiConfig2, settingsServices, routeStepCounter.getCount());
    }

    /**
     * Returns any DeleteRouteItem the activity already holds, so the AutoDeleteViewModelFactory
     * only matters on the first call.
     */
    public static DeleteRouteItem getViewModel31(SettingsActivity receiver, AutoDeleteViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(DeleteRouteItem.class);
    }

    /**
     * Binds the RouteAfterCreateOption from getViewModel34.
     */
    public static RouteAfterCreateBinding createUseCase29(LifecycleOwner lifecycleOwner, RouteAfterCreateOption routeAfterCreateOption, ThemeViewModel themeViewModel) {
        return new RouteAfterCreateBinding(lifecycleOwner, routeAfterCreateOption, themeViewModel);
    }

    /**
     * Binds the Source returned by getViewModel15.
     */
    public static BasicProvider createUseCase30(LifecycleOwner lifecycleOwner, Source source, ThemeViewModel themeViewModel) {
        return new BasicProvider(lifecycleOwner, source, themeViewModel);
    }

    /**
     * RoadOutlineThicknessItem comes from the ViewModelFactory24 of createService39 and is bound
     * by createUseCase03.
     */
    public static RoadOutlineThicknessItem getViewModel32(SettingsActivity receiver, ViewModelFactory24 factory) {
        return new ViewModelProvider(receiver, factory).get(RoadOutlineThicknessItem.class);
    }

    /**
     * Settings2 is created through the ViewModelFactory12 of createService45 and bound by
     * createUseCase52.
     */
    public static Settings2 getViewModel33(SettingsActivity receiver, ViewModelFactory12 factory) {
        return new ViewModelProvider(receiver, factory).get(Settings2.class);
    }

    /**
     * RouteAfterCreateOption comes from the ViewModelFactory37 of createService38 and is bound by
     * createUseCase29.
     */
    public static RouteAfterCreateOption getViewModel34(SettingsActivity receiver, ViewModelFactory37 factory) {
        return new ViewModelProvider(receiver, factory).get(RouteAfterCreateOption.class);
    }

    /**
     * Binds the VehicleDataMenuItem from getViewModel09 into a RouteAction2.
     */
    public static RouteAction2 createUseCase31(LifecycleOwner lifecycleOwner, VehicleDataMenuItem vehicleDataMenuItem, ThemeViewModel themeViewModel) {
        return new RouteAction2(lifecycleOwner, vehicleDataMenuItem, themeViewModel);
    }

    /**
     * Builds the factory for getViewModel52 (SleepSettingsItem). It wraps the DayMapColorsSetting
     * and takes the accessor first and the registry last.
     */
    public static SleepSettingsViewModelFactory createService33(ResourceAccessor resourceAccessor, DayMapColorsSetting dayMapColorsSetting, ProviderRegistry providerRegistry, NavigationActions navigationActions) {
        return new SleepSettingsViewModelFactory(resourceAccessor, navigationActions, dayMapColorsSetting, providerRegistry);
    }

    /**
     * Builds the factory for getViewModel38 (RouteViewModel). It receives the same
     * SoundReaderSettings type that createService06 uses for the counter, but no counter value.
     */
    public static ViewModelFactory27 createService34(SoundReaderSettings soundReaderSettings, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry) {
        return new ViewModelFactory27(providerRegistry, soundReaderSettings, navigationActions, resourceAccessor);
    }

    /**
     * Builds the factory for getViewModel17 (NightlyUpdateSettingItem), wrapping the
     * AutoNightlyUpdatePreference.
     */
    public static NightlyUpdateViewModelFactory createService35(ResourceAccessor resourceAccessor, NavigationActions navigationActions, AutoNightlyUpdatePreference autoNightlyUpdatePreference, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new NightlyUpdateViewModelFactory(providerRegistry, resourceAccessor, navigationActions, autoNightlyUpdatePreference, routeStepCounter.getCount());
    }

    /**
     * Builds the factory for getViewModel11 (GeneralInterfaceSettings). The DayThemeSetting
     * arrives as interfacePreferences and goes in last.
     */
    public static GeneralInterfaceViewModelFactory createService36(ResourceAccessor resourceAccessor, NavigationActions navigationActions, DayThemeSetting interfacePreferences, ProviderRegistry providerRegistry) {
        return new GeneralInterfaceViewModelFactory(providerRegistry, navigationActions, resourceAccessor, interfacePreferences);
    }

    /**
     * Binds the AppearanceSettingsItem from getViewModel21. Formula takes the item before the
     * lifecycle owner.
     */
    public static Formula createUseCase32(LifecycleOwner lifecycleOwner, AppearanceSettingsItem appearanceSettingsItem, ThemeViewModel themeViewModel) {
        return new Formula(appearanceSettingsItem, lifecycleOwner, themeViewModel);
    }

    /**
     * Binds the DebugPropertiesItem from getViewModel46.
     */
    public static SessionHandler createUseCase33(LifecycleOwner lifecycleOwner, DebugPropertiesItem debugPropertiesItem, ThemeViewModel themeViewModel) {
        return new SessionHandler(lifecycleOwner, debugPropertiesItem, themeViewModel);
    }

    /**
     * AfterNavigationEndItem comes from the factory of createService23 and is bound by
     * createUseCase27.
     */
    public static AfterNavigationEndItem getViewModel35(SettingsActivity receiver, AfterNavigationEndViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(AfterNavigationEndItem.class);
    }

    /**
     * MainViewModel is created through the ViewModelFactory of createService28 and bound by
     * createUseCase53.
     */
    public static MainViewModel getViewModel36(SettingsActivity receiver, ViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(MainViewModel.class);
    }

    /**
     * Builds the factory for getViewModel01 (Handler2), wrapping the TurnDownMusicSetting that
     * arrives as handlerPreference.
     */
    public static ViewModelFactory36 createService37(TurnDownMusicSetting handlerPreference, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new ViewModelFactory36(providerRegistry, handlerPreference, navigationActions, resourceAccessor, routeStepCounter.getCount());
    }

    /**
     * MinimalVolumeSetting comes from the RouteViewModelFactory7 of createService15 and is bound
     * by createUseCase05.
     */
    public static MinimalVolumeSetting getViewModel37(SettingsActivity receiver, RouteViewModelFactory7 factory) {
        return new ViewModelProvider(receiver, factory).get(MinimalVolumeSetting.class);
    }

    /**
     * Builds the factory for getViewModel34 (RouteAfterCreateOption), wrapping the
     * RouteAfterCreatingPreference.
     */
    public static ViewModelFactory37 createService38(ResourceAccessor resourceAccessor, NavigationActions navigationActions, RouteAfterCreatingPreference routeAfterCreatePreference, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new ViewModelFactory37(providerRegistry, resourceAccessor, navigationActions, routeAfterCreatePreference, routeStepCounter.getCount());
    }

    /**
     * RouteViewModel is created by the ViewModelFactory27 of createService34 and bound by
     * createUseCase50.
     */
    public static RouteViewModel getViewModel38(SettingsActivity receiver, ViewModelFactory27 factory) {
        return new ViewModelProvider(receiver, factory).get(RouteViewModel.class);
    }

    /**
     * Builds the factory for getViewModel32 (RoadOutlineThicknessItem), holding the
     * NavigationHost. No counter value is passed.
     */
    public static ViewModelFactory24 createService39(ResourceAccessor resourceAccessor, NavigationActions navigationActions, NavigationHost navigationHost, ProviderRegistry providerRegistry) {
        return new ViewModelFactory24(providerRegistry, navigationHost, navigationActions, resourceAccessor);
    }

    /**
     * Builds the factory for getViewModel54 (Horizon3dSetting), holding the SettingsItemContext.
     * No counter value is passed.
     */
    public static Horizon3dViewModelFactory createService40(ResourceAccessor resourceAccessor, NavigationActions navigationActions, SettingsItemContext settingsItemContext, ProviderRegistry providerRegistry) {
        return new Horizon3dViewModelFactory(providerRegistry, resourceAccessor, navigationActions, settingsItemContext);
    }

    /**
     * SoundsWhileCallingItem comes from the ScopedViewModelFactory2 of createService41 and is
     * bound by createUseCase13.
     */
    public static SoundsWhileCallingItem getViewModel39(SettingsActivity receiver, ScopedViewModelFactory2 factory) {
        return new ViewModelProvider(receiver, factory).get(SoundsWhileCallingItem.class);
    }

    /**
     * Binds the SimpleViewModel from getViewModel22, reusing the DataSourcePresenter type of
     * createUseCase20.
     */
    public static DataSourcePresenter createUseCase34(LifecycleOwner lifecycleOwner, SimpleViewModel viewModel, ThemeViewModel themeViewModel) {
        return new DataSourcePresenter(lifecycleOwner, viewModel, themeViewModel);
    }

    /**
     * Builds the factory for getViewModel39 (SoundsWhileCallingItem). The SoundsWhileCallingOption
     * goes in last, and no counter value is passed.
     */
    public static ScopedViewModelFactory2 createService41(SoundsWhileCallingOption preference, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry) {
        return new ScopedViewModelFactory2(providerRegistry, navigationActions, resourceAccessor, preference);
    }

    /**
     * Builds the factory for getViewModel49 (KeepScreenOnItem), wrapping the KeepScreenOnSetting.
     */
    public static TripViewModelFactory createService42(ResourceAccessor resourceAccessor, NavigationActions navigationActions, KeepScreenOnSetting keepScreenOnSetting, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new TripViewModelFactory(providerRegistry, navigationActions, resourceAccessor, keepScreenOnSetting, routeStepCounter.getCount());
    }

    /**
     * Builds the factory for getViewModel55 (ScanSettings), wrapping the
     * RouteOverburdenToAvoidReverseSetting that arrives as scanPreference.
     */
    public static ViewModelFactory38 createService43(ResourceAccessor resourceAccessor, NavigationActions navigationActions, RouteOverburdenToAvoidReverseSetting scanPreference, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new ViewModelFactory38(providerRegistry, resourceAccessor, navigationActions, scanPreference, routeStepCounter.getCount());
    }

    /**
     * NavigateDuringSleepSettingsItem comes through the ConnectionViewModelFactory of
     * createService49 and is bound by createUseCase18.
     */
    public static NavigateDuringSleepSettingsItem getViewModel40(SettingsActivity receiver, ConnectionViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(NavigateDuringSleepSettingsItem.class);
    }

    /**
     * Builds the factory for getViewModel25 (MapCloudSettingsItem). Here the counter value comes
     * before the MapCloudSession in the constructor, the opposite of createService32.
     */
    public static ViewModelFactory40 createService44(CloudControlPresenter cloudControlPresenter, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter, MapCloudSession settingsServices) {
        return new ViewModelFactory40(providerRegistry, navigationActions, resourceAccessor, cloudControlPresenter, routeStepCounter.getCount(), settingsServices);
    }

    /**
     * Binds the MapCloudHistoryItem from getViewModel08.
     */
    public static ExtendedDsl2 createUseCase35(LifecycleOwner lifecycleOwner, MapCloudHistoryItem mapCloudHistoryItem, ThemeViewModel themeViewModel) {
        return new ExtendedDsl2(lifecycleOwner, mapCloudHistoryItem, themeViewModel);
    }

    /**
     * OptInOutItem comes from the IlyViewModelFactory of createService01 and is bound by
     * createUseCase40.
     */
    public static OptInOutItem getViewModel41(SettingsActivity receiver, IlyViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(OptInOutItem.class);
    }

    /**
     * Builds the factory for getViewModel33 (Settings2), holding the SlopeSettingsPresenter. No
     * counter value is passed.
     */
    public static ViewModelFactory12 createService45(NavigationActions navigationActions, ResourceAccessor resourceAccessor, SlopeSettingsPresenter service, ProviderRegistry providerRegistry) {
        return new ViewModelFactory12(providerRegistry, service, navigationActions, resourceAccessor);
    }

    /**
     * Builds the factory for getViewModel51 (IgnoreGpsDeviationsSetting), holding the
     * LocationData.
     */
    public static ViewModelFactory25 createService46(ResourceAccessor resourceAccessor, NavigationActions navigationActions, LocationData locationData, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new ViewModelFactory25(providerRegistry, resourceAccessor, navigationActions, locationData, routeStepCounter.getCount());
    }

    /**
     * Binds the Horizon3dSetting from getViewModel54.
     */
    public static SessionDefault createUseCase36(LifecycleOwner lifecycleOwner, Horizon3dSetting horizon3dSetting, ThemeViewModel themeViewModel) {
        return new SessionDefault(lifecycleOwner, horizon3dSetting, themeViewModel);
    }

    /**
     * MaxVolumeSetting comes from the RouteViewModelFactory5 of createService03 and is bound by
     * createUseCase15.
     */
    public static MaxVolumeSetting getViewModel42(SettingsActivity receiver, RouteViewModelFactory5 factory) {
        return new ViewModelProvider(receiver, factory).get(MaxVolumeSetting.class);
    }

    /**
     * OtherCategoryItem comes from the factory of createService22 and is bound by createUseCase48.
     */
    public static OtherCategoryItem getViewModel43(SettingsActivity receiver, OtherCategoryViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(OtherCategoryItem.class);
    }

    /**
     * Builds the factory for getViewModel06 (CloudFavoritesEntry), holding the cloud presenter and
     * the CloudFavoritesSetting.
     */
    public static PlanViewModelFactory2 createService47(CloudFavoritesSetting cloudFavoritesSetting, CloudControlPresenter cloudControlPresenter, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new PlanViewModelFactory2(providerRegistry, navigationActions, resourceAccessor, cloudControlPresenter, cloudFavoritesSetting, routeStepCounter.getCount());
    }

    /**
     * CalibrationPresenter is created through the ViewModelFactory18 of createService02 and bound
     * by createUseCase02.
     */
    public static CalibrationPresenter getViewModel44(SettingsActivity receiver, ViewModelFactory18 factory) {
        return new ViewModelProvider(receiver, factory).get(CalibrationPresenter.class);
    }

    /**
     * Binds the SettingsViewModel5 from getViewModel23. DefaultPresenter takes it before the
     * lifecycle owner.
     */
    public static DefaultPresenter createUseCase37(LifecycleOwner lifecycleOwner, SettingsViewModel5 settingsViewModel5, ThemeViewModel themeViewModel) {
        return new DefaultPresenter(settingsViewModel5, lifecycleOwner, themeViewModel);
    }

    /**
     * Binds the CompensateDeviationItem from getViewModel18.
     */
    public static CompensateDeviationPicker createUseCase38(LifecycleOwner lifecycleOwner, CompensateDeviationItem compensateDeviationItem, ThemeViewModel themeViewModel) {
        return new CompensateDeviationPicker(lifecycleOwner, compensateDeviationItem, themeViewModel);
    }

    /**
     * Uses a NavigationContext built by createService48 as the factory for
     * SettingsSearchPresenter, and createUseCase46 binds the result. Like DeliveryViewModel in
     * getViewModel12, its type must implement ViewModelProvider.Factory for this call to compile.
     */
    public static SettingsSearchPresenter getViewModel45(SettingsActivity receiver, NavigationContext navigationContext) {
        return new ViewModelProvider(receiver, navigationContext).get(SettingsSearchPresenter.class);
    }

    /**
     * DebugPropertiesItem comes from the factory of createService04 and is bound by
     * createUseCase33.
     */
    public static DebugPropertiesItem getViewModel46(SettingsActivity receiver, DebugPropertiesItemFactory factory) {
        return new ViewModelProvider(receiver, factory).get(DebugPropertiesItem.class);
    }

    /**
     * Binds the SystemNotificationBarItem from getViewModel47.
     */
    public static ThemedPickerViewModel createUseCase39(LifecycleOwner lifecycleOwner, SystemNotificationBarItem systemNotificationBarItem, ThemeViewModel themeViewModel) {
        return new ThemedPickerViewModel(lifecycleOwner, systemNotificationBarItem, themeViewModel);
    }

    /**
     * Binds the OptInOutItem from getViewModel41.
     */
    public static OptInOutBinding createUseCase40(LifecycleOwner lifecycleOwner, OptInOutItem optInOutItem, ThemeViewModel themeViewModel) {
        return new OptInOutBinding(lifecycleOwner, optInOutItem, themeViewModel);
    }

    /**
     * SystemNotificationBarItem comes from the ViewModelFactory34 of createService20 and is bound
     * by createUseCase39.
     */
    public static SystemNotificationBarItem getViewModel47(SettingsActivity receiver, ViewModelFactory34 factory) {
        return new ViewModelProvider(receiver, factory).get(SystemNotificationBarItem.class);
    }

    /**
     * Builds the NavigationContext that getViewModel45 uses as a factory. It holds the
     * OverburdenAvoidRoadSetting that arrives as searchPreference.
     */
    public static NavigationContext createService48(ResourceAccessor resourceAccessor, NavigationActions navigationActions, OverburdenAvoidRoadSetting searchPreference, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new NavigationContext(providerRegistry, resourceAccessor, navigationActions, searchPreference, routeStepCounter.getCount());
    }

    public static AlternateDsl createUseCase41(LifecycleOwner lifecycleOwner, AlternatePickerData soundsWhileCallingOption, ThemeViewModel themeViewModel) {
        return new AlternateDsl(lifecycleOwner, soundsWhileCallingOption, themeViewModel);
    }

    /**
     * Builds the factory for getViewModel40 (NavigateDuringSleepSettingsItem), holding the
     * NavigateSettingsPreference.
     */
    public static ConnectionViewModelFactory createService49(ResourceAccessor resourceAccessor, NavigationActions navigationActions, NavigateSettingsPreference navigateSettingsPreference, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new ConnectionViewModelFactory(providerRegistry, resourceAccessor, navigationActions, navigateSettingsPreference, routeStepCounter.getCount());
    }

    /**
     * Builds the factory for getViewModel48 (SettingsDefaultsItem) from the shared collaborators
     * and the counter value only.
     */
    public static SettingsViewModelFactory9 createService50(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new SettingsViewModelFactory9(providerRegistry, resourceAccessor, navigationActions, routeStepCounter.getCount());
    }

    /**
     * Binds the CloudLicensesItem from getViewModel28.
     */
    public static ScreenItemPickerViewModel createUseCase42(LifecycleOwner lifecycleOwner, CloudLicensesItem cloudLicensesItem, ThemeViewModel themeViewModel) {
        return new ScreenItemPickerViewModel(lifecycleOwner, cloudLicensesItem, themeViewModel);
    }

    /**
     * Binds the AlwaysUseSpeakerItem from getViewModel53.
     */
    public static BaseNavigationPresenter createUseCase43(LifecycleOwner lifecycleOwner, AlwaysUseSpeakerItem service, ThemeViewModel themeViewModel) {
        return new BaseNavigationPresenter(lifecycleOwner, service, themeViewModel);
    }

    /**
     * Binds the BluetoothSoundSettingsItem from getViewModel19. ThemedViewModel2 takes it before
     * the lifecycle owner.
     */
    public static ThemedViewModel2 createUseCase44(LifecycleOwner lifecycleOwner, BluetoothSoundSettingsItem bluetoothSoundSettingsItem, ThemeViewModel themeViewModel) {
        return new ThemedViewModel2(bluetoothSoundSettingsItem, lifecycleOwner, themeViewModel);
    }

    /**
     * SettingsDefaultsItem comes from the SettingsViewModelFactory9 of createService50 and is
     * bound by createUseCase51.
     */
    public static SettingsDefaultsItem getViewModel48(SettingsActivity receiver, SettingsViewModelFactory9 factory) {
        return new ViewModelProvider(receiver, factory).get(SettingsDefaultsItem.class);
    }

    /**
     * Builds the factory for getViewModel30 (SoundControlItem), holding the sound presenter.
     */
    public static ViewModelProviderFactory createService51(SoundControlPresenter soundControlPresenter, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new ViewModelProviderFactory(providerRegistry, navigationActions, resourceAccessor, soundControlPresenter, routeStepCounter.getCount());
    }

    /**
     * Builds the factory for getViewModel16 (RouteSettingsItem) without a navigator.
     */
    public static RouteSettingsViewModelFactory createService52(ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new RouteSettingsViewModelFactory(providerRegistry, resourceAccessor, routeStepCounter.getCount());
    }

    /**
     * Binds the AutoSortingSettingItem from getViewModel29.
     */
    public static DslWrapper createUseCase45(LifecycleOwner lifecycleOwner, AutoSortingSettingItem autoSortingSettingItem, ThemeViewModel themeViewModel) {
        return new DslWrapper(lifecycleOwner, autoSortingSettingItem, themeViewModel);
    }

    /**
     * KeepScreenOnItem comes from the TripViewModelFactory of createService42 and is bound by
     * createUseCase01.
     */
    public static KeepScreenOnItem getViewModel49(SettingsActivity receiver, TripViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(KeepScreenOnItem.class);
    }

    /**
     * Builds the factory for getViewModel15 (Source), holding the SourcePreference. No counter
     * value is passed.
     */
    public static SourceViewModelFactory createService53(ResourceAccessor resourceAccessor, NavigationActions navigationActions, SourcePreference sourcePreference, ProviderRegistry providerRegistry) {
        return new SourceViewModelFactory(providerRegistry, navigationActions, resourceAccessor, sourcePreference);
    }

    /**
     * MaxSpeedSoundItem comes from the SoundViewModelFactory of createService08 and is bound by
     * createUseCase06.
     */
    public static MaxSpeedSoundItem getViewModel50(SettingsActivity receiver, SoundViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(MaxSpeedSoundItem.class);
    }

    /**
     * Binds the SettingsSearchPresenter from getViewModel45.
     */
    public static SettingsSearchBinding createUseCase46(LifecycleOwner lifecycleOwner, SettingsSearchPresenter service, ThemeViewModel themeViewModel) {
        return new SettingsSearchBinding(lifecycleOwner, service, themeViewModel);
    }

    /**
     * IgnoreGpsDeviationsSetting comes from the ViewModelFactory25 of createService46 and is bound
     * by createUseCase16.
     */
    public static IgnoreGpsDeviationsSetting getViewModel51(SettingsActivity receiver, ViewModelFactory25 factory) {
        return new ViewModelProvider(receiver, factory).get(IgnoreGpsDeviationsSetting.class);
    }

    /**
     * Binds the RouteSettingsItem from getViewModel16 into a Screen.
     */
    public static Screen createUseCase47(LifecycleOwner lifecycleOwner, RouteSettingsItem routeSettingsItem, ThemeViewModel themeViewModel) {
        return new Screen(lifecycleOwner, routeSettingsItem, themeViewModel);
    }

    /**
     * SleepSettingsItem comes from the factory of createService33 and is bound by createUseCase20.
     */
    public static SleepSettingsItem getViewModel52(SettingsActivity receiver, SleepSettingsViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(SleepSettingsItem.class);
    }

    /**
     * Binds the OtherCategoryItem from getViewModel43.
     */
    public static ListSettingItem createUseCase48(LifecycleOwner lifecycleOwner, OtherCategoryItem otherCategoryItem, ThemeViewModel themeViewModel) {
        return new ListSettingItem(lifecycleOwner, otherCategoryItem, themeViewModel);
    }

    /**
     * Binds the PoiSettingsItem from getViewModel03.
     */
    public static DrawerItem createUseCase49(LifecycleOwner lifecycleOwner, PoiSettingsItem entry, ThemeViewModel themeViewModel) {
        return new DrawerItem(lifecycleOwner, entry, themeViewModel);
    }

    /**
     * Binds the RouteViewModel from getViewModel38.
     */
    public static DisplaySettingItem createUseCase50(LifecycleOwner lifecycleOwner, RouteViewModel routeViewModel, ThemeViewModel themeViewModel) {
        return new DisplaySettingItem(lifecycleOwner, routeViewModel, themeViewModel);
    }

    /**
     * AlwaysUseSpeakerItem comes from the factory of createService56 and is bound by
     * createUseCase43.
     */
    public static AlwaysUseSpeakerItem getViewModel53(SettingsActivity receiver, AlwaysUseSpeakerViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(AlwaysUseSpeakerItem.class);
    }

    /**
     * Binds the SettingsDefaultsItem from getViewModel48.
     */
    public static LifecycleViewModelHolder createUseCase51(LifecycleOwner lifecycleOwner, SettingsDefaultsItem presenter, ThemeViewModel themeViewModel) {
        return new LifecycleViewModelHolder(lifecycleOwner, presenter, themeViewModel);
    }

    /**
     * Horizon3dSetting comes from the factory of createService40 and is bound by createUseCase36.
     */
    public static Horizon3dSetting getViewModel54(SettingsActivity receiver, Horizon3dViewModelFactory factory) {
        return new ViewModelProvider(receiver, factory).get(Horizon3dSetting.class);
    }

    /**
     * Binds the Settings2 from getViewModel33.
     */
    public static ExtendedDsl4 createUseCase52(LifecycleOwner lifecycleOwner, Settings2 slopeSettingsItem, ThemeViewModel themeViewModel) {
        return new ExtendedDsl4(lifecycleOwner, slopeSettingsItem, themeViewModel);
    }

    /**
     * ScanSettings comes from the ViewModelFactory38 of createService43 and is bound by
     * createUseCase19.
     */
    public static ScanSettings getViewModel55(SettingsActivity receiver, ViewModelFactory38 factory) {
        return new ViewModelProvider(receiver, factory).get(ScanSettings.class);
    }

    /**
     * Binds the MainViewModel from getViewModel36.
     */
    public static ScreenViewModel createUseCase53(LifecycleOwner lifecycleOwner, MainViewModel viewModel, ThemeViewModel themeViewModel) {
        return new ScreenViewModel(lifecycleOwner, viewModel, themeViewModel);
    }

    /**
     * Binds the CloudFavoritesEntry from getViewModel06.
     */
    public static ThemeDefaults createUseCase54(LifecycleOwner lifecycleOwner, CloudFavoritesEntry presenter, ThemeViewModel themeViewModel) {
        return new ThemeDefaults(lifecycleOwner, presenter, themeViewModel);
    }

    /**
     * Builds the factory for getViewModel22 (SimpleViewModel), holding the SettingsParams.
     */
    public static SimpleViewModelFactory createService54(ResourceAccessor resourceAccessor, NavigationActions navigationActions, SettingsParams settingsParams, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new SimpleViewModelFactory(providerRegistry, resourceAccessor, navigationActions, settingsParams, routeStepCounter.getCount());
    }

    /**
     * Needs only the registry and the accessor, so it does not depend on the navigator or the
     * counter.
     */
    public static AppearanceViewModelFactory createService55(ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry) {
        return new AppearanceViewModelFactory(providerRegistry, resourceAccessor);
    }

    /**
     * Builds the factory for getViewModel53 (AlwaysUseSpeakerItem), with the SpeakerOptionSettings
     * as its last argument.
     */
    public static AlwaysUseSpeakerViewModelFactory createService56(SpeakerOptionSettings speakerPreference, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry) {
        return new AlwaysUseSpeakerViewModelFactory(providerRegistry, navigationActions, resourceAccessor, speakerPreference);
    }

    /**
     * Builds the factory for getViewModel07 (StreetsOnlyCitiesSetting), holding the
     * SettingsSource2 that arrives as preference.
     */
    public static ViewModelFactory26 createService57(ResourceAccessor resourceAccessor, NavigationActions navigationActions, SettingsSource2 preference, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return new ViewModelFactory26(providerRegistry, resourceAccessor, navigationActions, preference, routeStepCounter.getCount());
    }

    /**
     * Binds the ViewModel3 from getViewModel02.
     */
    public static ViewStateHolder2 createUseCase55(LifecycleOwner lifecycleOwner, ViewModel3 viewModel3, ThemeViewModel themeViewModel) {
        return new ViewStateHolder2(lifecycleOwner, viewModel3, themeViewModel);
    }
}
