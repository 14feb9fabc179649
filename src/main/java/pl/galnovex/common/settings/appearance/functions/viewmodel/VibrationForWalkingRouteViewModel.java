/*
 * Settings row for vibration on walking routes: it shows two fixed resource texts, reports its
 * SettingsOrder position and routes clicks to NavigationActions.
 */
package pl.galnovex.common.settings.appearance.functions.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.ItemWithId;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class VibrationForWalkingRouteViewModel extends ClickableOptionWithItemsViewModel
{
    private final NavigationActions option;

    public VibrationForWalkingRouteViewModel(ResourceAccessor resourceProvider, ItemWithId t, ProviderRegistry schedulers, NavigationActions option)
    {
        // Both resource strings are resolved once at construction; t and schedulers pass through
        // to the superclass.
        super(resourceProvider.getString(R.string.settings_map_auto_vibrations_title),
                resourceProvider.getString(R.string.settings_map_auto_vibrations_subtitle),
                t, schedulers);
        this.option = option;
    }

    @Override
    public int getPosition()
    {
        // The enum ordinal is the type id, so reordering SettingsOrder changes the value returned
        // here.
        return SettingsOrder.VIBRATION_FOR_WALKING_ROUTE.ordinal();
    }

    @Override
    public void onClick()
    {
        // Clicking only calls option.setVibrationForWalkingRoute(); this class changes no state
        // itself, and a null option would throw.
        option.setVibrationForWalkingRoute();
    }
}
