/*
 * Models the navigation-view row of the appearance settings, a clickable option carrying
 * navigationViewItems as its selectable items. The constructor resolves title and subtitle from
 * resources and passes the title through ResourceText.capitalize. It then hands both, with the
 * items and schedulers, to ClickableOptionWithItemsViewModel, and the navigator receives clicks.
 */
package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.NavigationViewItems;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.ResourceText;
import unnamed.NavigationActions;

public class NavigationViewOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions navigator;

    public NavigationViewOptionViewModel(
            ResourceAccessor resourceProvider,
            NavigationViewItems navigationViewItems,
            ProviderRegistry appSchedulers,
            NavigationActions navigator
    ) {
        // Only the title goes through capitalize; the subtitle is passed as resolved.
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
        // Delegated to the navigator; nothing local changes.
        navigator.onCategorySelected();
    }

    @Override
    public int getPosition() {
        // Uses the NAVIGATION constant, and the id is its position in SettingsOrder.
        return SettingsOrder.NAVIGATION.ordinal();
    }
}
