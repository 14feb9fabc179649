/*
 * A road-speed setting that reads its preference key and default value from string resources. It
 * stores a new choice only when it changes the current value, then posts the new speed as a
 * ThreeSpeedEvent on the default event bus.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class RoadSpeedSetting extends BaseRoadSetting {
   public RoadSpeedSetting(PreferenceStore4 preferenceHelper, ResourceAccessor resourceManager, NavigationCallback navigationProvider) {
      super(preferenceHelper, resourceManager, navigationProvider);
   }

   @Override
   public String getKey2() {
      // The key is read from resources on each call, not cached.
      return this.resources.getString(R.string.settings_speed_road_main_key);
   }

   @Override
   public String getFallbackKey() {
      return this.resources.getString(R.string.settings_speed_road_main_default_value);
   }

   // Stores the new value and announces it only when it differs from the current one.
   @Override
   public void addItem(NamedItem2 value) {
      NamedItem2 oldValue = this.getCurrent();
      // If either value is not a BaseEntry, nothing is stored and no event is posted.
      if (value instanceof BaseEntry && oldValue instanceof BaseEntry) {
         String oldSpeed = ((BaseEntry)oldValue).getValue();
         BaseEntry newEntry = (BaseEntry)value;
         // Example: current "50", new "50" does nothing; new "70" stores it and posts a
         // ThreeSpeedEvent built from parseRoundedInt("70").
         if (!oldSpeed.equals(newEntry.getValue())) {
            super.addItem(value);
            // The event is posted after super.addItem has stored the value.
            EventBus2.getDefault().post(new ThreeSpeedEvent(DecimalInputFilters.parseRoundedInt(newEntry.getValue())));
         }
      }
   }
}
