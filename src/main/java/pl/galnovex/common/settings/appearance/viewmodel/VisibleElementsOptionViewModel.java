/*
 * Models the visible-map-elements row of the appearance settings as a two-line clickable option.
 * Its title and subtitle come from resources at construction and go to
 * TwoLinesClickableOptionViewModel with the schedulers. The stored navigator receives each click,
 * and getPosition ties the row to VISIBLE_ELEMENTS.
 */
package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class VisibleElementsOptionViewModel extends TwoLinesClickableOptionViewModel {

    private final NavigationActions navigator;

    public VisibleElementsOptionViewModel(
            ResourceAccessor resourceProvider,
            ProviderRegistry appSchedulers,
            NavigationActions navigator
    ) {
        super(
                resourceProvider.getText(R.string.settings_map_show_elements),
                resourceProvider.getText(R.string.settings_visible_elements_subtitle),
                appSchedulers
        );
        this.navigator = navigator;
    }

    @Override
    public void onClick() {
        // Handling is left wholly to the navigator this instance was built with.
        navigator.onSayCommand();
    }

    @Override
    public int getPosition() {
        // Follows VISIBLE_ELEMENTS' position in SettingsOrder, so enum order must stay stable for ids
        // to hold.
        return SettingsOrder.VISIBLE_ELEMENTS.ordinal();
    }
}
