/*
 * Static provider methods that wire the opt-in/out settings screen for four settings. For each
 * one, a factory is built from a ProviderRegistry, ResourceAccessor, NavigationActions and the
 * setting; the matching item view model is fetched through a ViewModelProvider owned by
 * OptInOutSettingsActivity with that factory; and an adapter-style object is built from a
 * lifecycle owner, that item and a ThemeViewModel. The dependencies fix the order: navigation
 * first, then factory, then item, then adapter.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;

public abstract class ComponentFactory3 {
    /**
     * The constructor takes the registry first, then resources, navigation and setting, unlike
     * this method's parameter order; the other three factory providers follow the same pattern.
     */
    public static ViewModelFactory23 provideGoogleAdTargetingFactory(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, GoogleAdTargetingSetting googleAdTargetingSetting) {
        return new ViewModelFactory23(providerRegistry, resourceAccessor, navigationActions, googleAdTargetingSetting);
    }

    public static OptInOutExternalAnalyticsItem provideExternalAnalyticsItem(OptInOutSettingsActivity optInOutSettingsActivity, CloudControlViewModelFactory cloudControlViewModelFactory) {
        // With the activity as owner, ViewModelProvider returns the same item for repeated calls
        // while the activity's ViewModelStore lives, using the factory only when no instance is
        // stored yet.
        return new ViewModelProvider(optInOutSettingsActivity, cloudControlViewModelFactory).get(OptInOutExternalAnalyticsItem.class);
    }

    public static SimplePickerViewModel provideExternalAnalyticsAdapter(LifecycleOwner lifecycleHost, OptInOutExternalAnalyticsItem optInOutExternalAnalyticsItem, ThemeViewModel themeViewModel) {
        return new SimplePickerViewModel(lifecycleHost, optInOutExternalAnalyticsItem, themeViewModel);
    }

    public static DslAdapter provideAutomapaAnalyticsAdapter(LifecycleOwner lifecycleHost, AutomapaAnalyticsSettingsItem automapaAnalyticsSettingsItem, ThemeViewModel themeViewModel) {
        return new DslAdapter(lifecycleHost, automapaAnalyticsSettingsItem, themeViewModel);
    }

    public static AutomapaAnalyticsFactory provideAutomapaAnalyticsFactory(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, AnalyticsSetting analyticsSetting) {
        return new AutomapaAnalyticsFactory(providerRegistry, resourceAccessor, navigationActions, analyticsSetting);
    }

    /**
     * Returns an OptInDefaults, built like the other adapters from lifecycle owner, item and
     * theme.
     */
    public static OptInDefaults provideGoogleAdTargetingAdapter(LifecycleOwner lifecycleHost, GoogleAdTargetingOptItem googleAdTargetingOptItem, ThemeViewModel themeViewModel) {
        return new OptInDefaults(lifecycleHost, googleAdTargetingOptItem, themeViewModel);
    }

    public static CloudControlViewModelFactory provideExternalAnalyticsFactory(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, ExternalAnalyticsSetting externalAnalyticsSetting) {
        return new CloudControlViewModelFactory(providerRegistry, resourceAccessor, navigationActions, externalAnalyticsSetting);
    }

    public static AutomapaAnalyticsSettingsItem provideAutomapaAnalyticsItem(OptInOutSettingsActivity optInOutSettingsActivity, AutomapaAnalyticsFactory automapaAnalyticsFactory) {
        return new ViewModelProvider(optInOutSettingsActivity, automapaAnalyticsFactory).get(AutomapaAnalyticsSettingsItem.class);
    }

    public static ConfiguredRouter provideFirebaseAnalyticsAdapter(LifecycleOwner lifecycleHost, FirebaseAnalyticsOptInItem firebaseAnalyticsOptInItem, ThemeViewModel themeViewModel) {
        return new ConfiguredRouter(lifecycleHost, firebaseAnalyticsOptInItem, themeViewModel);
    }

    /**
     * Builds the NavigationActions that every factory provider here takes as a parameter, from the
     * activity, resources and an OptionSetting.
     */
    public static NavigationActions provideNavigationActions(OptInOutSettingsActivity optInOutSettingsActivity, ResourceAccessor resourceAccessor, OptionSetting optionSetting) {
        return new SettingsNavigatorImpl(optInOutSettingsActivity, resourceAccessor, optionSetting);
    }

    public static ViewModelFactory41 provideFirebaseAnalyticsFactory(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, FirebaseAnalyticsSetting firebaseAnalyticsSetting) {
        return new ViewModelFactory41(providerRegistry, resourceAccessor, navigationActions, firebaseAnalyticsSetting);
    }

    /**
     * Same activity-scoped lookup as provideExternalAnalyticsItem, so ViewModelFactory23 is called
     * only when no GoogleAdTargetingOptItem is stored.
     */
    public static GoogleAdTargetingOptItem provideGoogleAdTargetingItem(OptInOutSettingsActivity optInOutSettingsActivity, ViewModelFactory23 viewModelFactory23) {
        return new ViewModelProvider(optInOutSettingsActivity, viewModelFactory23).get(GoogleAdTargetingOptItem.class);
    }

    public static FirebaseAnalyticsOptInItem provideFirebaseAnalyticsItem(OptInOutSettingsActivity optInOutSettingsActivity, ViewModelFactory41 viewModelFactory41) {
        return new ViewModelProvider(optInOutSettingsActivity, viewModelFactory41).get(FirebaseAnalyticsOptInItem.class);
    }
}
