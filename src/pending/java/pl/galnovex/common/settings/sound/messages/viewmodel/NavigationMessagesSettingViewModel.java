/*
 * Sound-message settings row backed by NavigationMessagesSetting. Everything except the position
 * and the click target is configured through the generic settings superclass.
 */
package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.NavigationMessagesSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class NavigationMessagesSettingViewModel extends SettingsClickableOptionWithItemsViewModel<NavigationMessagesSetting> {

    public NavigationMessagesSettingViewModel(
            final ResourceAccessor resourceProvider,
            final NavigationActions settingsNavigator,
            final NavigationMessagesSetting navigationMessagesSetting,
            final ProviderRegistry appSchedulers) {
        // Only string ids are passed, so this constructor itself reads no strings before super
        // runs.
        super(
                resourceProvider,
                R.string.settings_sound_active_command_navigation,
                R.string.settings_sound_active_command_navigation_subtitle,
                settingsNavigator,
                navigationMessagesSetting,
                appSchedulers);

    }

    @Override
    public int getPosition() {
        // Bare ordinal with no offset; if SOUND_MESSAGES_NAVIGATION sat at ordinal 12, the
        // position would be 12.
        return SettingsOrder.SOUND_MESSAGES_NAVIGATION.ordinal();
    }

    @Override
    public void onClick() {
        // Forwarded to the inherited option field.
        option.showNavigationMessagesSettings();
    }
}
