package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;
import unnamed.WidenedRoadUseCase;

/**
 * Final widened-road entry. Unlike its siblings, it passes a WidenedRoadUseCase rather than an
 * items class as the base's item source.
 */
public final class ShowWidenedRoadViewModel extends ClickableOptionWithItemsViewModel {
    private final SettingsNavigator navigator;

    public ShowWidenedRoadViewModel(ResourceProvider resourceProvider,
                                    SettingsNavigator settingsNavigator,
                                    WidenedRoadUseCase widenedRoadUseCase,
                                    AppSchedulers appSchedulers) {
        // The use case fills the item slot of ClickableOptionWithItemsViewModel, so it must
        // satisfy whatever type that constructor expects.
        super(resourceProvider.getText(R.string.settings_show_widened_road_title),
                resourceProvider.getText(R.string.settings_show_widened_road_subtitle),
                widenedRoadUseCase,
                appSchedulers);

        navigator = settingsNavigator;
    }

    @Override
    public int getOptionId() {
        // The ordinal of WIDENED_ROAD. The id changes if OptionType constants are reordered.
        return OptionType.WIDENED_ROAD.ordinal();
    }

    @Override
    public void onClick() {
        navigator.openWidenedRoad();
    }
}
