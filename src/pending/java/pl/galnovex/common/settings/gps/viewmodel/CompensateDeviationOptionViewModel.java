/*
 * Backs the clickable compensate-deviation option row. The constructor resolves its title and
 * subtitle strings and passes them, with the option source and schedulers, to
 * ClickableOptionWithItemsViewModel. A click is forwarded to the injected NavigationActions, and
 * getPosition places the row by SettingsOrder.
 */
package pl.galnovex.common.settings.gps.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.OptionSource;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class CompensateDeviationOptionViewModel extends ClickableOptionWithItemsViewModel {
    private final NavigationActions deviationHandler;
    private final int itemOffset;

    public CompensateDeviationOptionViewModel(
            ResourceAccessor resources, OptionSource optionSource, ProviderRegistry schedulers,
            NavigationActions deviationHandler, int itemOffset)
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
        // The click does no work here; it only calls onVolumeAdjustedCondition on the handler
        // given to the constructor.
        deviationHandler.onVolumeAdjustedCondition();
    }

    @Override
    public int getPosition() {
        // The id is the enum ordinal plus itemOffset. For example, ordinal 3 with offset 100 gives
        // 103, so reordering SettingsOrder changes every id.
        return SettingsOrder.COMPENSATE_DEVIATION.ordinal() + itemOffset;
    }
}
