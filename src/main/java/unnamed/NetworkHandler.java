package unnamed;

/**
 * Reacts to the connectivity broadcasts (ConnectivityChangeReceiver): a change seen with a valid
 * licence counts as connected, otherwise as disconnected. Each is reported as the analytics event
 * of the same name (on_connected / on_not_connected), as the connection dialog reports them.
 */
public final class NetworkHandler {

    public void onConnected() {
        Analytics.tracker.onConnected();
    }

    public void onDisconnected() {
        Analytics.tracker.onNotConnected();
    }
}
