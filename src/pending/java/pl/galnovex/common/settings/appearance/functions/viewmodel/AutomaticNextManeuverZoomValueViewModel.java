/*
 * Settings row for the next-maneuver zoom value that shows items from ManeuverZoomValueItems and
 * follows ManeuverZoomValueSettingSource. Each emitted value is parsed as a boolean to enable or
 * disable the row, and a click goes to NavigationActions.
 */
package pl.galnovex.common.settings.appearance.functions.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.ManeuverZoomValueItems;
import unnamed.ManeuverZoomValueSettingSource;
import unnamed.OptionItem;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.SettingValue;
import unnamed.NavigationActions;

public class AutomaticNextManeuverZoomValueViewModel extends ClickableOptionWithItemsViewModel
{
    private final NavigationActions option;

    public AutomaticNextManeuverZoomValueViewModel(ResourceAccessor resourceProvider, NavigationActions option, ManeuverZoomValueItems itemsSource, ManeuverZoomValueSettingSource settingSource,
                                                   ProviderRegistry appSchedulers)
    {
        super(resourceProvider.getString(R.string.settings_map_scale_before_manoeuvre_value_title),
                resourceProvider.getString(R.string.settings_map_scale_before_manoeuvre_value_subtitle),
                itemsSource, appSchedulers);
        // If getValues emits at once, selectSilently runs before option is set; this works because
        // it never reads option.
        addDisposable(settingSource.getValues().subscribe(value -> selectSilently(value)));
        this.option = option;
    }

    private void selectSilently(OptionItem value)
    {
        // parseBoolean returns true only for "true" in any letter case, so "TRUE" enables the row
        // while "1" or null disable it; a value that is not a SettingValue throws
        // ClassCastException.
        setEnabled(Boolean.parseBoolean(((SettingValue) value).getValue()));
    }


    @Override
    public int getPosition()
    {
        // The position follows the constant's declaration order in SettingsOrder, so the fourth
        // constant would yield 3.
        return SettingsOrder.AUTOMATIC_NEXT_MANEUVER_ZOOM_VALUE.ordinal();
    }

    @Override
    public void onClick()
    {
        option.onFinalized();
    }
}
