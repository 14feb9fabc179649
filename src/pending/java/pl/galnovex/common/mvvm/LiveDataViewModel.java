package pl.galnovex.common.mvvm;

import unnamed.EqualityUtils;
import unnamed.ObservableValue;
import unnamed.SchedulerProvider;

/**
 * Base class for view models that handle {@link ObservableValue}
 */
public class LiveDataViewModel extends SchedulersViewModel {
    public LiveDataViewModel(SchedulerProvider schedulers) {
        super(schedulers);
    }

    /**
     * Update live data with a new value
     * This will only update the value if new one is different from old one
     * @param mutable live data to update
     * @param value new value
     */
    protected void setIfChanged(ObservableValue<String> mutable, String value) {
        // Comparing first means observers are not notified again with a value they already hold.
        if(!EqualityUtils.areEqual(mutable.getValue(), value)) {
            mutable.setValue(value);
        }
    }

    /**
     * Update live data with a new value
     * This will only update the value if new one is different from old one
     * @param mutable live data to update
     * @param value new value
     */
    protected void setIfChanged(ObservableValue<Boolean> mutable, Boolean value) {
        // The Boolean and Integer overloads compare through EqualityUtils as well, so boxed values
        // are not compared by reference here.
        if(!EqualityUtils.areEqual(mutable.getValue(), value)) {
            mutable.setValue(value);
        }
    }

    /**
     * Update live data with a new value
     * This will only update the value if new one is different from old one
     * @param mutable live data to update
     * @param value new value
     */
    protected void setIfChanged(ObservableValue<Integer> mutable, Integer value) {
        if(!EqualityUtils.areEqual(mutable.getValue(), value)) {
            mutable.setValue(value);
        }
    }
}
