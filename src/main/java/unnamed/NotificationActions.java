package unnamed;

/**
 * What accepting or rejecting a new-channel notification does to that channel.
 */
public interface NotificationActions {
    void acceptNotification(String channel, boolean alwaysListen);

    void reject(String channel);
}
