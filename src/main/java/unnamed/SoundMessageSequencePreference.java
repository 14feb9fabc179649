package unnamed;

import pl.galnovex.automapa.R;

public class SoundMessageSequencePreference extends LocalizedItem<SecondsBeforeManoeuvrePreference> {


    public SoundMessageSequencePreference(ResourceAccessor i24ResourceService,
                                          NavigationActions navigationActions, SecondsBeforeManoeuvrePreference preference,
                                          DecodedResult decodedResult,
                                          ProviderRegistry providerRegistry) {

        super(i24ResourceService, R.string.settings_sound_navigation_commands_sequence_title,
                R.string.settings_sound_navigation_commands_before_manoeuvre, navigationActions, preference,
                providerRegistry);

        // Each emitted entry's value is parsed as a boolean and enables or disables the row; the
        // subscription is kept with addDisposable.
        addDisposable(decodedResult.getFlow().subscribe(rdb -> selectSilently(rdb)));
    }


    @Override
    public int getPosition() {
        // The position is the enum ordinal, so reordering SettingKey constants moves this item.
        return SettingKey.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE_BEFORE_MANEUVER.ordinal();
    }

    private void selectSilently(NamedItem2 rdb) throws Exception {
        // The cast throws for entries that are not BaseEntry; any value other than "true" (case
        // ignored), including null, disables.
        enabled.setValue(Boolean.parseBoolean(((BaseEntry) rdb).getValue()));


    }

    @Override
    public int count() {
        return 4;
    }

    @Override
    public void onClick() {
        resource.onYearChanged();

    }
}
