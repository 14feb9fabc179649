/*
 * Wires the vehicle data settings screen from its dependencies through static factory methods. The
 * create methods that take shared resources and schedulers build ViewModelProvider factories. The
 * obtain methods hand those factories to a ViewModelProvider bound to the
 * VehicleDataSettingsActivity, so each returns a view model scoped to that activity. The remaining
 * create methods pair a LifecycleOwner, one of those view models and the shared ThemeViewModel
 * into a new UI-side object. A caller must therefore build a factory, then obtain its view model,
 * then create the component that uses it, for example createTruckParametersFactory, then
 * obtainTruckParametersViewModel, then createConfiguredBase.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;

/**
 * Abstract and holding only static methods, so callers reach it as ModuleBuilder.method without an
 * instance.
 */
public abstract class ModuleBuilder {

    /**
     * Builds a new ConfigurableComponent on every call; the Config2 passed in is normally the
     * activity-scoped one from obtainConfig2.
     */
    public static ConfigurableComponent createConfigurableComponent(@SuppressWarnings("unused") LifecycleOwner context4,
                                                                    @SuppressWarnings("unused") Config2 config2,
                                                                    @SuppressWarnings("unused") ThemeViewModel themeViewModel) {
        return new ConfigurableComponent(context4, config2, themeViewModel);
    }

    /**
     * Returns a fresh ConfiguredBase each call, wired to the TruckParametersViewModel that
     * obtainTruckParametersViewModel yields for the activity.
     */
    public static ConfiguredBase createConfiguredBase(@SuppressWarnings("unused") LifecycleOwner context,
                                                      @SuppressWarnings("unused") TruckParametersViewModel truckParametersViewModel,
                                                      @SuppressWarnings("unused") ThemeViewModel themeViewModel) {
        return new ConfiguredBase(context, truckParametersViewModel, themeViewModel);
    }

    /**
     * Receives resourceProvider before appSchedulers, but the constructor takes appSchedulers
     * first. Keep this order in step when editing either signature. The result is the factory for
     * obtainTruckParametersViewModel.
     */
    public static ViewModelFactory21 createTruckParametersFactory(@SuppressWarnings("unused") ResourceAccessor resourceProvider,
                                                                  @SuppressWarnings("unused") ProviderRegistry appSchedulers,
                                                                  @SuppressWarnings("unused") TruckLengthPreference truckLengthPreference,
                                                                  @SuppressWarnings("unused") TruckSettingPreference moduleOptions) {
        return new ViewModelFactory21(appSchedulers, resourceProvider, truckLengthPreference, moduleOptions);
    }

    /**
     * Same reordering as above. obtainVehicleDataSettingsViewModel passes the returned holder to
     * ViewModelProvider as its factory, so ViewModelStoreHolder must implement
     * ViewModelProvider.Factory.
     */
    public static ViewModelStoreHolder createViewModelStoreHolder(@SuppressWarnings("unused") ResourceAccessor resourceProvider,
                                                                  @SuppressWarnings("unused") ProviderRegistry appSchedulers,
                                                                  @SuppressWarnings("unused") TruckWidthSetting truckWidthSetting,
                                                                  @SuppressWarnings("unused") TruckSettingPreference moduleOptions) {
        return new ViewModelStoreHolder(appSchedulers, resourceProvider, truckWidthSetting, moduleOptions);
    }

    /**
     * Pairs a new PositionedLayer with the PositionViewModel from obtainPositionViewModel and the
     * shared theme.
     */
    public static PositionedLayer createPositionedLayer(@SuppressWarnings("unused") LifecycleOwner context,
                                                        @SuppressWarnings("unused") PositionViewModel positionViewModel,
                                                        @SuppressWarnings("unused") ThemeViewModel themeViewModel) {
        return new PositionedLayer(context, positionViewModel, themeViewModel);
    }

