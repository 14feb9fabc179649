/*
 * Boolean preference whose key and default value are read from string resources. Each added item
 * first goes through the superclass and then triggers syncOptInOut on the injected
 * GoogleOptInSync.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class GoogleAdTargetingSetting extends BooleanPreference {
    public final GoogleOptInSync adTargetingToggle;

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_opt_inout_google_adtargeting_key);
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        // Runs only after super.addItem has returned, so the sync is called once the superclass
        // has handled the item.
        adTargetingToggle.syncOptInOut();
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_opt_inout_google_adtargeting_default_value);
    }

    public GoogleAdTargetingSetting(PreferenceStore4 store, ResourceAccessor resources, GoogleOptInSync adTargetingToggle) {
        super(store, resources);
        this.adTargetingToggle = adTargetingToggle;
    }
}
