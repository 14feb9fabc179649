// Stand-in for the Flutter embedding's BinaryMessenger (not served): one end of the pipe between
// the platform side and the Dart side of an engine. Messages travel as objects, not bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    // Hands message to the handler the other side registered for channel; with none, the
    // reply is null.
    void send(String channel, Object message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    // From now on a message for a channel with no handler is held until a handler is set.
    default void enableBufferingIncomingMessages() {
        throw new UnsupportedOperationException("enableBufferingIncomingMessages not implemented.");
    }

    interface BinaryReply {
        void reply(Object reply);
    }

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }
}
