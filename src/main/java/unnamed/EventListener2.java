/*
 * Receives named events, either alone or paired with a string payload.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(String eventName);

    void onEventWithData(String eventName, String eventData);
}
