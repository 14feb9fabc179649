package pl.galnovex.common.settings.appearance.functions.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.ItemWithId;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * Setting row for walking-route vibration. Selecting it hands off to the settings option.
 */
public class VibrationForWalkingRouteViewModel extends ClickableOptionWithItemsViewModel
{
    private final SettingsNavigator option;

    public VibrationForWalkingRouteViewModel(ResourceProvider resourceProvider, ItemWithId t, AppSchedulers schedulers, SettingsNavigator option)
    {
        super(resourceProvider.getString(R.string.settings_map_auto_vibrations_title),
                resourceProvider.getString(R.string.settings_map_auto_vibrations_subtitle),
                t, schedulers);
        this.option = option;
    }

    @Override
    public int getOptionType()
    {
        // The enum ordinal is the type id, so reordering OptionType changes the value returned
        // here.
        return OptionType.VIBRATION_FOR_WALKING_ROUTE.ordinal();
    }

    @Override
    public void onSelected()
    {
        option.setVibrationForWalkingRoute();
    }
}
