package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row of the speed at which the volume reaches its maximum. Enabled while the volume follows the
 * speed; a click opens the option's details.
 */
public class MaxSpeedSoundItem extends SelectableItemsViewModel {
    public final NavigationActions navigationActions;
    public final int offset;

    public MaxSpeedSoundItem(MaxSpeedSoundSetting setting, SoundControlPresenter soundControlPresenter, ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, NavigationActions navigationActions, int offset) {
        super(resourceAccessor.getString(R.string.settings_max_volume_speed_title), resourceAccessor.getString(R.string.settings_max_volume_speed_subtitle), setting, providerRegistry);
        this.navigationActions = navigationActions;
        this.offset = offset;
        this.addDisposable(soundControlPresenter
                .getVolumeObservable()
                .subscribe(enabled::setValue));
    }

    @Override
    public void onClick() {
        navigationActions.showMaxVolumeSpeedSettings();
    }

    @Override
    public int count() {
        return 4;
    }

    @Override
    public int getPosition() {
        return SettingKey.MAX_VOLUME_SPEED.ordinal() + offset;
    }
}
