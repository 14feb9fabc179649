package pl.galnovex.common.settings.sound.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.AppSchedulers;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * Two-line option that opens the sound message settings when clicked.
 */
public class SoundMessagesOptionViewModel extends TwoLinesClickableOptionViewModel {

    private final SettingsNavigator listener;
    private final int positionOffset;

    public SoundMessagesOptionViewModel(ResourceProvider resourceProvider, AppSchedulers appSchedulers, SettingsNavigator listener, int id) {
        super(resourceProvider.getString(R.string.settings_sound_active_commands), resourceProvider.getString(R.string.settings_sound_messages_subtitle), appSchedulers);
        this.listener = listener;
        this.positionOffset = id;
    }

    @Override
    public void onOptionClicked() {
        listener.openSoundMessagesSettings();
    }

    @Override
    public int getOptionId() {
        return OptionType.SOUND_MESSAGES.ordinal() + positionOffset;
    }
}
