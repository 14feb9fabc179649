/*
 * Defines the row for navigating while the device sleeps. Its titles come from string resources
 * and the NavigateDuringSleepSource goes to the parent class. The row reports its place as the
 * NAVIGATE_DURING_SLEEP_OPTION ordinal plus an offset, and a click calls onConstraintsChanged on
 * the listener passed in.
 */
package pl.galnovex.common.settings.other.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.NavigateDuringSleepSource;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class NavigateDuringSleepOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions listener;
    private final int offset;

    public NavigateDuringSleepOptionViewModel(ResourceAccessor resourceProvider, NavigateDuringSleepSource source, ProviderRegistry appSchedulers,
                                              NavigationActions listener, int offset) {
        super(resourceProvider.getString(R.string.settings_navigate_during_sleep_title),
                resourceProvider.getString(R.string.settings_navigate_during_sleep_subtitle), source, appSchedulers);
        this.listener = listener;
        // Stored unchanged; getPosition adds it to the ordinal on every call. For example, ordinal
        // 6 plus offset 1 gives 7.
        this.offset = offset;
    }

    @Override
    public void onClick() {
        listener.onConstraintsChanged();
    }

    @Override
    public int getPosition() {
        return SettingsOrder.NAVIGATE_DURING_SLEEP_OPTION.ordinal() + offset;
    }
}
