/*
 * A service that runs one polling task, which reads the online status from the AutoMapa instance
 * and broadcasts it when it differs from the previous reading. The task starts in onCreate and is
 * told to stop in onDestroy through halt. The last reading is kept in the service field
 * lastStatus.
 */
package pl.galnovex.common.online.services;

import android.content.Intent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.online.OnlineStatus;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.core.service.LocalService;

/**
 * Continuously polls the AutoMapa online status and broadcasts it whenever it changes.
 */
public class OnlineStatusService extends LocalService<OnlineStatusService> {

    public static final String TAG = PrefKeys.classTag(OnlineStatusService.class);

    public ExecutorService executor;
    public StatusPoller poller;
    public OnlineStatus lastStatus;

    @Override
    public void onCreate() {
        super.onCreate();

        poller = new StatusPoller();
        // This is a single-thread pool, and the poller is the only task submitted to it.
        executor = Executors.newFixedThreadPool(1);
        executor.execute(poller);
    }

    @Override
    public void onDestroy() {
        // halt only clears the loop flag, so the loop ends after its current wait, up to about 300
        // ms later.
        poller.halt();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY means the system does not recreate the service after killing its
        // process until it is started again.
        return START_NOT_STICKY;
    }

    /**
     * The polling runnable reads the current online status every 300 ms. When the OnlineStatus
     * object is different than the previous one, the service broadcasts an intent for
     * consumption by listeners.
     */
    public class StatusPoller implements Runnable {

        public volatile boolean running = false;

        public final void halt() {
            running = false;
        }

        @Override
        public void run() {
            running = true;

            synchronized (this) {
                while (running) {
                    try {
                        OnlineStatus currentStatus = GpsStateAwareApplication.getAutoMapa().getOnlineStatus();

                        // lastStatus is null on the first pass and equals(null) is false, so the
                        // first reading is always broadcast; this requires currentStatus to be
                        // non-null.
                        if (!currentStatus.equals(lastStatus)) {
                            Intent intent = new Intent(PrefKeys.IntentActions.onlineDownloadStatusAction);
                            intent.putExtra(PrefKeys.IntentExtras.onlineDownloadStatusReport, currentStatus);
                            sendBroadcast(intent);
                        }
                        lastStatus = currentStatus;

                        // wait needs the monitor held by the synchronized block. It releases that
                        // monitor and pauses about 300 ms between readings, and an interrupt ends
                        // the loop through the catch below.
                        wait(300L);
                    }
                    catch (InterruptedException ie) {
                        running = false;
                    }
                }
            }
        }
    }
}
