/*
 * Settings entry for the 3D horizon option. Its title and subtitle come from string resources, a
 * click only calls the navigator's onGotoRequested, and its list position is the HORIZON ordinal
 * of SettingKey.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class Horizon3dSetting extends SelectableItemsViewModel {

    public final NavigationActions navigator;

    public Horizon3dSetting(SettingsItemContext context, ResourceAccessor resources, NavigationActions navigator, ProviderRegistry appSchedulers) {
        super(resources.getString(R.string.settings_map_3d_horizon), resources.getString(R.string.settings_horizon_3d_subtitle), context, appSchedulers);
        this.navigator = navigator;
    }

    @Override
    public void onClick() {
        navigator.onGotoRequested();
    }

    @Override
    public int getPosition() {
        return SettingKey.HORIZON.ordinal();
    }
}