    /**
     * Arguments are reordered so that appSchedulers goes first, then resourceProvider and the
     * NavigationActions value. The result feeds obtainTruckVehicleDataItem.
     */
    public static ViewModelFactory10 createViewModelFactory10(@SuppressWarnings("unused") ResourceAccessor resourceProvider,
                                                              @SuppressWarnings("unused") NavigationActions bluetoothController,
                                                              @SuppressWarnings("unused") ProviderRegistry appSchedulers,
                                                              @SuppressWarnings("unused") TruckSettingPreference moduleOptions) {
        return new ViewModelFactory10(appSchedulers, resourceProvider, bluetoothController, moduleOptions);
    }

    /**
     * ViewModelProvider returns the ObstacleSettingsViewModel already held in the activity's
     * ViewModelStore and asks the factory to create one only on the first request. Repeated calls
     * for the same activity therefore yield one instance, and a later call with a different
     * factory still gets the stored instance.
     */
    public static ObstacleSettingsViewModel obtainObstacleSettingsViewModel(@SuppressWarnings("unused") VehicleDataSettingsActivity activity,
                                                                            @SuppressWarnings("unused") ObstacleSettingsViewModelFactory obstacleSettingsViewModelFactory) {
        return new ViewModelProvider(activity,obstacleSettingsViewModelFactory).get(ObstacleSettingsViewModel.class);
    }

    /**
     * The factory is asked for Config2.class, so its create method must produce a Config2. The
     * class name, not the factory, is the key in the activity's store.
     */
    public static Config2 obtainConfig2(@SuppressWarnings("unused") VehicleDataSettingsActivity activity,
                                        @SuppressWarnings("unused") TruckHeightViewModelFactory truckHeightViewModelFactory) {
        return new ViewModelProvider(activity,truckHeightViewModelFactory).get(Config2.class);
    }

    /**
     * The TruckAxleLoadSetting comes from obtainTruckAxleLoadSetting, which uses a ModuleInstance
     * as its factory.
     */
    public static ExtendedStateHolder createExtendedStateHolder(@SuppressWarnings("unused") LifecycleOwner context,
                                                                @SuppressWarnings("unused") TruckAxleLoadSetting truckAxleLoadSetting,
                                                                @SuppressWarnings("unused") ThemeViewModel themeViewModel) {
        return new ExtendedStateHolder(context ,truckAxleLoadSetting, themeViewModel);
    }

    /**
     * The constructor takes appSchedulers before resourceProvider. obtainTruckAxleLoadSetting uses
     * the returned instance as a ViewModelProvider factory.
     */
    public static ModuleInstance createModuleInstance(@SuppressWarnings("unused") ResourceAccessor resourceProvider,
                                                      @SuppressWarnings("unused") ProviderRegistry appSchedulers,
                                                      @SuppressWarnings("unused") ApplicationContext applicationContext,
                                                      @SuppressWarnings("unused") TruckSettingPreference moduleOptions) {
        return new ModuleInstance(appSchedulers, resourceProvider, applicationContext, moduleOptions);
    }

    /**
     * Wires a new VehicleMenu to the activity-scoped ObstacleSettingsViewModel.
     */
    public static VehicleMenu createVehicleMenu(@SuppressWarnings("unused") LifecycleOwner context4,
                                                @SuppressWarnings("unused") ObstacleSettingsViewModel obstacleSettingsViewModel,
                                                @SuppressWarnings("unused") ThemeViewModel themeViewModel) {
        return new VehicleMenu(context4,obstacleSettingsViewModel, themeViewModel);
    }

    /**
     * Activity-scoped like the other obtain methods; the AuxViewModelFactory is consulted only
     * when the store has no AuxViewModel yet.
     */
    public static AuxViewModel obtainAuxViewModel(@SuppressWarnings("unused") VehicleDataSettingsActivity vehicleDataSettingsActivity,
                                                  @SuppressWarnings("unused") AuxViewModelFactory auxViewModelFactory) {
        return new ViewModelProvider(vehicleDataSettingsActivity, auxViewModelFactory).get(AuxViewModel.class);
    }

