package unnamed;

import pl.galnovex.automapa.R;

/**
 * Whether the map draws the chainage (piquetage) marks.
 */
public class ChainageSettings extends BooleanPreference {

    public ChainageSettings(PreferenceStore4 prefs, ResourceAccessor resources) {
        super(prefs, resources);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_map_show_piquetage_marks_draw_key);
    }

    /**
     * The choice is stored first, then the engine is told to show or hide the marks.
     */
    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof BaseEntry) {
            EventBus2.getInstance().post(new ChainageToggleEvent(readBoolean()));
        }
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_map_show_piquetage_marks_draw_default_value);
    }
}
