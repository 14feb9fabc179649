/*
 * Static member-injection helpers for AutomaticFunctionsSettingsActivity. Each method stores its
 * second argument in one field of the given activity and returns nothing, with no null check. The
 * methods share no state, so they can run in any order, and calling one again replaces the value
 * it stored before. Each body names its target field; injectDetailViewModel, for example, writes
 * preferenceStore.
 */
package unnamed;

import pl.galnovex.common.settings.appearance.functions.AutomaticFunctionsSettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

/**
 * No instances are created; every member is a static method that takes the activity as its first
 * argument.
 */
public final class AutomaticFunctionsInjector {


    public static void injectTheme(AutomaticFunctionsSettingsActivity aa, ThemeManager instance) {
        aa.themeProvider = instance;
    }

    public static void injectSubViewModelHolder(AutomaticFunctionsSettingsActivity aa, SubViewModelHolder instance)
    {
        aa.resourceHelper = instance;
    }

    public static void injectDetailViewModel(AutomaticFunctionsSettingsActivity aa, DetailViewModel instance) {
        aa.preferenceStore = instance;
    }

 public static void injectProviderRegistry(
            AutomaticFunctionsSettingsActivity instance,
            ProviderRegistry registry) {
        instance.navigator = registry;
    }


    public static void injectEventBus(AutomaticFunctionsSettingsActivity aa, EventBus instance) {
        aa.eventBus = instance;
    }

 public static void injectNavigationActions(
            AutomaticFunctionsSettingsActivity instance,
            NavigationActions actions) {
        instance.pageInjector = actions;
    }


    public static void injectLegacyAdapter(AutomaticFunctionsSettingsActivity activity, LegacyAdapter adapter) {
        activity.logHelper = adapter;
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
        instance.presenter = resourceAccessor;
    }

    public static void injectThemeViewModel(
            AutomaticFunctionsSettingsActivity instance,
            ThemeViewModel viewModel) {
        instance.screenHelper = viewModel;
    }

    public static void injectThemedViewModelHost(
            AutomaticFunctionsSettingsActivity instance,
            ThemedViewModelHost host) {
        instance.settingsHelper = host;
    }

}
