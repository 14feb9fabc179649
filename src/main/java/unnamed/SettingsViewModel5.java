/*
 * Row with the sound messages title and subtitle; a click calls onSearchSubmitted on the
 * navigation actions.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row that opens the sound messages screen.
 */
public class SettingsViewModel5 extends TextLiveDataItem {
    public final NavigationActions navigationActions;
    public final int offset;

    public SettingsViewModel5(ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, NavigationActions navigationActions, int offset) {
        super(resourceAccessor.getString(R.string.settings_sound_active_commands), resourceAccessor.getString(R.string.settings_sound_messages_subtitle), providerRegistry);
        this.navigationActions = navigationActions;
        this.offset = offset;
    }

    @Override
    public void onClick() {
        navigationActions.onSearchSubmitted();
    }

    @Override
    public int getPosition() {
        // With ordinal 3 and offset 1, for example, the row sits at 4.
        return SettingKey.SOUND_MESSAGES.ordinal() + offset;
    }
}
