/*
 * Builds one settings row from two string resource ids, a navigator, an item and the schedulers,
 * all handed to the superclass in a single constructor call, so the class keeps no state of its
 * own. Its list position is a SettingsOrder ordinal, and a click is passed on to the inherited
 * option object.
 */
package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.ItemWithId;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

/**
 * No type argument is given to the superclass, so the item arrives typed only as ItemWithId,
 * unlike the typed rows built the same way.
 */
public class StraightAheadIgnoreCornersSettingViewModel extends SettingsClickableOptionWithItemsViewModel {
    public StraightAheadIgnoreCornersSettingViewModel(final ResourceAccessor resourceProvider,
                                                      final NavigationActions navigator,
                                                      final ItemWithId item,
                                                      final ProviderRegistry appSchedulers) {
        super(resourceProvider,
              R.string.settings_sound_navigation_commands_straight_ahead_ignore_forks_title,
              R.string.settings_sound_navigation_commands_straight_ahead_ignore_forks_subtitle,
              navigator,
              item,
              appSchedulers);
    }

    @Override
    public int getPosition() {
        // The id is the enum ordinal, so reordering the SettingsOrder constants changes the id this
        // row reports.
        return SettingsOrder.SOUND_MESSAGES_STRAIGHT_AHEAD_IGNORE_CORNERS.ordinal();
    }

    @Override
    public void onClick() {
        option.openStraightAheadIgnoreCornersSettings();
    }
}
