/*
 * Static provider methods that wire VehicleDataSpeedLimitsSettingsActivity in three steps per
 * setting: a create method builds a factory from ProviderRegistry, ResourceAccessor and one
 * setting, a get method hands that factory to an AndroidX ViewModelProvider scoped to the
 * activity, and another create method binds the resulting item to a LifecycleOwner with a
 * ThemeViewModel. Because ViewModelProvider returns any instance already stored for the activity,
 * each factory builds its item only when that class is first requested. The class is abstract and
 * holds no state.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;

public abstract class ViewModelFactories2 {
    /**
     * First step of the chain continued by getSecondClassRoadSpeedLimit and
     * createSlideshowViewModel.
     */
    public static Processor createProcessor(ProviderRegistry registry, ResourceAccessor resourceProvider, RoadSecondClassSpeedSetting setting) {
        return new Processor(registry, resourceProvider, setting);
    }

    /**
     * Takes the item from getMainRoadSpeedSetting, whose factory comes from createSessionModel.
     */
    public static ForwardingSource createForwardingSource(LifecycleOwner context, MainRoadSpeedSetting mainRoadSpeedSetting, ThemeViewModel themeViewModel) {
        return new ForwardingSource(context, mainRoadSpeedSetting, themeViewModel);
    }

    /**
     * Used by getSpeedLimitFerryRoadItem, whose result createLimitsWarnings wraps.
     */
    public static AnalyticsViewModelFactory createAnalyticsViewModelFactory(ProviderRegistry registry, ResourceAccessor resourceProvider, FerrySpeedSetting setting) {
        return new AnalyticsViewModelFactory(registry, resourceProvider, setting);
    }

    /**
     * Factory comes from createViewModelFactory15; the item goes on to createLimitsToggle.
     */
    public static HighwaySpeedItem getHighwaySpeedItem(VehicleDataSpeedLimitsSettingsActivity activity, ViewModelFactory15 factory) {
        return new ViewModelProvider(activity, factory).get(HighwaySpeedItem.class);
    }

    public static LimitsToggle createLimitsToggle(LifecycleOwner context, HighwaySpeedItem highwaySpeedItem, ThemeViewModel themeViewModel) {
        return new LimitsToggle(context, highwaySpeedItem, themeViewModel);
    }

    /**
     * Outside the three-step pattern: builds a SettingsNavigatorImpl from the activity itself and
     * returns it as NavigationActions.
     */
    public static NavigationActions createSettingsNavigator(VehicleDataSpeedLimitsSettingsActivity activity, ResourceAccessor resourceProvider, SettingsPage settingsPage) {
        return new SettingsNavigatorImpl(activity, resourceProvider, settingsPage);
    }

    /**
     * Factory comes from createSpeedRoadOverallViewModelFactory; createDefaultSessionHandler takes
     * the result.
     */
    public static SpeedRoadOverallItem getSpeedRoadOverallItem(VehicleDataSpeedLimitsSettingsActivity activity, SpeedRoadOverallViewModelFactory factory) {
        return new ViewModelProvider(activity, factory).get(SpeedRoadOverallItem.class);
    }

    /**
     * Built by the factory from createViewModelFactory7 and passed on to
     * createLifecycleBoundAction.
     */
    public static DirtyRoadSpeedItem getDirtyRoadSpeedItem(VehicleDataSpeedLimitsSettingsActivity activity, ViewModelFactory7 factory) {
        return new ViewModelProvider(activity, factory).get(DirtyRoadSpeedItem.class);
    }

    /**
     * Used as the factory by getCrossCountryRoadSpeedItem.
     */
    public static ViewModelFactory30 createViewModelFactory30(ProviderRegistry registry, ResourceAccessor resourceProvider, CrossCountrySpeedSetting setting) {
        return new ViewModelFactory30(registry, resourceProvider, setting);
    }

    /**
     * Used by getCitySpeedLimitItem, not getCitySpeedItem, which takes ViewModelFactory45.
     */
    public static ViewModelFactory14 createViewModelFactory14(ProviderRegistry registry, ResourceAccessor resourceProvider, SpeedRoadCitySetting setting) {
        return new ViewModelFactory14(registry, resourceProvider, setting);
    }

    /**
     * Processor acts as the ViewModelProvider factory, so it is consulted only while the activity
     * holds no SecondClassRoadSpeedLimit.
     */
    public static SecondClassRoadSpeedLimit getSecondClassRoadSpeedLimit(VehicleDataSpeedLimitsSettingsActivity activity, Processor processor) {
        return new ViewModelProvider(activity, processor).get(SecondClassRoadSpeedLimit.class);
    }

    public static SpeedRoadOverallViewModelFactory createSpeedRoadOverallViewModelFactory(ProviderRegistry registry, ResourceAccessor resourceProvider, SpeedRoadOverallSetting setting) {
        return new SpeedRoadOverallViewModelFactory(registry, resourceProvider, setting);
    }

    /**
     * Factory comes from createAnalyticsViewModelFactory; repeated calls for the same activity
     * return the same item.
     */
    public static SpeedLimitFerryRoadItem getSpeedLimitFerryRoadItem(VehicleDataSpeedLimitsSettingsActivity activity, AnalyticsViewModelFactory factory) {
        return new ViewModelProvider(activity, factory).get(SpeedLimitFerryRoadItem.class);
    }

    public static DefaultSessionHandler createDefaultSessionHandler(LifecycleOwner context, SpeedRoadOverallItem speedRoadOverallItem, ThemeViewModel themeViewModel) {
        return new DefaultSessionHandler(context, speedRoadOverallItem, themeViewModel);
    }

    /**
     * Factory comes from createViewModelFactory45; createLimitsFuel consumes the item.
     */
    public static CitySpeedItem getCitySpeedItem(VehicleDataSpeedLimitsSettingsActivity activity, ViewModelFactory45 factory) {
        return new ViewModelProvider(activity, factory).get(CitySpeedItem.class);
    }

    public static LimitsWarnings createLimitsWarnings(LifecycleOwner context, SpeedLimitFerryRoadItem speedLimitFerryRoadItem, ThemeViewModel themeViewModel) {
        return new LimitsWarnings(context, speedLimitFerryRoadItem, themeViewModel);
    }

    /**
     * Used as the factory in getMainRoadSpeedSetting.
     */
    public static SessionModel createSessionModel(ProviderRegistry registry, ResourceAccessor resourceProvider, MainRoadSpeedPreference preference) {
        return new SessionModel(registry, resourceProvider, preference);
    }

    public static NavigationRequest createNavigationRequest(LifecycleOwner context, InternationalRoadSpeedLimit internationalRoadSpeedLimit, ThemeViewModel themeViewModel) {
        return new NavigationRequest(context, internationalRoadSpeedLimit, themeViewModel);
    }

    /**
     * Last step of the chain started by createProcessor.
     */
    public static SlideshowViewModel createSlideshowViewModel(LifecycleOwner context, SecondClassRoadSpeedLimit secondClassRoadSpeedLimit, ThemeViewModel themeViewModel) {
        return new SlideshowViewModel(context, secondClassRoadSpeedLimit, themeViewModel);
    }

    public static LimitsFuel createLimitsFuel(LifecycleOwner context, CitySpeedItem citySpeedItem, ThemeViewModel themeViewModel) {
        return new LimitsFuel(context, citySpeedItem, themeViewModel);
    }

    /**
     * Used by getHighwaySpeedItem.
     */
    public static ViewModelFactory15 createViewModelFactory15(ProviderRegistry registry, ResourceAccessor resourceProvider, HighwaySpeedSetting setting) {
        return new ViewModelFactory15(registry, resourceProvider, setting);
    }

    public static LifecycleBoundAction createLifecycleBoundAction(LifecycleOwner context, DirtyRoadSpeedItem dirtyRoadSpeedItem, ThemeViewModel themeViewModel) {
        return new LifecycleBoundAction(context, dirtyRoadSpeedItem, themeViewModel);
    }

    /**
     * Wraps the ViewModel2 from getViewModel2, whose factory comes from createViewModelFactory31.
     */
    public static ParentHandler createParentHandler(LifecycleOwner context, ViewModel2 viewModel, ThemeViewModel themeViewModel) {
        return new ParentHandler(context, viewModel, themeViewModel);
    }

    public static ViewModelFactory7 createViewModelFactory7(ProviderRegistry registry, ResourceAccessor resourceProvider, RoadDirtySettingPreference setting) {
        return new ViewModelFactory7(registry, resourceProvider, setting);
    }

    /**
     * A different class and factory from getCitySpeedItem, so both items can live in the same
     * activity.
     */
    public static CitySpeedLimitItem getCitySpeedLimitItem(VehicleDataSpeedLimitsSettingsActivity activity, ViewModelFactory14 factory) {
        return new ViewModelProvider(activity, factory).get(CitySpeedLimitItem.class);
    }

    public static CachedRouteLoader createCachedRouteLoader(LifecycleOwner context, CitySpeedLimitItem citySpeedLimitItem, ThemeViewModel themeViewModel) {
        return new CachedRouteLoader(context, citySpeedLimitItem, themeViewModel);
    }

    public static ViewModel2 getViewModel2(VehicleDataSpeedLimitsSettingsActivity activity, ViewModelFactory31 factory) {
        return new ViewModelProvider(activity, factory).get(ViewModel2.class);
    }

    /**
     * Stored in the activity's ViewModel store, so repeated calls return the same
     * MainRoadSpeedSetting and sessionModel is used once.
     */
    public static MainRoadSpeedSetting getMainRoadSpeedSetting(VehicleDataSpeedLimitsSettingsActivity activity, SessionModel sessionModel) {
        return new ViewModelProvider(activity, sessionModel).get(MainRoadSpeedSetting.class);
    }

    /**
     * Used by getCitySpeedItem; unlike the other factories it is built from a SpeedLimitSource.
     */
    public static ViewModelFactory45 createViewModelFactory45(ProviderRegistry registry, ResourceAccessor resourceProvider, SpeedLimitSource speedLimitSource) {
        return new ViewModelFactory45(registry, resourceProvider, speedLimitSource);
    }

    public static CrossCountryRoadSpeedItem getCrossCountryRoadSpeedItem(VehicleDataSpeedLimitsSettingsActivity activity, ViewModelFactory30 factory) {
        return new ViewModelProvider(activity, factory).get(CrossCountryRoadSpeedItem.class);
    }

    /**
     * Used by getInternationalRoadSpeedLimit, whose result createNavigationRequest wraps.
     */
    public static InternationalRoadSpeedViewModelFactory createInternationalRoadSpeedViewModelFactory(ProviderRegistry registry, ResourceAccessor resourceProvider, RoadSpeedInternationalPreference setting) {
        return new InternationalRoadSpeedViewModelFactory(registry, resourceProvider, setting);
    }

    public static InternationalRoadSpeedLimit getInternationalRoadSpeedLimit(VehicleDataSpeedLimitsSettingsActivity activity, InternationalRoadSpeedViewModelFactory factory) {
        return new ViewModelProvider(activity, factory).get(InternationalRoadSpeedLimit.class);
    }

    /**
     * Used as the factory by getViewModel2.
     */
    public static ViewModelFactory31 createViewModelFactory31(ProviderRegistry registry, ResourceAccessor resourceProvider, ExpressRoadSetting setting) {
        return new ViewModelFactory31(registry, resourceProvider, setting);
    }

    /**
     * Last step of the chain after createViewModelFactory30 and getCrossCountryRoadSpeedItem.
     */
    public static LimitsExtras createLimitsExtras(LifecycleOwner context, CrossCountryRoadSpeedItem crossCountryRoadSpeedItem, ThemeViewModel themeViewModel) {
        return new LimitsExtras(context, crossCountryRoadSpeedItem, themeViewModel);
    }
}
