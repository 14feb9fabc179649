/*
 * Defines a list preference whose key and fallback value are read from string resources and whose
 * entries and values come from array resources. Adding an entry also posts a ManeuverVoiceCommand
 * to the event bus.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SecondsBeforeManoeuvrePreference extends ItemListBase {
   public SecondsBeforeManoeuvrePreference(final PreferenceStore4 sharedPreference, final ResourceAccessor resources) {
      super(sharedPreference, resources);
   }

   @Override
   public String getKey2() {
      return this.resources.getString(R.string.settings_sound_navigation_commands_second_before_manoeuvre_key);
   }

   @Override
   public int getDefaultId() {
      return R.array.settings_sound_navigation_second_command_before_manoeuvre_entries;
   }

   @Override
   public void addItem(final NamedItem2 entry) {
      super.addItem(entry);
      // Only BaseEntry values are broadcast, and this happens after super.addItem has already
      // stored the entry.
      if (entry instanceof BaseEntry) {
         // The value must be an integer string; otherwise parseInt throws NumberFormatException
         // after the entry has been added.
         final ManeuverVoiceCommand event = new ManeuverVoiceCommand(1, Integer.parseInt(((BaseEntry) entry).getValue()));
         EventBus2.getInstance().post(event);
      }
   }

   @Override
   public int getId() {
      return R.array.settings_sound_navigation_second_command_before_manoeuvre_entry_values;
   }

   @Override
   public String getFallbackKey() {
      return this.resources.getString(R.string.settings_sound_navigation_commands_second_before_manoeuvre_default_value);
   }
}
