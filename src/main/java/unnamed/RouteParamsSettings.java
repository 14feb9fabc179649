/*
 * Persists a RouteEntry's highway, toll and ferry choices into the vehicle settings and starts a
 * tracked trip. saveAndStartRouting is the full path: it writes the three options first, maps the
 * engine's current route type to a RouteTypeWrapper, then startTracking logs a navigation event
 * and turns on tracking and GPS.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.route.routeselection.model.RouteTypeWrapper;

public class RouteParamsSettings {

    public final Notifier preferences;
    public final PreferenceStore4 settingsWriter;
    public final AppBase appBase;

    public RouteParamsSettings(
            Notifier preferences,
            PreferenceStore4 settingsWriter,
            AppBase appBase
    ) {
        this.preferences = preferences;
        this.settingsWriter = settingsWriter;
        this.appBase = appBase;
    }

    /**
     * Each option is stored as the localized accept or skip text read from resources, not as an
     * enum value; any mode other than ACCEPT, including null, is saved as skip.
     */
    public void applyRouteEntryOptions(RouteEntry routeEntry) {
        settingsWriter.putValue(
                SettingsValues.VehicleSettings.routeParametersHighwaysKey,
                routeEntry.getHighways() == AcceptMode.ACCEPT
                        ? AppBase.getStringByResId(R.string.settings_route_parameters_entry_accept)
                        : AppBase.getStringByResId(R.string.settings_route_parameters_entry_skip)
        );

        settingsWriter.putValue(
                SettingsValues.VehicleSettings.routeParametersTollRoadsKey,
                routeEntry.getTolls() == AcceptMode.ACCEPT
                        ? AppBase.getStringByResId(R.string.settings_route_parameters_entry_accept)
                        : AppBase.getStringByResId(R.string.settings_route_parameters_entry_skip)
        );

        settingsWriter.putValue(
                SettingsValues.VehicleSettings.routeParametersFerriesKey,
                routeEntry.getFerries() == AcceptMode.ACCEPT
                        ? AppBase.getStringByResId(R.string.settings_route_parameters_entry_accept)
                        : AppBase.getStringByResId(R.string.settings_route_parameters_entry_skip)
        );
    }

    public void saveAndStartRouting(RouteEntry routeEntry) {
        // Options are written before the route type lookup, so they stay saved even if valueOf
        // throws below.
        applyRouteEntryOptions(routeEntry);
        // Maps by constant name. RouteTypeWrapper.valueOf throws IllegalArgumentException when it has no
        // constant with the name AmRoute reports.
        startTracking(RouteTypeWrapper.valueOf(AmRoute.getRouteType().name()), GetRouteWindowDataTask.buildTripStartTime(), routeEntry);
    }

    public void startTracking(RouteTypeWrapper routeType, CalendarHolder tripStartTime, RouteEntry entry) {
        // The event gets the wrapper's route type and the entry's parameters, and it runs before
        // tracking and GPS are switched on.
        LogEvent event = new NavigationEvent2(routeType.getRouteType(), entry.getParams(), 0L);
        event.execute();

        GpsStateAwareApplication.enableTrackingAndGps();
    }
}
