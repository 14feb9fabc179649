/*
 * List setting for the maximum-speed sound threshold: its key, default and entry values come from
 * string and array resources, and it reports SPEED as its physical quantity. Choosing an entry
 * stores it through the base class and then broadcasts the numeric value on the event bus.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.core.util.units.UnitsHelperInterface;

public class MaxSpeedSoundSetting extends AbstractListBase {
    public MaxSpeedSoundSetting(PreferenceStore4 resources, ResourceAccessor resourceAccessor) {
        super(resources, resourceAccessor);
    }

    @Override
    public UnitsConfig getRequestParams() {
        return new UnitsConfig();
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_sound_max_speed_key);
    }

    @Override
    public int getDefaultId() {
        return 0;
    }

    @Override
    public UnitsHelperInterface.PhysicalQuantity getPaging() {
        return UnitsHelperInterface.PhysicalQuantity.SPEED;
    }

    @Override
    public void addItem(NamedItem2 val) {
        // The base class handles the item first; only BaseEntry items carry a value to broadcast.
        super.addItem(val);
        if (val instanceof BaseEntry) {
            // Integer.parseInt throws NumberFormatException on a non-integer value: "50" posts 50,
            // but "50.5" throws after super.addItem has already run, so nothing is posted.
            int maxSpeed = Integer.parseInt(((BaseEntry) val).getValue());
            EventBus2.getBus().post(new SoundMaxSpeedCommand(maxSpeed));
        }
    }

    @Override
    public int getId() {
        return R.array.settings_sound_volume_max_speed_entry_values;
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_sound_max_speed_default_value);
    }
}
