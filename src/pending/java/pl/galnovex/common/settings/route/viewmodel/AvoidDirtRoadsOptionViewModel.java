/*
 * Route settings row that takes its choices from AvoidDirtRoadsSetting through the superclass and
 * forwards clicks to the navigator. The title and subtitle are read from resources once, in the
 * constructor, before the fields are set.
 */
package pl.galnovex.common.settings.route.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.AvoidDirtRoadsSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class AvoidDirtRoadsOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions navigator;
    private final int optionOffset;

    public AvoidDirtRoadsOptionViewModel(
            final ResourceAccessor resourceProvider,
            final AvoidDirtRoadsSetting avoidDirtRoadsSetting,
            final ProviderRegistry appSchedulers,
            final NavigationActions navigator,
            final int optionOffset) {
        super(
                resourceProvider.getString(R.string.settings_avoid_dirt_roads_title),
                resourceProvider.getString(R.string.settings_avoid_dirt_roads_subtitle),
                avoidDirtRoadsSetting,
                appSchedulers);
        this.navigator = navigator;
        this.optionOffset = optionOffset;
    }

    @Override
    public void onClick() {
        // This is the only action taken on a click; the setting itself is not touched.
        navigator.onTextEntered();
    }

    @Override
    public int getPosition() {
        // Ordinal plus offset. An ordinal of 7 with offset 0 reports 7, the same id the bare
        // ordinal would give.
        return SettingsOrder.AVOID_DIRT_ROADS.ordinal() + optionOffset;
    }
}
