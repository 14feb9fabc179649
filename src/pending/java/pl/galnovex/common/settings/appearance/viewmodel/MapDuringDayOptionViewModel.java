package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.MapDuringDayItems;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * Entry for map colours during the day. Its choices come from MapDuringDayItems, and a click opens
 * the day map screen.
 */
public class MapDuringDayOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final SettingsNavigator navigator;

    public MapDuringDayOptionViewModel(
            ResourceProvider resourceProvider,
            MapDuringDayItems mapDuringDayItems,
            SettingsNavigator settingsNavigator,
            AppSchedulers appSchedulers
    ) {
        // The night counterpart orders its parameters differently, so check each signature when
        // constructing these two.
        super(
                resourceProvider.getText(R.string.settings_map_colors_day_title),
                resourceProvider.getText(R.string.settings_map_during_day_subtitle),
                mapDuringDayItems,
                appSchedulers
        );

        this.navigator = settingsNavigator;
    }

    @Override
    public void onClick() {
        navigator.openMapDuringDay();
    }

    @Override
    public int getOptionId() {
        // An ordinal, not a stable code. It changes if MAP_DURING_DAY is moved within OptionType.
        return OptionType.MAP_DURING_DAY.ordinal();
    }
}
