/*
 * Static member-injection helpers for VehicleDataSpeedLimitsSettingsActivity. Each method writes
 * one dependency straight into the same-named field of the given activity, so those fields have to
 * be accessible from this package. The methods do no null checks and call nothing on the activity,
 * and none depends on another. The activity must already exist when they are called, and the order
 * in which the fields are filled does not matter to this code.
 */
package unnamed;

import dagger.android.DispatchingAndroidInjector;

import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

public final class VehicleLimitsInjector {

    public static void injectSwitches(VehicleDataSpeedLimitsSettingsActivity in, DefaultSessionHandler switches) {
        // The assignment replaces any earlier value, so calling an injector again swaps the
        // dependency on an activity that is already running.
        in.switches = switches;
    }

    public static void injectSettingsTree(VehicleDataSpeedLimitsSettingsActivity in, ProviderRegistry settingsTree) {
        in.settingsTree = settingsTree;
    }

    public static void injectToggles(VehicleDataSpeedLimitsSettingsActivity in, LimitsToggle toggles) {
        in.toggles = toggles;
    }

    public static void injectUnitsItems(VehicleDataSpeedLimitsSettingsActivity in, LifecycleBoundAction unitsItems) {
        in.unitsItems = unitsItems;
    }

    public static void injectAlertsTree(VehicleDataSpeedLimitsSettingsActivity in, ForwardingSource alertsTree) {
        in.alertsTree = alertsTree;
    }

    public static void injectWarnings(VehicleDataSpeedLimitsSettingsActivity in, LimitsWarnings warnings) {
        in.warnings = warnings;
    }

    public static void injectFuelItems(VehicleDataSpeedLimitsSettingsActivity in, LimitsFuel fuelItems) {
        in.fuelItems = fuelItems;
    }

    public static void injectExtras(VehicleDataSpeedLimitsSettingsActivity in, LimitsExtras extras) {
        in.extras = extras;
    }

    public static void injectToolbarProvider(VehicleDataSpeedLimitsSettingsActivity in, ThemeManager toolbarProvider) {
        in.toolbarProvider = toolbarProvider;
    }

    public static void injectTheme(VehicleDataSpeedLimitsSettingsActivity in, ResourceAccessor theme) {
        in.theme = theme;
    }

    public static void injectAlerts(VehicleDataSpeedLimitsSettingsActivity in, NavigationRequest alerts) {
        in.alerts = alerts;
    }

    public static void injectSpeedItems(VehicleDataSpeedLimitsSettingsActivity in, CachedRouteLoader speedItems) {
        in.speedItems = speedItems;
    }

    public static void injectDefaults(VehicleDataSpeedLimitsSettingsActivity in, ParentHandler defaults) {
        in.defaults = defaults;
    }

    public static void injectUnitsTree(VehicleDataSpeedLimitsSettingsActivity in, SlideshowViewModel unitsTree) {
        in.unitsTree = unitsTree;
    }

    public static void injectScreen(VehicleDataSpeedLimitsSettingsActivity in, ThemeViewModel screen) {
        in.screen = screen;
    }

    /**
     * Stores the DispatchingAndroidInjector as given; its type parameter is Object, so the field
     * accepts an injector for targets of any class.
     */
    public static void injectAndroidInjector(VehicleDataSpeedLimitsSettingsActivity in, DispatchingAndroidInjector<Object> androidInjector) {
        in.androidInjector = androidInjector;
    }

    public static void injectBinding(VehicleDataSpeedLimitsSettingsActivity in, NavigationActions binding) {
        in.binding = binding;
    }
}
