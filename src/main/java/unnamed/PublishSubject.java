package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subject that emits items to the currently subscribed Observers and terminal events to current or late Observers.
 * <dl>
 * <dt><b>Scheduler:</b></dt>
 * <dd>{@code PublishSubject} does not operate by default on a particular {@code Scheduler} and the
 * {@code Observer}s get notified on the thread the respective {@code onXXX} methods were invoked.</dd>
 * <dt><b>Error handling:</b></dt>
 * <dd>When the {@link #onError} method is called, {@code PublishSubject} enters into a terminal state
 * and emits the same {@code Throwable} instance to the last set of {@code Observer}s. During this emission,
 * if one or more {@code Observer}s dispose their respective {@code Disposable}s, the
 * {@code Throwable} is delivered to the global error handler via
 * {@link RxJavaPlugins#onError(Throwable)} (multiple times if multiple {@code Observer}s
 * cancel at once).
 * If there were no {@code Observer}s subscribed to this {@code PublishSubject} when the {@code onError()}
 * was called, the global error handler is not invoked.
 * </dd>
 * </dl>
 * <p>
 * Example usage:
 * <p>
 * <pre> {@code
PublishSubject<Object> subject = PublishSubject.create();
// observer1 will receive all onNext and onComplete events
subject.subscribe(observer1);
subject.onNext("one");
subject.onNext("two");
// observer2 will only receive "three" and onComplete
subject.subscribe(observer2);
subject.onNext("three");
subject.onComplete();
} </pre>
 * @param <T> the value type
 */
public final class PublishSubject<T> extends AbstractTypedHolder<T> {

    /** The terminated indicator for the subscribers array. */
    public static final PublishObserver[] TERMINATED = new PublishObserver[0];
    /** An empty subscribers array to avoid allocating it all the time. */
    public static final PublishObserver[] EMPTY = new PublishObserver[0];

    /** The array of currently subscribed observers. */
    public final AtomicReference<PublishObserver<T>[]> subscribers;

    /** The error, write before terminating and read after checking subscribers. */
    public Throwable error;


    /**
     * Constructs a PublishSubject.
     * @param <T> the value type
     * @return the new PublishSubject
     */
    public static <T> PublishSubject<T> create() {
        return new PublishSubject<T>();
    }

    /**
     * Constructs a PublishSubject.
     */
    public PublishSubject() {
        // Starts with the shared EMPTY array. TERMINATED is a separate instance, so an identity
        // check can tell "no subscribers yet" from "terminated" even though both arrays have
        // length zero.
        this.subscribers = new AtomicReference<PublishObserver<T>[]>(EMPTY);
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        PublishObserver<T> ps = new PublishObserver<T>(t, this);
        // onSubscribe runs before add, so the observer may dispose synchronously. If it does,
        // dispose calls remove, which finds nothing because the wrapper is not in the array yet.
        t.onSubscribe(ps);
        if (add(ps)) {
            // if cancellation happened while a successful add, the remove() didn't work
            // so we need to do it again
            if (ps.isDisposed()) {
                // Handles a dispose that arrives between onSubscribe and a successful add. The
                // earlier remove found nothing, so the wrapper has to be taken out here.
                remove(ps);
            }
        } else {
            // add fails only after termination. error is written before the swap to TERMINATED, so
            // a non-null value means onError happened and null means onComplete.
            Throwable ex = error;
            if (ex != null) {
                t.onError(ex);
            } else {
                t.onComplete();
            }
        }
    }

    @Override
    public void onSubscribe(Disposable s) {
        // Once terminated, any new upstream is disposed right away.
        if (subscribers.get() == TERMINATED) {
            s.dispose();
        }
    }
    @Override
    public void onComplete() {
        if (subscribers.get() == TERMINATED) {
            return;
        }
        // getAndSet swaps in TERMINATED atomically, so only one terminal call gets the live array.
        // Each observer receives at most one terminal event from these paths.
        for (PublishObserver<T> pp : subscribers.getAndSet(TERMINATED)) {
            pp.emitComplete();
        }
    }

    @Override
    public void onError(Throwable t) {
        Checks.requireNonNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        if (subscribers.get() == TERMINATED) {
            // A second error has no observers left to receive it, so it goes to the global handler
            // instead of being dropped.
            RxJavaPlugins.onError(t);
            return;
        }

        // Written before the swap so that a late subscriber, whose add sees TERMINATED, reads the
        // error in subscribeActual.
        error = t;

        for (PublishObserver<T> pp : subscribers.getAndSet(TERMINATED)) {
            pp.emitError(t);
        }
    }

    @Override
    public void onNext(T t) {
        Checks.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Iterates a snapshot of the array. Observers added during the loop miss this item, and
        // observers disposed during the loop are skipped by their own flag.
        for (PublishObserver<T> pp : subscribers.get()) {
            pp.emitNext(t);
        }
    }

    /**
     * Tries to add the given subscriber to the subscribers array atomically
     * or returns false if the subject has terminated.
     * @param ps the subscriber wrapper to add
     * @return true if successful, false if the subject has terminated
     */
    public boolean add(PublishObserver<T> ps) {
        // Copy-on-write under CAS: retries when another add or remove changed the array between
        // get and compareAndSet.
        for (;;) {
            PublishObserver<T>[] a = subscribers.get();
            if (a == TERMINATED) {
                return false;
            }

            int n = a.length;
            @SuppressWarnings("unchecked")
            PublishObserver<T>[] b = new PublishObserver[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ps;

            if (subscribers.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    /**
     * Atomically removes the given subscriber if it is subscribed to the subject.
     * @param ps the subject wrapping the observer to remove
     */
    @SuppressWarnings("unchecked")
    public void remove(PublishObserver<T> ps) {
        for (;;) {
            PublishObserver<T>[] a = subscribers.get();
            int n = a.length;
            // A zero length covers both EMPTY and TERMINATED, so removing after termination does
            // nothing and never replaces TERMINATED.
            if (n == 0) {
                return;
            }

            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }

            // The wrapper is not present, either already removed or never added, so nothing
            // changes.
            if (j < 0) {
                return;
            }
            PublishObserver<T>[] b;

            // Reuses the shared EMPTY array rather than allocating another zero-length one.
            if (n == 1) {
                b = EMPTY;
            } else {
                b = new PublishObserver[n - 1];
                // Example: n=4, j=1 copies a[0] into b[0], then a[2..3] into b[1..2].
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    /**
     * Wraps the actual observer and removes itself from the subject's
     * subscribers array when disposed.
     *
     * @param <T> the value type
     */
    @SuppressWarnings("serial")
    public static final class PublishObserver<T> extends AtomicBoolean implements Disposable {

        /** The actual subscriber. */
        public final Observer<? super T> downstream;
        /** The subject state. */
        public final PublishSubject<T> parent;

        /**
         * Constructs a PublishObserver, wraps the actual subscriber and the state.
         * @param downstream the actual subscriber
         * @param parent the parent PublishSubject
         */
        public PublishObserver(Observer<? super T> downstream, PublishSubject<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        public void emitNext(T t) {
            // get() is true once disposed, and disposed observers receive nothing.
            if (!get()) {
                downstream.onNext(t);
            }
        }

        public void emitComplete() {
            if (!get()) {
                downstream.onComplete();
            }
        }

        public void emitError(Throwable e) {
            // An error for an already disposed observer goes to the global handler instead of
            // being lost.
            if (get()) {
                RxJavaPlugins.onError(e);
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void dispose() {
            // The CAS makes dispose idempotent: remove runs at most once per wrapper.
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }
}
