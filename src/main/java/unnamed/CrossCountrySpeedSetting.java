/*
 * Stores the cross-country road speed under its own resource key, and whenever a different value
 * is stored it posts that speed as an int on the event bus.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class CrossCountrySpeedSetting extends BaseRoadSetting {

    public CrossCountrySpeedSetting(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback) {
        super(preferenceStore, resourceAccessor, navigationCallback);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_speed_road_cross_country_key);
    }

    @Override
    public void addItem(NamedItem2 value) {
        // Nothing is stored or posted unless the new and current values are both BaseEntry and
        // their values differ. For example, with current "50", a new "60" stores it and posts 60,
        // while a new "50" does nothing.
        NamedItem2 currentValue = getCurrent();

        if (value instanceof BaseEntry && currentValue instanceof BaseEntry) {
            if (!((BaseEntry) currentValue).getValue().equals(((BaseEntry) value).getValue())) {
                super.addItem(value);

                int speedValue = DecimalInputFilters.parseRoundedInt(((BaseEntry) value).getValue());
                EventBus2.getDefault().post(new RoadCrossCountrySpeedAction(speedValue));
            }
        }
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_speed_road_cross_country_default_value);
    }
}
