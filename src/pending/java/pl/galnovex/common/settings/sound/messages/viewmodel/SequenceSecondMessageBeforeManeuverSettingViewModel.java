/*
 * Shows the row for the second sequence message before a maneuver, and turns it on or off from
 * another setting's current value. The constructor lets the superclass set up title, subtitle,
 * navigator and item first, and only then subscribes to the second message setting's stream. Each
 * emitted item passes through selectSilently into setEnabled. The position is a SettingsOrder
 * ordinal, the view type is 4, and clicks go to the inherited option object.
 */
package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.BeforeManeuverSetting;
import unnamed.OptionItem;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.SettingValue;
import unnamed.SoundCommandsSetting;

public class SequenceSecondMessageBeforeManeuverSettingViewModel extends SettingsClickableOptionWithItemsViewModel<BeforeManeuverSetting> {
    public SequenceSecondMessageBeforeManeuverSettingViewModel(final ResourceAccessor resourceProvider,
                                                               final NavigationActions navigator,
                                                               final BeforeManeuverSetting beforeManeuverSetting,
                                                               final SoundCommandsSetting sequenceSecondMessageSetting,
                                                               final ProviderRegistry appSchedulers) {
        super(resourceProvider,
              R.string.settings_sound_navigation_commands_sequence_title,
              R.string.settings_sound_navigation_commands_before_manoeuvre,
              navigator,
              beforeManeuverSetting,
              appSchedulers);
        // Enabled only while the second message setting is switched on
        addSubscription(sequenceSecondMessageSetting.observe().subscribe(this::selectSilently));
    }

    @Override
    public int getPosition() {
        return SettingsOrder.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE_BEFORE_MANEUVER.ordinal();
    }

    @Override
    public void onClick() {
        option.onYearChanged();
    }

    /**
     * Parses the emitted value with Boolean.parseBoolean, so only the text "true", in any case,
     * enables the row; null or any other text disables it, and an item that is not a SettingValue
     * throws ClassCastException.
     */
    private void selectSilently(OptionItem item) {
        setEnabled(Boolean.parseBoolean(((SettingValue) item).getValue()));
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
