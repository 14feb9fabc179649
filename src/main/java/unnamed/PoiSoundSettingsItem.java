/*
 * Settings entry for active-command POI sound messages. Its title and subtitle come from two
 * string resources, a click calls onQrScanned on the resource accessor, and its position is the
 * ordinal of SOUND_MESSAGES_POI.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class PoiSoundSettingsItem extends LocalizedItem<ActiveCommandPoiSetting> {

    public PoiSoundSettingsItem(ResourceAccessor resource, NavigationActions actions,
                                ActiveCommandPoiSetting id, ProviderRegistry navigationController) {
        super(resource, R.string.settings_sound_active_command_poi, R.string.settings_sound_active_command_poi_subtitle, actions, id, navigationController);
    }

    @Override
    public void onClick() {
        resource.onQrScanned();
    }

    @Override
    public int getPosition() {
        return SettingKey.SOUND_MESSAGES_POI.ordinal();
    }
}
