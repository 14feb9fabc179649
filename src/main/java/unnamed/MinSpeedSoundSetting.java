/*
 * List setting whose key, default value and entry values come from the sound min-speed resources
 * and are treated as a speed quantity. Choosing an entry stores it through the base class, then
 * posts a MinSpeedSoundAction carrying its integer value.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.core.util.units.UnitsHelperInterface;

public class MinSpeedSoundSetting extends AbstractListBase {

  public MinSpeedSoundSetting(final PreferenceStore4 prefs, final ResourceAccessor resources) {
    super(prefs, resources);
  }

  @Override
  public UnitsConfig getRequestParams() {
    // Returns a new UnitsConfig on each call.
    return new UnitsConfig();
  }

  @Override
  public int getId() {
    return R.array.settings_sound_volume_min_speed_entry_values;
  }

  @Override
  public String getKey2() {
    return resources.getString(R.string.settings_sound_min_speed_key);
  }

  @Override
  public String getFallbackKey() {
    return resources.getString(R.string.settings_sound_min_speed_default_value);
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
  public void addItem(final NamedItem2 item) {
    super.addItem(item);
    if (item instanceof BaseEntry) {
      // The entry value must be an integer string; for example, "30" posts an action with 30.
      // Anything else throws NumberFormatException after super.addItem has already stored the
      // value.
      final int value = Integer.valueOf(((BaseEntry) item).getValue());
      final MinSpeedSoundAction soundAction = new MinSpeedSoundAction(value);
      EventBus2.getInstance().post(soundAction);
    }
  }
}
