/*
 * A selectable settings row whose title and subtitle come from string resources. It reports its
 * position as the ordinal of SettingKey.MAP_SCALE_2D_SECOND_MIDDLE and forwards each click to the
 * NavigationActions given at construction.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class MapScale2DSecondItem extends SelectableItemsViewModel {
    public final NavigationActions mapScaleListener;

    public MapScale2DSecondItem(final ResourceAccessor context, final ItemCollection settings, final ProviderRegistry preferenceStore, final NavigationActions mapScaleListener) {
        super(
                String.format("", context.getString(R.string.settings_map_scale_2D_category), context.getString(R.string.settings_map_scale_2D_II)),
                context.getString(R.string.settings_map_scale_2D_II_subtitle), settings, preferenceStore
        );
        this.mapScaleListener = mapScaleListener;
    }

    @Override
    public int getPosition() {
        // Reordering the SettingKey constants changes the value returned here.
        return SettingKey.MAP_SCALE_2D_SECOND_MIDDLE.ordinal();
    }

    @Override
    public void onClick() {
        mapScaleListener.onMapChanged();
    }
}
