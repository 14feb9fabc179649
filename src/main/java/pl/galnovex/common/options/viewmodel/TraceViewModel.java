/*
 * Backs the trace option with a subtitle. The displayed selection follows the trace settings
 * stream. Both toggle and setSelected go through other objects instead of changing the selection
 * directly.
 */
package pl.galnovex.common.options.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.SelectableOptionWithSubtitleViewModel;

import unnamed.ProviderRegistry;
import unnamed.OptionsController;
import unnamed.ResourceAccessor;
import unnamed.TraceSettings;

public class TraceViewModel extends SelectableOptionWithSubtitleViewModel {

    private final TraceSettings traceSettings;
    private final OptionsController traceController;

    public TraceViewModel(TraceSettings traceSettings, OptionsController traceController, ResourceAccessor resourceProvider, ProviderRegistry appSchedulers) {
        super(resourceProvider.getString(R.string.options_trace),
                resourceProvider.getString(R.string.options_trace_description),
                resourceProvider.getString(R.string.options_trace_selected_state),
                resourceProvider.getString(R.string.options_trace_unselected_state),
                traceSettings.isTraceEnabled(), appSchedulers);
        this.traceSettings = traceSettings;
        this.traceController = traceController;

        // Every enabled value emitted by the settings is pushed into selectedLiveData. Because
        // setSelected only writes the settings, the view updates when this stream emits.
        addSubscription(
                this.traceSettings.observeEnabled()
                        .subscribe(selectedLiveData::setValue)
        );
    }

    @Override public void toggle() {
        // Toggling is handed to the controller; the selection changes only once the settings emit
        // a new value.
        traceController.onTraceToggled();
    }

    @Override public void setSelected(boolean selected) {
        traceSettings.setTraceEnabled(selected);
    }
}
