package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.AppSchedulers;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * Two-line entry with no item summary. A click opens the visible elements screen through the
 * navigator.
 */
public class VisibleElementsOptionViewModel extends TwoLinesClickableOptionViewModel {

    private final SettingsNavigator navigator;

    public VisibleElementsOptionViewModel(
            ResourceProvider resourceProvider,
            AppSchedulers appSchedulers,
            SettingsNavigator navigator
    ) {
        // Title and subtitle are looked up once, in the constructor, and handed to the base
        // together with the schedulers.
        super(
                resourceProvider.getText(R.string.settings_map_show_elements),
                resourceProvider.getText(R.string.settings_visible_elements_subtitle),
                appSchedulers
        );
        this.navigator = navigator;
    }

    @Override
    public void onClick() {
        navigator.openVisibleElements();
    }

    @Override
    public int getOptionId() {
        // Follows VISIBLE_ELEMENTS' position in OptionType, so enum order must stay stable for ids
        // to hold.
        return OptionType.VISIBLE_ELEMENTS.ordinal();
    }
}
