/*
 * Assigns collaborators to a BluetoothSettingsActivity. Each of the eight static methods writes
 * its one argument into the matching public field of the given activity. The methods keep no state
 * of their own and check nothing for null. They can be called in any order, and a later call for
 * the same field replaces the earlier value.
 */
package unnamed;

import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.settings.sound.bluetooth.BluetoothSettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

public final class BluetoothSettingsBinder {
    /**
     * The accessor is stored exactly as passed, so passing null clears the activity's screen
     * field.
     */
    public static void injectScreen(BluetoothSettingsActivity activity, ResourceAccessor screen) {
        activity.screen = screen;
    }

    public static void injectTheme(BluetoothSettingsActivity activity, ThemeManager theme) {
        activity.theme = theme;
    }

    public static void injectSettingsTree(BluetoothSettingsActivity activity, ProviderRegistry settingsTree) {
        activity.settingsTree = settingsTree;
    }

    public static void injectBinding(BluetoothSettingsActivity activity, NavigationActions binding) {
        activity.binding = binding;
    }

    public static void injectPreferences(BluetoothSettingsActivity activity, BluetoothPreferences preferences) {
        activity.preferences = preferences;
    }

    public static void injectServiceHost(BluetoothSettingsActivity activity, AndroidAutoService serviceHost) {
        activity.serviceHost = serviceHost;
    }

    public static void injectToolbarProvider(BluetoothSettingsActivity activity, ThemeViewModel toolbarProvider) {
        activity.toolbarProvider = toolbarProvider;
    }

    public static void injectSwitches(BluetoothSettingsActivity activity, ThemedLifecycleViewModel switches) {
        activity.switches = switches;
    }
}
