package unnamed;

import pl.galnovex.common.traffic.TrafficServiceState;

/**
 * Drives the traffic state machine: the engine's send, receive and error flags, explicit state
 * changes and messages for the user.
 */
public interface TrafficStateCallback {
    void setState(TrafficServiceState state, String details);

    void updateStateFromTraffic(boolean isSendingEvent, boolean isReceivingEvents, boolean inError);

    void showMessage(String message);
}
