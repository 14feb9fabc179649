package unnamed;

import pl.galnovex.automapa.R;

public class ExpressRoadSetting extends BaseRoadSetting {
    public ExpressRoadSetting(PreferenceStore4 rawSharedPreferences, ResourceAccessor resourcesManager, NavigationCallback navigationInitiator) {
        super(rawSharedPreferences, resourcesManager, navigationInitiator);
    }

    @Override
    public String getKey() {
        return this.resources.getString(R.string.settings_speed_road_express_key);
    }

    @Override
    public String getDefaultValue() {
        return this.resources.getString(R.string.settings_speed_road_express_default_value);
    }

    // Stores the new value and announces the new speed only when it differs from the current one
    @Override
    public void setValue(NamedItem2 settingValue) {
        NamedItem2 currentValue = this.getValue();
        // If either value is not a BaseEntry, nothing is stored and no event is posted.
        if (settingValue instanceof BaseEntry && currentValue instanceof BaseEntry) {
            String hash1 = ((BaseEntry)currentValue).getHash();
            BaseEntry newEntry = (BaseEntry)settingValue;
            // The current entry's hash must be non-null; equal hashes skip both the store and the
            // event.
            if (!hash1.equals(newEntry.getHash())) {
                super.setValue(settingValue);
                // Posted after the store, so listeners reading the setting see the new value. The
                // speed is the hash parsed as a rounded int.
                EventBus2.getInstance().post(new ExpressRoadSpeedChangedEvent(DecimalInputFilters.parseRoundedInt(newEntry.getHash())));
            }
        }

    }
}
