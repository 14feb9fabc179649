package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.settings.route.RouteTrafficLiveDrivePreferenceActivity;
import pl.galnovex.common.traffic.TrafficRange;

/**
 * Preferences model for livedrive range
 * after change value of this preference new livedrive range is applied
 */
public class LiveDataRangeSetting extends ItemListBase {

    public LiveDataRangeSetting(PreferenceStore4 prefs, ResourceAccessor res) {
        super(prefs, res);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_route_traffic_livedrive_data_range_key);
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_route_traffic_livedrive_data_range_default_value);
    }

    @Override
    public int getId() {
        return R.array.settings_traffic_get_livedrive_data_scope_entry_values;
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_traffic_get_livedrive_data_scope_entries;
    }

    /**
     * When user selects a livedrive range we enable livedrive, store the value and apply the new scope
     *
     * @param item value of livedrive range to set
     */
    @Override
    public void addItem(final NamedItem2 item) {

        // Items that are not BaseEntry are ignored entirely: nothing is stored and nothing is
        // emitted.
        if (item instanceof BaseEntry) {
            //ensure that live drive is on when setting scope of drive.
            prefs.putValue(resources.getString(R.string.settings_route_traffic_send_livedrive_data_key), Boolean.TRUE);
            // Livedrive is switched on before the scope value is stored and applied.
            RouteTrafficLiveDrivePreferenceActivity.applyLiveDriveSending(true);

            prefs.putValue(getKey2(), ((BaseEntry) item).getValue());
            // The stored value must name a TrafficRange constant, otherwise valueOf throws
            // IllegalArgumentException after the value has already been written.
            new RouteTrafficLiveDrivePreferenceActivity.SetTrafficLiveDriveType(TrafficRange.valueOf(((BaseEntry) item).getValue())).bind();
            subject.onNext(item);
        }
    }

    @Override
    public NamedItem2 getCurrent() {
        // Reading the current value also emits the matching item to subscribers. A stored value
        // that matches no item throws IllegalArgumentException.
        String current = prefs.getDefaultPreferences().getString(getKey2(), getFallbackKey());
        for (NamedItem2 item : getItems()) {
            if (item instanceof BaseEntry && ((BaseEntry) item).getValue().equals(current)) {
                subject.onNext(item);
                return item;
            }
        }
        throw new IllegalArgumentException("Error");
    }
}
