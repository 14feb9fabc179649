package pl.galnovex.core.mvvm;

import unnamed.AppSchedulers;
import unnamed.Equality;
import unnamed.SettableLiveData;

/**
 * View model helpers that write to live data only when the new value differs from the current one,
 * so observers are not notified again for a repeated value.
 */
public class LiveDataViewModel extends SchedulersViewModel {

    public LiveDataViewModel(AppSchedulers schedulers) {
        super(schedulers);
    }

    protected void setStringIfChanged(SettableLiveData<String> data, String value) {
        if (!Equality.areEqual(data.current(), value)) {
            data.set(value);
        }
    }

    protected void setBooleanIfChanged(SettableLiveData<Boolean> data, Boolean value) {
        if (!Equality.areEqual(data.current(), value)) {
            data.set(value);
        }
    }

    protected void setIntegerIfChanged(SettableLiveData<Integer> data, Integer value) {
        if (!Equality.areEqual(data.current(), value)) {
            data.set(value);
        }
    }

    /**
     * Same equality guard as the protected setters above, but the value goes through dispatch
     * instead of set.
     */
    public void setStringValue(SettableLiveData<String> data, String value) {
        if (!Equality.areEqual(data.current(), value)) {
            data.dispatch(value);
        }
    }

    public void setBooleanValue(SettableLiveData<Boolean> data, Boolean value) {
        if (!Equality.areEqual(data.current(), value)) {
            data.dispatch(value);
        }
    }
}
