package unnamed;

import pl.galnovex.automapa.R;

/**
 * The auto screen rotation setting, stored as the forced orientation that DisplayUtils.lockOrientation
 * applies: -1 (unspecified, the screen turns with the device) when on, portrait when off, as the
 * legacy rotate option set them. A change reaches the open screen through the changer.
 */
public class ScreenOrientationPreference extends ItemListBase {
    public OrientationChanger changer;

    public ScreenOrientationPreference(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        super(preferenceStore, resourceAccessor);
    }

    public final void setChanger(OrientationChanger changer) {
        this.changer = changer;
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (changer != null) {
            changer.resetTimer();
        }
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_map_screen_orientation);
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_map_screen_orientation_entries;
    }

    @Override
    public int getId() {
        return R.array.settings_map_screen_orientation_entry_values;
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_map_screen_orientation_default_value);
    }
}
