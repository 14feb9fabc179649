/*
 * A settings row with a fixed title and subtitle for map scaling before a manoeuvre. A click opens
 * the next-manoeuvre zoom settings through the navigation actions.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class ScaleBeforeManeuverItem extends SelectableItemsViewModel {

    public final NavigationActions toggleHandler;

    public ScaleBeforeManeuverItem(ResourceAccessor resources, ItemCollection preferences, ProviderRegistry vm, NavigationActions dl) {
        super(resources.getString(R.string.settings_map_scale_before_manoeuvre),
                resources.getString(R.string.settings_map_scale_before_manoeuvre_subtitle), preferences, vm);
        this.toggleHandler = dl;
    }

    @Override
    public void onClick() {
        this.toggleHandler.showNextManeuverZoomSettings();
    }

    @Override
    public int getPosition() {
        // Unlike rows built with an offset, this position is the bare enum ordinal.
        return SettingKey.AUTOMATIC_NEXT_MANEUVER_ZOOM.ordinal();
    }

}
