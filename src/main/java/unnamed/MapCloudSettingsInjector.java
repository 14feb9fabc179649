/*
 * Static member-injection helpers for MapCloudSettingsActivity. Each method writes one dependency
 * straight into the matching field of the given activity instance. None checks for null or for a
 * value already set, so a second call simply replaces the field. The activity sees a dependency
 * only after its injector has run.
 */
package unnamed;

import pl.galnovex.common.settings.mapcloud.MapCloudSettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

public final class MapCloudSettingsInjector {
    public static void injectDefaultsProvider(MapCloudSettingsActivity instance, ServiceSession defaultsProvider) {
        instance.defaultsProvider = defaultsProvider;
    }

    public static void injectBinding(MapCloudSettingsActivity instance, ProgressFlowHelper binding) {
        instance.binding = binding;
    }

    public static void injectSettingsTree(MapCloudSettingsActivity instance, ProviderRegistry settingsTree) {
        instance.settingsTree = settingsTree;
    }

    public static void injectThemeDefaults(MapCloudSettingsActivity instance, ThemeDefaults themeDefaults) {
        instance.themeDefaults = themeDefaults;
    }

    public static void injectDefaultsHolder(MapCloudSettingsActivity instance, CounterViewModel defaultsHolder) {
        instance.defaultsHolder = defaultsHolder;
    }

    public static void injectCloudPreferences(MapCloudSettingsActivity instance, ExtendedDsl2 cloudPreferences) {
        instance.cloudPreferences = cloudPreferences;
    }

    /**
     * Parameter types and field names differ, for example a ResourceAccessor becomes screen and a
     * ThemeViewModel becomes toolbarProvider, so match injectors by method name, not by type.
     */
    public static void injectScreen(MapCloudSettingsActivity instance, ResourceAccessor screen) {
        instance.screen = screen;
    }

    public static void injectTheme(MapCloudSettingsActivity instance, ThemeManager theme) {
        instance.theme = theme;
    }

    public static void injectToolbarProvider(MapCloudSettingsActivity instance, ThemeViewModel toolbarProvider) {
        instance.toolbarProvider = toolbarProvider;
    }
}
