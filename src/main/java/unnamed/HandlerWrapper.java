/*
 * Interface that mirrors the message and callback methods of an Android Handler and builds
 * messages as Task2 objects that postTask can queue. Task2 is a single-method callback, and its
 * run does the queued work.
 */
package unnamed;

import android.os.Looper;

public interface HandlerWrapper {
    Task2 obtainMessage(int what);

    Task2 obtainMessage(int what, int arg1, int arg2, Object obj);

    Task2 obtainMessage(int what, Object obj);

    Task2 obtainMessage(int what, int arg1, int arg2);

    boolean sendEmptyMessage(int what);

    boolean sendEmptyMessageDelayed(int what, long delayMillis);

    boolean postTask(Task2 task);

    boolean postDelayed(Runnable runnable, long delayMillis);

    boolean post(Runnable runnable);

    void removeMessages(int what);

    void removeCallbacksAndMessages(Object token);

    boolean hasMessages(int what);

    boolean sendMessage(int what, int arg);

    Looper getLooper();

    public interface Task2 {
        void run();
    }
}
