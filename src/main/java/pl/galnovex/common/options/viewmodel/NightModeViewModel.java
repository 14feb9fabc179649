/*
 * Backs the night mode option, seeding the selection from the night mode settings and writing the
 * selection back to them on each toggle.
 */
package pl.galnovex.common.options.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.SelectableOptionViewModel;

import unnamed.ProviderRegistry;
import unnamed.NightModeSettings;
import unnamed.ResourceAccessor;

public class NightModeViewModel extends SelectableOptionViewModel {

    private final NightModeSettings nightModeSettings;

    public NightModeViewModel(NightModeSettings nightModeSettings, ResourceAccessor resourceProvider, ProviderRegistry appSchedulers) {
        super(resourceProvider.getString(R.string.s_m_night_mode),
                resourceProvider.getDrawable(R.drawable.ic_night),
                nightModeSettings.isNightModeEnabled(), appSchedulers);
        this.nightModeSettings = nightModeSettings;

    }

    @Override public void toggle() {
        super.toggle();
        // Runs after super.toggle(), so the settings get the selection as the base toggle left it.
        nightModeSettings.setNightModeEnabled(getSelected().getValue());
    }
}
