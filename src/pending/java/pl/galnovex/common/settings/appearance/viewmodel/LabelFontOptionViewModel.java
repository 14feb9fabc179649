/*
 * Models the map font-size row of the appearance settings as a clickable option with
 * labelFontItems as its selectable items. The constructor resolves title and subtitle from
 * resources and hands them, with the items and schedulers, to ClickableOptionWithItemsViewModel.
 * The stored navigator receives clicks, and the row's place in the list comes from LABEL_FONT.
 */
package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.LabelFontItems;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class LabelFontOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions navigator;

    public LabelFontOptionViewModel(
            ResourceAccessor resourceProvider,
            LabelFontItems labelFontItems,
            ProviderRegistry appSchedulers,
            NavigationActions navigator){
        super(
                resourceProvider.getText(R.string.settings_map_font_size),
                resourceProvider.getText(R.string.settings_label_font_subtitle),
                labelFontItems,
                appSchedulers
        );
        this.navigator = navigator;
    }

    @Override
    public void onClick() {
        // All click handling is left to the navigator.
        navigator.onCloseDialog();
    }

    @Override
    public int getPosition() {
        // The id tracks LABEL_FONT's position in SettingsOrder, so inserting a constant before it
        // changes the value.
        return SettingsOrder.LABEL_FONT.ordinal();
    }

}
