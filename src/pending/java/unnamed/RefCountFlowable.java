/*
 * Shares one connection to a source among many observers through a single ConnectionState, guarded
 * by this object's monitor. subscribeActual counts observers and connects when the count reaches
 * minSubscribers. Each RefCountSubscriber reports leaving exactly once: through cleanupConnection
 * when it terminates, or scheduleTimeout when it is disposed. expireConnection tears the
 * connection down if the count is still zero after the delay. source.subscribe and source.connect
 * are called outside the lock.
 */
package unnamed;

import io.reactivex.Scheduler;

import io.reactivex.Observer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Connects the source once {@code minSubscribers} observers have subscribed and releases the connection when the
 * last observer leaves, either immediately or after {@code timeout} on the given scheduler.
 *
 * @param <T> the value type
 */
public final class RefCountFlowable<T> extends Observable<T> {

    /**
     * At teardown the source is disposed if it is a Disposable2, or reset with the connection
     * handle if it is a ValueConsumer2.
     */
    public final AbstractPipeline<T> source;

    /**
     * Connection happens only when the count equals this exactly, so a value below 1 never
     * connects.
     */
    public final int minSubscribers;

    /**
     * Zero expires the connection as soon as the last observer disposes, so the null scheduler
     * from the one-argument constructor is never used.
     */
    public final long timeout;

    public final TimeUnit timeUnit;

    public final Scheduler scheduler;

    /**
     * Null between connections; read and replaced only while holding this object's monitor.
     */
    public ConnectionState connection;

    public RefCountFlowable(AbstractPipeline<T> source) {
        this(source, 1, 0L, TimeUnit.NANOSECONDS, null);
    }

    public RefCountFlowable(AbstractPipeline<T> source, int n,
                     long timeout, TimeUnit unit, Scheduler scheduler) {
        this.source = source;
        this.minSubscribers = n;
        this.timeout = timeout;
        this.timeUnit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        boolean doConnect;
        ConnectionState state;

        synchronized (this) {
            state = connection;
            if (state == null) {
                state = new ConnectionState(this);
                connection = state;
            }

            long c = state.subscriberCount;
            // A first observer arriving while the countdown after the previous departure is
            // running cancels that countdown and reuses the existing connection.
            if (c == 0L && state.timer != null) {
                state.timer.dispose();
            }
            state.subscriberCount = c + 1;

            // Example with minSubscribers 2: the first observer makes the count 1 and waits, the
            // second makes it 2 and connects, and a third only subscribes.
            if (!state.connected && c + 1 == minSubscribers) {
                doConnect = true;
                state.connected = true;
            } else {
                doConnect = false;
            }
        }

        // Subscribing before connecting registers the observer before the source can start
        // emitting.
        source.subscribe(new RefCountSubscriber<>(observer, this, state));

        if (doConnect) {
            source.connect(state);
        }

    }

    /**
     * Called on onError or onComplete. A ConnectableSource is detached from this state as soon as
     * the state is current, even while others remain. Otherwise the count drops only while the
     * state is current, and the state is detached at zero. Reaching zero disposes or resets the
     * source through emitLast.
     */
    public void cleanupConnection(ConnectionState state) {
        synchronized (this) {
            if (source instanceof ConnectableSource) {
                ConnectionState current = connection;
                if (current != null && current == state) {
                    connection = null;
                    disposeTimer(state);
                }
                if (--state.subscriberCount == 0) {
                    emitLast(state);
                }
            } else {
                ConnectionState current = connection;
                if (current != null && current == state) {
                    disposeTimer(state);
                    if (--state.subscriberCount == 0) {
                        connection = null;
                        emitLast(state);
                    }
                }
            }
        }
    }

