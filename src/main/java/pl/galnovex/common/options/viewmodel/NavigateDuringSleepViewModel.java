/*
 * Backs the eco-mode navigation option. The selection starts from the use case's enabled flag.
 * Each toggle writes the new selection back to the use case and then announces the change with a
 * CHANGED event.
 */
package pl.galnovex.common.options.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.SelectableOptionViewModel;

import unnamed.ProviderRegistry;
import unnamed.CloudEvent;
import unnamed.NavigateDuringSleepUseCase;
import unnamed.ResourceAccessor;

public class NavigateDuringSleepViewModel extends SelectableOptionViewModel {

    private final NavigateDuringSleepUseCase navigationSettings;

    private final MutableLiveData<CloudEvent> ecoModeEvent = new MutableLiveData<>();

    public NavigateDuringSleepViewModel(NavigateDuringSleepUseCase navigationSettings, ResourceAccessor resourceProvider, ProviderRegistry appSchedulers) {
        super(resourceProvider.getString(R.string.am_option_navi_eco_mode), resourceProvider.getDrawable(R.drawable.ic_eco),
              navigationSettings.isEnabled(), appSchedulers);
        this.navigationSettings = navigationSettings;
    }

    public LiveData<CloudEvent> getEcoModeEvent() {
        return ecoModeEvent;
    }

    @Override public void toggle() {
        super.toggle();
        // Read after super.toggle(), so the use case receives the value the base toggle left
        // rather than the previous one.
        navigationSettings.setEnabled(selectedLiveData.getValue());
        // Emitted only after the use case is updated, so observers reacting to CHANGED see the new
        // setting.
        ecoModeEvent.setValue(CloudEvent.CHANGED);
    }
}
