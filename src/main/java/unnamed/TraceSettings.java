package unnamed;

import io.reactivex.Observable;

/**
 * The trace recording option: its value, its changes and setting it.
 */
public interface TraceSettings {
    boolean isTraceEnabled();

    Observable<Boolean> observeEnabled();

    void setTraceEnabled(boolean enabled);
}
