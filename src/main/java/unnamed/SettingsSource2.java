package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * Whether the search shows only exact streets (the streets-only-cities row). The map
 * configuration reads it, inverted, as the extended street search results.
 */
public class SettingsSource2 extends BooleanPreference {

    public SettingsSource2(PreferenceStore4 preferences, ResourceAccessor resources) {
        super(preferences, resources);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_general_search_only_exact_streets_key);
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_general_search_only_exact_streets_default_value);
    }

    /**
     * The engine gets the whole map configuration again once the new value is stored.
     */
    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof BaseEntry) {
            EventBus2.getInstance().post(new ApplyMapConfigurationTask(new MapConfigurationBuilder().buildMapConfiguration()));
        }
    }
}
