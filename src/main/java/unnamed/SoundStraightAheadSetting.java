/*
 * A localized settings entry for the straight-ahead next-maneuver sound command, built from fixed
 * title and subtitle strings. A click calls onBottomSheetShown on the inherited resource field.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SoundStraightAheadSetting extends LocalizedItem<StraightAheadSoundSetting> {

    public SoundStraightAheadSetting(ResourceAccessor resourceAccessor, NavigationActions navigationActions, StraightAheadSoundSetting setting, ProviderRegistry providers) {
        super(resourceAccessor, R.string.settings_sound_active_command_straight_ahead_next_maneuver_title,
                R.string.settings_sound_active_command_straight_ahead_next_maneuver_subtitle, navigationActions, setting, providers);
    }

    @Override
    public void onClick() {
        resource.onBottomSheetShown();
    }

    @Override
    public int getPosition() {
        // The position is the enum ordinal, so reordering SettingKey constants changes where this
        // item sorts.
        return SettingKey.SOUND_MESSAGES_STRAIGHT_AHEAD_NEXT_MANEUVER.ordinal();
    }
}
