package unnamed;

/**
 * A switch that makes the connection check report a connection without a live network. Off; nothing in
 * the app turns it on.
 */
public final class ConnectionOverride {

    private static volatile boolean enabled;

    private ConnectionOverride() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
