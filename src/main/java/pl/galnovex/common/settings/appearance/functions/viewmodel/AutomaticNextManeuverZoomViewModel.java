/*
 * Settings row for automatic zoom before the next maneuver: it shows fixed resource texts, takes
 * its place from SettingsOrder and forwards clicks to NavigationActions.
 */
package pl.galnovex.common.settings.appearance.functions.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.ItemWithId;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class AutomaticNextManeuverZoomViewModel extends ClickableOptionWithItemsViewModel
{
    private final NavigationActions option;

    public AutomaticNextManeuverZoomViewModel(ResourceAccessor resourceProvider, ItemWithId t, ProviderRegistry schedulers, NavigationActions option)
    {
        // Title and subtitle are resolved once here; the item t and schedulers go to the
        // superclass as given.
        super(resourceProvider.getString(R.string.settings_map_scale_before_manoeuvre), resourceProvider.getString(R.string.settings_map_scale_before_manoeuvre_subtitle),
                t, schedulers);
        this.option = option;
    }

    @Override
    public int getPosition()
    {
        // The enum ordinal is the type id, so reordering SettingsOrder changes the value returned
        // here.
        return SettingsOrder.AUTOMATIC_NEXT_MANEUVER_ZOOM.ordinal();
    }

    @Override
    public void onClick()
    {
        // The row keeps no state of its own; a click just calls
        // option.showNextManeuverZoomSettings(), which throws if option is null.
        option.showNextManeuverZoomSettings();
    }
}