    /**
     * Uses the ViewModelStoreHolder from createViewModelStoreHolder as the factory.
     */
    public static VehicleDataSettingsViewModel obtainVehicleDataSettingsViewModel(@SuppressWarnings("unused")VehicleDataSettingsActivity vehicleDataSettingsActivity,
                                                                                  @SuppressWarnings("unused")ViewModelStoreHolder viewModelStoreHolder) {
        return new ViewModelProvider(vehicleDataSettingsActivity, viewModelStoreHolder).get(VehicleDataSettingsViewModel.class);
    }

    /**
     * appSchedulers again moves ahead of resourceProvider. The returned factory is the one
     * obtainConfig2 expects.
     */
    public static TruckHeightViewModelFactory createTruckHeightViewModelFactory(@SuppressWarnings("unused") ResourceAccessor resourceProvider,
                                                                                @SuppressWarnings("unused") ProviderRegistry appSchedulers,
                                                                                @SuppressWarnings("unused") TruckHeightSetting2 truckHeightSetting2,
                                                                                @SuppressWarnings("unused") TruckSettingPreference moduleOptions) {
        return new TruckHeightViewModelFactory(appSchedulers, resourceProvider, truckHeightSetting2, moduleOptions);
    }

    /**
     * The DslViewModel is normally the activity-scoped one from obtainDslViewModel.
     */
    public static ConfiguredDsl2 createConfiguredDsl2(@SuppressWarnings("unused") LifecycleOwner context,
                                                      @SuppressWarnings("unused") DslViewModel dslViewModel,
                                                      @SuppressWarnings("unused") ThemeViewModel themeViewModel) {
        return new ConfiguredDsl2(context, dslViewModel, themeViewModel);
    }

    /**
     * The constructor takes appSchedulers, resourceProvider and the NavigationActions value, then
     * the three settings in the order received. The privileged setting comes before the physical
     * obstacles item here, the reverse of createObstacleSettingsViewModelFactory.
     */
    public static DslViewModelFactory createDslViewModelFactory(@SuppressWarnings("unused") ResourceAccessor resourceProvider,
                                                                @SuppressWarnings("unused") NavigationActions bluetoothController,
                                                                @SuppressWarnings("unused") ProviderRegistry appSchedulers,
                                                                @SuppressWarnings("unused") VehicleBreakSignSetting vehicleBreakSignSetting,
                                                                @SuppressWarnings("unused") PrivilegedTruckSetting privilegedTruckSetting,
                                                                @SuppressWarnings("unused") PhysicalObstaclesSettingItem physicalObstaclesSettingItem) {
        return new DslViewModelFactory(appSchedulers, resourceProvider, bluetoothController,vehicleBreakSignSetting,privilegedTruckSetting, physicalObstaclesSettingItem);
    }

    /**
     * The TruckVehicleDataItem comes from obtainTruckVehicleDataItem through a ViewModelFactory10.
     */
    public static Component2 createComponent2(@SuppressWarnings("unused") LifecycleOwner context4,
                                              @SuppressWarnings("unused") TruckVehicleDataItem truckVehicleDataItem,
                                              @SuppressWarnings("unused") ThemeViewModel themeViewModel) {
        return new Component2(context4, truckVehicleDataItem, themeViewModel);
    }

    /**
     * Receives the physical obstacles item before the privileged setting and passes them on in
     * that order, unlike the DSL factory.
     */
    public static ObstacleSettingsViewModelFactory createObstacleSettingsViewModelFactory(@SuppressWarnings("unused") ResourceAccessor resourceProvider,
                                                                                          @SuppressWarnings("unused") NavigationActions bluetoothController,
                                                                                          @SuppressWarnings("unused") ProviderRegistry appSchedulers,
                                                                                          @SuppressWarnings("unused") PhysicalObstaclesSettingItem physicalObstaclesSettingItem,
                                                                                          @SuppressWarnings("unused") PrivilegedTruckSetting privilegedTruckSetting) {
        return new ObstacleSettingsViewModelFactory(appSchedulers, resourceProvider, bluetoothController, physicalObstaclesSettingItem, privilegedTruckSetting);
    }

