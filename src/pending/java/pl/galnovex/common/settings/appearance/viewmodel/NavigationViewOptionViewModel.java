package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.NavigationViewItems;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.ResourceText;
import unnamed.SettingsNavigator;

/**
 * Navigation view entry with item choices. Of these options, only this one capitalizes its title
 * before passing it on.
 */
public class NavigationViewOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final SettingsNavigator navigator;

    public NavigationViewOptionViewModel(
            ResourceProvider resourceProvider,
            NavigationViewItems navigationViewItems,
            AppSchedulers appSchedulers,
            SettingsNavigator navigator
    ) {
        // The title is capitalized but the subtitle is passed unchanged. Dropping the capitalize
        // call changes how the title is shown.
        super(
                ResourceText.capitalize(resourceProvider.getText(R.string.settings_navigation_view_title)),
                resourceProvider.getText(R.string.settings_navigation_view_subtitle),
                navigationViewItems,
                appSchedulers
        );
        this.navigator = navigator;
    }

    @Override
    public void onClick() {
        navigator.openNavigationView();
    }

    @Override
    public int getOptionId() {
        // Uses the NAVIGATION constant, and the id is its position in OptionType.
        return OptionType.NAVIGATION.ordinal();
    }
}
