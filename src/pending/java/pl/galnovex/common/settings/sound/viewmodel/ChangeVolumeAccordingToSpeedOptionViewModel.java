/*
 * Shows the row for changing the volume according to speed. Title and subtitle strings are looked
 * up once in the constructor, and the listener receives clicks. The position is the SettingsOrder
 * ordinal shifted by an offset the caller supplies.
 */
package pl.galnovex.common.settings.sound.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.SoundVolumeSetting;

public class ChangeVolumeAccordingToSpeedOptionViewModel extends ClickableOptionWithItemsViewModel {
    private final NavigationActions listener;
    /**
     * Added to the ordinal in getPosition: an ordinal of 5 with an offset of 3 reports 8, and a
     * negative offset moves the reported value down.
     */
    private final int ordinalOffset;

    public ChangeVolumeAccordingToSpeedOptionViewModel(final SoundVolumeSetting setting,
                                                       final ResourceAccessor resourceProvider,
                                                       final ProviderRegistry appSchedulers,
                                                       final NavigationActions listener,
                                                       final int ordinalOffset) {
        super(resourceProvider.getString(R.string.settings_sound_control_volume),
              resourceProvider.getString(R.string.settings_change_volume_with_speed_subtitle),
              setting,
              appSchedulers);
        this.listener = listener;
        this.ordinalOffset = ordinalOffset;
    }

    @Override
    public void onClick() {
        // A click only calls the listener; the selected item is left as it is.
        listener.onExtendRouteRequested();
    }

    @Override
    public int getPosition() {
        return SettingsOrder.CHANGE_VOLUME_ACCORDING_TO_SPEED.ordinal() + ordinalOffset;
    }
}
