/*
 * Carries two boolean one-shot events, primary and secondary. Each trigger method posts TRUE to
 * its event with postValue, which LiveData allows from any thread and delivers on the main thread.
 * Observers subscribe through the getters, typed as plain LiveData so they cannot set values
 * themselves.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public final class FlagsViewModel extends LiveDataUpdater {
    public final SingleLiveEvent<Boolean> primaryEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> secondaryEvent = new SingleLiveEvent<>();

    public FlagsViewModel(ProviderRegistry appSchedulers) {
        super(appSchedulers);
    }

    public final LiveData<Boolean> getPrimaryEvent() {
        return this.primaryEvent;
    }

    public final LiveData<Boolean> getSecondaryEvent() {
        return this.secondaryEvent;
    }

    public final void triggerSecondary() {
        this.secondaryEvent.postValue(Boolean.TRUE);
    }

    public final void triggerPrimary() {
        this.primaryEvent.postValue(Boolean.TRUE);
    }
}
