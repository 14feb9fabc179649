/*
 * Supplies the heading row of the appearance settings list. The title is resolved from resources
 * at construction and handed with the schedulers to OptionsTitleViewModel, and HasPosition lets
 * the list place the row by the APPEARANCE_TITLE constant.
 */
package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.OptionsTitleViewModel;

import unnamed.HasPosition;
import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;

public class AppearanceTitleViewModel extends OptionsTitleViewModel implements HasPosition {
    public AppearanceTitleViewModel(ResourceAccessor resourceProvider, ProviderRegistry appSchedulers) {
        // The schedulers are only forwarded; this class never uses them itself.
        super(resourceProvider.getText(R.string.settings_appearance_title), appSchedulers);
    }

    @Override
    public int getPosition() {
        // The id is the constant's position in SettingsOrder, so reordering or inserting constants
        // changes it.
        return SettingsOrder.APPEARANCE_TITLE.ordinal();
    }
}
