package unnamed;

import pl.galnovex.automapa.R;

/**
 * A setting controlling whether music should be turned down.
 */
public class TurnDownMusicSetting extends BooleanPreference {

  /**
   * Instantiates a new Turn down music setting.
   *
   * @param preferenceProxy the preference proxy
   * @param resourceAccessor the resource accessor
   */
  public TurnDownMusicSetting(PreferenceStore4 preferenceProxy,
      ResourceAccessor resourceAccessor) {
    super(preferenceProxy, resourceAccessor);
  }

  @Override public String getKey2() {
    // Fixed key string for this setting. Another string would refer to a different stored entry.
    return "amOptionTurnDownMusic";
  }

  @Override public int getDefaultId() {
    return R.array.settings_default_true_false_values;
  }

  @Override public int getId() {
    return R.array.settings_default_true_false_keys;
  }

  @Override public String getFallbackKey() {
    // Fallback is the string "true", the same value the default-true resource arrays name.
    return String.valueOf(true);
  }
}
