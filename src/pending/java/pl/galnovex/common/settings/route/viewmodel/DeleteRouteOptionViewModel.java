package pl.galnovex.common.settings.route.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.DeleteRouteSetting;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * Delete-route row. It keeps its own navigator field and resolves its strings itself, rather than
 * handing string ids to a shared base.
 */
public class DeleteRouteOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final SettingsNavigator navigator;
    private final int optionOffset;

    public DeleteRouteOptionViewModel(
            final ResourceProvider resourceProvider,
            final DeleteRouteSetting deleteRouteSetting,
            final AppSchedulers appSchedulers,
            final SettingsNavigator settingsNavigator,
            final int optionOffset) {
        super(
                resourceProvider.getString(R.string.settings_delete_route_title),
                resourceProvider.getString(R.string.settings_delete_route_subtitle),
                deleteRouteSetting,
                appSchedulers);
        this.navigator = settingsNavigator;
        this.optionOffset = optionOffset;
    }

    @Override
    public void onClick() {
        navigator.showDeleteRouteSettings();
    }

    /**
     * Ordinal plus offset, e.g. 7 + 0 = 7. The int addition wraps silently if it overflows.
     */
    @Override
    public int getOptionId() {
        return OptionType.DELETE_ROUTE.ordinal() + optionOffset;
    }
}
