/*
 * Adapts a Flutter EventChannel into a simple event sender. The constructor registers this object
 * as the channel's stream handler; onListen stores the sink when the Dart side subscribes, and
 * onCancel drops it. sendEvent and sendError forward only while a sink is held and are silently
 * dropped otherwise. dispose ends the stream, clears the sink and unregisters the handler.
 */
package unnamed;

import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EventChannelBridge implements EventChannel.StreamHandler {
    public final EventChannel channel;
    public EventChannel.EventSink eventSink;

    public EventChannelBridge(EventChannel eventChannel) {
        Intrinsics.checkNotNull(eventChannel, "eventChannel");
        this.channel = eventChannel;
        eventChannel.setStreamHandler(this);
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink eventSink2) {
        this.eventSink = eventSink2;
    }

    @Override
    public void onCancel(Object arguments) {
        this.eventSink = null;
    }

    public final void dispose() {
        EventChannel.EventSink eventSink2 = this.eventSink;
        if (eventSink2 != null) {
            eventSink2.endOfStream();
            onCancel(null);
        }
        this.channel.setStreamHandler(null);
    }

    public final void sendEvent(String method, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNull(method, "method");
        Intrinsics.checkNotNull(map, "arguments");
        EventChannel.EventSink eventSink2 = this.eventSink;
        if (eventSink2 != null) {
            // plus returns a new map with the method stored under "event", overriding any key of
            // that name. For example, {"id": 1} with "tap" becomes {"id": 1, "event": "tap"}.
            eventSink2.success(MapsKt.plus(map, new Pair<>("event", method)));
        }
    }

    // Uses an empty argument map when bit 2 of the mask is set.
    public static void sendEvent$default(EventChannelBridge bridge, String method, Map map, int mask, Object marker) {
        bridge.sendEvent(method, (mask & 2) != 0 ? new HashMap<>() : map);
    }

    public final void sendError(String errorCode, String errorMessage, Object errorDetails) {
        EventChannel.EventSink eventSink2 = this.eventSink;
        if (eventSink2 != null) {
            eventSink2.error(errorCode, errorMessage, errorDetails);
        }
    }
}
