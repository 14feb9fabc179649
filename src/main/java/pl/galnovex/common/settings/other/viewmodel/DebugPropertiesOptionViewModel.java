/*
 * Builds the debug-properties settings row. It is a single-line clickable option labelled from a
 * string resource and placed in the list by SettingsOrder plus an offset. Clicks are passed on to
 * NavigationActions.
 */
package pl.galnovex.common.settings.other.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.SingleLineClickableOptionViewModel;

import unnamed.HasPosition;
import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class DebugPropertiesOptionViewModel extends SingleLineClickableOptionViewModel implements HasPosition {

    private final NavigationActions listener;
    /**
     * Shifts the enum ordinal. With ordinal 4 and offset 10, getPosition returns 14.
     */
    private final int offset;

    public DebugPropertiesOptionViewModel(ResourceAccessor resourceProvider, ProviderRegistry appSchedulers, NavigationActions listener, int offset) {
        super(resourceProvider.getString(R.string.settings_general_debug_properties), appSchedulers);
        this.listener = listener;
        this.offset = offset;
    }

    /**
     * Clicks go straight to the listener given to the constructor, so that listener must be
     * non-null by the time the row is clicked.
     */
    public void onClick() {
        listener.onTryAgain();
    }

    @Override
    public int getPosition() {
        return SettingsOrder.DEBUG_PROPERTIES.ordinal() + offset;
    }
}
