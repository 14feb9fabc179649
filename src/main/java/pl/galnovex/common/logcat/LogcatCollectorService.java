/*
 * Bound and started service that drives the shared LogcatCollector singleton. A start intent
 * starts log collection or restarts it, and starting also posts a notification for the log file.
 * Bound clients talk through a Messenger whose handler runs on the main looper. Message 1 asks for
 * the collector state and message 2 stops collection and the service. Whenever the service is
 * destroyed while the collector is still ACTIVE, collection is stopped and the notification is
 * removed.
 */
package pl.galnovex.common.logcat;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import pl.galnovex.common.service.LocalService;

import pl.galnovex.core.logcat.LogcatCollector;

import unnamed.LogTags;
import unnamed.LogcatNotification;

public class LogcatCollectorService extends LocalService<LogcatCollectorService> {
    private static final String TAG = LogTags.tagFor(LogcatCollectorService.class);

    /**
     * Because the handler is bound to the main looper, every client message is handled on the main
     * thread, one at a time.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The state query only answers when the client set replyTo; the reply is also
                // message 1 and carries the state enum's name under "status". A failed send is
                // printed and otherwise ignored.
                case 1:
                    if (msg.replyTo != null) {
                        String state = LogcatCollector.getInstance().getState().name();
                        Message resp = Message.obtain(null, 1);
                        resp.getData().putString("status", state);
                        try {
                            msg.replyTo.send(resp);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                // The stop request passes true, so after stopping the collector the service also
                // calls stopSelf.
                case 2:
                    stopCollection(true);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Wraps the handler so that onBind can give clients its binder, and their Messages reach
     * handleMessage.
     */
    private final Messenger messenger = new Messenger(handler);

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // -1 is used when there is no intent or no extra. A real pid is never -1, so such a
            // start still passes the self-call check below.
            int amPid = -1;
            boolean collectAllLines = false;
            if (intent != null) {
                amPid = intent.getIntExtra("amPid", -1);
            }
            if (intent != null) {
                collectAllLines = intent.getBooleanExtra("collectAllLines", false);
            }

            // ignore self-call
            if (amPid != android.os.Process.myPid()) {
                LogcatCollector.State state = LogcatCollector.getInstance().getState();

                // Collection starts from IDLE or ERROR and also posts the notification for the
                // collector's log file. When the collector is ACTIVE it is stopped and started
                // again with the new collectAllLines choice, and no new notification is posted.
                if (state == LogcatCollector.State.IDLE || state == LogcatCollector.State.ERROR) {
                    // The pid is the app's main process, named as the package.
                    LogcatCollector.getInstance().startWith(getPackageName(), !collectAllLines, true);

                    LogcatNotification.showNotification(this, LogcatCollector.getInstance().getLogFile());
                } else if (state == LogcatCollector.State.ACTIVE) {
                    LogcatCollector.getInstance().stop();
                    LogcatCollector.getInstance().startWith(getPackageName(), !collectAllLines, true);
                }
            }

        } catch (LogcatCollector.WrongStateException ignored) {
        } catch (LogcatCollector.LogcatCollectorException ignored) {
        }
        // Both collector exceptions are swallowed, so a failed start leaves no trace here.
        // START_NOT_STICKY means the system will not recreate the service after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stopping happens only if the collector is ACTIVE. autoStop is false because the
        // service is already being destroyed.
        if (LogcatCollector.getInstance().getState() == LogcatCollector.State.ACTIVE) {
            stopCollection(false);
        }
    }

    /**
     * Stops the collector and removes its notification. A WrongStateException skips the rest,
     * including stopSelf.
     */
    private void stopCollection(boolean autoStop) {
        try {
            LogcatCollector.getInstance().stop();
            LogcatNotification.removeNotification(this);
            if (autoStop) {
                stopSelf();
            }
        } catch (LogcatCollector.WrongStateException ignored) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients get the Messenger's binder, so binding only offers the message protocol in
        // handleMessage.
        return messenger.getBinder();
    }

}
