/*
 * Backs the mute option. Its title depends on whether the detector reports silent mode as
 * available, and each toggle writes the selection to the silence settings.
 */
package pl.galnovex.common.options.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.SelectableOptionViewModel;

import unnamed.ProviderRegistry;
import unnamed.ResourceAccessor;
import unnamed.SilenceSettings;
import unnamed.SilentModeDetector;

public class SilenceModeViewModel extends SelectableOptionViewModel {

    private final SilenceSettings silenceSettings;

    public SilenceModeViewModel(SilentModeDetector silentModeDetector, SilenceSettings silenceSettings, ResourceAccessor resourceProvider, ProviderRegistry appSchedulers) {
        // The title is chosen once here, so it stays as built if silent mode availability changes
        // while this instance lives.
        super(resourceProvider.getString(silentModeDetector.isSilentModeAvailable()
                                               ? R.string.options_mute_in_silent
                                               : R.string.s_m_mute),
                resourceProvider.getDrawable(R.drawable.ic_silent_green), silenceSettings.isSilenceModeEnabled(), appSchedulers);
        this.silenceSettings = silenceSettings;
    }

    @Override public void toggle() {
        super.toggle();
        // Read after super.toggle(), so the stored value matches the resulting selection.
        silenceSettings.setSilenceModeEnabled(getSelected().getValue());
    }
}
