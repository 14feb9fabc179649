/*
 * Settings row view model whose enabled LiveData follows two boolean settings, each read from a
 * flow of named items. Each emission parses the item's value and stores it in a flag, then
 * recomputes enabled. Clicks are passed on to the navigation actions.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SoundNavigationCommandsViewModel extends LocalizedItem<SoundNavigationFirstOnlyPreference> {
    /**
     * Both flags start false, so the row stays disabled until each flow emits "true".
     */
    public boolean commandsOnlyAbove;
    public boolean sequenceEnabled;

    public SoundNavigationCommandsViewModel(ResourceAccessor resources,
                                            NavigationActions mView,
                                            SoundNavigationFirstOnlyPreference soundNavigationFirstOnlyPreference,
                                            FirstCommandSoundSetting firstCommandSoundSetting,
                                            DecodedResult decodedSequenceSoundMergeSetting,
                                            ProviderRegistry soundsRepository) {
        super(resources,
                R.string.settings_sound_navigation_commands_sequence_title,
                R.string.settings_sound_navigation_commands_only_above,
                mView,
                soundNavigationFirstOnlyPreference,
                soundsRepository);

        // Subscriptions are handed to addDisposable so their lifetime follows the view model's.
        addDisposable(firstCommandSoundSetting
                .getFlow()
                .subscribe(this::selectSilently));
        addDisposable(decodedSequenceSoundMergeSetting
                .getFlow()
                .subscribe(this::handleSequenceSetting));
    }

    private void updateEnabledState() {
        // The row is enabled only when both settings are true; any false value disables it.
        enabled.setValue(sequenceEnabled && commandsOnlyAbove);
    }

    @Override
    public int getPosition() {
        // The row's position is the ordinal of a SettingKey constant, so reordering the enum moves
        // the row.
        return SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_SPEED.ordinal();
    }

    @Override
    public int count() {
        return 4;
    }

    @Override
    public void onClick() {
        resource.onUpdateCheck();
    }

    private void setCommandsOnlyAbove(boolean commandsOnlyAbove) {
        this.commandsOnlyAbove = commandsOnlyAbove;
        updateEnabledState();
    }

    private void setSequenceEnabled(boolean sequenceEnabled) {
        this.sequenceEnabled = sequenceEnabled;
        updateEnabledState();
    }

    private void selectSilently(NamedItem2 menuViewModel) throws Exception {
        // The item must be a BaseEntry or the cast throws. parseBoolean yields false for null or
        // any text other than "true", ignoring case.
        boolean selected = Boolean.parseBoolean(((BaseEntry) menuViewModel).getValue());
        setCommandsOnlyAbove(selected);
    }

    private void handleSequenceSetting(NamedItem2 menuViewModel) throws Exception {
        // Same parsing as selectSilently, but it drives the sequence flag.
        boolean selected = Boolean.parseBoolean(((BaseEntry) menuViewModel).getValue());
        setSequenceEnabled(selected);
    }
}
