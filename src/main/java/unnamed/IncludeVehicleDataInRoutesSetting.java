/*
 * Boolean preference for including vehicle data in routes, with its key and default value read
 * from string resources. Adding a BaseEntry item also posts an AsyncSettingTask on EventBus2 and
 * calls onStart on routeChangeListener.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class IncludeVehicleDataInRoutesSetting extends BooleanPreference {
    public final NavigationCallback routeChangeListener;

    public IncludeVehicleDataInRoutesSetting(PreferenceStore4 autoMapaPreferenceStore, ResourceAccessor stringResourceProvider, NavigationCallback routeChangeListener) {
        super(autoMapaPreferenceStore, stringResourceProvider);
        this.routeChangeListener = routeChangeListener;
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_vehicle_data_include_in_routes_key);
    }

    @Override
    public void addItem(NamedItem2 itemViewModel) {
        super.addItem(itemViewModel);
        // Other item types only go through super.addItem, with no event or listener call.
        if (itemViewModel instanceof BaseEntry) {
            EventBus2.getInstance().post(new AsyncSettingTask());
            this.routeChangeListener.onStart();
        }
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_vehicle_data_include_in_routes_default_value);
    }
}
