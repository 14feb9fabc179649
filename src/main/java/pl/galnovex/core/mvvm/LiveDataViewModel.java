/*
 * Wraps LiveData writes so that a value equal to the current one is dropped and observers are
 * notified only on a real change; scheduling and subscription handling come from
 * SchedulersViewModel.
 */
package pl.galnovex.core.mvvm;

import androidx.lifecycle.MutableLiveData;

import unnamed.ProviderRegistry;
import kotlin.jvm.internal.Intrinsics;

public class LiveDataViewModel extends SchedulersViewModel {

    public LiveDataViewModel(ProviderRegistry schedulers) {
        super(schedulers);
    }

    protected void setStringIfChanged(MutableLiveData<String> data, String value) {
        // Intrinsics.areEqual is null-safe, so null over null counts as equal and is skipped; a
        // differing value goes through setValue, which LiveData only accepts on the main thread.
        if (!Intrinsics.areEqual(data.getValue(), value)) {
            data.setValue(value);
        }
    }

    protected void setBooleanIfChanged(MutableLiveData<Boolean> data, Boolean value) {
        if (!Intrinsics.areEqual(data.getValue(), value)) {
            data.setValue(value);
        }
    }

    protected void setIntegerIfChanged(MutableLiveData<Integer> data, Integer value) {
        if (!Intrinsics.areEqual(data.getValue(), value)) {
            data.setValue(value);
        }
    }

    /**
     * Same check as the protected setters, but public so code outside the subclass hierarchy can
     * use it.
     */
    public void setStringValue(MutableLiveData<String> data, String value) {
        if (!Intrinsics.areEqual(data.getValue(), value)) {
            data.setValue(value);
        }
    }

    public void setBooleanValue(MutableLiveData<Boolean> data, Boolean value) {
        if (!Intrinsics.areEqual(data.getValue(), value)) {
            data.setValue(value);
        }
    }
}
