package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

/**
 * Scheduler whose workers post their tasks to the given Handler, so they run on its Looper's
 * thread. With async set, the posted messages are asynchronous and skip sync barriers.
 */
public final class HandlerScheduler extends Scheduler {

    private final Handler handler;
    private final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    public static final class HandlerWorker extends Scheduler.Worker {

        private final Handler handler;
        private final boolean async;
        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public Disposable schedule(final Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return this;
            }
            Message message = Message.obtain(handler, new Runnable() {
                @Override
                public void run() {
                    if (!disposed) {
                        run.run();
                    }
                }
            });
            // The worker is the token, so dispose removes all its pending tasks at once.
            message.obj = this;
            if (async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));
            return this;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
