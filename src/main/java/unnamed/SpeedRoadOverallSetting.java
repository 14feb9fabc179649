/*
 * Road setting for the overall speed, whose preference key and default value are read from string
 * resources. A new item is stored only when both the old and new items are BaseEntry and their
 * values differ. In that case the base class stores it, and a CarSpeedEvent carrying the value
 * parsed as a rounded int is posted on the event bus.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SpeedRoadOverallSetting extends BaseRoadSetting {


  public SpeedRoadOverallSetting(PreferenceStore4 store, ResourceAccessor resourceAccessorFactory, NavigationCallback navigationCallback) {
    super(store, resourceAccessorFactory, navigationCallback);
  }

  @Override
  public String getKey2() {
    return resources.getString(R.string.settings_speed_road_overall_key);
  }

  @Override
  public void addItem(NamedItem2 paramItem) {
    final NamedItem2 old = getCurrent();

    // Only a BaseEntry to BaseEntry change is applied; any other pair of types is ignored.
    if(paramItem instanceof BaseEntry && old instanceof BaseEntry) {
      final String oldValue = ((BaseEntry) old).getValue();
      final String newValue = ((BaseEntry) paramItem).getValue();

      // Selecting the current value again neither stores it nor posts an event.
      if (!oldValue.equals(newValue)) {
        super.addItem(paramItem);
        EventBus2.getInstance().post(new CarSpeedEvent(DecimalInputFilters.parseRoundedInt(newValue)));
      }
    }
  }

  @Override
  public String getFallbackKey() {
    return resources.getString(R.string.settings_speed_road_overall_default_value);
  }

}
