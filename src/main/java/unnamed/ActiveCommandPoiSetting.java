/*
 * A boolean setting whose key and fallback value come from string resources. Adding a BaseEntry
 * also announces its value on the shared event bus.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class ActiveCommandPoiSetting extends BooleanPreference {
  public ActiveCommandPoiSetting(PreferenceStore4 bundle, ResourceAccessor resourceProvider)
  {
    super(bundle, resourceProvider);
  }

  @Override public String getKey2()
  {
    return resources.getString(R.string.settings_sound_active_command_poi_key);
  }

  @Override public void addItem(NamedItem2 item)
  {
    super.addItem(item);

    if (item instanceof BaseEntry) {
      // Boolean.parseBoolean gives true only for "true" in any case, so any other value, null
      // included, posts false.
      SoundActiveCommand soundActiveCommand = new SoundActiveCommand(Boolean.parseBoolean(((BaseEntry) item).getValue()));
      EventBus2.getInstance().post(soundActiveCommand);
    }
  }

  @Override public String getFallbackKey()
  {
    return resources.getString(R.string.settings_sound_active_command_poi_default_value);
  }
}
