/*
 * Backs the traffic option with a subtitle. A toggle is handed to the traffic controller.
 * setSelected updates both the displayed selection and the traffic settings.
 */
package pl.galnovex.common.options.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.SelectableOptionWithSubtitleViewModel;

import unnamed.ProviderRegistry;
import unnamed.OptionsController;
import unnamed.ResourceAccessor;
import unnamed.TrafficSettings;

public class TrafficViewModel extends SelectableOptionWithSubtitleViewModel {

	private final TrafficSettings trafficSettings;
	private final OptionsController trafficController;

    public TrafficViewModel(TrafficSettings trafficSettings, OptionsController trafficController, ResourceAccessor resourceProvider, ProviderRegistry appSchedulers) {
        super(resourceProvider.getString(R.string.a_m_traffic_main), resourceProvider.getString(R.string.options_am_traffic_description),
              resourceProvider.getString(R.string.options_am_traffic_selected_state),
              resourceProvider.getString(R.string.options_am_traffic_unselected_state),
              trafficSettings.isTrafficEnabled(), appSchedulers);
        this.trafficSettings = trafficSettings;
        this.trafficController = trafficController;
    }

    @Override public void toggle() {
       // Changes neither the selection nor the settings itself; any change arrives only through a
       // later setSelected call.
       trafficController.onTrafficToggled();
    }

    @Override public void setSelected(boolean selected) {
        // The displayed state is updated before it is stored. No settings stream is observed here,
        // so this call is what moves the view.
        super.setSelected(selected);
        trafficSettings.setTrafficEnabled(selected);
    }

}
