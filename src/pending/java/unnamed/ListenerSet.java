/*
 * Keeps a set of listeners bound to one looper thread and delivers queued events to them in order.
 * queueEvent snapshots the current listeners, adds a dispatch task to pendingEvents, then flushes.
 * A flush started from inside a listener callback only appends to the dispatch queue already
 * running, so every listener sees events in the order they were queued. Each holder also collects
 * event flags; when a handler and an iteration-finished callback are given, a posted message later
 * hands each listener its collected flags. release and remove deliver pending flags before
 * dropping holders.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet<T> {

    /**
     * Null unless a looper, a handler factory and an iteration-finished callback were all given.
     */
    public final HandlerWrapper messageHandler;
    /**
     * Iterating this CopyOnWriteArraySet stays valid while callbacks add or remove listeners; copy
     * shares this same set object with the new instance.
     */
    public final CopyOnWriteArraySet<ListenerHolder<T>> listeners;
    /**
     * Events queued but not yet moved into the dispatch queue.
     */
    public final ArrayDeque<Runnable> pendingEvents;
    /**
     * Non-empty only while a flush is running, which is how a nested flush is recognized.
     */
    public final ArrayDeque<Runnable> dispatchQueue;
    public final TimeSource2 handlerWrapper;
    public final Thread looperThread;
    public final ListenerSet.IterationFinishedEvent<T> event;
    /**
     * Guards released so that add and release cannot interleave.
     */
    public final Object releaseLock;
    public boolean checkThread;
    public boolean released;
    private static final int MSG_ITERATE_AND_FLUSH = 1;

    public ListenerSet(Looper looper) {
        this(looper.getThread());
    }

    public void add(T listener) {
        Preconditions3.requireNonNull(listener);
        synchronized (this.releaseLock) {
            // A listener added after release is silently dropped; add does no thread check.
            if (!this.released) {
                this.listeners.add(new ListenerSet.ListenerHolder<>(listener));
            }
        }
    }

    public void remove(T listener) {
        this.assertCorrectThread();
        for (ListenerSet.ListenerHolder<T> listenerHolder : this.listeners) {
            // Holders are equal when their listeners are, so at most one matches; it receives its
            // pending flags before removal.
            if (listenerHolder.listener.equals(listener)) {
                listenerHolder.release(this.event);
                this.listeners.remove(listenerHolder);
            }
        }

    }

    public void release() {
        this.assertCorrectThread();
        synchronized (this.releaseLock) {
            // Set under the lock, so a concurrent add either lands first and is released below, or
            // sees the flag and is dropped.
            this.released = true;
        }

        for (ListenerSet.ListenerHolder<T> listenerHolder : this.listeners) {
            listenerHolder.release(this.event);
        }

        this.listeners.clear();
    }

    @Deprecated
    public void setCheckThread(boolean checkThread) {
        this.checkThread = checkThread;
    }

    public void queueEvent(ListenerSet.EventInvoker<T> eventInvoker) {
        // -1 marks an event with no flag; invokeWithFlags then adds nothing to the builder.
        this.queueEventAt(-1, eventInvoker);
    }

    public void queueEventAt(int eventFlag, ListenerSet.EventInvoker<T> eventInvoker) {
        this.enqueueEvent(eventFlag, eventInvoker);
        this.flushEvents();
    }

    public void flushEvents() {
        this.assertCorrectThread();
        if (!this.pendingEvents.isEmpty()) {
            // At most one iterate-and-flush message is queued at a time; it is posted before
            // dispatch so that handleMessage later delivers the flags gathered here.
            if (this.event != null && !Preconditions3.requireNonNull(this.messageHandler).hasMessagesWhat(MSG_ITERATE_AND_FLUSH)) {
                this.messageHandler.postTask(this.messageHandler.obtainMessageWhat(MSG_ITERATE_AND_FLUSH));
            }

            // A non-empty dispatch queue means an outer flushEvents call is still running; this
            // call only appends and returns.
            boolean recursiveFlush = !this.dispatchQueue.isEmpty();
            this.dispatchQueue.addAll(this.pendingEvents);
            this.pendingEvents.clear();
            if (!recursiveFlush) {
                while (!this.dispatchQueue.isEmpty()) {
                    this.dispatchQueue.peekFirst().run();
                    // A task is removed only after it runs, so the queue stays non-empty during
                    // the callback. Example: if a listener queues E2 while E1 runs, the nested
                    // flush appends E2, and the outer loop runs E2 after E1 has reached every
                    // listener.
                    this.dispatchQueue.removeFirst();
                }

            }
        }
    }

    public void enqueueEvent(int eventFlag, ListenerSet.EventInvoker<T> eventInvoker) {
        this.assertCorrectThread();
        // The snapshot is taken when the event is queued: listeners added later miss this event,
        // and removed ones are skipped through their released flag.
        CopyOnWriteArraySet<ListenerSet.ListenerHolder<T>> listenerSnapshot = new CopyOnWriteArraySet<>(this.listeners);
        this.pendingEvents.add(() -> {
            for (ListenerSet.ListenerHolder<T> holder : listenerSnapshot) {
                holder.invokeWithFlags(eventFlag, eventInvoker);
            }

        });
    }

    // Flushes pending listener flags until a new iterate-and-flush message is queued
    public final boolean handleMessage(Message message) {
        ListenerSet.IterationFinishedEvent<T> finishedEvent = Preconditions3.requireNonNull(this.event);
        // If a callback queues a new event, a fresh message is posted and this loop stops; that
        // message starts again from the first holder.
        for (ListenerSet.ListenerHolder<T> holder : this.listeners) {
            holder.flushIfPending(finishedEvent);
            if (Preconditions3.requireNonNull(this.messageHandler).hasMessagesWhat(MSG_ITERATE_AND_FLUSH)) {
                break;
            }
        }
        // Returning true reports the message as handled.
        return true;
    }

    public ListenerSet<T> copy(Looper looper, TimeSource2 handlerWrapper, ListenerSet.IterationFinishedEvent<T> iterationFinishedEvent) {
        // An iteration-finished callback without a handler factory is rejected, since nothing
        // could post the flush message.
        Preconditions3.checkState(handlerWrapper != null || iterationFinishedEvent == null);
        // The new instance shares the listener set, so adding to one adds to both; its queues and
        // released flag start fresh.
        return new ListenerSet<>(this.listeners, looper, looper.getThread(), handlerWrapper, iterationFinishedEvent, this.checkThread);
    }

    public final void assertCorrectThread() {
        if (this.checkThread) {
            Preconditions3.checkState(Thread.currentThread() == this.looperThread);
        }

    }

    public ListenerSet(Thread looperThread) {
        // Without a looper or an iteration-finished callback, flags are gathered but never
        // delivered; only the event invokers run.
        this(new CopyOnWriteArraySet<>(), null, looperThread, null, null, true);
    }

    public ListenerSet(Looper looper, TimeSource2 handlerWrapper, ListenerSet.IterationFinishedEvent<T> iterationFinishedEvent) {
        this(new CopyOnWriteArraySet<>(), looper, looper.getThread(), handlerWrapper, iterationFinishedEvent, true);
    }

    public ListenerSet(CopyOnWriteArraySet<ListenerSet.ListenerHolder<T>> listeners, Looper looper, Thread looperThread, TimeSource2 handlerWrapper, ListenerSet.IterationFinishedEvent<T> iterationFinishedEvent, boolean throwsWhenUsingWrongThread) {
        this.handlerWrapper = handlerWrapper;
        this.looperThread = looperThread;
        this.listeners = listeners;
        this.event = iterationFinishedEvent;
        this.releaseLock = new Object();
        this.dispatchQueue = new ArrayDeque<>();
        this.pendingEvents = new ArrayDeque<>();
        if (looper != null && handlerWrapper != null && iterationFinishedEvent != null) {
            this.messageHandler = handlerWrapper.createHandler(looper, (message) -> {
                return this.handleMessage(message);
            });
        } else {
            this.messageHandler = null;
        }

        this.checkThread = throwsWhenUsingWrongThread;
    }

    public interface IterationFinishedEvent<T> {
        void invokeListener(T listener, ListenerFlags flags);
    }

    public interface EventInvoker<T> {
        void invoke(T listener);
    }

    public static final class ListenerHolder<T> {
        public final T listener;
        public ListenerFlags.FlagsBuilder flagsBuilder;
        public boolean released;
        public boolean flushPending;

        public ListenerHolder(T listener) {
            this.listener = listener;
            this.flagsBuilder = new ListenerFlags.FlagsBuilder();
        }

        public void invokeWithFlags(int eventFlag, ListenerSet.EventInvoker<T> eventInvoker) {
            if (!this.released) {
                if (eventFlag != -1) {
                    this.flagsBuilder.add(eventFlag);
                }

                // Set even for flag -1, so the iteration-finished callback runs after any event.
                this.flushPending = true;
                eventInvoker.invoke(this.listener);
            }
        }

        public void flushIfPending(ListenerSet.IterationFinishedEvent<T> iterationFinishedEvent) {
            if (!this.released && this.flushPending) {
                ListenerFlags flags = this.flagsBuilder.build();
                // A fresh builder makes the next round start with no flags.
                this.flagsBuilder = new ListenerFlags.FlagsBuilder();
                this.flushPending = false;
                iterationFinishedEvent.invokeListener(this.listener, flags);
            }

        }

        public final void release(ListenerSet.IterationFinishedEvent<T> iterationFinishedEvent) {
            this.released = true;
            // Pending flags are delivered once here; the released flag then makes later events
            // skip this holder.
            if (iterationFinishedEvent != null && this.flushPending) {
                this.flushPending = false;
                iterationFinishedEvent.invokeListener(this.listener, this.flagsBuilder.build());
            }

        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null && this.getClass() == obj.getClass()) {
                ListenerSet.ListenerHolder<?> other = (ListenerSet.ListenerHolder) obj;
                // Equality by listener keeps at most one holder per listener in the set.
                return this.listener.equals(other.listener);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return this.listener.hashCode();
        }
    }

}
