/*
 * Handles the ferry road-speed setting: its preference key and default value come from string
 * resources, and changes go through addItem, which stores and announces a new value only when it
 * differs from the current one.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class FerrySpeedSetting extends BaseRoadSetting {

    public FerrySpeedSetting(PreferenceStore4 preferenceStore, ResourceAccessor resources, NavigationCallback navigation) {
        super(preferenceStore, resources, navigation);
    }


    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_speed_road_ferry_key);
    }

    @Override
    public void addItem(NamedItem2 item) {
        NamedItem2 current = getCurrent();
        // Both the new and the current item must be BaseEntry; any other item is ignored, with
        // nothing saved or posted.
        if (item instanceof BaseEntry && current instanceof BaseEntry) {
            String previousItemValue = ((BaseEntry) current).getValue();
            String currentItemValue = ((BaseEntry) item).getValue();

            // Choosing the value already in effect does nothing, so no duplicate TenSpeedEvent is
            // posted.
            if (!previousItemValue.equals(currentItemValue)) {
                super.addItem(item);
                // The value is rounded to an int for the event; a non-numeric value gives 1.
                EventBus2.getInstance().post(new TenSpeedEvent(DecimalInputFilters.parseRoundedInt(((BaseEntry) item).getValue())));
            }
        }
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_speed_road_ferry_default_value);
    }
}
