package pl.galnovex.common.settings.sound.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.MuteMusicSetting;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * Row that opens the mute music settings.
 */
public class MuteMusicOptionViewModel extends ClickableOptionWithItemsViewModel {
    private final SettingsNavigator listener;
    private final int ordinalOffset;
    public MuteMusicOptionViewModel(final MuteMusicSetting setting,
                                    final ResourceProvider resourceProvider,
                                    final AppSchedulers appSchedulers,
                                    final SettingsNavigator listener,
                                    final int ordinalOffset) {
        super(resourceProvider.getString(R.string.settings_mute_music_title),
              resourceProvider.getString(R.string.settings_mute_music_subtitle),
              setting,
              appSchedulers);
        this.listener = listener;
        this.ordinalOffset = ordinalOffset;
    }

    @Override
    public void onClick() {
        listener.openMuteMusicSettings();
    }

    @Override
    public int getOptionId() {
        // Adding ordinalOffset lets instances of the same option type report different ids. For
        // example, ordinal 3 with offset 100 gives 103, while offset 0 gives the plain ordinal.
        return OptionType.MUTE_MUSIC.ordinal() + ordinalOffset;
    }
}
