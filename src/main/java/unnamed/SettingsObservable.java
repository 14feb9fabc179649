package unnamed;

import pl.galnovex.automapa.R;

/**
 * Whether the map zooms in before a manoeuvre. The rows of the zoom value follow its flow.
 */
public class SettingsObservable extends BooleanPreference {

    public SettingsObservable(PreferenceStore4 preferences, ResourceAccessor resources) {
        super(preferences, resources);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_map_scale_before_manoeuvre_key);
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_map_scale_before_manoeuvre_default_value);
    }

    /**
     * The engine is told once the new value is stored, as the legacy map scale screen does.
     */
    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof BaseEntry) {
            EventBus2.getInstance().post(new MiddleCheckBoxEvent(Boolean.parseBoolean(((BaseEntry) item).getValue())));
        }
    }
}