    /**
     * Unlike most factories here, the NavigationActions value is passed before resourceProvider.
     */
    public static AuxViewModelFactory createAuxViewModelFactory(@SuppressWarnings("unused") ResourceAccessor resourceProvider,
                                                                @SuppressWarnings("unused") NavigationActions bluetoothController,
                                                                @SuppressWarnings("unused") ProviderRegistry appSchedulers,
                                                                @SuppressWarnings("unused") IncludeVehicleDataInRoutesSetting includeVehicleDataInRoutesSetting) {
        return new AuxViewModelFactory(appSchedulers, bluetoothController, resourceProvider, includeVehicleDataInRoutesSetting);
    }

    /**
     * Returns the DslViewModel stored for this activity, or one the factory creates on first
     * request.
     */
    public static DslViewModel obtainDslViewModel(@SuppressWarnings("unused") VehicleDataSettingsActivity activity,
                                                  @SuppressWarnings("unused") DslViewModelFactory factory) {
        return new ViewModelProvider(activity, factory).get(DslViewModel.class);
    }

    /**
     * Returns the activity's stored PositionViewModel; the factory comes from
     * createPositionViewModelFactory.
     */
    public static PositionViewModel obtainPositionViewModel(@SuppressWarnings("unused") VehicleDataSettingsActivity activity,
                                                            @SuppressWarnings("unused") PositionViewModelFactory positionViewModelFactory) {
        return new ViewModelProvider(activity,positionViewModelFactory).get(PositionViewModel.class);
    }

    /**
     * The parameter is a NonNormativeHeightViewModelFactory despite its name, and it is asked for
     * TruckHeightsItem.class.
     */
    public static TruckHeightsItem obtainTruckHeightsItem(@SuppressWarnings("unused") VehicleDataSettingsActivity activity,
                                                          @SuppressWarnings("unused") NonNormativeHeightViewModelFactory nonNormativeHeightViewModel){
        return new ViewModelProvider(activity, nonNormativeHeightViewModel).get(TruckHeightsItem.class);
    }

    /**
     * Returns the activity-scoped TruckPassageViewModel, creating it through the given factory
     * only if absent.
     */
    public static TruckPassageViewModel obtainTruckPassageViewModel(@SuppressWarnings("unused") VehicleDataSettingsActivity activity,
                                                                    @SuppressWarnings("unused") TruckPassageViewModelFactory truckPassageViewModelFactory) {
        return new ViewModelProvider(activity, truckPassageViewModelFactory).get(TruckPassageViewModel.class);
    }

    /**
     * The VehicleDataIncludeOption is normally the one obtainVehicleDataIncludeOption returns
     * through a Route factory.
     */
    public static DslHost createDslHost(@SuppressWarnings("unused") LifecycleOwner context,
                                        @SuppressWarnings("unused") VehicleDataIncludeOption vehicleDataIncludeOption,
                                        @SuppressWarnings("unused") ThemeViewModel viewModel){
        return new DslHost(context, vehicleDataIncludeOption, viewModel);
    }

    /**
     * Pairs a new DerivedTaskBase with the VehicleDataSettingsViewModel from
     * obtainVehicleDataSettingsViewModel.
     */
    public static DerivedTaskBase createDerivedTaskBase(@SuppressWarnings("unused") LifecycleOwner context,
                                                        @SuppressWarnings("unused") VehicleDataSettingsViewModel viewModel,
                                                        @SuppressWarnings("unused") ThemeViewModel themeViewModel) {
        return new DerivedTaskBase(context, viewModel, themeViewModel);
    }

    /**
     * Returns a BluetoothControllerImpl typed as NavigationActions, so callers see only the
     * interface. This is the NavigationActions argument that several factory methods and
     * createRoute take.
     */
    public static NavigationActions createBluetoothController(@SuppressWarnings("unused") VehicleDataSettingsActivity activity,
                                                                @SuppressWarnings("unused") ResourceAccessor resource,
                                                                @SuppressWarnings("unused") SettingsPanel settingsPanel) {
        return new BluetoothControllerImpl(activity, resource, settingsPanel);
    }

