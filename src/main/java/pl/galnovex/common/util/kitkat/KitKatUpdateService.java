/*
 * Service that is both started and bound, and copies a list of update items on one background
 * thread while reporting progress to a listener and to an ongoing notification. onStartCommand
 * moves it to the foreground as notification 1001 and holds a partial wake lock. startUpdate
 * accepts one list at a time, waits two seconds, sums the item sizes and downloads each item
 * through one shared DownloadController, which the pause, resume and cancel methods drive. Worker
 * progress sets percent and messages the main-thread handler, which rebuilds the notification
 * under the limits in shouldRefreshNotification. At the end of a run the list is cleared and the
 * service stops itself.
 */
package pl.galnovex.common.util.kitkat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.widget.RemoteViews;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.service.LocalService;

import unnamed.DownloadController;
import unnamed.LogTags;
import unnamed.MapSettings;
import unnamed.ProgressTracker;
import unnamed.AppResources;
import unnamed.NotificationStyle;
import unnamed.UpdateItem;
import unnamed.UpdateProgressListener;

public class KitKatUpdateService extends LocalService<KitKatUpdateService> implements Handler.Callback
{
    private static final String logTag = LogTags.tagFor(KitKatUpdateService.class);

    PowerManager.WakeLock wakeLock;

    /**
     * The value is read once, when a run builds its ProgressTracker, so a listener set later does
     * not reach a run already in progress.
     */
    private UpdateProgressListener listener;

    /**
     * Non-null while a run is in progress; both startUpdate and isUpdating rely on this.
     */
    private ArrayList<? extends UpdateItem<? extends MapSettings.Setting>> updateItems;
    /**
     * Bound to the main looper with this service as its callback, so message 1 from the worker
     * thread is handled in handleMessage on the main thread.
     */
    private Handler mainHandler;
    /**
     * A single thread means runs execute one after another, never in parallel.
     */
    private ExecutorService executor;
    private DownloadController controller;
    private long runToken;

    /**
     * Starts at -1 so the first percent value always counts as changed.
     */
    private int lastShownPercent = -1;
    private int percent;
    private Notification notification = null;
    private RemoteViews notificationView = null;
    /**
     * Null leaves the layout's own text colours unchanged.
     */
    private Integer textColor;

    @Override
    public void onCreate()
    {
        super.onCreate();

        controller = new DownloadController();

        textColor = NotificationStyle.getTextColor();

        runToken = 0;

        mainHandler = new Handler(Looper.getMainLooper(), this);
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        super.onStartCommand(intent, flags, startId);

        if (runToken > 0)
        {
            return START_NOT_STICKY;
        }

        notification = updateNotification();
        // The id 1001 matches the one in handleMessage, so each notify replaces this foreground
        // notification instead of adding a new one.
        startForeground(1001, notification);

        acquireWakeLock();
        return START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Passing true also removes the notification.
        stopForeground(true);
        releaseWakeLock();
    }

    private boolean shouldRefreshNotification()
    {
        // A refresh needs a changed percent and more than 5000 ms since notification.when. Each
        // rebuild sets when to the current time, so a change 3 s after a rebuild is skipped and
        // only a message arriving after 5 s redraws it.
        return !(lastShownPercent == percent) && notification != null && System.currentTimeMillis() - notification.when > 5000;
    }

    private Notification updateNotification()
    {
        // Recorded before building, so shouldRefreshNotification compares later values against the
        // percent shown here.
        lastShownPercent = percent;

        createNotification();

        // contentView is the RemoteViews given to setContent, so these calls style the custom
        // layout.
        notification.contentView.setTextViewText(R.id.percentage, String.valueOf(percent) + "%");
        if (textColor != null)
        {
            notification.contentView.setTextColor(R.id.title, textColor);
            notification.contentView.setTextColor(R.id.text, textColor);
            notification.contentView.setTextColor(R.id.percentage, textColor);
        }
        // The bar's maximum is 100, matching percent, which runs from 0 to 100.
        notification.contentView.setProgressBar(R.id.progressBar, 100, percent, false);

        return notification;
    }

    private void createNotification()
    {
        Intent intent = new Intent(this, KitKatMakeUpdateActivity.class);
        // Tapping the notification opens the update screen; CLEAR_TOP with SINGLE_TOP reuses an
        // instance already on top rather than stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY + Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);

        String contentTitle = AppResources.getAppInfo(AppResources.AppInfoKey.Caption);
        String contentText = AppResources.getString(R.string.update_kitkat_notification_title);

        notificationView = new RemoteViews(getPackageName(), pl.galnovex.automapa.R.layout.custom_notification);
        notificationView.setTextViewText(R.id.title, contentTitle);
        notificationView.setTextViewText(R.id.text, contentText);

        AppBase.buildNotificationChannel();

        NotificationCompat.Builder b = new NotificationCompat.Builder(this, "AutoMapa");
        b
                .setTicker(AppResources.getString(R.string.update_kitkat_notification_title))
                .setContentTitle((CharSequence) contentTitle)
                .setContentText(contentText)
                .setSmallIcon(R.drawable.ic_app_mono)
                .setContentIntent(contentIntent)
                .setContent(notificationView)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis());

