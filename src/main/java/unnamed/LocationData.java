package unnamed;

import pl.galnovex.automapa.R;

/**
 * Choices for ignoring GPS deviations, stored under the GPS settings key that the map
 * configuration reads.
 */
public class LocationData extends ItemListBase {
    public LocationData(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        super(preferenceStore, resourceAccessor);
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_gps_ignore_deviations_key);
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_gps_ignore_deviations_entries;
    }

    @Override
    public int getId() {
        return R.array.settings_gps_ignore_deviations_entry_values;
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_gps_ignore_deviations_default_value);
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        // The choice reaches the engine at once, as the GPS screen's deviation list sends it.
        if (item instanceof BaseEntry) {
            EventBus2.getDefault().post(new GpsDeviationEvent(Integer.parseInt(((BaseEntry) item).getValue())));
        }
    }
}
