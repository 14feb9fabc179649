package pl.galnovex.common.mvvm;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import unnamed.ProviderRegistry;

/**
 * Base class for view models that handle {@link MutableLiveData}
 */
public class LiveDataViewModel extends SchedulersViewModel {
    public LiveDataViewModel(ProviderRegistry schedulers) {
        super(schedulers);
    }

    /**
     * Update live data with a new value
     * This will only update the value if new one is different from old one
     * @param mutable live data to update
     * @param value new value
     */
    protected void setIfChanged(MutableLiveData<String> mutable, String value) {
        // Comparing first means observers are not notified again with a value they already hold.
        if(!Objects.equals(mutable.getValue(), value)) {
            mutable.setValue(value);
        }
    }

    /**
     * Update live data with a new value
     * This will only update the value if new one is different from old one
     * @param mutable live data to update
     * @param value new value
     */
    protected void setIfChanged(MutableLiveData<Boolean> mutable, Boolean value) {
        // The Boolean and Integer overloads compare through EqualityUtils as well, so boxed values
        // are not compared by reference here.
        if(!Objects.equals(mutable.getValue(), value)) {
            mutable.setValue(value);
        }
    }

    /**
     * Update live data with a new value
     * This will only update the value if new one is different from old one
     * @param mutable live data to update
     * @param value new value
     */
    protected void setIfChanged(MutableLiveData<Integer> mutable, Integer value) {
        if(!Objects.equals(mutable.getValue(), value)) {
            mutable.setValue(value);
        }
    }
}
