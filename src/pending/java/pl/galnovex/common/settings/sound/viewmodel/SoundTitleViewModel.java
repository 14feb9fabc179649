package pl.galnovex.common.settings.sound.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.OptionsTitleViewModel;

import unnamed.AppSchedulers;
import unnamed.OptionType;
import unnamed.ResourceProvider;

public class SoundTitleViewModel extends OptionsTitleViewModel {

    public SoundTitleViewModel(ResourceProvider resourceProvider, AppSchedulers appSchedulers) {
        super(resourceProvider.getString(R.string.settings_sound_window), appSchedulers);
    }

    @Override
    public int getOptionId() {
        return OptionType.SOUND_TITLE.ordinal();
    }
}
