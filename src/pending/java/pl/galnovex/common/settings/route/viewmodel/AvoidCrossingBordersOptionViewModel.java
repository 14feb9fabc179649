package pl.galnovex.common.settings.route.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.AvoidCrossingBordersSetting;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * Row for avoiding border crossings. The setting object itself supplies the item values shown
 * under the title.
 */
public class AvoidCrossingBordersOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final SettingsNavigator navigator;
    private final int optionOffset;

    public AvoidCrossingBordersOptionViewModel(
            final ResourceProvider resourceProvider,
            final AvoidCrossingBordersSetting avoidCrossingBordersSetting,
            final AppSchedulers appSchedulers,
            final SettingsNavigator navigator,
            final int optionOffset) {
        super(
                resourceProvider.getString(R.string.settings_avoid_crossing_borders_title),
                resourceProvider.getString(R.string.settings_avoid_crossing_borders_subtitle),
                avoidCrossingBordersSetting,
                appSchedulers);
        this.navigator = navigator;
        this.optionOffset = optionOffset;
    }

    @Override
    public void onClick() {
        navigator.showAvoidCrossingBordersSettings();
    }

    /**
     * Inserting a constant before AVOID_CROSSING_BORDERS in OptionType shifts this id by one,
     * because the id is the ordinal plus optionOffset.
     */
    @Override
    public int getOptionId() {
        return OptionType.AVOID_CROSSING_BORDERS.ordinal() + optionOffset;
    }
}
