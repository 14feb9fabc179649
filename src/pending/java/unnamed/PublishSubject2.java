/*
 * A subject that keeps the latest item, or the terminal notification, and replays it to each new
 * subscriber before forwarding later emissions. Subscribers live in a copy-on-write array replaced
 * by compare-and-set. Swapping in the TERMINATED array ends the subject, so later subscribers get
 * the terminal event at once. Every emission is stored with an incremented version under the write
 * lock before it is pushed. A new subscription reads value and version under the read lock, and
 * emitNext compares versions to skip what replay already sent and to queue what arrives during
 * replay.
 */
package unnamed;

import io.reactivex.Observer;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class PublishSubject2<T> extends AbstractTypedHolder<T> {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final PublishSubjectSubscription[] EMPTY_SUBSCRIBERS = new PublishSubjectSubscription[0];
    /**
     * This and EMPTY_SUBSCRIBERS are both empty, so they differ only by identity. TERMINATED means
     * no one may join; EMPTY_SUBSCRIBERS means no one has joined yet.
     */
    public static final PublishSubjectSubscription[] TERMINATED = new PublishSubjectSubscription[0];
    /**
     * Holds the Notifications-wrapped latest item or the terminal notification. It is null until
     * the first item, unless a default was given.
     */
    public final AtomicReference<Object> value = new AtomicReference<>();
    public final Lock writeLock;
    /**
     * Set once, by the first onError or onComplete. ErrorAccumulator.TERMINATED stands for
     * completion; any other throwable stands for an error.
     */
    public final AtomicReference<Throwable> terminalEvent = new AtomicReference<>();
    public final Lock readLock;
    public final AtomicReference<PublishSubjectSubscription<T>[]> subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);
    /**
     * Bumped on every store, so a subscriber can tell whether an emission is the value its replay
     * already read.
     */
    public long version;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public static <T> PublishSubject2<T> create() {
        return new PublishSubject2<>();
    }

    public static <T> PublishSubject2<T> createDefault(T t) {
        return new PublishSubject2<>(t);
    }

    public PublishSubject2() {
        this.readLock = this.lock.readLock();
        this.writeLock = this.lock.writeLock();
    }

    public PublishSubject2(T t) {
        this();
        // The default is stored without bumping version, so a first replay reads it at version 0.
        this.value.lazySet(Checks.requireNonNull(t, "defaultValue is null"));
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
        // Once terminated, any new upstream is disposed at once. Otherwise the disposable is not
        // kept.
        if (this.terminalEvent.get() != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        Checks.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Items that arrive after termination are dropped without error.
        if (this.terminalEvent.get() == null) {
            Object next = Notifications.next(t);
            // The item is stored before it is pushed. A subscriber replaying at the same time
            // either reads it from value or receives it through emitNext.
            setCurrent(next);
            for (PublishSubjectSubscription emitNext : this.subscribers.get()) {
                emitNext.emitNext(next, this.version);
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        Checks.requireNonNull(th, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Only the first terminal call wins. A later error goes to RxHookRegistry.onUnhandledError
        // so that it is still reported.
        if (this.terminalEvent.compareAndSet(null, th)) {
            Object error = Notifications.error(th);
            for (PublishSubjectSubscription emitNext : terminate(error)) {
                emitNext.emitNext(error, this.version);
            }
            return;
        }
        RxHookRegistry.onUnhandledError(th);
    }

    @Override
    public void onComplete() {
        // A completion after any terminal event is ignored without a report.
        if (this.terminalEvent.compareAndSet(null, ErrorAccumulator.TERMINATED)) {
            Object complete = Notifications.complete();
            for (PublishSubjectSubscription emitNext : terminate(complete)) {
                emitNext.emitNext(complete, this.version);
            }
        }
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        PublishSubjectSubscription publishSubjectSubscription = new PublishSubjectSubscription(observer, this);
        // onSubscribe runs before the subscription joins the array. A dispose inside it calls
        // remove while there is nothing to remove yet, which is why cancelled is checked after
        // add.
        observer.onSubscribe(publishSubjectSubscription);
        if (add(publishSubjectSubscription)) {
            if (publishSubjectSubscription.cancelled) {
                remove(publishSubjectSubscription);
            } else {
                // The stored value, if any, is sent before live items.
                publishSubjectSubscription.replay();
            }
        } else {
            // add fails only after terminate, and terminalEvent is always set before terminate, so
            // it is not null here.
            Throwable th = this.terminalEvent.get();
            if (th == ErrorAccumulator.TERMINATED) {
                observer.onComplete();
            } else {
                observer.onError(th);
            }
        }
    }

    public boolean add(PublishSubjectSubscription<T> publishSubjectSubscription) {
        PublishSubjectSubscription[] publishSubjectSubscriptionArr;
        PublishSubjectSubscription[] publishSubjectSubscriptionArr2;
        do {
            publishSubjectSubscriptionArr = this.subscribers.get();
            if (publishSubjectSubscriptionArr == TERMINATED) {
                return false;
            }
            int length = publishSubjectSubscriptionArr.length;
            publishSubjectSubscriptionArr2 = new PublishSubjectSubscription[(length + 1)];
            System.arraycopy(publishSubjectSubscriptionArr, 0, publishSubjectSubscriptionArr2, 0, length);
            publishSubjectSubscriptionArr2[length] = publishSubjectSubscription;
        } while (!this.subscribers.compareAndSet(publishSubjectSubscriptionArr, publishSubjectSubscriptionArr2));
        return true;
    }

    public void remove(PublishSubjectSubscription<T> publishSubjectSubscription) {
        PublishSubjectSubscription[] publishSubjectSubscriptionArr;
        PublishSubjectSubscription[] publishSubjectSubscriptionArr2;
        do {
            publishSubjectSubscriptionArr = this.subscribers.get();
            int length = publishSubjectSubscriptionArr.length;
            // An empty array, including TERMINATED, is left as is, so a removal never replaces the
            // terminated marker.
            if (length != 0) {
                int i = -1;
                int i2 = 0;
                while (true) {
                    if (i2 >= length) {
                        break;
                    } else if (publishSubjectSubscriptionArr[i2] == publishSubjectSubscription) {
                        i = i2;
                        break;
                    } else {
                        i2++;
                    }
                }
                if (i >= 0) {
                    if (length == 1) {
                        // The last removal installs the shared EMPTY_SUBSCRIBERS, which keeps the
                        // identity test against TERMINATED meaningful.
                        publishSubjectSubscriptionArr2 = EMPTY_SUBSCRIBERS;
                    } else {
                        PublishSubjectSubscription[] publishSubjectSubscriptionArr3 = new PublishSubjectSubscription[(length - 1)];
                        // Example: removing index 1 of 4 copies slot 0, then slots 2 and 3 into 1
                        // and 2, since (length - i) - 1 = 2.
                        System.arraycopy(publishSubjectSubscriptionArr, 0, publishSubjectSubscriptionArr3, 0, i);
                        System.arraycopy(publishSubjectSubscriptionArr, i + 1, publishSubjectSubscriptionArr3, i, (length - i) - 1);
                        publishSubjectSubscriptionArr2 = publishSubjectSubscriptionArr3;
                    }
                } else {
                    // The subscription is not in the array, so there is nothing to swap.
                    return;
                }
            } else {
                return;
            }
        } while (!this.subscribers.compareAndSet(publishSubjectSubscriptionArr, publishSubjectSubscriptionArr2));
    }

    public PublishSubjectSubscription<T>[] terminate(Object obj) {
        AtomicReference<PublishSubjectSubscription<T>[]> atomicReference = this.subscribers;
        PublishSubjectSubscription<T>[] publishSubjectSubscriptionArr = TERMINATED;
        // getAndSet makes termination a single step: only the first caller gets the live array,
        // and later callers get TERMINATED back.
        PublishSubjectSubscription<T>[] andSet = atomicReference.getAndSet(publishSubjectSubscriptionArr);
        // Only the first terminate stores its notification, so it cannot be overwritten.
        if (andSet != publishSubjectSubscriptionArr) {
            setCurrent(obj);
        }
        return andSet;
    }

    public void setCurrent(Object obj) {
        // Version and value change together under the write lock. Replay, which reads under the
        // read lock, therefore never pairs a new value with an old version.
        this.writeLock.lock();
        this.version++;
        this.value.lazySet(obj);
        this.writeLock.unlock();
    }

    public boolean hasValue() {
        Object obj = this.value.get();
        // Returns false before any item and after termination, even though value then holds the
        // terminal notification.
        return (obj == null || Notifications.isComplete(obj) || Notifications.isError(obj)) ? false : true;
    }

    public T getValue() {
        Object obj = this.value.get();
        // A terminated subject returns null instead of the notification object.
        if (Notifications.isComplete(obj) || Notifications.isError(obj)) {
            return null;
        }
        return Notifications.getValue(obj);
    }

    public static final class PublishSubjectSubscription<T> implements Disposable2, ChunkedList.Visitor<Object> {
        /**
         * emitting means replay or a direct emission has begun; after that, a later replay call
         * does nothing.
         */
        public boolean emitting;
        /**
         * Set after the first direct emission. From then on, emitNext skips the lock.
         */
        public boolean fastEnabled;
        /**
         * True while replay is delivering a stored value; newer items wait in queue until
         * drainLoop runs.
         */
        public boolean fastPath;
        public final Observer<? super T> downstream;
        /**
         * The version read by replay. An emission carrying this version is the one already
         * replayed.
         */
        public long index;
        public final PublishSubject2<T> parent;
        /**
         * Items held back during replay, created only when the first one arrives.
         */
        public ChunkedList<Object> queue;
        /**
         * Volatile so that emitNext and test see a dispose from another thread without taking the
         * lock.
         */
        public volatile boolean cancelled;

        public PublishSubjectSubscription(Observer<? super T> observer, PublishSubject2<T> publishSubject2) {
            this.downstream = observer;
            this.parent = publishSubject2;
        }

        @Override
        public void dispose() {
            // A second dispose returns here instead of searching the parent's array again.
            if (!this.cancelled) {
                this.cancelled = true;
                this.parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }

        public void emitNext(Object obj, long j) {
            if (!this.cancelled) {
                if (!this.fastEnabled) {
                    synchronized (this) {
                        if (!this.cancelled) {
                            // Example: replay read version 3 and a concurrent onNext also passes
                            // 3. index then equals j, so the item is skipped; version 4 would go
                            // through.
                            if (this.index != j) {
                                // Replay still has a value in flight, so this item is queued for
                                // drainLoop.
                                if (this.fastPath) {
                                    ChunkedList<Object> chunkedList = this.queue;
                                    if (chunkedList == null) {
                                        chunkedList = new ChunkedList<>(4);
                                        this.queue = chunkedList;
                                    }
                                    chunkedList.add(obj);
                                    return;
                                }
                                // With no replay value in flight, the item is delivered directly.
                                // Setting emitting first means a replay that has not yet run will
                                // do nothing.
                                this.emitting = true;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                    // Set outside the lock; later calls go straight to test.
                    this.fastEnabled = true;
                }
                test(obj);
            }
        }

        public void replay() {
            if (!this.cancelled) {
                Object obj;
                synchronized (this) {
                    if (!this.cancelled) {
                        // A direct emission already reached the observer, so nothing is replayed.
                        if (!this.emitting) {
                            PublishSubject2 publishSubject2 = this.parent;
                            Lock lock = publishSubject2.readLock;
                            lock.lock();
                            this.index = publishSubject2.version;
                            obj = publishSubject2.value.get();
                            lock.unlock();
                            // fastPath is set only when there is a stored value to deliver. With
                            // none, later items bypass the queue.
                            this.fastPath = obj != null;
                            this.emitting = true;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                // Drains only when test returns false, meaning the subscription is not cancelled
                // and Notifications.accept returned false for the replayed value.
                if (obj != null && !test(obj)) {
                    drainLoop();
                }
            }
        }

        public void drainLoop() {
            while (!this.cancelled) {
                ChunkedList<Object> chunkedList;
                synchronized (this) {
                    // Each pass takes the whole queue and clears it under the lock, so items that
                    // arrive during forEach go into a new list for the next pass. An empty take
                    // ends the replay phase by clearing fastPath.
                    chunkedList = this.queue;
                    if (chunkedList == null) {
                        this.fastPath = false;
                        return;
                    }
                    this.queue = null;
                }
                chunkedList.forEach(this);
            }
        }

        @Override
        public boolean test(Object obj) {
            // A cancelled subscription swallows the value and returns true.
            return this.cancelled || Notifications.accept(obj, this.downstream);
        }
    }
}
