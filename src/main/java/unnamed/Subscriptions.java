package unnamed;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.cb.client.RadioClient;

/**
 * The channels the user listens to, kept per account group. Subscribing asks the server to listen
 * to the channel, unsubscribing to leave it; onJoined and onLeft record what the server did.
 */
public class Subscriptions extends NameSetStore {

    public Subscriptions() {
        super("cb_subscriptions");
    }

    public boolean isSubscribed(String channel) {
        return contains(channel);
    }

    public void subscribe(String channel, RadioClient client) {
        subscribeWith(channel, client, null);
    }

    /** Subscribes and runs onJoined once the server listens to the channel. */
    public void subscribeWith(String channel, RadioClient client, Runnable onJoined) {
        update(channel, true);
        if (client != null && client.isConnected()) {
            client.listenChannel(channel, onJoined, null);
        }
    }

    public void unsubscribe(String channel, RadioClient client) {
        if (update(channel, false) && client != null && client.isConnected()) {
            client.leaveChannel(channel, null, null);
        }
    }

    public void onJoined(RadioClient client, String channel) {
        update(channel, true);
    }

    public void onLeft(RadioClient client, String channel) {
        update(channel, false);
    }

    /** Leaves every subscribed channel. */
    public void leaveAll(RadioClient client) {
        final List<String> channels;
        synchronized (names) {
            channels = new ArrayList<>(names);
        }
        for (String channel : channels) {
            unsubscribe(channel, client);
        }
    }
}
