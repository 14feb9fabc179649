/*
 * Settings row for the third 2D map scale level: it joins category and level resources into its
 * title, takes its place from SettingsOrder and forwards clicks.
 */
package pl.galnovex.common.settings.appearance.scale.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.ItemWithId;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class Scale2dThirdSettingViewModel extends ClickableOptionWithItemsViewModel
{
    private final NavigationActions option;

    public Scale2dThirdSettingViewModel(ResourceAccessor resourceProvider, ItemWithId t, ProviderRegistry schedulers, NavigationActions option)
    {
        // The two resource strings are joined by a single space, so "2D" plus "III" would yield
        // "2D III"; the subtitle is taken as is.
        super(String.format("%s %s", resourceProvider.getString(R.string.settings_map_scale_2D_category), resourceProvider.getString(R.string.settings_map_scale_2D_III)),
                resourceProvider.getString(R.string.settings_map_scale_2D_III_subtitle),
                t, schedulers);
        this.option = option;
    }

    @Override
    public int getPosition()
    {
        // The ordinal is the type id, so reordering SettingsOrder changes this value.
        return SettingsOrder.MAP_SCALE_2D_THIRD_REVIEW.ordinal();
    }

    @Override
    public void onClick()
    {
        // A click only calls option.onQueueUpdated(), which throws NullPointerException if option
        // is null.
        option.onQueueUpdated();
    }
}
