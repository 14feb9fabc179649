/*
 * Models the interface-category row of the appearance settings, a clickable option whose
 * selectable items are settingsItems. The constructor resolves title and subtitle from resources
 * and passes them with the items and schedulers to ClickableOptionWithItemsViewModel. The
 * navigator handles clicks.
 */
package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.InterfaceItems;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class InterfaceOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions navigator;

    /**
     * The navigator comes first here and the schedulers parameter is named schedulers, so callers
     * must follow this order.
     */
    public InterfaceOptionViewModel(
            NavigationActions navigator,
            ResourceAccessor resourceProvider,
            InterfaceItems settingsItems,
            ProviderRegistry schedulers
    ) {
        super(resourceProvider.getText(R.string.aam_settings_general_interface_category),
                resourceProvider.getText(R.string.settings_interface_subtitle),
                settingsItems,
                schedulers);
        this.navigator = navigator;
    }

    @Override
    public void onClick() {
        navigator.onFeedbackSent();
    }

    @Override
    public int getPosition() {
        // The ordinal of INTERFACE, which changes if SettingsOrder is reordered.
        return SettingsOrder.INTERFACE.ordinal();
    }
}
