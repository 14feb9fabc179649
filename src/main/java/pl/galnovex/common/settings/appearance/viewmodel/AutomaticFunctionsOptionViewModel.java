/*
 * Models the automatic-functions row of the appearance settings as a two-line clickable option.
 * The constructor resolves a title and a description from resources and passes them with the
 * schedulers to TwoLinesClickableOptionViewModel. The only local state is the navigator, which
 * receives every click.
 */
package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class AutomaticFunctionsOptionViewModel extends TwoLinesClickableOptionViewModel {

    private final NavigationActions navigator;

    public AutomaticFunctionsOptionViewModel(ResourceAccessor resourceProvider, NavigationActions navigator, ProviderRegistry appSchedulers) {
        super(
                resourceProvider.getText(R.string.s_interfacesett_dlg_perform_automatically),
                resourceProvider.getText(R.string.settings_automatic_functions_description),
                appSchedulers);
        this.navigator = navigator;
    }

    @Override
    public void onClick() {
        navigator.onNavigationStarted();
    }

    @Override
    public int getPosition() {
        // Ordinal of AUTOMATIC_FUNCTIONS, so it shifts when constants are added or moved ahead of
        // it.
        return SettingsOrder.AUTOMATIC_FUNCTIONS.ordinal();
    }
}
