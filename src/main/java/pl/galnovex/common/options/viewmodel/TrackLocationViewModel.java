/*
 * Backs the location tracking option. The selection is seeded from the tracking settings, and the
 * new selection is written back after each toggle.
 */
package pl.galnovex.common.options.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.SelectableOptionViewModel;

import unnamed.ProviderRegistry;
import unnamed.ResourceAccessor;
import unnamed.LocationTrackingOption;

public class TrackLocationViewModel extends SelectableOptionViewModel {

    private final LocationTrackingOption trackLocationSettings;

    public TrackLocationViewModel(LocationTrackingOption trackLocationSettings, ResourceAccessor resourceProvider, ProviderRegistry appSchedulers) {
        super(resourceProvider.getString(R.string.am_option_track_location), resourceProvider.getDrawable(R.drawable.ic_sleepnavi),
                trackLocationSettings.isTrackLocationEnabled(), appSchedulers);
        this.trackLocationSettings = trackLocationSettings;
        // Set after the base constructor, so enabledLiveData reads false whatever value the base
        // set.
        this.enabledLiveData.setValue(false);
    }

    @Override public void toggle() {
        super.toggle();
        // Called after super.toggle(), so the stored flag is the resulting selection.
        trackLocationSettings.setTrackLocationEnabled(getSelected().getValue());
    }
}
