/*
 * Backs the clickable ignore-GPS-deviations option row. Its title and subtitle come from string
 * resources and its items from a GpsDeviationOptionSource. A click goes to the injected
 * NavigationActions, and its position follows SettingsOrder.IGNORE_GPS_DEVIATION.
 */
package pl.galnovex.common.settings.gps.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.GpsDeviationOptionSource;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class IgnoreGpsDeviationsOptionViewModel extends ClickableOptionWithItemsViewModel {
    private final NavigationActions deviationHandler;
    private final int itemOffset;

    public IgnoreGpsDeviationsOptionViewModel(
            ResourceAccessor resources,
            GpsDeviationOptionSource optionSource,
            ProviderRegistry schedulers,
            NavigationActions deviationHandler,
            int itemOffset)
    {
        super(
                resources.getString(R.string.settings_gps_ignore_deviations_title),
                resources.getString(R.string.settings_ignore_gps_deviations_subtitle),
                optionSource,
                schedulers);

        this.deviationHandler = deviationHandler;
        this.itemOffset = itemOffset;
    }

    @Override
    public void onClick() {
        // Nothing happens locally on click; onStationSelected on the supplied handler decides what
        // follows, so changing the click behaviour means changing that handler or this call.
        deviationHandler.onStationSelected();
    }

    @Override
    public int getPosition() {
        // The id is the IGNORE_GPS_DEVIATION ordinal plus itemOffset. For example, ordinal 2 with
        // offset 20 gives 22, so reordering SettingsOrder changes it.
        return SettingsOrder.IGNORE_GPS_DEVIATION.ordinal() + itemOffset;
    }
}
