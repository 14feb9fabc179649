/*
 * Static factory methods that wire up the visible-elements settings screen. Each factory creator
 * takes the navigation actions, resource accessor, provider registry and one setting-specific
 * object, and always passes the registry first to the constructor. Each provide method gives such
 * a factory and the activity to ViewModelProvider, which returns the activity-scoped view model of
 * the requested class and uses the factory only when none exists yet. Each helper creator combines
 * a screen owner, one of those view models and the theme view model, so the factory must exist
 * before its view model, and the view model before its helper.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;

public abstract class ViewModelFactories3 {

    /**
     * Starts the map chain: this factory goes to provideMapViewModel, and the MapViewModel it
     * yields goes to createVisibilityMapHelper.
     */
    public static ViewModelFactory28 createViewModelFactory28(NavigationActions a, ResourceAccessor r, ShowDirMarksSetting p, ProviderRegistry providerRegistry) {
        return new ViewModelFactory28(providerRegistry, r, a, p);
    }

    /**
     * Feeds providePilotDashboardItem, whose view model createVisibilityLogHelper then consumes.
     */
    public static UseCaseViewModelFactory createUseCaseViewModelFactory(ProviderRegistry providerRegistry, ResourceAccessor r, NavigationActions a, RawProvider g) {
        return new UseCaseViewModelFactory(providerRegistry, r, a, g);
    }

    /**
     * Repeated calls with the same activity return the same PilotDashboardItem from its
     * ViewModelStore, and the factory is used only on the first request.
     */
    public static PilotDashboardItem providePilotDashboardItem(VisibleElementsSettingsActivity a, UseCaseViewModelFactory v) {
        return new ViewModelProvider(a, v).get(PilotDashboardItem.class);
    }

    public static VisibilityElementHelper createVisibilityElementHelper(ScreenOwner l, VisibilityElementsViewModel v, ThemeViewModel t) {
        return new VisibilityElementHelper(l, v, t);
    }

    /**
     * The actions come from the activity, and every factory creator here takes them, so this call
     * must run before any of those.
     */
    public static NavigationActions createNavigationActions(VisibleElementsSettingsActivity a, ResourceAccessor r, SettingsNavigatorDependencies v) {
        return new SettingsNavigatorImpl(a, r, v);
    }

    public static SettingsDependencies createSettingsDependencies(ResourceAccessor r, NavigationActions a, ProviderRegistry providerRegistry, VisibleElementsPreference p) {
        return new SettingsDependencies(providerRegistry, r, a, p);
    }

    public static CompassSettingsItem provideCompassSettingsItem(VisibleElementsSettingsActivity a, PlaceViewModelFactory p) {
        return new ViewModelProvider(a, p).get(CompassSettingsItem.class);
    }

    public static VisibilityLogHelper createVisibilityLogHelper(ScreenOwner l, PilotDashboardItem v, ThemeViewModel t) {
        return new VisibilityLogHelper(l, v, t);
    }

    /**
     * Although named a view model, the result serves as the factory for
     * provideHorizontalLabelsSetting, whose setting goes on to createVisibilityDialogHelper.
     */
    public static RoadLabelsViewModel createRoadLabelsViewModel(NavigationActions a, ResourceAccessor r, RoadLabelsSetting p, ProviderRegistry providerRegistry) {
        return new RoadLabelsViewModel(providerRegistry, r, a, p);
    }

    public static HorizontalLabelsSetting provideHorizontalLabelsSetting(VisibleElementsSettingsActivity a, RoadLabelsViewModel r) {
        return new ViewModelProvider(a, r).get(HorizontalLabelsSetting.class);
    }

    public static ConfigurableDsl createConfigurableDsl(ScreenOwner l, CompassSettingsItem c, ThemeViewModel t) {
        return new ConfigurableDsl(l, c, t);
    }

    public static ViewModelFactory43 createViewModelFactory43(NavigationActions a, ResourceAccessor r, QueryProvider p, ProviderRegistry providerRegistry) {
        return new ViewModelFactory43(providerRegistry, r, a, p);
    }

    /**
     * Needs the factory from createViewModelFactory28, which is the middle link of the map chain.
     */
    public static MapViewModel provideMapViewModel(VisibleElementsSettingsActivity a, ViewModelFactory28 v) {
        return new ViewModelProvider(a, v).get(MapViewModel.class);
    }

    public static VisibilityPageInjector createVisibilityPageInjector(ScreenOwner l, AutoCbSettingItem a, ThemeViewModel t) {
        return new VisibilityPageInjector(l, a, t);
    }

    /**
     * Feeds provideAutoCbSettingItem, and that item in turn feeds createVisibilityPageInjector.
     */
    public static SettingsViewModelFactory4 createSettingsViewModelFactory4(NavigationActions a, ResourceAccessor r, MapShowAutoCbSetting m, ProviderRegistry providerRegistry) {
        return new SettingsViewModelFactory4(providerRegistry, r, a, m);
    }

    public static ThemedViewController createThemedViewController(ScreenOwner l, VisibleElementsModel v, ThemeViewModel t) {
        return new ThemedViewController(l, v, t);
    }

    /**
     * Feeds provideCompassSettingsItem, whose item createConfigurableDsl then takes.
     */
    public static PlaceViewModelFactory createPlaceViewModelFactory(NavigationActions a, ResourceAccessor r, PlaceArgs p, ProviderRegistry providerRegistry) {
        return new PlaceViewModelFactory(providerRegistry, r, a, p);
    }

    public static AutoCbSettingItem provideAutoCbSettingItem(VisibleElementsSettingsActivity a, SettingsViewModelFactory4 s) {
        return new ViewModelProvider(a, s).get(AutoCbSettingItem.class);
    }

    /**
     * This factory feeds provideNotificationBarSetting, and the setting it yields goes to
     * createDefaultDsl3.
     */
    public static SelectionViewModelFactory createSelectionViewModelFactory(NavigationActions a, ResourceAccessor r, StatusBarViewModel s, ProviderRegistry providerRegistry) {
        return new SelectionViewModelFactory(providerRegistry, r, a, s);
    }

    public static ViewModelFactory6 createViewModelFactory6(NavigationActions a, ResourceAccessor r, ProfileProvider p, ProviderRegistry providerRegistry) {
        return new ViewModelFactory6(providerRegistry, r, a, p);
    }

    /**
     * Needs the result of createViewModelFactory6, and the ChainageSettingsItem it returns goes to
     * createTaskDispatcher.
     */
    public static ChainageSettingsItem provideChainageSettingsItem(VisibleElementsSettingsActivity a, ViewModelFactory6 c) {
        return new ViewModelProvider(a, c).get(ChainageSettingsItem.class);
    }

    public static ExtendedItem createExtendedItem(ScreenOwner l, FetchOptions f, ThemeViewModel t) {
        return new ExtendedItem(l, f, t);
    }

    public static NotificationBarSetting provideNotificationBarSetting(VisibleElementsSettingsActivity s, SelectionViewModelFactory s1) {
        return new ViewModelProvider(s, s1).get(NotificationBarSetting.class);
    }

    public static VisibilityDialogHelper createVisibilityDialogHelper(ScreenOwner l, HorizontalLabelsSetting h, ThemeViewModel t) {
        return new VisibilityDialogHelper(l, h, t);
    }

    public static TaskDispatcher createTaskDispatcher(ScreenOwner l, ChainageSettingsItem c, ThemeViewModel t) {
        return new TaskDispatcher(l, c, t);
    }

    /**
     * Feeds provideFetchOptions, whose FetchOptions createExtendedItem then consumes.
     */
    public static ViewModelFactory35 createViewModelFactory35(NavigationActions a, ResourceAccessor r, GpsCoordsPreference g, ProviderRegistry providerRegistry) {
        return new ViewModelFactory35(providerRegistry, r, a, g);
    }

    public static DefaultDsl3 createDefaultDsl3(ScreenOwner l, NotificationBarSetting n, ThemeViewModel t) {
        return new DefaultDsl3(l, n, t);
    }

    /**
     * Uses the ViewModelFactory43 result, and the view model goes to
     * createVisibilityElementHelper.
     */
    public static VisibilityElementsViewModel provideVisibilityElementsViewModel(VisibleElementsSettingsActivity a, ViewModelFactory43 v1) {
        return new ViewModelProvider(a, v1).get(VisibilityElementsViewModel.class);
    }

    /**
     * SettingsDependencies serves as the factory here, and the model goes to
     * createThemedViewController.
     */
    public static VisibleElementsModel provideVisibleElementsModel(VisibleElementsSettingsActivity s, SettingsDependencies s1) {
        return new ViewModelProvider(s, s1).get(VisibleElementsModel.class);
    }

    public static FetchOptions provideFetchOptions(VisibleElementsSettingsActivity s, ViewModelFactory35 v) {
        return new ViewModelProvider(s, v).get(FetchOptions.class);
    }

    /**
     * Last link of the map chain, taking the MapViewModel that provideMapViewModel returned.
     */
    public static VisibilityMapHelper createVisibilityMapHelper(ScreenOwner l, MapViewModel m, ThemeViewModel t) {
        return new VisibilityMapHelper(l, m, t);
    }
}
