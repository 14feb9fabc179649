/*
 * Sound-message settings row backed by PoiSoundMessageSetting. The setting, navigator, accessor
 * and two string ids go to the generic settings superclass. This class only adds a fixed position
 * taken from SettingsOrder and the call made on a click.
 */
package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.PoiSoundMessageSetting;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class PoiSoundMessageSettingViewModel extends SettingsClickableOptionWithItemsViewModel<PoiSoundMessageSetting> {

    public PoiSoundMessageSettingViewModel(final ResourceAccessor resourceProvider,
                                           final NavigationActions settingsNavigator,
                                           final PoiSoundMessageSetting poiSetting,
                                           final ProviderRegistry appSchedulers) {
        // This constructor has no offset parameter, unlike the route rows, so the caller cannot
        // shift the position.
        super(
                resourceProvider,
                R.string.settings_sound_active_command_poi,
                R.string.settings_sound_active_command_poi_subtitle,
                settingsNavigator,
                poiSetting,
                appSchedulers);

    }

    /**
     * Plain SOUND_MESSAGES_POI ordinal. Inserting an SettingsOrder constant before it shifts the id
     * by one.
     */
    @Override
    public int getPosition() {
        return SettingsOrder.SOUND_MESSAGES_POI.ordinal();
    }

    @Override
    public void onClick() {
        // Each click makes one call on the inherited option field.
        option.onQrScanned();
    }
}
