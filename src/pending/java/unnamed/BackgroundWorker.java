/*
 * Runs SourceWithCompletion items on a dedicated HandlerThread. start4 creates the thread and its
 * Handler and stores the worker callback. post queues dispatch onto that thread, and process
 * records each source as current. getValue and isActive read whatever source ran last.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundWorker {
    public SourceWithCompletion current;
    public final String threadName;
    public final int threadPriority;

    public Runnable completion;
    public Handler handler;
    public HandlerThread thread;

    public BackgroundWorker(final String threadName, int threadPriority) {
        this.threadName = threadName;
        this.threadPriority = threadPriority;
    }

    /**
     * After stop, handler is null, so post throws until start4 runs again.
     */
    public synchronized void stop() {
        if (thread != null) {
            thread.quit();
            thread = null;
            handler = null;
        }
    }

    public Integer getValue() {
        return current != null ? current.getValue() : null;
    }

    public boolean isActive() {
        return current != null && current.isReady();
    }

    public void post(SourceWithCompletion source) {
        // Needs start4 first; otherwise handler is null.
        handler.post(() -> dispatch(source));
    }

    public final void dispatch(SourceWithCompletion source) {
        process(source);
    }

    public synchronized void start4(Runnable completion) {
        thread = new HandlerThread(threadName, threadPriority);
        thread.start();
        handler = new Handler(thread.getLooper());
        this.completion = completion;
    }

    // Runs the source's own completion, stores it as current, then notifies the worker's callback
    public void process(SourceWithCompletion progress) {
        progress.completion.run();
        this.current = progress;
        // Runs after current is set, so the callback sees the new value through getValue or
        // isActive.
        completion.run();
    }
}
