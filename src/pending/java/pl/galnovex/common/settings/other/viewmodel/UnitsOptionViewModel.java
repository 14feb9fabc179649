/*
 * Defines the units option row, passing the UnitsSource and the resolved title and subtitle
 * strings to the parent option class. It positions itself at the UNIT ordinal plus an offset and
 * forwards clicks to onWaypointAdded on the listener.
 */
package pl.galnovex.common.settings.other.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.UnitsSource;

public class UnitsOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions listener;
    private final int offset;

    public UnitsOptionViewModel(ResourceAccessor resourceProvider, UnitsSource source, ProviderRegistry appSchedulers, NavigationActions listener, int offset) {
        super(resourceProvider.getString(R.string.settings_units_title), resourceProvider.getString(R.string.settings_units_subtitle), source, appSchedulers);
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    public void onClick() {
        listener.onWaypointAdded();
    }

    @Override
    public int getPosition() {
        // A zero offset leaves the row at its plain enum slot. An offset of 3 on ordinal 2 gives
        // 5.
        return SettingsOrder.UNIT.ordinal() + offset;
    }
}
