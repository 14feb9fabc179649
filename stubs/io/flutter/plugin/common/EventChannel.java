// Stand-in for the Flutter embedding's EventChannel (not served). As in Flutter, the other side
// starts and stops the stream with "listen" and "cancel" calls on the channel; events go back
// through the messenger as the action to apply to that side's EventSink (null ends the stream).
package io.flutter.plugin.common;

import java.util.function.Consumer;

public class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        new MethodChannel(messenger, name).setMethodCallHandler(handler == null ? null : new StreamRequests(handler));
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }

    private final class StreamRequests implements MethodChannel.MethodCallHandler {
        private final StreamHandler handler;
        private EventSink activeSink;

        StreamRequests(StreamHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onMethodCall(MethodCall call, MethodChannel.Result result) {
            // Unlike Flutter, which catches a RuntimeException thrown by onListen or onCancel and
            // replies with an error (clearing the sink after a failed listen), this stub lets the
            // exception propagate and sends no reply.
            if ("listen".equals(call.method)) {
                if (activeSink != null) {
                    handler.onCancel(null);
                }
                activeSink = new Sink();
                handler.onListen(call.arguments, activeSink);
                result.success(null);
            } else if ("cancel".equals(call.method)) {
                if (activeSink == null) {
                    result.error("error", "No active stream to cancel", null);
                    return;
                }
                activeSink = null;
                handler.onCancel(call.arguments);
                result.success(null);
            } else {
                result.notImplemented();
            }
        }

        private final class Sink implements EventSink {
            private boolean ended;

            private void deliver(Consumer<EventSink> event) {
                if (!ended && activeSink == this) {
                    messenger.send(name, event, null);
                }
            }

            @Override
            public void success(Object event) {
                deliver(s -> s.success(event));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                deliver(s -> s.error(errorCode, errorMessage, errorDetails));
            }

            @Override
            public void endOfStream() {
                deliver(null);
                ended = true;
            }
        }
    }
}
