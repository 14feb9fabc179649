/*
 * Models the widened-road row of the appearance settings as a final, clickable option. Its title
 * and subtitle are resolved from resources and passed to ClickableOptionWithItemsViewModel, with
 * widenedRoadUseCase in the items argument and the schedulers. The navigator is stored for clicks,
 * and getPosition reports WIDENED_ROAD.
 */
package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.WidenedRoadUseCase;

public final class ShowWidenedRoadViewModel extends ClickableOptionWithItemsViewModel {
    private final NavigationActions navigator;

    public ShowWidenedRoadViewModel(ResourceAccessor resourceProvider,
                                    NavigationActions settingsNavigator,
                                    WidenedRoadUseCase widenedRoadUseCase,
                                    ProviderRegistry appSchedulers) {
        // widenedRoadUseCase fills the parameter that the sibling classes give an items object.
        super(resourceProvider.getText(R.string.settings_show_widened_road_title),
                resourceProvider.getText(R.string.settings_show_widened_road_subtitle),
                widenedRoadUseCase,
                appSchedulers);

        navigator = settingsNavigator;
    }

    @Override
    public int getPosition() {
        // The ordinal of WIDENED_ROAD. The id changes if SettingsOrder constants are reordered.
        return SettingsOrder.WIDENED_ROAD.ordinal();
    }

    @Override
    public void onClick() {
        // Handled by the navigator alone.
        navigator.openWidenedRoad();
    }
}
