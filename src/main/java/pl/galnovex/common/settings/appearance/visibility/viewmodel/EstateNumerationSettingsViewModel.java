/*
 * Builds one clickable row of the visible-elements settings list from a settings item. The
 * constructor looks up the title and subtitle strings once, through the resource accessor, and
 * passes them to the base class together with the item and the scheduler provider. A click is
 * forwarded to the navigation actions. The row's place in the list comes from the SettingsOrder
 * enum.
 */
package pl.galnovex.common.settings.appearance.visibility.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.ItemWithId;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public final class EstateNumerationSettingsViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions settingsNavigator;

    public EstateNumerationSettingsViewModel(final ResourceAccessor resourceProvider, final ItemWithId useCase,
                                             final ProviderRegistry appSchedulers, final NavigationActions settingsNavigator) {
        super(resourceProvider.getString(R.string.settings_estate_numeration_title),
                resourceProvider.getString(R.string.settings_estate_numeration_subtitle), useCase, appSchedulers);
       // The base constructor is not given this navigator, so onClick can reach it only through
       // this field.
       this.settingsNavigator = settingsNavigator;
    }

    @Override
    public int getPosition() {
        // ordinal() is the zero-based declaration index, so a constant declared third would give
        // position 2.
        return SettingsOrder.VISIBLE_ELEMENTS_ESTATE_NUMERATION.ordinal();
    }

    @Override
    public void onClick() {
        settingsNavigator.onProfileSelected();
    }
}
