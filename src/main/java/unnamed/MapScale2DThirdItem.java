/*
 * Settings entry whose title joins two string resources with a space and whose click is forwarded
 * to NavigationActions.onQueueUpdated.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class MapScale2DThirdItem extends SelectableItemsViewModel {
    public final NavigationActions handler;

    public MapScale2DThirdItem(ResourceAccessor resources, ItemCollection itemCollection, ProviderRegistry prefs, NavigationActions navigationActions) {
        super(
                String.format("%s %s", resources.getString(R.string.settings_map_scale_2D_category), resources.getString(R.string.settings_map_scale_2D_III)),
                resources.getString(R.string.settings_map_scale_2D_III_subtitle), itemCollection, prefs);
        this.handler = navigationActions;
    }

    @Override
    public void onClick() {
        this.handler.onQueueUpdated();
    }

    @Override
    public int getPosition() {
        // The position is the enum ordinal, so reordering the SettingKey constants moves this
        // item.
        return SettingKey.MAP_SCALE_2D_THIRD_REVIEW.ordinal();
    }
}
