package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.InclinationItems;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * Entry for the 3D slope setting. It lists InclinationItems, and a click opens the inclination
 * screen through the navigator.
 */
public class InclinationOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final SettingsNavigator navigator;

    public InclinationOptionViewModel(
            InclinationItems inclinationItems,
            ResourceProvider resourceProvider,
            AppSchedulers appSchedulers,
            SettingsNavigator navigator
    ) {
        // The title key says slope while the subtitle key says inclination. Both are resolved
        // here, before the navigator is assigned.
        super(resourceProvider.getText(R.string.settings_map_3d_slope),
                resourceProvider.getText(R.string.settings_inclination_3d_subtitle),
                inclinationItems,
                appSchedulers);
        this.navigator = navigator;
    }

    @Override
    public void onClick() {
        navigator.openInclination();
    }

    @Override
    public int getOptionId() {
        // Derived from the declaration order of OptionType, so reordering constants changes this
        // id.
        return OptionType.INCLINATION.ordinal();
    }
}
