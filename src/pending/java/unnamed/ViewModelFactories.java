package unnamed;

import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.settings.mapcloud.MapCloudSettingsActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * Static methods that wire the map-cloud settings screen. Some build factories or helper objects.
 * Others get a ViewModel of a given class from a ViewModelProvider scoped to the activity, using
 * one of those factories. Five builders pass settings.getCount() instead of the
 * SoundReaderSettings itself, and several pass their arguments in a different order from their
 * parameters. The types link the methods: createBundle yields the SoundReaderSettings and
 * createNavigationActions the navigator that the builders take, and each provide method needs the
 * factory a builder returns.
 */
public abstract class ViewModelFactories {
    /**
     * ViewModelProvider returns the instance already stored for this activity and class. It
     * creates a new one through the factory only when none exists, so repeated calls share one
     * MapCloudSetting.
     */
    public static MapCloudSetting provideMapCloudSetting(MapCloudSettingsActivity activity, MapCloudSettingViewModel factory) {
        return new ViewModelProvider(activity, factory).get(MapCloudSetting.class);
    }

    public static MapCloudSettingViewModel createMapCloudSettingViewModel(ResourceAccessor strings, ProviderRegistry providers, SoundReaderSettings settings, SettingsOption type, NavigationActions navigator) {
        // Arguments are reordered: providers comes before strings, navigator before type, and only
        // the count from settings is passed on.
        return new MapCloudSettingViewModel(providers, strings, navigator, type, settings.getCount());
    }

    public static SoundReaderSettings createBundle(RouteStepCounter counter) {
        return new SoundReaderSettings(counter);
    }

    public static NavigationActions createNavigationActions(MapCloudSettingsActivity activity, ResourceAccessor strings, SettingsOption type) {
        // The SettingsNavigatorImpl is returned as the NavigationActions that the other builders
        // receive as navigator.
        return new SettingsNavigatorImpl(activity, strings, type);
    }

    public static CloudFavoritesEntry provideCloudFavoritesEntry(MapCloudSettingsActivity activity, PlanViewModelFactory2 factory) {
        return new ViewModelProvider(activity, factory).get(CloudFavoritesEntry.class);
    }

    public static ServiceModel createServiceModel(ApiConfig2 api, CloudControlPresenter presenter, ResourceAccessor strings, NavigationActions navigator, ProviderRegistry providers, SoundReaderSettings settings) {
        // The constructor order is providers, navigator, strings, presenter, api, then the count.
        // This differs from the parameter order.
        return new ServiceModel(providers, navigator, strings, presenter, api, settings.getCount());
    }

    public static CloudSettingsViewModelFactory createCloudSettingsViewModelFactory(CloudSettingsSource source, CloudControlPresenter presenter, ResourceAccessor strings, NavigationActions navigator, ProviderRegistry providers, SoundReaderSettings settings) {
        // Same order as createServiceModel, with source in the position that api takes there.
        return new CloudSettingsViewModelFactory(providers, navigator, strings, presenter, source, settings.getCount());
    }

    /**
     * This helper and the four others like it each take an owner, one activity-scoped item from a
     * provide method and a ThemeViewModel, and pass them on in that order.
     */
    public static ExtendedDsl2 createExtendedDsl(LifecycleOwner owner, MapCloudHistoryItem history, ThemeViewModel installer) {
        return new ExtendedDsl2(owner, history, installer);
    }

    public static CloudSettingsItem provideCloudSettingsItem(MapCloudSettingsActivity activity, CloudSettingsViewModelFactory factory) {
        return new ViewModelProvider(activity, factory).get(CloudSettingsItem.class);
    }

    /**
     * The ServiceModel serves as the factory here, so it must come from createServiceModel.
     */
    public static MapCloudHistoryItem provideMapCloudHistoryItem(MapCloudSettingsActivity activity, ServiceModel factory) {
        return new ViewModelProvider(activity, factory).get(MapCloudHistoryItem.class);
    }

    public static PlanViewModelFactory2 createPlanViewModelFactory(CloudFavoritesSetting settings, CloudControlPresenter presenter, ResourceAccessor strings, NavigationActions navigator, ProviderRegistry providers, SoundReaderSettings settings2) {
        // The CloudFavoritesSetting goes in fifth position, just before the count from settings2.
        return new PlanViewModelFactory2(providers, navigator, strings, presenter, settings, settings2.getCount());
    }

    public static RemoveMapCloudAccountFactory createRemoveMapCloudAccountFactory(ApiConfig2 api, CloudControlPresenter settings, ResourceAccessor strings, NavigationActions navigator, ProviderRegistry providers, SoundReaderSettings settings2, SettingsOption type) {
        // type is inserted between api and the count. It is the only factory builder here with an
        // extra argument in that position.
        return new RemoveMapCloudAccountFactory(providers, navigator, strings, settings, api, type, settings2.getCount());
    }

    public static RemoveMapCloudAccountItem provideRemoveMapCloudAccountItem(MapCloudSettingsActivity activity, RemoveMapCloudAccountFactory factory) {
        return new ViewModelProvider(activity, factory).get(RemoveMapCloudAccountItem.class);
    }

    /**
     * history must be the RemoveMapCloudAccountItem from provideRemoveMapCloudAccountItem.
     */
    public static CounterViewModel createCounterViewModel(LifecycleOwner owner, RemoveMapCloudAccountItem history, ThemeViewModel installer) {
        return new CounterViewModel(owner, history, installer);
    }

    public static ServiceSession createServiceSession(LifecycleOwner owner, CloudSettingsItem history, ThemeViewModel installer) {
        return new ServiceSession(owner, history, installer);
    }

    public static ProgressFlowHelper createProgressFlowHelper(LifecycleOwner owner, MapCloudSetting history, ThemeViewModel installer) {
        return new ProgressFlowHelper(owner, history, installer);
    }

    /**
     * history must be the CloudFavoritesEntry from provideCloudFavoritesEntry, which in turn needs
     * the factory from createPlanViewModelFactory.
     */
    public static ThemeDefaults createThemeDefaults(LifecycleOwner owner, CloudFavoritesEntry history, ThemeViewModel installer) {
        return new ThemeDefaults(owner, history, installer);
    }
}