        notification = b.build();
    }

    private synchronized void acquireWakeLock()
    {
        try
        {
            // The wake lock is created once and acquired only when not already held, so repeated
            // start commands do not acquire it again; any exception is ignored.
            if (this.wakeLock == null)
            {
                PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
                this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "aamkitkatupdateservicecpu");
            }

            if (this.wakeLock != null && !this.wakeLock.isHeld())
                this.wakeLock.acquire();
        }
        //noinspection EmptyCatchBlock
        catch (Exception e)
        {
        }
    }

    private synchronized void releaseWakeLock()
    {
        try
        {
            // Released only when held, so a second onDestroy or a failed acquire does not throw
            // here.
            if (this.wakeLock != null && this.wakeLock.isHeld())
                this.wakeLock.release();
        }
        //noinspection EmptyCatchBlock
        catch (Exception e)
        {
        }
    }

    @Override
    public boolean handleMessage(final Message msg)
    {
        // Message 1 is the progress tick sent from the worker; it returns true to mark it handled,
        // and any other code returns false.
        if (msg.what == 1)
        {
            if (notification != null && shouldRefreshNotification())
            {
                notification = updateNotification();
                NotificationManagerCompat.from(this).notify(1001, notification);
            }
            return true;
        }
        return false;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    // Update related actions
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    public synchronized void setListener(UpdateProgressListener listener)
    {
        this.listener = listener;
    }

    public synchronized void clearListener()
    {
        this.listener = null;
    }

    public synchronized boolean isUpdating()
    {
        return updateItems != null;
    }

    public synchronized boolean startUpdate(ArrayList<? extends UpdateItem<? extends MapSettings.Setting>> updateItems)
    {
        // A second call while a run is in progress is refused with false and leaves the current
        // list in place.
        if (this.updateItems != null)
            return false;
        this.updateItems = updateItems;

        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // An interrupt during this two-second wait returns without copying anything.
                    Thread.sleep(2000);
                }
                catch (InterruptedException e)
                {
                    return;
                }

                // The summed size is the total the tracker measures progress against.
                long totalSize = 0;
                for (UpdateItem item : updateItems)
                    totalSize += item.getSize();

                ProgressTracker progress = new ProgressTracker(listener, totalSize)
                {
                    @Override
                    public void onProgress(float percent)
                    {
                        // The fraction is turned into a whole percent, for example 0.437 becomes
                        // 43.
                        KitKatUpdateService.this.percent = (int) (percent * 100);
                        mainHandler.sendEmptyMessage(1);
                    }
                };
                progress.start();

                Exception result = null;
                for (UpdateItem item : updateItems)
                {
                    try
                    {
                        // Items are copied in list order; the first exception stops the loop and
                        // is kept as the result.
                        item.download(progress, 65536, controller);
                    }
                    catch (FileNotFoundException e)
                    {
                        result = e;
                        break;
                    }
                    catch (IOException | InterruptedException e)
                    {
                        result = e;
                        break;
                    }
                }

                // On cancel, the items are rolled back in reverse list order and the tracker
                // reports completion rather than failure.
                if (controller.isCancelled())
                {
                    for (int i = updateItems.size() - 1; i >= 0; --i)
                        updateItems.get(i).rollback();
                    KitKatUpdateService.this.updateItems = null;
                    stopSelf();
                    progress.complete();
                }
                else
                {
                    // result is still null when every item downloaded without an exception. The
                    // list is cleared before stopSelf, so isUpdating already returns false.
                    KitKatUpdateService.this.updateItems = null;
                    stopSelf();
                    progress.fail(result);
                }
            }
        });
        return true;
    }

    /**
     * Wyzwala pauze kopiowania
     */
    public synchronized boolean pauseDownload()
    {
        controller.setPaused(true);
        return true;
    }

    /**
     * Wyzwala wznowienie kopiowania
     */
    public synchronized boolean resumeDownload()
    {
        controller.setPaused(false);
        return true;
    }

    /**
     * Wyzwala anulowanie kopiowania
     */
    public boolean cancelDownload()
    {
        controller.cancel();
        return true;
    }

    public boolean isPaused()
    {
        // Read directly from the shared controller without the service lock.
        return controller.isPaused();
    }

}
