package pl.galnovex.common.settings.sound.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;
import unnamed.SoundVolumeSetting;

/**
 * Row that opens the change-volume-with-speed settings.
 */
public class ChangeVolumeAccordingToSpeedOptionViewModel extends ClickableOptionWithItemsViewModel {
    private final SettingsNavigator listener;
    private final int ordinalOffset;

    public ChangeVolumeAccordingToSpeedOptionViewModel(final SoundVolumeSetting setting,
                                                       final ResourceProvider resourceProvider,
                                                       final AppSchedulers appSchedulers,
                                                       final SettingsNavigator listener,
                                                       final int ordinalOffset) {
        super(resourceProvider.getString(R.string.settings_sound_control_volume),
              resourceProvider.getString(R.string.settings_change_volume_with_speed_subtitle),
              setting,
              appSchedulers);
        this.listener = listener;
        this.ordinalOffset = ordinalOffset;
    }

    @Override
    public void onClick() {
        listener.openChangeVolumeAccordingToSpeedSettings();
    }

    @Override
    public int getOptionId() {
        // Adding ordinalOffset lets instances of the same option type report different ids. For
        // example, ordinal 3 with offset 100 gives 103, while offset 0 gives the plain ordinal.
        return OptionType.CHANGE_VOLUME_ACCORDING_TO_SPEED.ordinal() + ordinalOffset;
    }
}
