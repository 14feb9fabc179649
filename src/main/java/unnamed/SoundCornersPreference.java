/*
 * Boolean setting whose key and fallback come from string resources; adding an entry item also
 * posts its value as a HideNoCrossTurnsCommand on the default event bus.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SoundCornersPreference extends BooleanPreference {

  public SoundCornersPreference(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
    super(preferenceStore, resourceAccessor);
  }

  @Override
  public String getKey2() {
    return resources.getString(R.string.settings_sound_active_command_corners_key);
  }

  @Override
  public void addItem(NamedItem2 item) {
    super.addItem(item);
    if (item instanceof BaseEntry) {
      // parseBoolean yields true only for "true" in any letter case, so any other text or null
      // sends false.
      HideNoCrossTurnsCommand command = new HideNoCrossTurnsCommand(Boolean.parseBoolean(((BaseEntry) item).getValue()));
      EventBus2.getDefault().post(command);
    }
  }

  @Override
  public String getFallbackKey() {
    return resources.getString(R.string.settings_sound_active_command_corners_default_value);
  }
}
