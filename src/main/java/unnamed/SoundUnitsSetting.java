package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row of the first message of the command sequence. It is enabled only while the second message
 * is switched on.
 */
public class SoundUnitsSetting extends LocalizedItem<FirstCommandSoundSetting> {

    public SoundUnitsSetting(ResourceAccessor resources, NavigationActions navigationActions, FirstCommandSoundSetting firstCommandSoundSetting, DecodedResult sequenceEnabledSetting, ProviderRegistry registry) {
        super(resources,
                R.string.settings_sound_navigation_commands_sequence_title,
                R.string.settings_sound_navigation_commands_first_command,
                navigationActions,
                firstCommandSoundSetting,
                registry);
        addDisposable(sequenceEnabledSetting.getFlow().subscribe(this::onSequenceChanged));
    }

    /**
     * Any value other than "true" (case ignored) disables the row. Items that are not a BaseEntry
     * throw ClassCastException.
     */
    private void onSequenceChanged(NamedItem2 namedItem) throws Exception {
        enabled.setValue(Boolean.parseBoolean(((BaseEntry) namedItem).getValue()));
    }

    @Override
    public int getPosition() {
        return SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE.ordinal();
    }

    @Override
    public void onClick() {
        resource.onNextStep();
    }
}