    /**
     * Runs from the timer, or directly for a zero timeout, and acts only if no observer returned
     * and no newer state replaced this one.
     */
    public void expireConnection(ConnectionState state) {
        synchronized (this) {
            if (state.subscriberCount == 0 && state == connection) {
                connection = null;
                // The handle is read before dispose clears it. If connect has not delivered a
                // handle yet, pendingEmit makes accept do the reset when it arrives.
                Disposable2 localDisposable = state.get();
                DisposableHelper.dispose(state);

                if (source instanceof Disposable2) {
                    ((Disposable2)source).dispose();
                } else if (source instanceof ValueConsumer2) {
                    if (localDisposable == null) {
                        state.pendingEmit = true;
                    } else {
                        ((ValueConsumer2) source).resetIf(localDisposable);
                    }
                }
            }
        }
    }

    public void disposeTimer(ConnectionState state) {
        if (state.timer != null) {
            state.timer.dispose();
            state.timer = null;
        }
    }

    /**
     * Decrements whenever the state is current, then starts a countdown only if that was the last
     * observer and the source is connected.
     */
    public void scheduleTimeout(ConnectionState state) {
        SequentialDisposable sd;
        synchronized (this) {
            if (connection == null || connection != state) {
                return;
            } else {
                if (--state.subscriberCount != 0L) { // other subscribers remain
                    return;
                } else {
                    if (!state.connected) { // not connected yet
                        return;
                    } else {
                        if (timeout == 0L) {
                            expireConnection(state); // reached 0 timeout, expire immediately
                            return;
                        }
                    }
                }
                // The timer is stored under the lock so a returning observer can cancel it; the
                // scheduling itself happens after the lock is released.
                sd = new SequentialDisposable();
                state.timer = sd;
            }
        }
        sd.replace(scheduler.scheduleDirect(state, timeout, timeUnit));
    }

    public void emitLast(ConnectionState state) {
        if (source instanceof Disposable2) {
            ((Disposable2)source).dispose();
        } else if (source instanceof ValueConsumer2) {
            ((ValueConsumer2) source).resetIf(state.get());
        }
    }

    /**
     * Bookkeeping for one connection. It is both the consumer passed to connect, keeping the
     * handle in its AtomicReference, and the Runnable run on timeout. Its plain fields are used
     * under the parent's monitor.
     */
    public static final class ConnectionState extends AtomicReference<Disposable2>
            implements Runnable, ThrowingConsumer<Disposable2> {

        public final RefCountFlowable<?> parent;

        public long subscriberCount;
        public boolean connected;
        public boolean pendingEmit;

        public Disposable2 timer;

        public ConnectionState(RefCountFlowable<?> parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            parent.expireConnection(this);
        }

        /**
         * If expiry came before the handle arrived, pendingEmit triggers the deferred reset here.
         */
        @Override
        public void accept(Disposable2 t) throws Exception {
            DisposableHelper.replace(this, t);
            synchronized (parent) {
                if (pendingEmit) {
                    ((ValueConsumer2)parent.source).resetIf(t);
                }
            }
        }
    }

    /**
     * The AtomicBoolean records that this observer has left, so only the first of onError,
     * onComplete or dispose updates the shared count.
     */
    public static final class RefCountSubscriber<T> extends AtomicBoolean implements Observer<T>, Disposable2 {

        public final Observer<? super T> downstream;

        public final RefCountFlowable<T> parent;

        public final ConnectionState connection;

        public Disposable2 upstream;

        public RefCountSubscriber(Observer<? super T> actual, RefCountFlowable<T> parent, ConnectionState connection) {
            this.downstream = actual;
            this.parent = parent;
            this.connection = connection;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // Downstream receives this wrapper, so disposing from downstream goes through dispose
            // below.
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            if (compareAndSet(false, true)) {
                parent.cleanupConnection(connection);
                downstream.onError(t);
            } else {
                // A terminal error after leaving cannot reach downstream, so it goes to the global
                // hook instead.
                RxHookRegistry.onUnhandledError(t);
            }
        }

        @Override
        public void onComplete() {
            if (compareAndSet(false, true)) {
                parent.cleanupConnection(connection);
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            // Upstream is disposed on every call, but the count and timeout are touched only on
            // the first leave.
            upstream.dispose();
            if (compareAndSet(false, true)) {
                parent.scheduleTimeout(connection);
            }
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
