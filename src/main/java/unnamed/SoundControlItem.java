/*
 * Settings row for changing the volume with speed, titled from two string resources and backed by
 * a SoundControlPresenter setting. A click calls onExtendRouteRequested on the navigation actions.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row of the volume control (volume follows the speed); a click opens its settings.
 */
public class SoundControlItem extends SelectableItemsViewModel {
    public final NavigationActions navigationActions;
    public final int offset;

    public SoundControlItem(SoundControlPresenter setting, ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, NavigationActions navigationActions, int offset) {
        super(resourceAccessor.getString(R.string.settings_sound_control_volume), resourceAccessor.getString(R.string.settings_change_volume_with_speed_subtitle), setting, providerRegistry);
        this.navigationActions = navigationActions;
        this.offset = offset;
    }

    @Override
    public void onClick() {
        navigationActions.onExtendRouteRequested();
    }

    @Override
    public int getPosition() {
        // The position is the CHANGE_VOLUME_ACCORDING_TO_SPEED ordinal plus offset. With offset 0
        // it follows the enum order; with offset 3 it sits three slots later.
        return SettingKey.CHANGE_VOLUME_ACCORDING_TO_SPEED.ordinal() + offset;
    }
}
