package pl.galnovex.common.settings.appearance.functions.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.ItemWithId;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * Setting row for automatic zoom before the next maneuver. Selecting it hands off to the settings
 * option.
 */
public class AutomaticNextManeuverZoomViewModel extends ClickableOptionWithItemsViewModel
{
    private final SettingsNavigator option;

    public AutomaticNextManeuverZoomViewModel(ResourceProvider resourceProvider, ItemWithId t, AppSchedulers schedulers, SettingsNavigator option)
    {
        super(resourceProvider.getString(R.string.settings_map_scale_before_manoeuvre), resourceProvider.getString(R.string.settings_map_scale_before_manoeuvre_subtitle),
                t, schedulers);
        this.option = option;
    }

    @Override
    public int getOptionType()
    {
        // The enum ordinal is the type id, so reordering OptionType changes the value returned
        // here.
        return OptionType.AUTOMATIC_NEXT_MANEUVER_ZOOM.ordinal();
    }

    @Override
    public void onSelected()
    {
        option.setAutomaticNextManeuverZoom();
    }
}
