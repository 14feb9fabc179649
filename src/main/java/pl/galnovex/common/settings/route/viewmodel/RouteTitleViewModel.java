/*
 * Title row for the route settings group. It passes the settings_route_window string and the
 * schedulers to OptionsTitleViewModel, and it reports a position taken from SettingsOrder.
 */
package pl.galnovex.common.settings.route.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.OptionsTitleViewModel;

import unnamed.HasPosition;
import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;

public class RouteTitleViewModel extends OptionsTitleViewModel implements HasPosition {

    private final int optionOffset;

    public RouteTitleViewModel(
            final ResourceAccessor resourceProvider,
            final ProviderRegistry appSchedulers,
            final int optionOffset) {
        super(resourceProvider.getString(R.string.settings_route_window), appSchedulers);
        this.optionOffset = optionOffset;
    }

    @Override
    public int getPosition() {
        // The position is the ordinal plus the offset; for example, ordinal 0 with offset 20 gives
        // position 20.
        return SettingsOrder.ROUTE_TITLE.ordinal() + optionOffset;
    }
}
