/*
 * Defines the wearables support row, a clickable option with items backed by
 * SupportWearablesSource. Its title and subtitle strings are resolved once when the row is built.
 * Its position is the SUPPORT_WEARABLES ordinal plus an offset, and a click asks the listener to
 * show the wearables settings.
 */
package pl.galnovex.common.settings.other.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.SupportWearablesSource;

public class SupportWearablesOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions listener;
    private final int offset;

    public SupportWearablesOptionViewModel(ResourceAccessor resourceProvider, SupportWearablesSource source, ProviderRegistry appSchedulers,
                                           NavigationActions listener, int offset) {
        super(resourceProvider.getString(R.string.aam_settings_general_support_for_android_wear),
                resourceProvider.getString(R.string.settings_support_wearables_subtitle), source, appSchedulers);
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    public void onClick() {
        // The listener is fixed at construction, so every click reaches the same
        // NavigationActions.
        listener.showSupportWearablesSettings();
    }

    @Override
    public int getPosition() {
        return SettingsOrder.SUPPORT_WEARABLES.ordinal() + offset;
    }
}
