/*
 * View-model helper that writes into MutableValue holders. The IfChanged variants first compare
 * the current and new values with equalsNullSafe and skip the write when they match, so observers
 * are not woken for an unchanged value.
 */
package unnamed;

public class LiveDataUpdater extends BaseViewModel {
    public LiveDataUpdater(ProviderRegistry registry) {
        super(registry);
    }

    public void setIntegerIfChanged(MutableValue<Integer> value, Integer val) {
        if (!ObjectEquality.equalsNullSafe(value.getValue(), val)) {
            value.setValue(val);
        }
    }

    public void setBoolean(MutableValue<Boolean> value, Boolean val) {
        // Unlike setBooleanIfChanged, this writes every time, even when the value is equal.
        value.setValue(val);
    }

    @Deprecated
    public void postString(MutableValue<String> value, String val) {
        // Uses postValue rather than setValue and writes without comparing.
        value.postValue(val);
    }

    public void setBooleanIfChanged(MutableValue<Boolean> value, Boolean val) {
        if (!ObjectEquality.equalsNullSafe(value.getValue(), val)) {
            value.setValue(val);
        }
    }

    public void setStringIfChanged(MutableValue<String> value, String val) {
        if (!ObjectEquality.equalsNullSafe(value.getValue(), val)) {
            value.setValue(val);
        }
    }

    @Deprecated
    public void postBoolean(MutableValue<Boolean> value, Boolean val) {
        value.postValue(val);
    }

    public void setFloatIfChanged(MutableValue<Float> value, Float val) {
        if (!ObjectEquality.equalsNullSafe(value.getValue(), val)) {
            value.setValue(val);
        }
    }
}
