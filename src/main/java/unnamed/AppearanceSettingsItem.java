/*
 * Settings entry that shows the appearance title and is placed by the ordinal of
 * SettingKey.APPEARANCE_TITLE.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class AppearanceSettingsItem extends BaseStateViewModel {
    public AppearanceSettingsItem(ResourceAccessor se, ProviderRegistry vm) {
        super(se.getString(R.string.settings_appearance_title),vm);
    }

    @Override
    public int getPosition() {
        // Reordering the SettingKey constants moves this entry.
        return SettingKey.APPEARANCE_TITLE.ordinal();
    }
}
