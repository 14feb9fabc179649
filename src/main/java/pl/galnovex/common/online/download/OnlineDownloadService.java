/*
 * Keeps a started and bound service that watches the native map download on a background worker
 * and reports it to the UI and to a status-bar notification. queueCountry adds a country id to a
 * concurrent set and posts message 1 to a private HandlerThread; handling that message submits the
 * DownloadWorker to a two-thread pool when it is not running and wakes it. The worker polls
 * Automapa about once a second for the country being downloaded, sends fresh
 * CountryDownloadStatusReports to the current ProgressCallback, updates notification 2001 when the
 * percentage changes and shows a toast when a country completes. It stops as soon as no country is
 * being tracked, and a partial wake lock is held while its loop runs.
 */
package pl.galnovex.common.online.download;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.CountryDownloadStatusReport;
import pl.galnovex.common.online.OfflineMapDownloadListActivity;
import pl.galnovex.common.service.LocalService;

import unnamed.LogTags;
import unnamed.ProgressCallback;
import unnamed.AppResources;
import unnamed.NotificationStyle;
import unnamed.PendingIntentFlags2;

/**
 * Service responsible for map download operation. It
 * runs the worker in a separate thread, which allows the user to
 * leave the activity during data download.
 */
public class OnlineDownloadService extends LocalService<OnlineDownloadService> implements Handler.Callback
{
    public static String TAG = LogTags.of(OnlineDownloadService.class);
    /**
     * Created lazily by acquireWakeLock; released in releaseLocks.
     */
    PowerManager.WakeLock wakeLock;
    WifiManager.WifiLock wifiLock;
    /**
     * Country the worker is tracking, or -1 for none; written by the worker thread and by
     * handleReport.
     */
    private int currentCountryId = -1;
    /**
     * A concurrent set so queueCountry can add ids while the worker iterates and removes them.
     */
    private Set<Integer> queuedCountries = new ConcurrentSkipListSet<>();
    private DownloadWorker worker;
    private ExecutorService executor;
    private Handler handler;
    private HandlerThread handlerThread;

    /**
     * May be null, in which case the notification keeps its layout's default text colors.
     */
    private Integer textColor;

    private Notification notification = null;
    private RemoteViews remoteViews = null;
    /**
     * Last percentage shown in the notification; -1 makes the first report always differ.
     */
    private int currentPercent = -1;

