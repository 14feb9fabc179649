/*
 * Holds the traffic service connection state as a process-wide BehaviorSubject, seeded with NONE
 * at construction so each subscriber gets a value at once. setState publishes only real changes,
 * and observeState gives a read-only view.
 */
package pl.galnovex.common.map.ui.mvvm.toolbar.model;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

public class TrafficConnectionState {

    public static TrafficConnectionState instance;

    public final BehaviorSubject<State> state = BehaviorSubject.create();

    public static TrafficConnectionState getInstance() {
        if (instance == null) {
            synchronized (TrafficConnectionState.class) {
                if (instance == null) {
                    instance = new TrafficConnectionState();
                }
            }
        }
        return instance;
    }

    public TrafficConnectionState() {
        state.onNext(State.NONE);
    }

    public void setState(State state) {
        // Setting the current state again is ignored, so subscribers see each transition once.
        if (this.state.getValue() != state) {
            this.state.onNext(state);
        }
    }

    public Observable<State> observeState() {
        return state.hide();
    }

    public enum State {
        NONE, ON, TRANSMISSION, ERROR
    }
}
