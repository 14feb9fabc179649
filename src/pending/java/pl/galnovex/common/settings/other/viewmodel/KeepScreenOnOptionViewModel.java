/*
 * Defines the keep-screen-on option row. It is a clickable option with items fed by a
 * KeepScreenOnSource, with title and subtitle from string resources and position from
 * SettingsOrder plus an offset. Unlike the sibling rows, it marks itself disabled in the
 * constructor.
 */
package pl.galnovex.common.settings.other.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.KeepScreenOnSource;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class KeepScreenOnOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions listener;
    private final int offset;

    public KeepScreenOnOptionViewModel(ResourceAccessor resourceProvider, KeepScreenOnSource source, ProviderRegistry appSchedulers, NavigationActions listener,
                                       int offset) {
        super(resourceProvider.getString(R.string.settings_keep_screen_on_title), resourceProvider.getString(R.string.settings_keep_screen_on_subtitle),
                source, appSchedulers);
        this.listener = listener;
        this.offset = offset;
        //Blocked
        enabledLiveData.setValue(false);
    }

    @Override
    public void onClick() {
        listener.onVoiceStarted();
    }

    @Override
    public int getPosition() {
        return SettingsOrder.KEEP_SCREEN_ON.ordinal() + offset;
    }
}
