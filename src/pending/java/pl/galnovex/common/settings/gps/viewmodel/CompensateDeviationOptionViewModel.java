package pl.galnovex.common.settings.gps.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.OptionSource;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * A clickable settings row for deviation compensation. Tapping it opens the compensation screen
 * through the navigator.
 */
public class CompensateDeviationOptionViewModel extends ClickableOptionWithItemsViewModel {
    private final SettingsNavigator deviationHandler;
    private final int itemOffset;

    public CompensateDeviationOptionViewModel(
            ResourceProvider resources, OptionSource optionSource, AppSchedulers schedulers,
            SettingsNavigator deviationHandler, int itemOffset)
    {
        super(
                resources.getString(R.string.settings_compensate_deviation_title),
                resources.getString(R.string.settings_compensate_deviation_subtitle),
                optionSource,
                schedulers);

        this.deviationHandler = deviationHandler;
        this.itemOffset = itemOffset;
    }

    @Override
    public void onClick() {
        deviationHandler.openCompensateDeviation();
    }

    @Override
    public int getOptionId() {
        // The id is the enum ordinal plus itemOffset. For example, ordinal 3 with offset 100 gives
        // 103, so reordering OptionType changes every id.
        return OptionType.COMPENSATE_DEVIATION.ordinal() + itemOffset;
    }
}
