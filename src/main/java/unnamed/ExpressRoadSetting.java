package unnamed;

import pl.galnovex.automapa.R;

public class ExpressRoadSetting extends BaseRoadSetting {
    public ExpressRoadSetting(PreferenceStore4 rawSharedPreferences, ResourceAccessor resourcesManager, NavigationCallback navigationInitiator) {
        super(rawSharedPreferences, resourcesManager, navigationInitiator);
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_speed_road_express_key);
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_speed_road_express_default_value);
    }

    // Stores the new value and announces the new speed only when it differs from the current one
    @Override
    public void addItem(NamedItem2 settingValue) {
        NamedItem2 currentValue = this.getCurrent();
        // If either value is not a BaseEntry, nothing is stored and no event is posted.
        if (settingValue instanceof BaseEntry && currentValue instanceof BaseEntry) {
            String hash1 = ((BaseEntry)currentValue).getValue();
            BaseEntry newEntry = (BaseEntry)settingValue;
            // The current entry's value must be non-null; equal values skip both the store and the
            // event.
            if (!hash1.equals(newEntry.getValue())) {
                super.addItem(settingValue);
                // Posted after the store, so listeners reading the setting see the new value. The
                // speed is the value parsed as a rounded int.
                EventBus2.getInstance().post(new TwoSpeedEvent(DecimalInputFilters.parseRoundedInt(newEntry.getValue())));
            }
        }

    }
}
