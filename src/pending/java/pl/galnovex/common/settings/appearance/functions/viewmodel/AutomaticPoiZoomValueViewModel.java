/*
 * Settings row for the POI zoom value that lists items from PoiZoomValueItems and enables or
 * disables itself from each value that PoiZoomValueSettingSource emits. A click is handed to
 * NavigationActions.
 */
package pl.galnovex.common.settings.appearance.functions.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.OptionItem;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.PoiZoomValueItems;
import unnamed.PoiZoomValueSettingSource;
import unnamed.ResourceAccessor;
import unnamed.SettingValue;
import unnamed.NavigationActions;

public class AutomaticPoiZoomValueViewModel extends ClickableOptionWithItemsViewModel
{
    private final NavigationActions option;

    public AutomaticPoiZoomValueViewModel(ResourceAccessor resourceProvider, NavigationActions option, PoiZoomValueItems itemsSource, PoiZoomValueSettingSource settingSource, ProviderRegistry appSchedulers)
    {
        super(resourceProvider.getString(R.string.settings_map_scale_POI_value_title), resourceProvider.getString(R.string.settings_map_scale_POI_value_subtitle), itemsSource,
                appSchedulers);
        // The subscription is passed to addDisposable; an immediate emission calls selectSilently
        // before option is set, which is harmless since it does not use option.
        addDisposable(settingSource.getValues().subscribe(value -> selectSilently(value)));
        this.option = option;
    }

    private void selectSilently(OptionItem value)
    {
        // Only "true", ignoring case, enables the row: "True" enables it, while "yes", "1" or null
        // disable it. A value that is not a SettingValue throws ClassCastException.
        setEnabled(Boolean.parseBoolean(((SettingValue) value).getValue()));
    }

    @Override
    public int getPosition()
    {
        return SettingsOrder.AUTOMATIC_POI_ZOOM_VALUE.ordinal();
    }

    @Override
    public void onClick()
    {
        // The click only calls option.onRouteRecalculated().
        option.onRouteRecalculated();
    }
}
