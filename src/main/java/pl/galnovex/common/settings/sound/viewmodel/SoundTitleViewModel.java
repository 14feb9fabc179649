/*
 * Section header for the sound settings that shows the sound window string from resources. Unlike
 * the option rows, it adds no offset, so its position is exactly the SettingsOrder.SOUND_TITLE
 * ordinal.
 */
package pl.galnovex.common.settings.sound.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.OptionsTitleViewModel;

import unnamed.HasPosition;
import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;

public class SoundTitleViewModel extends OptionsTitleViewModel implements HasPosition {

    public SoundTitleViewModel(ResourceAccessor resourceProvider, ProviderRegistry appSchedulers) {
        super(resourceProvider.getString(R.string.settings_sound_window), appSchedulers);
    }

    @Override
    public int getPosition() {
        return SettingsOrder.SOUND_TITLE.ordinal();
    }
}
