package unnamed;

import pl.galnovex.automapa.R;

/**
 * The vehicle's speed on city roads, a road speed setting like SpeedRoadCitySetting (city main
 * roads).
 */
public class CitySpeedSetting extends BaseRoadSetting {
    public CitySpeedSetting(PreferenceStore4 preferenceStore, ResourceAccessor resources, NavigationCallback navigationCallback) {
        super(preferenceStore, resources, navigationCallback);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_speed_road_city_key);
    }

    /**
     * Stores and posts only when both items are BaseEntry and their values differ.
     */
    @Override
    public void addItem(NamedItem2 item) {
        NamedItem2 current = getCurrent();
        if (item instanceof BaseEntry && current instanceof BaseEntry && !((BaseEntry) current).getValue().equals(((BaseEntry) item).getValue())) {
            super.addItem(item);
            EventBus2.getInstance().post(new VehicleSpeedRoadCityTask(DecimalInputFilters.parseRoundedInt(((BaseEntry) item).getValue())));
        }
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_speed_road_city_default_value);
    }
}
