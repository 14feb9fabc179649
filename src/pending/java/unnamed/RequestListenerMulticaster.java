/*
 * Registration and dispatch share two maps. The LinkedHashMap is changed only inside
 * synchronized(listeners), and after each change listenersSnapshot is reassigned from
 * JsonMap.toMap(listeners). Every callback reads the volatile snapshot without locking and submits
 * one task per entry to that entry's executor. So a dispatch never blocks on registration, and a
 * listener added or removed during a dispatch only affects later events.
 */
package unnamed;

import kotlin.Unit;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each callback to all registered {@link RequestListener.CaptureRequestListener}s,
 * each on the executor it was registered with.
 */
public final class RequestListenerMulticaster implements RequestListener.CaptureRequestListener {

    /**
     * Each listener appears at most once as a key, mapped to the executor its callbacks run on. It
     * must be changed only while holding its own monitor.
     */
    public final Map<RequestListener.CaptureRequestListener, Executor> listeners = new LinkedHashMap<>();

    /**
     * Starts as JsonMap.emptyMap(), so callbacks before the first registration submit nothing.
     * Being volatile, each new reference is seen by the dispatching thread without locks.
     */
    public volatile Map<RequestListener.CaptureRequestListener, ? extends Executor> listenersSnapshot = JsonMap.emptyMap();

    /**
     * These static helpers hold the single call that each submitted task makes. They add no
     * checks, and each forwards its arguments unchanged.
     */
    public static final void notifyCaptureProgressed(RequestListener.CaptureRequestListener listener, RenderState requestMetadata, long fetchTimeMillis, int bitRate, int samplesCount) {
        listener.onCaptureProgressed(requestMetadata, fetchTimeMillis, bitRate, samplesCount);
    }

    public static final void notifyCaptureResultAvailable(RequestListener.CaptureRequestListener listener, RenderState requestMetadata, long fetchTimeMillis, MetadataHolder2 result) {
        listener.onCaptureResultAvailable(requestMetadata, fetchTimeMillis, result);
    }

    public static final void notifyCaptureShutter(RequestListener.CaptureRequestListener listener, RenderState requestMetadata, long fetchTimeMillis, long currentSystemTimeMs) {
        listener.onCaptureShutter(requestMetadata, fetchTimeMillis, currentSystemTimeMs);
    }

    public static final void notifyCaptureBufferLost(RequestListener.CaptureRequestListener listener, RenderState requestMetadata, long fetchTimeMillis) {
        listener.onCaptureBufferLost(requestMetadata, fetchTimeMillis);
    }

    public static final void notifyRequestQueued(RequestListener.CaptureRequestListener listener, RequestListener request) {
        listener.onRequestQueued(request);
    }

    public static final void notifyCaptureSequenceCompleted(RequestListener.CaptureRequestListener listener, RenderState requestMetadata) {
        listener.onCaptureSequenceCompleted(requestMetadata);
    }

    public static final void notifyCapturePartialResult(RequestListener.CaptureRequestListener listener, RenderState requestMetadata, long fetchTimeMillis, CaptureResultReader captureResult) {
        listener.onCapturePartialResult(requestMetadata, fetchTimeMillis, captureResult);
    }

    public static final void notifyCaptureSequenceAborted(RequestListener.CaptureRequestListener listener, RenderState requestMetadata) {
        listener.onCaptureSequenceAborted(requestMetadata);
    }

    public static final void notifyCaptureFailed(RequestListener.CaptureRequestListener listener, RenderState requestMetadata, long fetchTimeMillis, Zoomable requestFailure) {
        listener.onCaptureFailed(requestMetadata, fetchTimeMillis, requestFailure);
    }

    public static final void notifyCaptureSequenceStarted(RequestListener.CaptureRequestListener listener, RenderState requestMetadata) {
        listener.onCaptureSequenceStarted(requestMetadata);
    }

