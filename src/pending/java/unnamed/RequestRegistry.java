/*
 * Tracks pending requests and the futures that will carry their EventSource results. take removes
 * the entry matching a request under the lock so it can be completed; closing the registry marks
 * it closed once, cancels every remaining entry with the closed code and empties the set. Each
 * PendingRequest offers either a frame or a failure code to its future; the one the future accepts
 * hands over the waiting listeners. Closing an entry cancels it, closes a frame that already
 * arrived and removes it from its owner.
 */
package unnamed;

import kotlin.Unit;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RequestRegistry implements AutoCloseable {
    /**
     * Written and read only while holding lock; once true, take returns null and a second close
     * returns at once.
     */
    public boolean closed;
    public final Object lock = new Object();
    public final TrackedSet<PendingRequest> requests = new TrackedSet<>();

    /**
     * These static accessors let PendingRequest reach its owner's lock and set.
     */
    public static final Object getLock(RequestRegistry registry) {
        return registry.lock;
    }

    public static final TrackedSet getRequests(RequestRegistry registry) {
        return registry.requests;
    }

    @Override
    public void close() {
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
            Unit unit = Unit.INSTANCE;
        }
        // Entries are cancelled after the lock is released; dispatchIndex uses each entry's own
        // monitor instead.
        Iterator<PendingRequest> iterator = requests.iterator();
        while (iterator.hasNext()) {
            iterator.next().dispatchIndex(Failure.CANCELLED.getClosedCode());
        }
        requests.clear();
    }

    // Removes and returns the pending entry for the given request; null once the registry is closed.
    public final PendingRequest take(CaptureRequestInfo request) {
        Intrinsics.checkNotNullParameter(request, "request");
        synchronized (lock) {
            if (closed) {
                return null;
            }
            PendingRequest match = null;
            Iterator<PendingRequest> iterator = requests.iterator();
            while (iterator.hasNext()) {
                PendingRequest candidate = iterator.next();
                // The first entry whose request equals the argument wins; later equal entries stay
                // in the set.
                if (Intrinsics.areEqual(candidate.getRequest(), request)) {
                    match = candidate;
                    break;
                }
            }
            if (match != null) {
                requests.remove(match);
            }
            return match;
        }
    }

    public final class PendingRequest implements AutoCloseable {
        public List<EventSource.Listener> pendingFrames;
        public ErrorAwarePredicate<OutputResult<EventSource>> future;
        public CaptureRequestInfo request;
        public AtomicFlag3 state;
        public RequestRegistry owner;

        @Override
        public void close() {
            // state flips from false to true once, so only the first close runs the steps below.
            if (!this.state.compareAndSet(false, true)) {
                return;
            }
            dispatchIndex(Failure.CANCELLED.getCancelCode());
            OutputResult.Companion companion = OutputResult.EMPTY;
            ErrorAwarePredicate<OutputResult<EventSource>> fut = future;
            Object frame = null;
            // If the future had already completed with a successful frame, the cancel above could
            // not claim it, so that frame is closed here.
            if (fut.isDone() && !fut.isCancelled()) {
                Object obj = fut.get().getResult();
                if (OutputResult.isSuccess(obj)) {
                    frame = obj;
                }
            }
            EventSource openFrame = (EventSource) frame;
            if (openFrame != null) {
                ResourceReleaser.closeQuietly(openFrame);
            }
            Object object = RequestRegistry.getLock(this.owner);
            RequestRegistry registry = owner;
            // Removal holds the owner's lock, the same one take holds while searching.
            synchronized (object) {
                RequestRegistry.getRequests(registry).remove(this);
            }
        }

        public CaptureRequestInfo getRequest() {
            return request;
        }

        public final void dispatchFrame(EventSource frame) {
            Intrinsics.checkNotNullParameter(frame, "frame");
            OutputResult.Companion companion = OutputResult.EMPTY;
            // When the future does not accept this frame, the frame is closed at once and no
            // listeners are attached.
            if (!future.matchesItem(OutputResult.of(OutputResult.create(frame)))) {
                ResourceReleaser.closeQuietly(frame);
                return;
            }
            List<EventSource.Listener> list;
            // Swapping the list to null under this object's monitor hands the listeners to at most
            // one dispatchFrame or dispatchIndex call.
            synchronized (this) {
                list = pendingFrames;
                pendingFrames = null;
                Unit unit = Unit.INSTANCE;
            }
            if (list != null) {
                Iterator<EventSource.Listener> iterator = list.iterator();
                while (iterator.hasNext()) {
                    EventSource.Listener listener = iterator.next();
                    frame.setListener(listener);
                }
            }
        }

        public final void dispatchIndex(int i) {
            OutputResult.Companion companion = OutputResult.EMPTY;
            // Same pattern as dispatchFrame, but the future gets the failure for code i and each
            // waiting listener is told onStop instead of being attached.
            if (!future.matchesItem(OutputResult.of(OutputResult.create(Failure.fromCode(i))))) {
                return;
            }
            List<EventSource.Listener> list;
            synchronized (this) {
                list = pendingFrames;
                pendingFrames = null;
                Unit unit = Unit.INSTANCE;
            }
            if (list != null) {
                Iterator<EventSource.Listener> iterator = list.iterator();
                while (iterator.hasNext()) {
                    EventSource.Listener listener = iterator.next();
                    listener.onStop();
                }
            }
        }
    }
}
