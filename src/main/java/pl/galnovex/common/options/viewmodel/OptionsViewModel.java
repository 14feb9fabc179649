/*
 * Screen-level view model for the options list. Navigation and enabling requests are forwarded to
 * the injected controller. notifyUpdate emits a finish event that the view observes through
 * getFinishEvent.
 */
package pl.galnovex.common.options.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import pl.galnovex.core.mvvm.SchedulersViewModel;

import unnamed.ProviderRegistry;
import unnamed.Event;
import unnamed.OptionsController;

public class OptionsViewModel extends SchedulersViewModel {
    private final MutableLiveData<Event<Boolean>> finishEvent = new MutableLiveData<>();

    private final OptionsController navigator;

    public OptionsViewModel(OptionsController navigator, ProviderRegistry appSchedulers) {
        super(appSchedulers);
        this.navigator = navigator;
    }

    public void openSettings() {
        navigator.openSettings();
    }

    public void openRouteSettings() {
        navigator.openRouteSettings();
    }

    public void enableOption() {
        // Always passes true; this class offers no way to disable the option.
        navigator.setEnabled(true);
    }

    public void notifyUpdate() {
        // Each call posts a new Event wrapping true; LiveData.setValue must be called on the main
        // thread.
        finishEvent.setValue(new Event<>(true));
    }

    public LiveData<Event<Boolean>> getFinishEvent() {
        return finishEvent;
    }
}
