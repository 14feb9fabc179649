/*
 * Boolean preference for showing direction marks on the map, with its key and default value read
 * from string resources; adding an entry also broadcasts the new value.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class ShowDirMarksSetting extends BooleanPreference {
    public ShowDirMarksSetting(PreferenceStore4 store, ResourceAccessor props) {
        super(store, props);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_map_show_dir_marks_key);
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof BaseEntry) {
            // Only case-insensitive "true" parses as true; null or any other text posts false.
            MapDirMarksAction action = new MapDirMarksAction(Boolean.parseBoolean(((BaseEntry) item).getValue()));
            EventBus2.getBus().post(action);
        }
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_map_show_dir_marks_default_value);
    }
}
