/*
 * Speed setting for second-class roads. A new entry is stored only when its value differs from the
 * current one, and a FinalSpeedEvent is then posted carrying that value parsed as a rounded
 * integer.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class RoadSecondClassSpeedSetting extends BaseRoadSetting {

    public RoadSecondClassSpeedSetting(PreferenceStore4 store, ResourceAccessor resources, NavigationCallback callback) {
        super(store, resources, callback);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_speed_road_second_class_key);
    }

    @Override
    public void addItem(NamedItem2 newItem) {
        NamedItem2 currentItem = getCurrent();
        // Nothing is stored and no event is posted when either item is not a BaseEntry or the
        // value is unchanged.
        if (newItem instanceof BaseEntry && currentItem instanceof BaseEntry
                && !((BaseEntry) currentItem).getValue().equals(((BaseEntry) newItem).getValue())) {
            super.addItem(newItem);
            EventBus2.getInstance().post(new FinalSpeedEvent(DecimalInputFilters.parseRoundedInt(((BaseEntry) newItem).getValue())));
        }

    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_speed_road_second_class_default_value);
    }
}
