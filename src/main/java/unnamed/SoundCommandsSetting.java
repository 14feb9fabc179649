/*
 * Settings item for the sound command played before a manoeuvre, whose enabled state follows two
 * boolean setting streams. The constructor subscribes to both flows. Each emission is parsed into
 * a boolean and stored in its own field, and refreshValue then recomputes enabled as the AND of
 * the two. Clicking the item only calls onStopped on the inherited resource.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SoundCommandsSetting extends LocalizedItem<FirstCommandPreference> {
    public SoundCommandsSetting(ResourceAccessor resources, NavigationActions navigationActions, FirstCommandPreference firstCommandPreference, FirstCommandSoundSetting firstCommandSoundSetting, DecodedResult sequenceEnabledSetting, ProviderRegistry soundMessagesPrefs) {
        super(resources,
                R.string.settings_sound_navigation_commands_sequence_title,
                R.string.settings_sound_navigation_commands_before_manoeuvre,
                navigationActions,
                firstCommandPreference,
                soundMessagesPrefs);

        // Emissions from this flow set beforeManoeuvreEnabled, and those from the next line set
        // sequenceEnabled. Both subscriptions are handed to addDisposable.
        addDisposable(firstCommandSoundSetting.getFlow().subscribe(this::selectSilently));
        addDisposable(sequenceEnabledSetting.getFlow().subscribe(this::onSequenceChanged));

    }

    /**
     * The value is parsed with Boolean.parseBoolean, so any text other than "true" (in any case)
     * counts as false. Items that are not a BaseEntry throw ClassCastException.
     */
    private void onSequenceChanged(NamedItem2 namedItem) throws Exception {
        setSequenceEnabled(Boolean.parseBoolean(((BaseEntry) namedItem).getValue()));
    }

    private void selectSilently(NamedItem2 namedItem) throws Exception {
        // Parses the same way as onSequenceChanged, including the cast to BaseEntry.
        setBeforeManoeuvreEnabled(Boolean.parseBoolean(((BaseEntry) namedItem).getValue()));
    }

    @Override
    public int count() {
        return 4;
    }

    public final void refreshValue() {
        // Example: sequenceEnabled true and beforeManoeuvreEnabled false gives false. Both fields
        // start false, so the result stays false until both flows have emitted "true".
        enabled.setValue(sequenceEnabled && beforeManoeuvreEnabled);
    }

    @Override
    public int getPosition() {
        // The position is this SettingKey constant's ordinal, so reordering that enum changes it.
        return SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_BEFORE_MANEUVER.ordinal();
    }

    public boolean beforeManoeuvreEnabled;
    public boolean sequenceEnabled;

    public final void setBeforeManoeuvreEnabled(boolean enabled) {
        beforeManoeuvreEnabled = enabled;
        refreshValue();
    }

    public final void setSequenceEnabled(boolean enabled) {
        sequenceEnabled = enabled;
        refreshValue();
    }

    @Override
    public void onClick() {
        resource.onStopped();
    }
}
