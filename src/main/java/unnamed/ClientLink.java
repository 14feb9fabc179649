package unnamed;

import pl.galnovex.cb.client.RadioClient;

/**
 * The way a helper of the radio client (its channel manager, its notification handler) runs work
 * on the client's message thread.
 */
public final class ClientLink {
    private final RadioClient client;

    public ClientLink(RadioClient client) {
        this.client = client;
    }

    public boolean post(Runnable runnable) {
        return client.protocolConnection.post(runnable);
    }
}
