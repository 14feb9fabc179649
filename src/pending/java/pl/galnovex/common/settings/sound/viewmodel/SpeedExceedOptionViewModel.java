package pl.galnovex.common.settings.sound.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.AppSchedulers;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * Two-line option that opens the speed-limit sound settings when clicked.
 */
public class SpeedExceedOptionViewModel extends TwoLinesClickableOptionViewModel {

    private final SettingsNavigator listener;
    private final int positionOffset;

    public SpeedExceedOptionViewModel(ResourceProvider resourceProvider, AppSchedulers appSchedulers, SettingsNavigator listener, int id) {
        super(resourceProvider.getString(R.string.settings_sound_when_speed_limit_exceeded), resourceProvider.getString(R.string.settings_speed_exceed_subtitle), appSchedulers);
        this.listener = listener;
        this.positionOffset = id;
    }

    @Override
    public void onOptionClicked() {
        listener.openSpeedExceedSettings();
    }

    @Override
    public int getOptionId() {
        return OptionType.SPEED_EXCEED.ordinal() + positionOffset;
    }
}
