package unnamed;

import pl.galnovex.automapa.R;

public class SpeedRoadOverallSetting extends BaseRoadSetting {


  public SpeedRoadOverallSetting(PreferenceStore4 store, ResourceAccessor resourceAccessorFactory, NavigationCallback navigationCallback) {
    super(store, resourceAccessorFactory, navigationCallback);
  }

  @Override
  public String getPreferenceKey() {
    return resources.getString(R.string.settings_speed_road_overall_key);
  }

  @Override
  public void onSettingChanged(NamedItem2 paramItem) {
    final NamedItem2 old = getCurrentValue();

    // Only a StringItem to StringItem change is applied; any other pair of types is ignored.
    if(paramItem instanceof StringItem && old instanceof StringItem) {
      final String oldValue = ((StringItem) old).getValue();
      final String newValue = ((StringItem) paramItem).getValue();

      // Equal values skip both the store update and the event, so reselecting the same value
      // dispatches nothing.
      if (!oldValue.equals(newValue)) {
        super.onSettingChanged(paramItem);
        // The event carries the new value parsed as a rounded int.
        AppEventDispatcher.getInstance().dispatch(new SpeedSettingChange(NumberParser.parseRoundedInt(newValue)));
      }
    }
  }

  @Override
  public String getDefaultValue() {
    return resources.getString(R.string.settings_speed_road_overall_default_value);
  }

}
