/*
 * Supplies the title row of the GPS settings list, with the settings_gps_window string as its text
 * and a position taken from SettingsOrder.
 */
package pl.galnovex.common.settings.gps.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.OptionsTitleViewModel;

import unnamed.HasPosition;
import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;

public class GpsTitleViewModel extends OptionsTitleViewModel implements HasPosition {
    private final int titleOffset;

    public GpsTitleViewModel(ResourceAccessor resources, ProviderRegistry schedulers, int titleOffset) {
        super(resources.getString(R.string.settings_gps_window), schedulers);
        this.titleOffset = titleOffset;
    }

    @Override
    public int getPosition() {
        // The GPS_TITLE ordinal is shifted by titleOffset, so with ordinal 0 and offset 50 the
        // title reports 50.
        return SettingsOrder.GPS_TITLE.ordinal() + titleOffset;
    }
}