    /**
     * ViewModelFactory21 builds the TruckParametersViewModel only the first time this activity
     * asks for it.
     */
    public static TruckParametersViewModel obtainTruckParametersViewModel(@SuppressWarnings("unused") VehicleDataSettingsActivity activity,
                                                                          @SuppressWarnings("unused") ViewModelFactory21 viewModelFactory21){
        return new ViewModelProvider(activity, viewModelFactory21).get(TruckParametersViewModel.class);
    }

    /**
     * Takes appSchedulers last but passes it first. The returned Route serves as a
     * ViewModelProvider factory in obtainVehicleDataIncludeOption, so Route must implement
     * ViewModelProvider.Factory.
     */
    public static Route createRoute(@SuppressWarnings("unused")ResourceAccessor resourceProvider,
                                    @SuppressWarnings("unused")NavigationActions bluetoothController,
                                    @SuppressWarnings("unused")IncludeVehicleDataInRoutesSetting includeVehicleDataInRoutesSetting,
                                    @SuppressWarnings("unused")ProviderRegistry appSchedulers) {
        return new Route(appSchedulers,resourceProvider, bluetoothController,includeVehicleDataInRoutesSetting);
    }

    /**
     * The constructor receives appSchedulers ahead of resourceProvider; the result is the factory
     * for obtainPositionViewModel.
     */
    public static PositionViewModelFactory createPositionViewModelFactory(@SuppressWarnings("unused") ResourceAccessor resourceProvider,
                                                                          @SuppressWarnings("unused") ProviderRegistry appSchedulers,
                                                                          @SuppressWarnings("unused") PositionDataProvider positionDataProvider,
                                                                          @SuppressWarnings("unused") TruckSettingPreference moduleOptions) {
        return new PositionViewModelFactory(appSchedulers, resourceProvider, positionDataProvider, moduleOptions);
    }

    /**
     * Builds a new ContextualDrawer around the AuxViewModel from obtainAuxViewModel.
     */
    public static ContextualDrawer createContextualDrawer(@SuppressWarnings("unused") LifecycleOwner context,
                                                          @SuppressWarnings("unused") AuxViewModel auxViewModel,
                                                          @SuppressWarnings("unused") ThemeViewModel themeViewModel) {
        return  new ContextualDrawer(context, auxViewModel, themeViewModel);
    }

    /**
     * The factory is the one createViewModelFactory10 builds; the item is scoped to the activity.
     */
    public static TruckVehicleDataItem obtainTruckVehicleDataItem(@SuppressWarnings("unused")final VehicleDataSettingsActivity activity,
                                                                  @SuppressWarnings("unused")final ViewModelFactory10 factory) {
        return new ViewModelProvider(activity, factory).get(TruckVehicleDataItem.class);
    }

    /**
     * The Route passed as factory creates the VehicleDataIncludeOption only when the activity's
     * store lacks one.
     */
    public static VehicleDataIncludeOption obtainVehicleDataIncludeOption(@SuppressWarnings("unused") VehicleDataSettingsActivity activity,
                                                                          @SuppressWarnings("unused") Route factory){
        return new ViewModelProvider(activity, factory).get(VehicleDataIncludeOption.class);
    }

    /**
     * A ModuleInstance acts as the factory here. Like every obtain method, this returns the
     * instance already stored for the activity when there is one.
     */
    public static TruckAxleLoadSetting obtainTruckAxleLoadSetting(@SuppressWarnings("unused") VehicleDataSettingsActivity activity,
                                                                  @SuppressWarnings("unused") ModuleInstance vehicleDataSettingsFactory){
        return new ViewModelProvider(activity, vehicleDataSettingsFactory).get(TruckAxleLoadSetting.class);
    }

}