    @TargetApi(12)
    private synchronized void acquireWakeLock()
    {
        try
        {
            // Synchronized and checked, so the lock is created once and acquired only if not
            // already held, so repeated worker runs do not stack acquisitions; exceptions are
            // swallowed.
            if (wakeLock == null)
                wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "aammapstateservice");
            if (wakeLock != null && !wakeLock.isHeld())
                wakeLock.acquire();
        }
        catch (Exception e)
        {
        }
    }

    private synchronized void releaseLocks()
    {
        try
        {
            // Each lock is released only if held, so calling this from both the worker and
            // onDestroy is harmless.
            if (wakeLock != null && wakeLock.isHeld())
                wakeLock.release();

            if (wifiLock != null && wifiLock.isHeld())
                wifiLock.release();
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        textColor = NotificationStyle.getTextColor();

        worker = new DownloadWorker();

        // Only the one worker runnable is submitted here; the second thread lets a new run start
        // while a finishing one is still leaving run.
        executor = Executors.newFixedThreadPool(2);

        // A dedicated looper so queueCountry messages are handled off the main thread.
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
    }

    /**
     * Sets progress callback responsible for update GUI
     */
    public void setProgressCallback(ProgressCallback callback)
    {
        // worker is created in onCreate, so this must be called after the service is created.
        worker.setCallback(callback);
    }

    /**
     * Removes progress callback. Used when user leaves activity to leave
     * possible memory leak
     */
    public void clearProgressCallback()
    {
        worker.clearCallback();
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                ensureWorkerRunning();
                // Returning true marks the message as handled.
                return true;
        }
        return false;
    }

    /**
     * This method checks if worker is running. If no we'll execute task
     * before waking the worker
     */
    private void ensureWorkerRunning()
    {
        // running turns true only once run starts on a pool thread.
        if (!worker.running)
            executor.execute(worker);
        // Wakes a waiting worker so it polls at once instead of finishing its one-second wait.
        worker.wake();
    }

    /**
     * Queue country whose report should be passed to the callback
     */
    public void queueCountry(int countryId)
    {
        queuedCountries.add(countryId);
        Message message = handler.obtainMessage(1);
        handler.sendMessage(message);
    }

    /**
     * Tests if worker thread is currently running
     */
    public boolean isWorkerRunning()
    {
        // Reports false before onCreate has created the worker.
        return (worker == null) ? false : worker.running;
    }

    /**
     * Worker that tracks download status in separate thread.
     */
    class DownloadWorker implements Runnable
    {
        /**
         * Volatile because the handler thread reads it while the worker thread writes it.
         */
        private volatile boolean running = false;
        private ProgressCallback callback;

        void setCallback(ProgressCallback callback)
        {
            // Uses the worker's monitor, which run holds except while in wait, so the callback
            // changes only between polls.
            synchronized (this)
            {
                this.callback = callback;
            }
        }

        void clearCallback()
        {
            synchronized (this)
            {
                this.callback = null;
            }
        }

        @Override
        public void run()
        {
            running = true;

            // The monitor is held for the whole loop; wait(1000) releases it so wake and the
            // callback setters can get in.
            synchronized (this)
            {
                acquireWakeLock();
                try
                {
                    while (running)
                    {
                        try
                        {
                            // -1 is treated as no active download.
                            int countryId = Automapa.getDownloadingCountryId();
                            if (-1 == currentCountryId)
                                currentCountryId = countryId;

                            // The native download moved to another country or stopped: a final
                            // report for the tracked one is sent. E.g. tracking 5, native 7:
                            // report 5, track 7; if 5 is complete, toast and reset to -1, but 658
                            // then sets 7 again.
                            if (currentCountryId != countryId)
                            {
                                CountryDownloadStatusReport countryDownloadStatusReport1 = AppBase.getAutoMapa().
                                    getCoutryDownloadStatusReport(
                                        currentCountryId);
                                if (callback != null)
                                    callback.onReportUpdated(countryDownloadStatusReport1);
                                currentCountryId = countryId;

                                if (countryDownloadStatusReport1.hasCompleteData())
                                {
                                    notifyIfComplete(countryDownloadStatusReport1);
                                    currentCountryId = -1;
                                }
                            }

                            if (countryId != -1)
                            {
                                currentCountryId = countryId;
                                CountryDownloadStatusReport downloadStatusReport = AppBase.getAutoMapa().
                                    getCoutryDownloadStatusReport(currentCountryId);

                                if (callback != null)
                                    callback.onReportUpdated(downloadStatusReport);

                                // Counts as downloading when the transfer is active or the country
                                // has a queue position.
                                boolean downloading =
                                    (downloadStatusReport.isDownloadActive() || (downloadStatusReport.getQueuePosition() != -1));
                                if (downloading)
                                {
                                    handleReport(downloadStatusReport);
                                } else if (downloadStatusReport.hasCompleteData())
                                    notifyIfComplete(downloadStatusReport);
                            } else
                            {
                                // No native download, so any progress notification is removed.
                                OnlineDownloadService.cancelNotification(getApplicationContext());
                            }

                            if (callback != null)
                            { // There's new data for user display
                                // Queued countries are sent only while a callback is set;
                                // otherwise they stay in the set for a later poll.
                                Iterator<Integer> it = queuedCountries.iterator();
                                while (it.hasNext())
                                {
                                    int queuedCountryId = it.next();
                                    CountryDownloadStatusReport reportFromQueue = AppBase.getAutoMapa().
                                        getCoutryDownloadStatusReport(queuedCountryId);
                                    callback.onReportUpdated(reportFromQueue);
                                    it.remove();
                                }
                            }

                            // Whenever the native id is -1 the tracked id ends up -1 as well, so
                            // the worker stops right after the download ends.
                            if (currentCountryId == -1)
                            { // There will be no more reports to send so we can stop worker
                                stop();
                                break;
                            }
                            // Place thread in sleep for 1s in case of new updates will occur
                            wait(1000);
                        }
                        catch (InterruptedException ex)
                        {
                            // An interrupt ends the loop; the finally block still releases the
                            // locks.
                            running = false;
                        }
                    }
                } finally
                {
                    releaseLocks();
                }
            }

            // Runs after every exit from the loop, so the notification never outlives the worker.
            OnlineDownloadService.cancelNotification(getApplicationContext());

            currentCountryId = -1;
        }

        public void handleReport(CountryDownloadStatusReport downloadStatusReport)
        {
            final int progress = downloadStatusReport.getCurrentProgressPercent();
            // Keeps the tracked id in step with the report being shown.
            currentCountryId = downloadStatusReport.getCountryID();

            // The notification is reposted only when the percentage differs from the last one
            // shown.
            if (isProgressChanged(progress))
                NotificationManagerCompat.from(OnlineDownloadService.this).
                    notify(2001, buildProgressNotification(progress));

            notifyIfComplete(downloadStatusReport);
        }

        private boolean isProgressChanged(int progress)
        {
            return currentPercent != progress;
        }

        private void notifyIfComplete(CountryDownloadStatusReport downloadStatusReport)
        {
            if (downloadStatusReport.hasCompleteData())
            {
                AppBase.showToast(String.format(AppResources.getString(R.string.map_was_downloaded), downloadStatusReport.getCountryName())
                    , false, false, false, false);
            }
        }

        /**
         * Request this worker to stop
         */
        public void stop()
        {
            // Called from the worker thread itself before it breaks out, and from outside to end a
            // wait early.
            running = false;
            wake();
        }

        /**
         * Synchronized because notifyAll requires holding the worker's monitor.
         */
        public synchronized void wake()
        {
            notifyAll();
        }
    }

    private Notification buildProgressNotification(int progressBarValue)
    {
        currentPercent = progressBarValue;

        // Built once and reused; later calls only change the percentage text and the progress bar.
        if (notification == null)
            buildNotification();

        notification.contentView.setTextViewText(R.id.percentage, String.valueOf(progressBarValue) + "%");
        notification.contentView.setProgressBar(R.id.progressBar, 100, progressBarValue, false);

        return notification;
    }

    private void buildNotification()
    {
        Intent notificationIntent = new Intent(this, OfflineMapDownloadListActivity.class);
        // These flags bring an existing list activity to the front instead of stacking a new one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
            Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 and base flags 0, with the mutability flag added by PendingIntentFlags2.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntentFlags2.withMutabilityFlag(0));
        final String caption = AppResources.getAppInfo(AppResources.AppInfoKey.Caption);
        final String text = getString(R.string.am_download_in_progress);

        remoteViews = new RemoteViews(getPackageName(), pl.galnovex.automapa.R.layout.custom_notification);
        remoteViews.setTextViewText(R.id.title, caption);
        remoteViews.setTextViewText(R.id.text, text);

        if (this.textColor != null)
        {
            remoteViews.setTextColor(R.id.title, this.textColor);
            remoteViews.setTextColor(R.id.text, this.textColor);
            remoteViews.setTextColor(R.id.percentage, this.textColor);
        }

        // The channel must exist before a notification is posted on the "AutoMapa" channel id.
        AppBase.buildNotificationChannel();
        NotificationCompat.Builder notifyBuilder =
            new NotificationCompat.Builder(OnlineDownloadService.this, "AutoMapa");
        notifyBuilder.setContentTitle(getString(R.string.am_download_common_title))
            .setTicker((CharSequence) caption)
            .setContentText(text)
            .setSmallIcon(R.drawable.download_notification)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setWhen(System.currentTimeMillis());

        notification = notifyBuilder.build();
        // The custom RemoteViews replace the builder's content view, so title, text and progress
        // come from that layout.
        notification.contentView = remoteViews;
    }

    /**
     * Static so the worker and other callers can cancel notification 2001 with any context.
     */
    public static void cancelNotification(final Context context)
    {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(2001);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removes any foreground notification before the locks are released and notification 2001
        // is cancelled.
        stopForeground(true);
        releaseLocks();
        cancelNotification(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // START_STICKY asks the system to recreate the service after it is killed; the intent
        // itself is not examined.
        return START_STICKY;
    }
}
