/*
 * Route settings row backed by AvoidUTurnsSetting, which the superclass uses for the row's
 * choices. This class adds only two things: click forwarding to the navigator and a SettingsOrder
 * position shifted by an offset.
 */
package pl.galnovex.common.settings.route.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.AvoidUTurnsSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class AvoidUTurnsOptionViewModel extends ClickableOptionWithItemsViewModel {

    /**
     * Final and set once, so the click target cannot change after construction.
     */
    private final NavigationActions navigator;
    private final int optionOffset;

    public AvoidUTurnsOptionViewModel(
            final ResourceAccessor resourceProvider,
            final AvoidUTurnsSetting avoidUTurnsSetting,
            final ProviderRegistry appSchedulers,
            final NavigationActions navigator,
            final int optionOffset) {
        super(
                resourceProvider.getString(R.string.settings_avoid_u_turns_title),
                resourceProvider.getString(R.string.settings_avoid_u_turns_subtitle),
                avoidUTurnsSetting,
                appSchedulers);
        this.navigator = navigator;
        // Stored unchanged; any int is accepted, including zero and negative values.
        this.optionOffset = optionOffset;
    }

    @Override
    public void onClick() {
        navigator.onTrafficToggled();
    }

    @Override
    public int getPosition() {
        // For example, AVOID_U_TURNS at ordinal 4 with offset 30 yields 34.
        return SettingsOrder.AVOID_U_TURNS.ordinal() + optionOffset;
    }
}
