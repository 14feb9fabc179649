package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A MutableLiveData read and written with get and set; set is setValue, so it runs on the main
 * thread.
 */
public class LiveValue<T> extends MutableLiveData<T> {

    public LiveValue() {
    }

    public LiveValue(T value) {
        super(value);
    }

    public T get() {
        return getValue();
    }

    public void set(T value) {
        setValue(value);
    }
}
