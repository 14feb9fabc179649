/*
 * Listener told of sessions being added or removed, and of start and stop.
 */
package unnamed;

public interface SessionCallbacks {
    void onAdded(Session session);

    void onRemoved(Session session);

    void onStarted();

    void onStopped();
}
