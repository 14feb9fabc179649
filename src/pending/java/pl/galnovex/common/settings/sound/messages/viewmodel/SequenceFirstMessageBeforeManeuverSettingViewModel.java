/*
 * Sound-message settings row backed by SequenceFirstMessageBeforeManeuverSetting, whose enabled
 * state follows two other settings. The constructor subscribes to SequenceFirstMessageSetting and
 * SoundCommandsSetting. Each emitted value is cast to SettingValue, parsed as a boolean and stored
 * in its own flag. Every update then recomputes the row's enabled state as the AND of both flags,
 * so the row turns enabled only after both settings have emitted true, in either order.
 */
package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.OptionItem;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.SequenceFirstMessageBeforeManeuverSetting;
import unnamed.SequenceFirstMessageSetting;
import unnamed.NavigationActions;
import unnamed.SettingValue;
import unnamed.SoundCommandsSetting;

public class SequenceFirstMessageBeforeManeuverSettingViewModel extends SettingsClickableOptionWithItemsViewModel<SequenceFirstMessageBeforeManeuverSetting> {

    /**
     * Holds the latest SoundCommandsSetting value despite its name. Like sequenceEnabled it starts
     * false, so a true emission from only one setting leaves the row disabled.
     */
    private boolean messageFirstEnabled;
    private boolean sequenceEnabled;

    public SequenceFirstMessageBeforeManeuverSettingViewModel(
            final ResourceAccessor resourceProvider,
            final NavigationActions settingsNavigator,
            final SequenceFirstMessageBeforeManeuverSetting beforeManeuverSetting,
            final SequenceFirstMessageSetting sequenceFirstMessageSetting,
            final SoundCommandsSetting soundCommandsSetting,
            final ProviderRegistry appSchedulers) {
        super(
                resourceProvider,
                R.string.settings_sound_navigation_commands_sequence_title,
                R.string.settings_sound_navigation_commands_before_manoeuvre,
                settingsNavigator,
                beforeManeuverSetting,
                appSchedulers);

        // Local alias of this that the lambdas use. The subscriptions are made after super
        // returns, so the superclass is set up before any value is handled.
        SequenceFirstMessageBeforeManeuverSettingViewModel model = this;
        // listen for the sequence first message setting
        selectSilently(sequenceFirstMessageSetting.observeValue().subscribe(it -> model.onSequenceChanged(it)));
        // disable or enable option in ui depending on the sound commands setting
        selectSilently(soundCommandsSetting.observeValue().subscribe(it -> model.onSoundCommandsChanged(it)));
    }

    private void onSequenceChanged(OptionItem it) {
        // parseBoolean gives true only for the text true in any letter case; any other text,
        // including null, gives false. An item that is not a SettingValue throws
        // ClassCastException inside the subscriber.
        setSequenceEnabled(Boolean.parseBoolean(((SettingValue) it).getValue()));
    }

    private void onSoundCommandsChanged(OptionItem it) {
        setMessageFirstEnabled(Boolean.parseBoolean(((SettingValue) it).getValue()));
    }

    @Override
    public int getPosition() {
        return SettingsOrder.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_BEFORE_MANEUVER.ordinal();
    }

    @Override
    public void onClick() {
        option.onStopped();
    }

    private void setSequenceEnabled(boolean sequenceEnabled) {
        this.sequenceEnabled = sequenceEnabled;
        updateEnabled();
    }

    private void setMessageFirstEnabled(boolean messageFirstEnabled) {
        this.messageFirstEnabled = messageFirstEnabled;
        updateEnabled();
    }

    private void updateEnabled() {
        // For example, sound commands true with sequence false disables the row; a later sequence
        // true then enables it.
        super.setEnabled(messageFirstEnabled && sequenceEnabled);
    }

    @Override
    public int getViewType() {
        // Fixed view type, shared with the speed row; the superclass value is not consulted.
        return 4;
    }
}
