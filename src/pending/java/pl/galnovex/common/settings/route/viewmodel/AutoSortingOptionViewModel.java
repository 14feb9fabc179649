/*
 * Route settings row backed by AutoSortingSetting, which is handed to the superclass as the source
 * of the row's choices. The navigator is kept here so that a click can be forwarded to it.
 */
package pl.galnovex.common.settings.route.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.AutoSortingSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class AutoSortingOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions navigator;
    private final int optionOffset;

    public AutoSortingOptionViewModel(
            final ResourceAccessor resourceProvider,
            final AutoSortingSetting autoSortingSetting,
            final ProviderRegistry appSchedulers,
            final NavigationActions settingsNavigator,
            final int optionOffset) {
        super(
                resourceProvider.getString(R.string.s_roadsett_auto_roadpoints_sort),
                resourceProvider.getString(R.string.settings_auto_sorting_subtitle),
                autoSortingSetting,
                appSchedulers);
        this.navigator = settingsNavigator;
        // Position is the AUTO_SORTING ordinal plus this value; for example, ordinal 5 with offset
        // 10 makes this row report 15.
        this.optionOffset = optionOffset;
    }

    @Override
    public void onClick() {
        // The click only notifies the navigator; the setting value is not changed here.
        navigator.onJoinRoute();
    }

    @Override
    public int getPosition() {
        return SettingsOrder.AUTO_SORTING.ordinal() + optionOffset;
    }
}
