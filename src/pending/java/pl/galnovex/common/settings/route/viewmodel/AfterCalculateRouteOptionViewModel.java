/*
 * Route settings row that shows a title, a subtitle and a list of choices from the injected
 * OptionItemsProvider, and forwards clicks to the navigator's showAfterCalculateRouteSettings. The
 * texts are read once in the constructor and reach the superclass as plain strings.
 */
package pl.galnovex.common.settings.route.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.OptionItemsProvider;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class AfterCalculateRouteOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions navigator;
    private final int optionOffset;

    public AfterCalculateRouteOptionViewModel(
            final OptionItemsProvider optionItemsProvider,
            final ResourceAccessor resourceProvider,
            final ProviderRegistry appSchedulers,
            final NavigationActions settingsNavigator,
            final int optionOffset) {
        super(
                resourceProvider.getString(R.string.settings_route_after_creating_route_title),
                resourceProvider.getString(R.string.settings_after_calculate_route_subtitle),
                optionItemsProvider,
                appSchedulers);
        // Kept for onClick. The items provider goes to the superclass instead, so this class never
        // reads it again after construction.
        this.navigator = settingsNavigator;
        this.optionOffset = optionOffset;
    }

    @Override
    public void onClick() {
        navigator.showAfterCalculateRouteSettings();
    }

    /**
     * The id is the SettingsOrder ordinal shifted by optionOffset. For example, ordinal 2 with offset
     * 100 gives 102, so reordering SettingsOrder changes it.
     */
    @Override
    public int getPosition() {
        return SettingsOrder.AFTER_CALCULATE_ROUTE.ordinal() + optionOffset;
    }
}
