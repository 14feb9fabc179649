/*
 * Wraps an Android Handler behind HandlerWrapper, forwarding posts, sends, removals and queries
 * straight to it. The obtainMessage overloads build a Message from the handler and bind it, with
 * this dispatcher as owner, to a PooledMessage taken from a static pool shared by every instance.
 * Sending that task, through run() or postTask, clears its fields and returns it to the pool.
 * After that it holds no message, so each obtained task is meant to be sent once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.common.util.Assertions;

/**
 * {@link HandlerWrapper} backed by an Android {@link Handler}.
 *
 * <p>The task objects that wrap {@link Message}s are recycled through a small pool
 * of at most 50 entries to avoid repeated allocation.
 */
public final class HandlerDispatcher2 implements HandlerWrapper {

    /**
     * Holds idle tasks, at most 50; the initial capacity matches that cap. Access is guarded by
     * synchronizing on the list itself.
     */
    public static final List<PooledMessage> pool = new ArrayList<>(50);
    public final Handler handler;

    public HandlerDispatcher2(Handler handler) {
        this.handler = handler;
    }

    /**
     * Keeps a freed task only while the pool holds fewer than 50; beyond that the task is simply
     * not kept.
     */
    public static void addToPool(PooledMessage message) {
        synchronized (pool) {
            int size = pool.size();
            if (size < 50) {
                pool.add(message);
            }
        }
    }

    public static void returnToPool(PooledMessage message) {
        addToPool(message);
    }

    /**
     * Takes from the end of the list so removal shifts nothing, e.g. with 3 pooled tasks index 2
     * is removed; an empty pool allocates a fresh task.
     */
    public static PooledMessage obtain() {
        synchronized (pool) {
            if (pool.isEmpty()) {
                return new PooledMessage();
            } else {
                int lastIndex = pool.size() - 1;
                return pool.remove(lastIndex);
            }
        }
    }

    @Override
    public boolean postDelayed(Runnable action, long delayMillis) {
        return handler.postDelayed(action, delayMillis);
    }

    @Override
    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    @Override
    public void removeMessages(int what) {
        // Zero is rejected as a message code here and in hasMessages.
        Assertions.checkArgument(what != 0);
        handler.removeMessages(what);
    }

    @Override
    public HandlerWrapper.Task2 obtainMessage(int what, int arg1, int arg2, Object token) {
        // Android's obtainMessage draws the Message from its own pool; only the wrapping task
        // comes from this class's pool.
        Message msg = handler.obtainMessage(what, arg1, arg2, token);
        return obtain().bind(msg, this);
    }

    @Override
    public boolean sendMessage(int what, int delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    @Override
    public HandlerWrapper.Task2 obtainMessage(int what) {
        Message msg = handler.obtainMessage(what);
        return obtain().bind(msg, this);
    }

    @Override
    public boolean post(Runnable action) {
        return handler.post(action);
    }

    @Override
    public HandlerWrapper.Task2 obtainMessage(int what, Object token) {
        Message msg = handler.obtainMessage(what, token);
        return obtain().bind(msg, this);
    }

    @Override
    public boolean hasMessages(int what) {
        Assertions.checkArgument(what != 0);
        return handler.hasMessages(what);
    }

    @Override
    public Looper getLooper() {
        return handler.getLooper();
    }

    @Override
    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageAtTime(what, delayMillis);
    }

    @Override
    public HandlerWrapper.Task2 obtainMessage(int what, int arg1, int arg2) {
        Message msg = handler.obtainMessage(what, arg1, arg2);
        return obtain().bind(msg, this);
    }

    @Override
    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    @Override
    public boolean postTask(HandlerWrapper.Task2 task) {
        // The cast assumes the task came from one of this class's obtainMessage methods.
        PooledMessage pooledMessage = (PooledMessage) task;
        Handler h = handler;

        return pooledMessage.sendAtFrontOfQueue(h);
    }

    /**
     * Pairs a Message with the dispatcher that created it; both fields are null while the task
     * sits in the pool.
     */
    public static final class PooledMessage implements HandlerWrapper.Task2 {
        public Message message;
        public HandlerDispatcher2 owner;

        public PooledMessage bind(Message message, HandlerDispatcher2 owner) {
            this.message = message;
            this.owner = owner;
            return this;
        }

        @Override
        public void run() {
            // sendToTarget delivers to the handler the Message was obtained from, then the wrapper
            // goes back to the pool.
            Assertions.checkNotNull(message).sendToTarget();
            recycle();
        }

        /**
         * Drops both references before pooling so an idle task keeps no Message or dispatcher
         * reachable.
         */
        public final void recycle() {
            this.message = null;
            this.owner = null;
            returnToPool(this);
        }

        public boolean sendAtFrontOfQueue(Handler h) {
            // The result is read before recycle clears the message, and the task is recycled
            // whether or not the send succeeded.
            boolean result = h.sendMessageAtFrontOfQueue(Assertions.checkNotNull(message));
            recycle();
            return result;
        }
    }
}
