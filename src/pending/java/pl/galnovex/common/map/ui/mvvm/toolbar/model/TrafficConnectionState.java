package pl.galnovex.common.map.ui.mvvm.toolbar.model;

import unnamed.OLj;
import unnamed.yIe;

public class TrafficConnectionState {

    public static TrafficConnectionState instance;

    public final OLj<State> state = OLj.catch__2();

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

    /**
     * Starts at NONE so a fresh instance always holds a state.
     */
    public TrafficConnectionState() {
        state.Cln(State.NONE);
    }

    /**
     * Same-value writes are skipped, so only transitions are stored.
     */
    public void setState(State state) {
        if (this.state.aei() != state) {
            this.state.Cln(state);
        }
    }

    public yIe<State> observeState() {
        return state.qRv();
    }

    public enum State {
        NONE, ON, TRANSMISSION, ERROR
    }
}