    public static final void notifyCaptureTotalResult(RequestListener.CaptureRequestListener listener, RenderState requestMetadata, long fetchTimeMillis, MetadataHolder2 totalCaptureResult) {
        listener.onCaptureTotalResult(requestMetadata, fetchTimeMillis, totalCaptureResult);
    }

    /**
     * Both arguments are null-checked through Kotlin intrinsics, which throw before any map is
     * touched.
     */
    public final void addListener(RequestListener.CaptureRequestListener listener, Executor executor) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(executor, "executor");

        // The duplicate check reads the snapshot. Registering the same listener again throws
        // IllegalStateException with the message "<listener> was already registered!".
        if (!this.listenersSnapshot.containsKey(listener)) {
            synchronized (this.listeners) {
                this.listeners.put(listener, executor);
                // The snapshot is rebuilt inside the lock, so two concurrent registrations each
                // publish a map that includes the other's earlier put.
                this.listenersSnapshot = JsonMap.toMap(this.listeners);
                Unit unit = Unit.INSTANCE;
            }

        } else {
            String str = listener + " was already registered!";
            throw new IllegalStateException(str.toString());
        }
    }

    /**
     * Removing a listener that was never registered leaves the map unchanged, but the snapshot is
     * still rebuilt.
     */
    public final void removeListener(RequestListener.CaptureRequestListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        synchronized (this.listeners) {
            this.listeners.remove(listener);
            this.listenersSnapshot = JsonMap.toMap(this.listeners);
            Unit unit = Unit.INSTANCE;
        }

    }

    @Override
    public void onCaptureSequenceCompleted(final RenderState requestMetadata) {
        // The loop reads the snapshot field once, so the whole iteration sees one consistent set
        // of listeners even while others register.
        Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");

        for (final Map.Entry<RequestListener.CaptureRequestListener, ? extends Executor> entry : this.listenersSnapshot.entrySet()) {
            final RequestListener.CaptureRequestListener listener = entry.getKey();

            // The lambda captures the listener and the metadata. When the task runs depends on the
            // executor, and there is no ordering across listeners with different executors.
            entry.getValue().execute(() -> notifyCaptureSequenceCompleted(listener, requestMetadata));
        }


    }

    @Override
    public void onCaptureSequenceAborted(final RenderState requestMetadata) {
        // Only the metadata is checked. An aborted sequence reaches each listener on its executor
        // just as a completed one does.
        Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");

        for (final Map.Entry<RequestListener.CaptureRequestListener, ? extends Executor> entry : this.listenersSnapshot.entrySet()) {
            final RequestListener.CaptureRequestListener listener = entry.getKey();

            entry.getValue().execute(() -> notifyCaptureSequenceAborted(listener, requestMetadata));
        }


    }

    @Override
    public void onCaptureSequenceStarted(final RenderState requestMetadata) {
        // Same per-entry dispatch as the other sequence events. Null metadata throws before any
        // listener is reached.
        Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");

        for (final Map.Entry<RequestListener.CaptureRequestListener, ? extends Executor> entry : this.listenersSnapshot.entrySet()) {
            final RequestListener.CaptureRequestListener listener = entry.getKey();

            entry.getValue().execute(() -> notifyCaptureSequenceStarted(listener, requestMetadata));
        }


    }

    @Override
    public void onCaptureProgressed(final RenderState requestMetadata, final long fetchTimeMillis, final int bitRate, final int samplesCount) {
        // The three numbers are primitives, so only the metadata needs a null check. They are
        // copied into each task as captured finals.
        Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");

        for (final Map.Entry<RequestListener.CaptureRequestListener, ? extends Executor> entry : this.listenersSnapshot.entrySet()) {
            final RequestListener.CaptureRequestListener listener = entry.getKey();

            entry.getValue().execute(() -> notifyCaptureProgressed(listener, requestMetadata, fetchTimeMillis, bitRate, samplesCount));
        }


    }

    @Override
    public void onCapturePartialResult(final RenderState requestMetadata, final long fetchTimeMillis, final CaptureResultReader captureResult) {
        // The metadata and the partial result are both checked, so no listener task is submitted
        // with a null result.
        Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
        Intrinsics.checkNotNullParameter(captureResult, "captureResult");

        for (final Map.Entry<RequestListener.CaptureRequestListener, ? extends Executor> entry : this.listenersSnapshot.entrySet()) {
            final RequestListener.CaptureRequestListener listener = entry.getKey();

            entry.getValue().execute(() -> notifyCapturePartialResult(listener, requestMetadata, fetchTimeMillis, captureResult));
        }


    }

    @Override
    public void onCaptureResultAvailable(final RenderState requestMetadata, final long fetchTimeMillis, final MetadataHolder2 result) {
        // Both the metadata and result must be non-null. The same result object is handed to every
        // listener.
        Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
        Intrinsics.checkNotNullParameter(result, "result");

        for (final Map.Entry<RequestListener.CaptureRequestListener, ? extends Executor> entry : this.listenersSnapshot.entrySet()) {
            final RequestListener.CaptureRequestListener listener = entry.getKey();

            entry.getValue().execute(() -> notifyCaptureResultAvailable(listener, requestMetadata, fetchTimeMillis, result));
        }


    }

    @Override
    public void onCaptureTotalResult(final RenderState requestMetadata, final long fetchTimeMillis, final MetadataHolder2 totalCaptureResult) {
        // Both arguments are null-checked, and one totalCaptureResult instance is shared by all
        // listener tasks.
        Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
        Intrinsics.checkNotNullParameter(totalCaptureResult, "totalCaptureResult");

        for (final Map.Entry<RequestListener.CaptureRequestListener, ? extends Executor> entry : this.listenersSnapshot.entrySet()) {
            final RequestListener.CaptureRequestListener listener = entry.getKey();

            entry.getValue().execute(() -> notifyCaptureTotalResult(listener, requestMetadata, fetchTimeMillis, totalCaptureResult));
        }


    }

    @Override
    public void onRequestQueued(final RequestListener request) {
        // This callback carries only the queued request, with no metadata, and the request is
        // null-checked.
        Intrinsics.checkNotNullParameter(request, "request");

        for (final Map.Entry<RequestListener.CaptureRequestListener, ? extends Executor> entry : this.listenersSnapshot.entrySet()) {
            final RequestListener.CaptureRequestListener listener = entry.getKey();

            entry.getValue().execute(() -> notifyRequestQueued(listener, request));
        }


    }

    @Override
    public void onCaptureBufferLost(final RenderState requestMetadata, final long fetchTimeMillis) {
        Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");

        for (final Map.Entry<RequestListener.CaptureRequestListener, ? extends Executor> entry : this.listenersSnapshot.entrySet()) {
            final RequestListener.CaptureRequestListener listener = entry.getKey();

            entry.getValue().execute(() -> notifyCaptureBufferLost(listener, requestMetadata, fetchTimeMillis));
        }


    }

    @Override
    public void onCaptureFailed(final RenderState requestMetadata, final long fetchTimeMillis, final Zoomable requestFailure) {
        Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
        Intrinsics.checkNotNullParameter(requestFailure, "requestFailure");

        for (final Map.Entry<RequestListener.CaptureRequestListener, ? extends Executor> entry : this.listenersSnapshot.entrySet()) {
            final RequestListener.CaptureRequestListener listener = entry.getKey();

            entry.getValue().execute(() -> notifyCaptureFailed(listener, requestMetadata, fetchTimeMillis, requestFailure));
        }


    }

    @Override
    public void onCaptureShutter(final RenderState requestMetadata, final long fetchTimeMillis, final long currentSystemTimeMs) {
        Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");

        for (final Map.Entry<RequestListener.CaptureRequestListener, ? extends Executor> entry : this.listenersSnapshot.entrySet()) {
            final RequestListener.CaptureRequestListener listener = entry.getKey();

            entry.getValue().execute(() -> notifyCaptureShutter(listener, requestMetadata, fetchTimeMillis, currentSystemTimeMs));
        }


    }

}
