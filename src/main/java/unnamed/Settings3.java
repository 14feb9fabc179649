/*
 * Settings row for the second (middle) 3D map scale, backed by the DriveScale3DSettingsSlider
 * setting; a click asks the navigation actions for that scale's settings screen.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row of the second (middle) 3D map scale; a click opens its option.
 */
public class Settings3 extends SelectableItemsViewModel {
    public final NavigationActions action;

    public Settings3(ResourceAccessor resourceAccessor, DriveScale3DSettingsSlider slider, ProviderRegistry providerRegistry, NavigationActions navigationActions) {
        // The title is the 3D scale category text, one space, then the second-scale label; the
        // subtitle is a separate resource.
        super(String.format("%s %s", resourceAccessor.getString(R.string.settings_map_scale_3D_category), resourceAccessor.getString(R.string.settings_map_scale_3D_II)), resourceAccessor.getString(R.string.settings_map_scale_3D_II_subtitle), slider, providerRegistry);
        this.action = navigationActions;
    }

    @Override
    public void onClick() {
        this.action.showMapScale3dSecondMiddleSettings();
    }

    @Override
    public int getPosition() {
        // Unlike some sibling rows, no offset is added: the row sits exactly at the constant's
        // ordinal.
        return SettingKey.MAP_SCALE_3D_SECOND_MIDDLE.ordinal();
    }
}
