/*
 * Static factory methods that build the map-scale settings screen. Each chain runs in the same
 * order: a factory is built from the registry, the resources, the navigation actions and one
 * setting; the activity's ViewModelProvider turns that factory into a view model; and a helper
 * binds that view model to a lifecycle owner and the theme. createScaleScreen supplies the
 * NavigationActions that every factory receives.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.settings.appearance.scale.MapScaleSettingsActivity;
import androidx.lifecycle.LifecycleOwner;

public abstract class MapScaleViewModels {
    public static ViewModelFactory33 createSettingsState(ProviderRegistry registry, ResourceAccessor resources, DriveScale3DSetting2 setting, NavigationActions navigation) {
        // Note the order: navigation is passed before the setting, the reverse of this method's
        // parameters; the other factories here do the same.
        return new ViewModelFactory33(registry, resources, navigation, setting);
    }
    public static DslWrapper2 createScaleLocator(LifecycleOwner owner, Store store, ThemeViewModel theme) {
        // Binds the Store from getScaleLevelViewModel.
        return new DslWrapper2(owner, store, theme);
    }
    public static MapScaleMapHelper createScaleSource(LifecycleOwner owner, MapScale2DSecondItem item, ThemeViewModel theme) {
        // Binds the MapScale2DSecondItem from getScaleHintViewModel.
        return new MapScaleMapHelper(owner, item, theme);
    }
    public static NavigationActions createScaleScreen(MapScaleSettingsActivity activity, ResourceAccessor resources, SettingItem settingItem) {
        // This navigator is the NavigationActions passed to every factory method here.
        return new SettingsNavigatorImpl(activity, resources, settingItem);
    }
    public static CustomDsl createScaleController(LifecycleOwner owner, Settings3 settings, ThemeViewModel theme) {
        // Binds the Settings3 from getScaleCacheViewModel.
        return new CustomDsl(owner, settings, theme);
    }
    public static ViewModelFactory22 createScaleEditor(ProviderRegistry registry, ResourceAccessor resources, DriveScale3DSettingsSlider slider, NavigationActions navigation) {
        // Consumed by getScaleCacheViewModel.
        return new ViewModelFactory22(registry, resources, navigation, slider);
    }
    public static ScaleSwitcherViewModel createScaleSwitcher(ProviderRegistry registry, ResourceAccessor resources, CityDriveScaleSetting2 citySetting, NavigationActions navigation) {
        // This view model itself acts as the factory in getScaleAnimationViewModel.
        return new ScaleSwitcherViewModel(registry, resources, navigation, citySetting);
    }
    public static MapScale3DThirdItem getScaleViewModel(MapScaleSettingsActivity activity, ViewModelFactory33 factory) {
        // ViewModelProvider keeps the instance in the activity's store, so repeated calls for the
        // same activity return the same view model while it lives; the factory runs only on first
        // creation.
        return new ViewModelProvider(activity, factory).get(MapScale3DThirdItem.class);
    }
    public static ComponentHolder createScaleProvider(LifecycleOwner owner, MapScale2DThirdItem item, ThemeViewModel theme) {
        // Binds the MapScale2DThirdItem from getScaleSettingsViewModel.
        return new ComponentHolder(owner, item, theme);
    }
    public static MapSettingItem createScaleRenderer(LifecycleOwner owner, MapScale3DThirdItem renderItem, ThemeViewModel theme) {
        // Binds the MapScale3DThirdItem produced by the ViewModelFactory33 chain.
        return new MapSettingItem(owner, renderItem, theme);
    }
    public static MapScale2DThirdItem getScaleSettingsViewModel(MapScaleSettingsActivity activity, SettingsViewModelFactory8 factory) {
        return new ViewModelProvider(activity, factory).get(MapScale2DThirdItem.class);
    }
    public static MapScale2DSettingItem getScaleAnimationViewModel(MapScaleSettingsActivity activity, ScaleSwitcherViewModel switcher) {
        // The switcher view model is passed as the ViewModelProvider factory.
        return new ViewModelProvider(activity, switcher).get(MapScale2DSettingItem.class);
    }
    public static MapScaleDialogHelper createScaleStatus(LifecycleOwner owner, MapScale2DSettingItem item, ThemeViewModel theme) {
        // Binds the MapScale2DSettingItem from getScaleAnimationViewModel.
        return new MapScaleDialogHelper(owner, item, theme);
    }
    public static ScaleMonitorViewModel createScaleMonitor(ProviderRegistry registry, ResourceAccessor resources, ScaleMonitorSetting monitorSetting, NavigationActions navigation) {
        // Used as the factory in getScaleHintViewModel.
        return new ScaleMonitorViewModel(registry, resources, navigation, monitorSetting);
    }
    public static Store getScaleLevelViewModel(MapScaleSettingsActivity activity, NavigationViewModelFactory3 factory) {
        return new ViewModelProvider(activity, factory).get(Store.class);
    }
    public static MapScale2DSecondItem getScaleHintViewModel(MapScaleSettingsActivity activity, ScaleMonitorViewModel viewModel) {
        // The monitor view model serves as the factory here, as the switcher does above.
        return new ViewModelProvider(activity, viewModel).get(MapScale2DSecondItem.class);
    }
    public static NavigationViewModelFactory3 createScaleBrowser(ProviderRegistry registry, ResourceAccessor resources, RawResponse rawResponse, NavigationActions navigation) {
        // Consumed by getScaleLevelViewModel to produce the Store.
        return new NavigationViewModelFactory3(registry, resources, navigation, rawResponse);
    }
    public static SettingsViewModelFactory8 createScaleFilter(ProviderRegistry registry, ResourceAccessor resources, ScaleFilterSetting item, NavigationActions navigation) {
        // Consumed by getScaleSettingsViewModel.
        return new SettingsViewModelFactory8(registry, resources, navigation, item);
    }
    public static Settings3 getScaleCacheViewModel(MapScaleSettingsActivity activity, ViewModelFactory22 factory) {
        return new ViewModelProvider(activity, factory).get(Settings3.class);
    }
}
