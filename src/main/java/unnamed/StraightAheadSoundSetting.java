package unnamed;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.automapa.R;

/**
 * List setting for the "straight ahead before manoeuvre" sound command.
 */
public class StraightAheadSoundSetting extends ItemListBase {
    @Override
    public int getDefaultId() {
        return 0;
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof BaseEntry) {
            // The entry value must be a decimal integer, or parseInt throws. The item has already
            // been added by super.addItem when that happens.
            MinDistanceAction action = new MinDistanceAction(Integer.parseInt(((BaseEntry) item).getValue()));
            EventBus2.getInstance().execute(action);
        }
    }

    @Override
    public int getId() {
        return R.array.settings_sound_navigation_commands_straight_ahead_before_manoeuvre_entry_values;
    }

    @Override
    public List<NamedItem2> buildItems() {
        return new ArrayList<>(VoiceSettingsItems.buildItems(this.resources));
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_sound_navigation_commands_straight_ahead_before_manoeuvre_default_value);
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_sound_navigation_commands_straight_ahead_before_manoeuvre_key);
    }

    public StraightAheadSoundSetting(PreferenceStore4 bundle, ResourceAccessor resourceProvider) {
        super(bundle, resourceProvider);
    }
}
