package unnamed;

import io.reactivex.Observer;

/**
 * Emits the events of the upstream to a {@link Observer Observer} serially by using a
 * queue and draining it in a non-overlapping fashion.
 *
 * @param <T> the element type of the sequence
 */
public final class SerializedObserver<T> implements Observer<T>, Disposable {

    public final Observer<? super T> downstream;

    public final boolean delayError;

    public Disposable upstream;

    public boolean emitting;
    public ChunkedList<Object> queue;

    public volatile boolean done;

    /**
     * Construct a SerializedObserver by wrapping the given actual {@code Observer}.
     * @param downstream the actual {@code Observer} to wrap
     */
    public SerializedObserver(Observer<? super T> downstream) {
        this(downstream, false);
    }

    /**
     * Construct a SerializedObserver by wrapping the given actual {@code Observer} and optionally
     * delaying an onError notification behind the events already queued.
     * @param downstream the actual {@code Observer} to wrap
     * @param delayError if true, the {@code onError} notification will be delayed
     */
    public SerializedObserver(Observer<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onNext(T t) {
        // Checked without the lock first so calls after termination return cheaply. It is checked
        // again under the lock at line 72, because another thread may terminate in between.
        if (done) {
            return;
        }
        // A null item is a protocol violation. Upstream is disposed before signalling, so no
        // further items arrive.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            // Another thread is delivering. The event is queued as a NotificationLite, and the
            // emitting thread drains it before releasing.
            if (emitting) {
                ChunkedList<Object> q = queue;
                if (q == null) {
                    // The queue is created lazily, with room for 4, only when events actually
                    // overlap.
                    q = new ChunkedList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        // Delivery happens outside the lock so downstream callbacks never run while holding this
        // monitor.
        downstream.onNext(t);

        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        // After termination, extra errors go to RxJavaPlugins instead of downstream.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                if (emitting) {
                    // Set before queuing so every later onNext, onError and onComplete is dropped.
                    done = true;
                    ChunkedList<Object> q = queue;
                    if (q == null) {
                        q = new ChunkedList<>(4);
                        queue = q;
                    }
                    Object error = NotificationLite.error(t);
                    // With delayError, the error goes after the queued events. Otherwise it is
                    // passed to setFirst instead of being appended.
                    if (delayError) {
                        q.add(error);
                    } else {
                        q.setFirst(error);
                    }
                    return;
                }
                done = true;
                emitting = true;
                reportError = false;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        downstream.onError(t);
        // no need to drain because terminal events can't be followed by any other events
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                ChunkedList<Object> q = queue;
                if (q == null) {
                    q = new ChunkedList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }
        downstream.onComplete();
        // no need to drain because terminal events can't be followed by any other events
    }

    /**
     * Loops until the queue is empty. emitting is cleared only under the lock when nothing is
     * queued, so no event is stranded. A true result from anyMatch ends draining and leaves
     * emitting set.
     */
    public void drainQueue() {
        for (;;) {
            ChunkedList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            if (q.anyMatch(downstream)) {
                return;
            }
        }
    }
}
