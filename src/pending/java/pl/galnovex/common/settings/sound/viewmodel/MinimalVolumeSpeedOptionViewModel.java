/*
 * Shows the minimal volume speed row. Title and subtitle are resolved to strings once in the
 * constructor, and a click goes to the listener. The enabled state copies each value emitted by
 * volumeSetting.getValues(), set through doOnNext before the bare subscribe() starts the stream.
 * The position is the MINIMAL_VOLUME_SPEED ordinal plus ordinalOffset, and the view type is 4.
 * Stepping through the items is not overridden, so the superclass handles it.
 */
package pl.galnovex.common.settings.sound.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.MinimalVolumeSpeedSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.SoundVolumeSetting;

public class MinimalVolumeSpeedOptionViewModel extends ClickableOptionWithItemsViewModel {
    private final NavigationActions listener;
    private final int ordinalOffset;

    public MinimalVolumeSpeedOptionViewModel(final MinimalVolumeSpeedSetting setting,
                                             final SoundVolumeSetting volumeSetting,
                                             final ResourceAccessor resourceProvider,
                                             final ProviderRegistry appSchedulers,
                                             final NavigationActions listener,
                                             final int ordinalOffset) {
        super(resourceProvider.getString(R.string.settings_minimal_volume_speed_title),
              resourceProvider.getString(R.string.settings_minimal_volume_subtitle),
              setting,
              appSchedulers);
        this.listener = listener;
        // The offset shifts the reported position: an ordinal of 8 plus an offset of 1 gives 9.
        this.ordinalOffset = ordinalOffset;
        // Follow the enabled state of the volume setting
        addSubscription(volumeSetting.getValues()
                                     .doOnNext(this::setEnabled)
                                     .subscribe());
    }

    @Override
    public void onClick() {
        listener.onThumbnailLoaded();
    }

    @Override
    public int getPosition() {
        return SettingsOrder.MINIMAL_VOLUME_SPEED.ordinal() + ordinalOffset;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
