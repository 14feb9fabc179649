/*
 * Settings row for automatic POI zoom: it uses fixed resource texts, takes its place from
 * SettingsOrder and sends clicks to NavigationActions.
 */
package pl.galnovex.common.settings.appearance.functions.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.ItemWithId;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class AutomaticPoiZoomViewModel extends ClickableOptionWithItemsViewModel
{
    private final NavigationActions option;

    public AutomaticPoiZoomViewModel(ResourceAccessor resourceProvider, ItemWithId t, ProviderRegistry schedulers, NavigationActions option)
    {
        // Title and subtitle are fetched once here; t and schedulers reach the superclass
        // untouched.
        super(resourceProvider.getString(R.string.settings_map_scale_POI), resourceProvider.getString(R.string.settings_map_scale_POI_subtitle), t, schedulers);
        this.option = option;
    }

    @Override
    public int getPosition()
    {
        // The ordinal is the type id, so reordering SettingsOrder changes the value returned here.
        return SettingsOrder.AUTOMATIC_POI_ZOOM.ordinal();
    }

    @Override
    public void onClick()
    {
        // The click calls only option.onDefaultSelected(), and a null option throws
        // NullPointerException.
        option.onDefaultSelected();
    }
}
