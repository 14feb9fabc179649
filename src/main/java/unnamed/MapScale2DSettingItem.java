/*
 * A settings list item for a 2D map scale option, built on SelectableItemsViewModel. Its title is
 * the category and option strings joined by a space, and its subtitle is a fixed string. A click
 * is forwarded to the navigation listener's onSuspended, and the item's position comes from a
 * SettingKey ordinal.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class MapScale2DSettingItem extends SelectableItemsViewModel {

    public final NavigationActions listener;

    public MapScale2DSettingItem(ResourceAccessor resourcesWrapper,
                                 ItemCollection items,
                                 ProviderRegistry preferenceProvider,
                                 NavigationActions listener) {
        super(String.format("%s %s",
                        resourcesWrapper.getString(R.string.settings_map_scale_2D_category),
                        resourcesWrapper.getString(R.string.settings_map_scale_2D_I)),
                resourcesWrapper.getString(R.string.settings_map_scale_2D_I_subtitle),
                items,
                preferenceProvider);
        this.listener = listener;
    }

    @Override
    public void onClick() {
        listener.onSuspended();
    }

    @Override
    public int getPosition() {
        // The position is an enum ordinal, so reordering SettingKey moves this item.
        return SettingKey.MAP_SCALE_2D_FIRST_CITY.ordinal();
    }
}
