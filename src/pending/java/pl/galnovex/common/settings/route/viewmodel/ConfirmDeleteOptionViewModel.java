/*
 * Route settings row with choices from ConfirmDeleteSetting. A click calls the navigator's
 * showConfirmDeleteSettings, and the position is the CONFIRM_DELETE ordinal shifted by an offset.
 */
package pl.galnovex.common.settings.route.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.ConfirmDeleteSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class ConfirmDeleteOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions navigator;
    private final int optionOffset;

    public ConfirmDeleteOptionViewModel(
            final ResourceAccessor resourceProvider,
            final ConfirmDeleteSetting confirmDeleteSetting,
            final ProviderRegistry appSchedulers,
            final NavigationActions settingsNavigator,
            final int optionOffset) {
        // The setting object goes only to the superclass; this class keeps no reference of its own
        // to it.
        super(
                resourceProvider.getString(R.string.settings_confirm_delete_title),
                resourceProvider.getString(R.string.settings_confirm_delete_subtitle),
                confirmDeleteSetting,
                appSchedulers);
        this.navigator = settingsNavigator;
        this.optionOffset = optionOffset;
    }

    @Override
    public void onClick() {
        navigator.showConfirmDeleteSettings();
    }

    @Override
    public int getPosition() {
        // With ordinal 9 and offset 0 this returns 9; a nonzero offset moves the result by exactly
        // that amount.
        return SettingsOrder.CONFIRM_DELETE.ordinal() + optionOffset;
    }
}
