package unnamed;

import pl.galnovex.common.settings.appearance.functions.AutomaticFunctionsSettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

/**
 * Static setters that put dependencies into public fields of an
 * AutomaticFunctionsSettingsActivity. Each one only assigns the given value, null included, so a
 * later call replaces an earlier one. No setter reads or checks another field, so the order of
 * calls does not matter.
 */
public final class AutomaticFunctionsInjector {


    /**
     * The activity argument must be non-null, or the assignment throws.
     */
    public static void injectTheme(AutomaticFunctionsSettingsActivity aa, ThemeManager instance) {
        aa.themeManager = instance;
    }

    public static void injectSubViewModelHolder(AutomaticFunctionsSettingsActivity aa, SubViewModelHolder instance)
    {
        aa.subViewModelHolder = instance;
    }

    public static void injectDetailViewModel(AutomaticFunctionsSettingsActivity aa, DetailViewModel instance) {
        aa.detailViewModel = instance;
    }

 public static void injectProviderRegistry(
            AutomaticFunctionsSettingsActivity instance,
            ProviderRegistry registry) {
        instance.providerRegistry = registry;
    }


    public static void injectEventBus(AutomaticFunctionsSettingsActivity aa, EventBus instance) {
        aa.eventBus = instance;
    }

 public static void injectNavigationActions(
            AutomaticFunctionsSettingsActivity instance,
            NavigationActions actions) {
        instance.navigationActions = actions;
    }


    public static void injectLegacyAdapter(AutomaticFunctionsSettingsActivity activity, LegacyAdapter adapter) {
        activity.legacyAdapter = adapter;
    }

    public static void injectMapHelper(AutomaticFunctionsSettingsActivity instance, MapHelper mapHelper) {
        instance.mapHelper = mapHelper;
    }

     public static void injectDialogHelper(
            AutomaticFunctionsSettingsActivity instance,
            DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectResourceAccessor(
            AutomaticFunctionsSettingsActivity instance,
            ResourceAccessor resourceAccessor) {
        instance.resourceAccessor = resourceAccessor;
    }

    public static void injectThemeViewModel(
            AutomaticFunctionsSettingsActivity instance,
            ThemeViewModel viewModel) {
        instance.themeViewModel = viewModel;
    }

    public static void injectThemedViewModelHost(
            AutomaticFunctionsSettingsActivity instance,
            ThemedViewModelHost host) {
        instance.themedViewModelHost = host;
    }

}
