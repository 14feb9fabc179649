/*
 * Sound-message settings row backed by OutOffRoadSoundMessageSetting and configured entirely
 * through the generic settings superclass. This class only supplies two string ids, returns a
 * fixed SettingsOrder position and maps a click to showOutOffRoadSoundMessageSettings on the
 * inherited option field.
 */
package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.OutOffRoadSoundMessageSetting;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class OutOffRoadSoundMessageViewModel extends SettingsClickableOptionWithItemsViewModel<OutOffRoadSoundMessageSetting> {

    public OutOffRoadSoundMessageViewModel(
            final ResourceAccessor resourceProvider,
            final NavigationActions settingsNavigator,
            final OutOffRoadSoundMessageSetting outOffRoadSetting,
            final ProviderRegistry appSchedulers) {
        // The constructor adds no state or subscriptions of its own, so all behaviour beyond the
        // position and the click comes from the superclass.
        super(
                resourceProvider,
                R.string.settings_sound_active_command_lost_route,
                R.string.settings_sound_active_command_lost_route_subtitle,
                settingsNavigator,
                outOffRoadSetting,
                appSchedulers);

    }

    /**
     * The id is the bare ordinal with no offset, so it only stays unique while no other row uses
     * this SettingsOrder.
     */
    @Override
    public int getPosition() {
        return SettingsOrder.SOUND_MESSAGES_OUT_OFF_ROAD.ordinal();
    }

    @Override
    public void onClick() {
        option.showOutOffRoadSoundMessageSettings();
    }
}
