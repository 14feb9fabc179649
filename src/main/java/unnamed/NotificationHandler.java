/*
 * Decodes incoming notifications. A channel-join notification, when a listener is set, becomes a
 * UserJoinInfo posted through the link; anything else is logged with its session id. The listener
 * comes from a Config that configure can replace at any time.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import pl.galnovex.cb.client.RadioClient;
import pl.galnovex.cb.protocol.ChannelListAction;

/**
 * Turns the server's notifications into events for the configured listener, which hears them on
 * the client's message thread: a user who joined one of this session's channels. Other
 * notifications (the notes other users give) are logged.
 */
public class NotificationHandler {
    private static final String TAG = "NotificationHandler";

    public interface Listener {
        void onUserJoined(UserJoinInfo info);
    }

    public static final class Config {
        public final Listener listener;

        Config(Listener listener) {
            this.listener = listener;
        }

        public static final class Builder {
            private Listener listener;

            public Builder setListener(Listener listener) {
                this.listener = listener;
                return this;
            }

            public Config build() {
                return new Config(listener);
            }
        }
    }

    private final ClientLink link;
    /**
     * Volatile so that a Config set on one thread is seen by the thread handling notifications.
     * The default has no listener, so joins are only logged until one is configured.
     */
    private volatile Config config = new Config.Builder().build();

    public NotificationHandler(RadioClient client, ClientLink link) {
        this.link = link;
    }

    public void configure(Config config) {
        this.config = config;
    }

    public void handleNotification(MessageType type, PacketHeader header, ByteBuf buf) {
        // Read once, so a concurrent configure cannot swap the listener between the null check and
        // its use.
        final Listener listener = config.listener;
        if (type == ChannelListAction.JOINED && listener != null) {
            // duplicate shares the bytes but keeps its own indices, so skipping the header leaves
            // the caller's buffer position unchanged.
            final ByteBuf payload = buf.duplicate().skipBytes(PacketHeader.SIZE);
            final MessageItem item = type.readOne(payload, new MessageItem());
            final UserJoinInfo info = new UserJoinInfo(item.getChannel(), item.getName(), item.getAvatarId());
            link.post(() -> listener.onUserJoined(info));
        } else {
            Logger.info(TAG, "notification %s sid:%d", type, header.sid());
        }
    }
}
