/*
 * Translates traffic service states and traffic UI states into the shared AppState.State and
 * writes the result to the held AppState.
 */
package unnamed;

import pl.galnovex.common.traffic.TrafficServiceState;

public class TrafficStateMapper {
    public AppState stateHolder;

    public TrafficStateMapper(AppState stateHolder) {
        this.stateHolder = stateHolder;
    }

    /**
     * INIT, SEND and RECEIVE all collapse to TRANSMISSION, and OFF becomes NONE. Any other value,
     * including null because ON.equals(null) is false, throws IllegalArgumentException before
     * setState, so the held state stays unchanged.
     */
    public void onTrafficServiceState(TrafficServiceState state) {
        AppState.State latestState;

        if (TrafficServiceState.ON.equals(state)) {
            latestState = AppState.State.ON;
        } else if (TrafficServiceState.INIT.equals(state) || TrafficServiceState.SEND.equals(state) || TrafficServiceState.RECEIVE.equals(state)) {
            latestState = AppState.State.TRANSMISSION;
        } else if (TrafficServiceState.ERROR.equals(state)) {
            latestState = AppState.State.ERROR;
        } else if (TrafficServiceState.OFF.equals(state)) {
            latestState = AppState.State.NONE;
        } else {
            throw new IllegalArgumentException("Unknown TrafficServiceState value: " + state);
        }

        this.stateHolder.setState(latestState);
    }

    /**
     * Uses the same approach for UI states, mapped one to one: TRANSMIT to TRANSMISSION and NONE
     * to NONE. Unmatched values, including null, throw in the same way.
     */
    public void onTrafficUiState(TrafficUiState s) {
        AppState.State latestState;

        if (TrafficUiState.ON.equals(s)) {
            latestState = AppState.State.ON;
        } else if (TrafficUiState.TRANSMIT.equals(s)) {
            latestState = AppState.State.TRANSMISSION;
        } else if (TrafficUiState.ERROR.equals(s)) {
            latestState = AppState.State.ERROR;
        } else if (TrafficUiState.NONE.equals(s)) {
            latestState = AppState.State.NONE;
        } else {
            throw new IllegalArgumentException("Unknown TrafficUiState value: " + s);
        }

        this.stateHolder.setState(latestState);
    }
}
