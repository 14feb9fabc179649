/*
 * Holds one shared SettingsFactory. Each call to its create builds a new RouteEntry from the route
 * preferences stored at that moment.
 */
package unnamed;

import android.content.Context;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.settings.SettingsValues;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsHolder {
    public static final SettingsFactory factory = new SettingsFactory(null);

    static public final class SettingsFactory {

        /**
         * The marker is ignored; this only chains to the no-argument constructor. The static field
         * above uses it with null.
         */
        public SettingsFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final RouteEntry create() {
            RouteEntry routeEntry = new RouteEntry();
            Context context = AppBase.getAppCtx();
            // Highways, toll roads and ferries each pass their own key and default to
            // AcceptMode.loadFromPreferences. The accept list is read separately.
            routeEntry.setHighways(AcceptMode.loadFromPreferences(context, SettingsValues.VehicleSettings.routeParametersHighwaysKey, SettingsValues.VehicleSettings.routeParametersHighwaysDefault));
            routeEntry.setTolls(AcceptMode.loadFromPreferences(context, SettingsValues.VehicleSettings.routeParametersTollRoadsKey, SettingsValues.VehicleSettings.routeParametersTollRoadsDefault));
            routeEntry.setFerries(AcceptMode.loadFromPreferences(context, SettingsValues.VehicleSettings.routeParametersFerriesKey, SettingsValues.VehicleSettings.routeParametersFerriesDefault));
            routeEntry.setAcceptList(AcceptMode.readAcceptList(context));
            return routeEntry;
        }

        public SettingsFactory() {}
    }
}
