package pl.galnovex.common.settings.appearance.functions.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.ItemWithId;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * Setting row for automatic POI zoom. Selecting it hands off to the settings option.
 */
public class AutomaticPoiZoomViewModel extends ClickableOptionWithItemsViewModel
{
    private final SettingsNavigator option;

    public AutomaticPoiZoomViewModel(ResourceProvider resourceProvider, ItemWithId t, AppSchedulers schedulers, SettingsNavigator option)
    {
        super(resourceProvider.getString(R.string.settings_map_scale_POI), resourceProvider.getString(R.string.settings_map_scale_POI_subtitle), t, schedulers);
        this.option = option;
    }

    @Override
    public int getOptionType()
    {
        // The ordinal is the type id, so reordering OptionType changes the value returned here.
        return OptionType.AUTOMATIC_POI_ZOOM.ordinal();
    }

    @Override
    public void onSelected()
    {
        option.setAutomaticPoiZoom();
    }
}
