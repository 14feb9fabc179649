/*
 * Route settings row whose list of choices comes from AvoidCrossingBordersSetting. That setting is
 * passed to the superclass together with title and subtitle strings that are resolved once here.
 * The class keeps only two fields: the navigator, which receives every click, and the offset,
 * which shifts its SettingsOrder position.
 */
package pl.galnovex.common.settings.route.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.AvoidCrossingBordersSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class AvoidCrossingBordersOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions navigator;
    private final int optionOffset;

    public AvoidCrossingBordersOptionViewModel(
            final ResourceAccessor resourceProvider,
            final AvoidCrossingBordersSetting avoidCrossingBordersSetting,
            final ProviderRegistry appSchedulers,
            final NavigationActions navigator,
            final int optionOffset) {
        super(
                resourceProvider.getString(R.string.settings_avoid_crossing_borders_title),
                resourceProvider.getString(R.string.settings_avoid_crossing_borders_subtitle),
                avoidCrossingBordersSetting,
                appSchedulers);
        this.navigator = navigator;
        // Combined with the ordinal by plain int addition; for example, an offset of 100 places
        // this row 100 slots after its ordinal.
        this.optionOffset = optionOffset;
    }

    @Override
    public void onClick() {
        // Each call of onClick reaches the navigator; nothing here filters repeated clicks.
        navigator.onZoomLevelChanged();
    }

    /**
     * Inserting a constant before AVOID_CROSSING_BORDERS in SettingsOrder shifts this id by one,
     * because the id is the ordinal plus optionOffset.
     */
    @Override
    public int getPosition() {
        return SettingsOrder.AVOID_CROSSING_BORDERS.ordinal() + optionOffset;
    }
}
