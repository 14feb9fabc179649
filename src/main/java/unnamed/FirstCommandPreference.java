/*
 * Supplies a list preference with its key, entries and entry-values array ids and its default
 * value, all read from resources, and on addItem also posts the item's value as a
 * ManeuverVoiceCommand through the shared EventBus2 instance.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class FirstCommandPreference extends ItemListBase {

    public FirstCommandPreference(final PreferenceStore4 prefs, final ResourceAccessor resources) {
        super(prefs, resources);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_sound_navigation_commands_first_before_manoeuvre_key);
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_sound_navigation_first_command_before_manoeuvre_entries;
    }

    @Override
    public int getId() {
        return R.array.settings_sound_navigation_first_command_before_manoeuvre_entry_values;
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_sound_navigation_commands_first_before_manoeuvre_default_value);
    }

    @Override
    public void addItem(final NamedItem2 item) {
        super.addItem(item);

        if (item instanceof BaseEntry) {
            // Non-BaseEntry items post nothing; a value that is not an integer string throws
            // NumberFormatException after super.addItem has already run.
            final ManeuverVoiceCommand command = new ManeuverVoiceCommand(
                    2, Integer.parseInt(((BaseEntry) item).getValue())
            );
            EventBus2.getInstance().post(command);
        }
    }
}
