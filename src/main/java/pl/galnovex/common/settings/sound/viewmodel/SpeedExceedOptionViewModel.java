/*
 * Settings row for the speed-limit-exceeded sound, with its title and subtitle taken from string
 * resources. A click is passed to the listener's onInfoRequested. Its list position is the
 * SettingsOrder.SPEED_EXCEED ordinal plus the offset given to the constructor as id.
 */
package pl.galnovex.common.settings.sound.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class SpeedExceedOptionViewModel extends TwoLinesClickableOptionViewModel {

    private final NavigationActions listener;
    private final int positionOffset;

    public SpeedExceedOptionViewModel(ResourceAccessor resourceProvider, ProviderRegistry appSchedulers, NavigationActions listener, int id) {
        super(resourceProvider.getString(R.string.settings_sound_when_speed_limit_exceeded), resourceProvider.getString(R.string.settings_speed_exceed_subtitle), appSchedulers);
        this.listener = listener;
        this.positionOffset = id;
    }

    @Override
    public void onClick() {
        listener.onInfoRequested();
    }

    @Override
    public int getPosition() {
        // With id 0 the position equals the plain ordinal, and a larger id moves the row further
        // down by that amount.
        return SettingsOrder.SPEED_EXCEED.ordinal() + positionOffset;
    }
}
