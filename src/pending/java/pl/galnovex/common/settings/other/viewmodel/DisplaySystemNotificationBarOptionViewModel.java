/*
 * Defines the option row that controls showing the system notification bar. The parent receives
 * the title and subtitle resolved from string resources, together with the
 * DisplaySystemNotificationBarSource. This class adds only the list position, which is the
 * SettingsOrder ordinal plus an offset, and a click that calls onNativeCallback on the listener.
 */
package pl.galnovex.common.settings.other.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.DisplaySystemNotificationBarSource;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class DisplaySystemNotificationBarOptionViewModel extends ClickableOptionWithItemsViewModel {

    /**
     * Fixed at construction and used on every click. A null value fails only when the row is
     * clicked.
     */
    private final NavigationActions listener;
    private final int offset;

    public DisplaySystemNotificationBarOptionViewModel(ResourceAccessor resourceProvider, DisplaySystemNotificationBarSource source,
                                                       ProviderRegistry appSchedulers, NavigationActions listener, int offset) {
        super(resourceProvider.getString(R.string.settings_display_system_notification_bar_title),
                resourceProvider.getString(R.string.settings_display_system_notification_bar_subtitle), source, appSchedulers);
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    public void onClick() {
        listener.onNativeCallback();
    }

    @Override
    public int getPosition() {
        return SettingsOrder.DISPLAY_SYSTEM_NOTIFICATION_BAR.ordinal() + offset;
    }
}
