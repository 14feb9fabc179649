package unnamed;

import pl.galnovex.automapa.R;

public class RoadSecondClassSpeedSetting extends BaseRoadSetting {

    public RoadSecondClassSpeedSetting(PreferenceStore4 store, ResourceAccessor resources, NavigationCallback callback) {
        super(store, resources, callback);
    }

    @Override
    public String getPreferenceKey() {
        return resources.getString(R.string.settings_speed_road_second_class_key);
    }

    @Override
    public void onSettingChanged(NamedItem2 newItem) {
        NamedItem2 currentItem = currentItem();
        // Only BaseEntry items whose value differs from the current one are saved and broadcast.
        // Re-selecting the same value or any other item type does nothing, so no redundant event
        // is posted.
        if (newItem instanceof BaseEntry && currentItem instanceof BaseEntry
                && !((BaseEntry) currentItem).getValue().equals(((BaseEntry) newItem).getValue())) {
            super.onSettingChanged(newItem);
            EventBus2.getInstance().post(new SettingChangedEvent(DecimalInputFilters.parseRoundedInt(((BaseEntry) newItem).getValue())));
        }

    }

    @Override
    public String getDefaultValue() {
        return resources.getString(R.string.settings_speed_road_second_class_default_value);
    }
}
