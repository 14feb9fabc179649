package unnamed;

import pl.galnovex.automapa.R;

/**
 * Settings list entry for turning music down during messages; its position follows the SettingKey
 * enum. Selecting it opens the option's details.
 */
public class Handler2 extends SelectableItemsViewModel {
    public final NavigationActions navigator;
    public final int positionOffset;

    public Handler2(TurnDownMusicSetting setting, ResourceAccessor resources, ProviderRegistry registry, NavigationActions navigator, int positionOffset) {
        super(resources.getString(R.string.settings_mute_music_title), resources.getString(R.string.settings_mute_music_subtitle), setting, registry);
        this.navigator = navigator;
        this.positionOffset = positionOffset;
    }

    @Override
    public int getPosition() {
        return SettingKey.MUTE_MUSIC.ordinal() + this.positionOffset;
    }

    @Override
    public void onClick() {
        this.navigator.onClassSelected();
    }
}
