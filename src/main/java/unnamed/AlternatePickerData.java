package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row of the speed below which the volume stays at its minimum. Enabled while the volume follows the
 * speed; a click opens the option's details.
 */
public class AlternatePickerData extends SelectableItemsViewModel {
    public final NavigationActions navigationActions;
    public final int offset;

    public AlternatePickerData(MinSpeedSoundSetting setting, SoundControlPresenter soundControlPresenter, ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, NavigationActions navigationActions, int offset) {
        super(resourceAccessor.getString(R.string.settings_minimal_volume_speed_title), resourceAccessor.getString(R.string.settings_minimal_volume_subtitle), setting, providerRegistry);
        this.navigationActions = navigationActions;
        this.offset = offset;
        this.addDisposable(soundControlPresenter
                .getVolumeObservable()
                .subscribe(enabled::setValue));
    }

    @Override
    public void onClick() {
        navigationActions.onThumbnailLoaded();
    }

    @Override
    public int count() {
        return 4;
    }

    @Override
    public int getPosition() {
        return SettingKey.MINIMAL_VOLUME_SPEED.ordinal() + offset;
    }
}
