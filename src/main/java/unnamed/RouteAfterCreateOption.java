/*
 * Settings row for what happens after a route is calculated; a click calls
 * showAfterCalculateRouteSettings.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class RouteAfterCreateOption extends SelectableItemsViewModel {

    public final NavigationActions afterRouteAction;
    public final int positionOffset;

    public RouteAfterCreateOption(RouteAfterCreatingPreference setting, ResourceAccessor resourceAccessor,
                           ProviderRegistry providerRegistry, NavigationActions actions, int positionOffset) {
        // Title and subtitle are resolved to strings here, before the parent is built.
        super(
                resourceAccessor.getString(R.string.settings_route_after_creating_route_title),
                resourceAccessor.getString(R.string.settings_after_calculate_route_subtitle),
                setting, providerRegistry);
        this.afterRouteAction = actions;
        this.positionOffset = positionOffset;
    }

    @Override
    public void onClick() {
        afterRouteAction.showAfterCalculateRouteSettings();
    }

    @Override
    public int getPosition() {
        // The enum ordinal is shifted by the offset, so ordinal 7 with offset 2 gives position 9.
        return SettingKey.AFTER_CALCULATE_ROUTE.ordinal() + positionOffset;
    }
}
