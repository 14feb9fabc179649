/*
 * Settings item for a 3D map scale level. Its title joins two string resources with a space, a
 * click triggers a jump through NavigationActions, and its position comes from a SettingKey
 * ordinal.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class MapScale3DThirdItem extends SelectableItemsViewModel {
    public final NavigationActions action;

    public MapScale3DThirdItem(ResourceAccessor resourceAccessor, ItemCollection itemCollection, ProviderRegistry providerRegistry, NavigationActions navigationActions) {
        // The "%s %s" format puts the category string first, then the level string, separated by
        // one space.
        super(String.format("%s %s", resourceAccessor.getString(R.string.settings_map_scale_3D_category), resourceAccessor.getString(R.string.settings_map_scale_3D_III)), resourceAccessor.getString(R.string.settings_map_scale_3D_III_subtitle), itemCollection, providerRegistry);
        this.action = navigationActions;
    }

    @Override
    public void onClick() {
        this.action.onJumpToPosition();
    }

    @Override
    public int getPosition() {
        // The position follows the enum ordinal, so reordering SettingKey constants moves this
        // item.
        return SettingKey.MAP_SCALE_3D_THIRD_REVIEW.ordinal();
    }
}
