/*
 * A view model holding the sound settings window title, placed in the settings list at the ordinal
 * of SettingKey.SOUND_TITLE.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Title of the sound section.
 */
public class Query extends BaseStateViewModel {
    public Query(ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry) {
        super(resourceAccessor.getString(R.string.settings_sound_window), providerRegistry);
    }

    @Override
    public int getPosition() {
        return SettingKey.SOUND_TITLE.ordinal();
    }
}
