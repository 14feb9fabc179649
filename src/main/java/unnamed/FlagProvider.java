/*
 * Answers the state query from network status: available means on Wi-Fi, and active means
 * connected.
 */
package unnamed;

public final class FlagProvider implements StateQuery {

    @Override
    public boolean isAvailable() {
        return NetworkUtils.isWifi();
    }

    @Override
    public boolean isActive() {
        return NetworkUtils.isConnected();
    }
}
