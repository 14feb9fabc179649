// Stand-in for the Flutter embedding's DartExecutor (not served). No Dart runs: it keeps whether
// the entrypoint was started, and a message pipe with two ends, the platform side (the engine's
// BinaryMessenger) and the Dart side, where a test may play Dart.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor {
    private final End platformSide = new End();
    public final BinaryMessenger dartSide = new End();
    private boolean isApplicationRunning;

    public DartExecutor() {
        platformSide.peer = (End) dartSide;
        ((End) dartSide).peer = platformSide;
    }

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        if (isApplicationRunning) {
            Log.w("DartExecutor", "Attempted to run a DartExecutor that is already running.");
            return;
        }
        isApplicationRunning = true;
    }

    public boolean isExecutingDart() {
        return isApplicationRunning;
    }

    public BinaryMessenger getBinaryMessenger() {
        return platformSide;
    }

    public void onDetachedFromJNI() {
        isApplicationRunning = false;
    }

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        private DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }

    // One end of the pipe: what it sends reaches the handler registered on the other end.
    private static final class End implements BinaryMessenger {
        private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
        // Messages held for channels without a handler while buffering is on: message, reply.
        private final Map<String, List<Object[]>> buffered = new ConcurrentHashMap<>();
        private boolean buffering;
        private End peer;

        @Override
        public void send(String channel, Object message, BinaryReply callback) {
            BinaryMessageHandler handler = peer.handlers.get(channel);
            BinaryReply reply = callback != null ? callback : r -> { };
            if (handler != null) {
                handler.onMessage(message, reply);
            } else if (peer.buffering) {
                peer.buffered.computeIfAbsent(channel, c -> new ArrayList<>()).add(new Object[]{message, reply});
            } else {
                reply.reply(null);
            }
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
                return;
            }
            handlers.put(channel, handler);
            List<Object[]> held = buffered.remove(channel);
            if (held != null) {
                for (Object[] entry : held) {
                    handler.onMessage(entry[0], (BinaryReply) entry[1]);
                }
            }
        }

        @Override
        public void enableBufferingIncomingMessages() {
            buffering = true;
        }
    }
}
