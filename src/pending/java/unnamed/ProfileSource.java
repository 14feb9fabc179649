/*
 * Read-only source of indexed int values with a size, an enabled flag and LiveData streams for
 * state, count and events.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public interface ProfileSource {
    /**
     * Implementations may override which value means unset; the default is -1.
     */
    default int getUnsetValue() {
        return -1;
    }

    int getValue(int i);

    int getSize();

    boolean isEnabled();

    LiveData<CameraState> getStateLiveData();

    LiveData<Integer> getCountLiveData();

    LiveData<FourFloats> getEventLiveData();
}
