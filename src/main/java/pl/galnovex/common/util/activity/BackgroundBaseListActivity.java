/*
 * Runs a background HandlerThread for a list screen. onCreate starts the thread and builds two
 * handlers: one on the thread's looper and one on the main looper. Both handlers deliver messages
 * to this activity's handleMessage.
 */
package pl.galnovex.common.util.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

public abstract class BackgroundBaseListActivity extends RecyclerViewActivity implements Handler.Callback {
    public Handler mainHandler;

    public HandlerThread workerThread;

    public Handler workerHandler;

    public final void initHandlers() {
        workerThread = new HandlerThread(BackgroundBaseListActivity.class.getSimpleName());
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper(), this);
        mainHandler = new Handler(getMainLooper(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHandlers();
    }

    @Override
    public void onDestroy() {
        // quit drops any messages still queued for workerHandler, so work posted late in the
        // activity's life may never run.
        workerThread.quit();
        super.onDestroy();
    }
}
