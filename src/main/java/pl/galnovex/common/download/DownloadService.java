/*
 * Runs queued update downloads as a foreground service. Commands from intents and task callbacks
 * become numbered messages on a handler thread; handleMessage keeps only the newest message per
 * code and replays them on the main loop through dispatchMessage, and each command first passes
 * deferIfBusy, which parks it in pendingAction while busyFlag is set. startDownloads creates a
 * DownloadTask per UpdateInfo and starts DownloadWorker on a two-thread pool; the worker hands
 * queued tasks to that pool, checks free space and counts down retry pauses. Task status changes
 * return through onResult, which refreshes progress and the notification and leads to completion,
 * retry or pause. downloadItems is the shared list and also the monitor the service and worker
 * synchronize on.
 */
package pl.galnovex.common.download;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiManager.WifiLock;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.download.alarm.DownloadErrorType;
import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import pl.galnovex.common.download.model.DownloadInfo;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.util.ExternalStorageUtil;
import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.core.service.LocalService;

import dagger.android.AndroidInjection;
import unnamed.PreferenceStore2;
import unnamed.DefaultDownloadListener;
import unnamed.CountryDownload;
import unnamed.ProgressEvent;
import unnamed.BrandConfig;
import unnamed.UpdateValidator;
import unnamed.ResourceAccessor;
import unnamed.DownloadUtilWrapper;
import unnamed.DownloadServiceRepository;
import unnamed.LicenseManager;
import unnamed.AppResources;
import unnamed.LogUtils2;
import unnamed.NotificationStyle;
import unnamed.StoragePath;
import unnamed.UpdateReport;
import unnamed.DownloadTotalInfo;
import unnamed.ListenerCallback;
import unnamed.ResultListener3;
import unnamed.ActivityBinder;
import unnamed.DownloadAlarm;
import unnamed.NetworkPolicy;
import unnamed.ConfigSource;
import unnamed.PendingIntentFlags2;

public class DownloadService extends LocalService<DownloadService> implements Callback, ResultListener3
{
	/**
	 * Used as the name of the HandlerThread created in onCreate.
	 */
	public static final String threadName = LogUtils2.tagFor(DownloadService.class);
    /**
     * Boolean intent extras checked by hasPauseExtra and hasResumeExtra in onStartCommand.
     */
    public static final String pauseCommandExtra = BrandConfig.withPackageSegment("START_COMMAND_PAUSE_SERVICE");
    public static final String resumeCommandExtra = BrandConfig.withPackageSegment("START_COMMAND_RESUME_SERVICE");
    /**
     * startDownloadItems hands this same instance to each DownloadTask it creates, so any change
     * made through one holder is seen by onResult and all the tasks.
     */
    public final AtomicBoolean allowRetry = new AtomicBoolean(true);
    /**
     * Overall percent drawn as text and on a progress bar of maximum 100; buildProgressSnapshot
     * updates it only when the estimated total is non-zero.
     */
    public int progressPercent;
    public Handler handler;
	public HandlerThread handlerThread;
	public DownloadWorker downloadWorker;

	public Bundle intentExtras;
	public DownloadInfo currentDownload;
	/**
	 * Milliseconds added to the current time for retry attempt 1, 2 and 3; computeRetryTime clamps
	 * larger counts to the last entry.
	 */
	public static final int[] retryDelays = {30000, 60000, 120000};

	/**
	 * Number of the current retry in a row; onResult resets it to 0 once an active download
	 * transfers more bytes than the previous snapshot.
	 */
	public int retryCount = 0;
	/**
	 * Wall-clock time in milliseconds at which the worker ends a retry pause by sending the start
	 * message.
	 */
	public long retryDeadline;

	/**
	 * Percent last drawn by buildNotification; the initial -1 differs from any percent, so the
	 * first comparison reports a change.
	 */
	public int lastProgress = -1;
	/**
	 * While set, deferIfBusy stores incoming commands instead of letting them run;
	 * startDownloadItems clears it and then runs the stored command.
	 */
	public final AtomicBoolean busyFlag = new AtomicBoolean(false);
	/**
	 * Holds only the most recently deferred command, since deferIfBusy overwrites it.
	 */
	public Runnable pendingAction;

	/**
	 * Totals from the last status event; onResult keeps the previous value briefly to compare
	 * transferred bytes.
	 */
	public DownloadTotalInfo progressSnapshot;
	public Integer progressTextColor;
	public DownloadServiceState serviceState;
	/**
	 * Entries for the non-ignored items, filled once in onCreate and handed to listeners by
	 * publishPendingItems.
	 */
	public final HashSet<CountryDownload> pendingItems = new HashSet<CountryDownload>();
	public final ArrayList<UpdateInfo> downloadItems = new ArrayList<UpdateInfo>();
	/**
	 * Root prefixes of the item destinations, recreated by each startDownloads and copied into
	 * every progress snapshot.
	 */
	public Collection<String> activeKeys;

	/**
	 * Both locks are taken in onStartCommand and dropped by onPause, cancelDownloads,
	 * shutdownWorker and onDestroy.
	 */
	public WakeLock wakeLock;
	public WifiLock wifiLock;

	/**
	 * Cached foreground notification; updateFromIntent clears it so the next build picks up new
	 * intent extras.
	 */
	public Notification progressNotification;
	public DownloadUtilWrapper downloadStore = AppBase.getAppComponent().getDownloadUtilWrapper();
	/**
	 * Zero until startDownloadItems calls markStarted; onStartCommand treats a non-zero value as
	 * downloads already begun, and snapshots use it for elapsed time.
	 */
	public long lastStartTime;

	public NetworkPolicy networkPolicy = new NetworkPolicy();
	public DownloadAlarm downloader = AppBase.getAppComponent().getDownloadAlarm();

	public ExecutorService executor;
	public ListenerCallback stateListener;
	/**
	 * Set once in onCreate from downloadStore.hasAllUpdatesReady; when true, network-policy
	 * aborts, error reporting to problemReporter and the success text for COMPLETED apply.
	 */
	public boolean active;
	public DownloadServiceRepository notifier = AppBase.getAppComponent().downloadServiceRepository();
	public NightlyUpdateDownloadStatus problemReporter = new NightlyUpdateDownloadStatus(new ConfigSource());
	public ResourceAccessor stringProvider;
	/**
	 * Refers to the same object as downloadStore.
	 */
	public DownloadUtilWrapper fileStore = downloadStore;

	/**
	 * Asks ActivityManager for running services and matches this class by its fully qualified
	 * name.
	 */
	public static boolean isServiceRunning()
	{
		final ActivityManager manager = (ActivityManager)AppBase.getAppCtx().getSystemService(Context.ACTIVITY_SERVICE);
		final List<RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
		for (final RunningServiceInfo service : services)
		{
			if (DownloadService.class.getName().equals(service.service.getClassName()))
				return true;
		}
		return false;
	}

	@Override
    public void onCreate()
	{
		FirebaseCrashlytics.getInstance().log("DownloadService.onCreate()");
		// The service enters the foreground before injection and super.onCreate, so this first
		// notification is built with progressPercent 0 and no intent extras; id 1000 is the one
		// updateNotification reuses, so later updates replace it.
		startForeground(1000, buildNotification());
		FirebaseCrashlytics.getInstance().log("DownloadService.startForeground()");
		FirebaseCrashlytics.getInstance().setCustomKey("DownloadService.startForeground()", System.currentTimeMillis());

		AndroidInjection.inject(this);
		super.onCreate();
		setServiceState(DownloadServiceState.IDLE);
		stateListener = new DefaultDownloadListener();
		progressTextColor = NotificationStyle.getTextColor();
		lastStartTime = 0;
		// The abort decision and the item load happen under the list lock so the worker cannot see
		// a half-filled list.
		synchronized (downloadItems)
		{
			refreshActiveFlag();
			// Returning here skips creating the handler thread, executor and worker, so they stay
			// null; sendShutdownMessage checks the handler for null for this reason.
			if (active && networkPolicy.shouldAbort())
			{
				downloader.clearSchedule();
				this.stopSelf();
				return;
			}
			// Items are loaded before buildPendingItems because the pending set is derived from
			// the filtered list.
			reloadDownloadItems();
			buildPendingItems();
		}
		retryCount = 0;
		handlerThread = new HandlerThread(threadName);
		handlerThread.start();
		// Messages sent to this handler arrive in handleMessage of this service on the handler
		// thread.
		handler = new Handler(handlerThread.getLooper(), this);

		// Two threads: while the worker loop runs it occupies one, and its slot arithmetic starts
		// at most one DownloadTask per pass on the other.
		executor = Executors.newFixedThreadPool(2);
		downloadWorker = new DownloadWorker();
	}

	@Override
	public void onDestroy()
	{
		FirebaseCrashlytics.getInstance().log("DownloadService.onDestroy()");

		super.onDestroy();
		stopForeground(true);
		// Locks are released before the item states are saved and the completion report is
		// decided.
		releaseLocks();

		synchronized (downloadItems)
		{
			// Saves item states, including downloaded flags set by completeIfAllDone, before the
			// completion checks below read them.
			downloadStore.saveUpdates(downloadItems);
		}

		// Completion work happens only after a COMPLETED finish with items left; cancelDownloads
		// clears the list, so a cancel skips it. All items ready leads to the update report;
		// otherwise a non-active service broadcasts its state and an active one marks the nightly
		// status as completed by the service.
		if (serviceState != null && serviceState == DownloadServiceState.COMPLETED && !downloadItems.isEmpty())
		{
			if (allItemsReady())
			{
				reportIfComplete();
			}
			else
			{
				if (!active)
				{
					broadcastState();
				}
				else if (active)
				{
					problemReporter.setDownloadCompletedByService();
				}
			}
		}

		// The shutdown message reaches shutdownWorker, which stops the worker, quits the handler
		// thread and shuts the executor down.
		sendShutdownMessage();
	}

	/**
	 * Copies what and arg1 because Android recycles a Message once handleMessage returns, so the
	 * queue cannot keep the Message itself.
	 */
	public class QueuedMessage
	{
		public QueuedMessage(Message msg)
		{
			what = msg.what;
			arg = msg.arg1;
		}
		public int what;
		public int arg;
	}

	/**
	 * Holds at most one entry per message code, since enqueueMessage removes older entries with
	 * the same code before adding.
	 */
	public Queue<QueuedMessage> messageQueue = new ArrayDeque<QueuedMessage>();
	/**
	 * True while a drain runs on the main loop; handleMessage then skips posting another drain.
	 */
	public final AtomicBoolean draining = new AtomicBoolean(false);
	/**
	 * Runs on the handler thread but defers the work to the main loop. Example: pause (3), start
	 * (1), pause (3) arriving before a drain leave the queue as start then pause, because the
	 * second pause removes the first.
	 */
	@Override
	public boolean handleMessage(Message msg)
	{
		synchronized(messageQueue)
		{
			enqueueMessage(msg);
		}
		if (draining.get())
			return true;
		GpsStateAwareApplication.mainloopHandler.post(new Runnable()
		{
			public void run()
			{
				drainMessageQueue();
			}
		});

		return true;
	}

	/**
	 * Each message is taken under the queue lock but dispatched outside it, so commands that send
	 * new messages do not block on the queue.
	 */
	public final void drainMessageQueue()
	{
		draining.set(true);
		for(;;)
		{
			QueuedMessage msg;
			synchronized (messageQueue)
			{
				msg = messageQueue.poll();
			}
			if (msg == null)
			{
				draining.set(false);
				return;
			}
			dispatchMessage(msg);
		}
	}

	public final void enqueueMessage(Message msg)
	{
		synchronized (messageQueue)
		{
			// Dropping earlier entries with the same code makes only the latest request of each
			// kind run, with its newest argument.
			for (Iterator<QueuedMessage> it = messageQueue.iterator(); it.hasNext();)
			{
				final QueuedMessage m = it.next();
				if (m.what == msg.what)
					it.remove();
			}
			messageQueue.add(new QueuedMessage(msg));
		}
	}

	/**
	 * Codes map as 1 start, 2 cancel, 3 pause, 4 shutdown, 5 retry pause with the retry number in
	 * arg, 6 restart; any other code is ignored and returns false.
	 */
	public final boolean dispatchMessage(QueuedMessage msg)
	{
		switch (msg.what)
		{
		case 1:
			startDownloads();
			return true;
		case 2:
			cancelDownloads();
			return true;
		case 3:
			onPause();
			return true;
		case 4:
			shutdownWorker();
			return true;
		case 5:
			pauseForRetry(msg.arg, false);
			return true;
		case 6:
			restartDownloads();
			return true;
		}
		return false;
	}

	public final void sendStartMessage()
	{
		Message msg = handler.obtainMessage(1);
		handler.sendMessage(msg);
	}
	/**
	 * Uses the same code 1 as sendStartMessage, so a resume is handled as a start.
	 */
	public void sendResumeMessage()
	{
		Message msg = handler.obtainMessage(1);
		handler.sendMessage(msg);
	}
	public void sendPauseMessage()
	{
		Message msg = handler.obtainMessage(3);
		handler.sendMessage(msg);
	}
	public void sendCancelMessage()
	{
		Message msg = handler.obtainMessage(2);
		handler.sendMessage(msg);
	}
	public final void sendShutdownMessage()
	{
		// The handler is read once into a local and checked, since onCreate can return before
		// creating it.
		final Handler handler = this.handler;
		if (handler != null)
			handler.sendMessage(handler.obtainMessage(4));
	}
    public void sendRetryMessage(int retryCount)
    {
		Message msg = handler.obtainMessage(5);
		// arg1 carries the retry number that dispatchMessage passes to pauseForRetry.
		msg.arg1 = retryCount;
		handler.sendMessage(msg);
	}
	public void sendRestartMessage()
	{
		Message msg = handler.obtainMessage(6);
		handler.sendMessage(msg);
	}

	public final void restartDownloads()
	{
		if (!deferIfBusy(new Runnable()
		{
			public void run()
			{
				restartDownloads();
			}
		}))
		{
			return;
		}

		// When not in PAUSED, the tasks are paused with retry count 0 and the Wi-Fi-changed state,
		// then restarted right away; startDownloads sets STARTED, so the worker leaves the retry
		// countdown on its next pass.
		if (!serviceState.equals(DownloadServiceState.PAUSED))
		{
			pauseForRetry(0, true);
			startDownloads();
		}
	}

	public final void pauseForRetry(int retryCount, boolean wifiStateChanged)
	{
		if (!deferIfBusy(new Runnable()
		{
			int retryCount;
			boolean wifiStateChanged;
			// Stores the arguments on the deferred Runnable so a replay from pendingAction uses
			// the same values.
			Runnable setParameters(int retryCount, boolean wifiStateChanged)
			{
				this.retryCount = retryCount;
				this.wifiStateChanged = wifiStateChanged;
				return this;
			}

			public void run()
			{
				pauseForRetry(this.retryCount, this.wifiStateChanged);
			}
		}.setParameters(retryCount, wifiStateChanged)))
		{
			return;
		}
		synchronized (downloadItems)
		{
			// Each task is paused unless already complete and detached from its listener, so no
			// further onResult calls arrive, and the item states are saved.
			for (final UpdateInfo item : downloadItems)
			{
				final DownloadTask downloader = item.getListener();
				if (downloader != null)
				{
					downloader.pauseIfIncomplete();
					downloader.detachListener();
				}
			}

			downloadStore.saveUpdates(downloadItems);
		}
		// Example: retryCount 2 gives a deadline 60000 ms from now.
		retryDeadline = computeRetryTime(retryCount);
		this.retryCount = retryCount;

		if (wifiStateChanged)
			setServiceState(DownloadServiceState.PAUSED_FOR_RETRY_WIFI_CHANGED);
		else
			setServiceState(DownloadServiceState.PAUSED_FOR_RETRY);
		publishState();

		// Wakes the worker from its wait so it sees the retry state at once and starts the
		// countdown.
		DownloadWorker.wakeUp(downloadWorker);
	}

	/**
	 * Clamps the count to 1 through the array length before indexing. Example: 0 or 1 gives now +
	 * 30000, 5 gives now + 120000.
	 */
	public static long computeRetryTime(int retryCount)
	{
		if (retryCount <= 0)
			retryCount = 1;
		if (retryCount > retryDelays.length)
			retryCount = retryDelays.length;
		long deadline = (System.currentTimeMillis() + retryDelays[retryCount - 1]);
		return deadline;
	}

	public final boolean hasResumeExtra(Intent intent)
	{
		final String extra = resumeCommandExtra;
		// True only when the extra is present and set to true.
		return intent.hasExtra(extra) && intent.getBooleanExtra(extra, false);
	}

	public final boolean hasPauseExtra(Intent intent)
	{
		final String extra = pauseCommandExtra;
		return intent.hasExtra(extra) && intent.getBooleanExtra(extra, false);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// Every intent replaces the stored extras and rebuilds the notification, then pause and
		// resume extras become messages.
		if (intent != null)
		{
			updateFromIntent(intent);
			if (hasPauseExtra(intent))
				sendPauseMessage();
			if (hasResumeExtra(intent))
				sendStartMessage();
		}

		// When isStarted reports true, the command only forwards its pause and resume requests and
		// keeps the service sticky.
		if (isStarted())
			return START_STICKY;

		super.onStartCommand(intent, flags, startId);
		FirebaseCrashlytics.getInstance().log("DownloadService.onStartCommand()");

		if (intent != null && intent.getBooleanExtra(pauseCommandExtra, false))
		{
			DownloadService.this.sendPauseMessage();
		}

		// Downloads already began in this instance, so nothing more is started and the service is
		// not restarted by the system.
		if (lastStartTime > 0)
		{
			return START_NOT_STICKY;
		}

		acquireLocks();

		// This local check uses isDownloaded, while the allItemsReady method uses isReturn.
		boolean allItemsReady;
		boolean hasAnyItems;
		synchronized (downloadItems)
		{
			hasAnyItems = !downloadItems.isEmpty();
			allItemsReady = true;
			for (final UpdateInfo info : downloadItems)
			{
				if (!info.isDownloaded())
				{
					allItemsReady = false;
					break;
				}
			}
		}

		// An empty list or a fully downloaded one finishes at once with COMPLETED, which also
		// stops the service.
		if (!hasAnyItems || allItemsReady)
		{
			finishWithState(DownloadServiceState.COMPLETED);
			return START_NOT_STICKY;
		}

		sendStartMessage();
		return START_STICKY;
	}

	@Override
	public void onResult(DownloadStatusChangeEvent event)
	{
		currentDownload = (DownloadInfo)event.getSource();
		DownloadTotalInfo lastDownloadProgress = progressSnapshot;
		progressSnapshot = buildProgressSnapshot();

		publishProgress();
		if (hasProgressChanged())
			updateNotification();

		DownloadState fileStatus = currentDownload.getStatus();

		// Transferred bytes growing while a retry count is pending shows the connection works
		// again, so the next error starts again from the first delay.
		if (fileStatus.isActive() && lastDownloadProgress != null && retryCount > 0 && lastDownloadProgress.getBytesTransfered() < progressSnapshot.getBytesTransfered())
		{
			retryCount = 0;
		}

		if (fileStatus.isComplete())
		{
			completeIfAllDone();
			DownloadWorker.wakeUp(downloadWorker);
		}
		else if (fileStatus.isError())
		{
			// allowRetry is the same flag passed to every DownloadTask. When it is cleared, an
			// error pauses instead of scheduling a retry.
			if ((allowRetry.get()))
				sendRetryMessage(retryCount + 1);
			else
				sendPauseMessage();
		}
	}

	/**
	 * An empty list returns false; the loop itself takes no lock on downloadItems.
	 */
	public boolean allItemsReady()
	{
		for (final UpdateInfo info : downloadItems)
		{
			if (!info.isReturn())
				return false;
		}
		return !downloadItems.isEmpty();
	}

	public final void updateFromIntent(Intent intent)
	{
		intentExtras = intent.getExtras();
		// Clearing the cached notification makes buildNotification create a new PendingIntent
		// carrying the new extras.
		progressNotification = null;
		updateNotification();
	}

	public void setServiceState(DownloadServiceState state)
	{
		// Stores the enum ordinal, so changing the order of DownloadServiceState changes what
		// stored values mean.
		PreferenceStore2.putValue("amDownloadServiceState", state.ordinal());
		serviceState = state;
	}

	/**
	 * A null listener is replaced by a default one, and current progress, state and pending items
	 * are pushed so the new listener starts up to date.
	 */
	public void setStateListener(ListenerCallback listener)
	{
		stateListener = listener;
		if (listener == null)
		{
			stateListener = new DefaultDownloadListener();
		}
		publishProgress();
		publishState();
		publishPendingItems();
	}

	public class DownloadWorker implements Runnable
	{
		/**
		 * Volatile because requestStop and the loop itself clear it while it is read on the
		 * executor thread.
		 */
		public volatile boolean running = false;
		@Override
		public void run()
		{
			running = true;
			// Value of waitingForRetry from the previous pass, used to detect entering or leaving
			// the retry countdown.
			boolean wasWaitingForRetry = false;

			// Last whole-second countdown value reported; -1 means none yet.
			int notifiedAt = -1;

			ArrayList<DownloadTask> loading = new ArrayList<DownloadTask>(2);
			ArrayList<DownloadTask> queued = new ArrayList<DownloadTask>(2);
			while (running)
			{
				long now = System.currentTimeMillis();
				final boolean waitingForRetry = serviceState == DownloadServiceState.PAUSED_FOR_RETRY
									 || serviceState == DownloadServiceState.PAUSED_FOR_RETRY_WIFI_CHANGED;
				final boolean retryModeChanged = (waitingForRetry != wasWaitingForRetry);
				boolean needDelay;
				if (waitingForRetry)
				{
	        		final long untilStart = (retryDeadline - now);
	            	int secUntilStart = (int)untilStart;
	            	// Rounds milliseconds to the nearest second: 1499 ms gives 1, 1500 ms gives 2.
	            	secUntilStart = (secUntilStart / 1000) + ((secUntilStart % 1000) >= 500 ? 1 : 0);
	            	// With more than 30 s left the Wi-Fi-changed variant becomes plain
	            	// PAUSED_FOR_RETRY, which turns on the countdown reports below.
	            	if (secUntilStart > 30)
	            		setServiceState(DownloadServiceState.PAUSED_FOR_RETRY);

	            	// The start message is sent only once a countdown value was recorded; reaching
	            	// the deadline with notifiedAt -1 first records the value and starts on the
	            	// next 500 ms pass.
	            	if (untilStart <= 0 && notifiedAt >= 0)
	            	{
	            		sendStartMessage();
	            		notifiedAt = -1;
	            	}
	            	else if (notifiedAt != secUntilStart)
	            	{
	            		// Countdown seconds go to the listener and repository only in
	            		// PAUSED_FOR_RETRY, not in the Wi-Fi-changed state.
	            		if (serviceState == DownloadServiceState.PAUSED_FOR_RETRY)
	            		{
	            			if (stateListener != null)
	            				stateListener.onRetryCountdown(secUntilStart);
	            			notifier.notifyRetryCountdown(secUntilStart);
	            		}
	            		notifiedAt = secUntilStart;
	            	}
	            	needDelay = false;
				}
				else
				{
					// Leaving the retry countdown clears the last reported second so a later
					// countdown reports from its start.
					if (retryModeChanged)
						notifiedAt = -1;
					loading.clear();
					queued.clear();
					synchronized (downloadItems)
					{
						// The scan ends at the first task that is active or IDLE, so at most one
						// task lands in either list; every item visited before that also runs the
						// free-space check over the whole list.
						for (final UpdateInfo info : downloadItems)
						{
							final DownloadTask downloader = info.getListener();
							if (downloader != null)
							{
								final DownloadState downloadState = downloader.getState();
								// A server delay stops the worker, pauses the service and
								// reschedules the night download after the task's retry-after
								// time.
								if (downloadState.isDelay())
								{
									running = false;
									DownloadService.this.sendPauseMessage();
									DownloadService.pauseDownloader(DownloadService.this, downloader.getRetryAfter());
									return;
								}
								if (downloadState.isActive())
								{
									loading.add(downloader);
									break;
								}
								if (DownloadState.IDLE.equals(downloadState))
								{
									queued.add(downloader);
									break;
								}
							}

	                		// Too little space stops the worker and pauses; when active, the
	                		// low-space error is also recorded and the schedule cleared.
	                		if (!DownloadService.checkSpaceFor(DownloadService.this, getDownloadItems(DownloadService.this)))
	                		{
	                			running = false;
	                			DownloadService.this.sendPauseMessage();

	                    		if (DownloadService.readActive(DownloadService.this))
	                    		{
	                    			problemReporter.recordError(DownloadErrorType.TOO_LOW_SPACE_ON_DEVICE);
	                    			DownloadService.this.downloader.clearSchedule();
	                    		}
	                			return;
	                		}
						}
					}

					// Example: one active task gives 0 slots and nothing starts; none active gives
					// 1 slot and the do-while runs exactly one queued task.
					int slots = (2 - loading.size() - 1);
					needDelay = false;
					if (slots > 0)
					{
						final Iterator<DownloadTask> it = queued.iterator();
						do
						{
							if (!it.hasNext())
								break;
							final DownloadTask downloadTask = it.next();
							// The task state is read again here; an error caused by the device
							// sets needDelay.
							if (downloadTask.getState() != DownloadState.COMPLETE)
							{
								if (downloadTask.getState().isError())
								{
	                				needDelay = downloadTask.getState().hasDeviceException();
								}
								try
								{
									// A task rejected by the executor, as after shutdownExecutor,
									// is dropped and the pass goes on.
									getExecutor(DownloadService.this).execute(downloadTask);
								}
								catch (RejectedExecutionException ex)
								{
								}
							}
						}
						while (--slots > 0);
					}
					loading.clear();
					queued.clear();
				}
                // A device-caused error while active stops the worker, pauses and records the
                // low-space error.
                if (DownloadService.hasActiveDownloads(DownloadService.this)
                    && (needDelay))
                {
            		running = false;
        			DownloadService.this.sendPauseMessage();
                	problemReporter.recordError(DownloadErrorType.TOO_LOW_SPACE_ON_DEVICE);
                }
                // When active and problemReporter reports too many errors, the worker stops,
                // pauses, records a server problem and clears the schedule.
                if (DownloadService.checkDownloadsFinished(DownloadService.this))
                {
                	running = false;
        			DownloadService.this.sendPauseMessage();
                    abortTooManyProblems(DownloadService.this);
                }
                // Waits on the worker's monitor: 30 s normally, 500 ms during a retry countdown so
                // seconds are reported on time; notifyWaiters wakes it early and an interrupt ends
                // the loop.
                synchronized (this)
                {
            		long timeoutMs = 30 * 1000;
            		if (waitingForRetry)
            		{
            			timeoutMs = 500;
            		}
					try
					{
						wait(timeoutMs);
					}
					catch (InterruptedException ex)
					{
						running = false;
					}
					wasWaitingForRetry = waitingForRetry;
                }
			}
		}
		public final synchronized void notifyWaiters()
		{
			notifyAll();
		}
		public final void requestStop()
		{
			// The flag is cleared before the notify so the woken loop exits instead of scanning
			// again.
			running = false;
			notifyWaiters();
		}
		public static boolean isRunning(DownloadWorker inst)
		{
			return inst.running;
		}
		public static void wakeUp(DownloadWorker inst)
		{
			inst.notifyWaiters();
		}
		public static void stopWorker(DownloadWorker inst)
		{
			inst.requestStop();
		}
	}

	/**
	 * These static forwarders give DownloadWorker access to the service; each reads one field or
	 * calls one instance method.
	 */
	public static boolean readActive(DownloadService downloadService)
    {
    	return downloadService.active;
    }

	public static void pauseDownloader(DownloadService downloadService, long timeout)
    {
    	downloadService.pauseDownloaderFor(timeout);
    }

	public static boolean checkSpaceFor(DownloadService downloadService, ArrayList<UpdateInfo> downloadItems)
    {
    	return downloadService.hasEnoughSpaceFor(downloadItems);
    }

	public static DownloadServiceState getServiceState(DownloadService downloadService)
    {
    	return downloadService.serviceState;
    }

	public static long getRetryDeadline(DownloadService downloadService)
    {
    	return downloadService.retryDeadline;
    }

	public static boolean hasActiveDownloads(DownloadService downloadService)
    {
    	return downloadService.isActive();
    }

	public static void abortTooManyProblems(DownloadService downloadService)
    {
    	downloadService.reportTooManyProblems();
    }

	/**
	 * Sends the start message (code 1).
	 */
	public static void notifyProgress(DownloadService downloadService)
    {
    	downloadService.sendStartMessage();
    }

	public static boolean checkDownloadsFinished(DownloadService downloadService)
    {
    	return downloadService.isDownloadsFinished();
    }

	public static ListenerCallback getStateListener(DownloadService downloadService)
    {
    	return downloadService.stateListener;
    }

	public static ExecutorService getExecutor(DownloadService downloadService)
    {
    	return downloadService.executor;
    }

	public static ArrayList<UpdateInfo> getDownloadItems(DownloadService downloadService)
    {
    	return downloadService.downloadItems;
    }

	public final boolean isDownloadsFinished()
    {
    	// A non-active service never reports finished; otherwise problemReporter's error limit
    	// decides.
    	if (!active)
    		return false;
    	return problemReporter.hasTooManyErrors();
    }

	public final boolean hasEnoughSpaceFor(ArrayList<UpdateInfo> downloadItems)
    {
    	// Sums the bytes still to fetch per directory two levels above each file. Example: two
    	// files under /a/b/maps of 100 MB and 200 MB, with 50 MB of the second already downloaded,
    	// need 250 MB on "/a/b".
    	final Map<String, Long> thumbs = new HashMap<String, Long>();

    	for (UpdateInfo item : downloadItems)
    	{
    		String downloadPath = item.getDownloadFile().getParentFile().getParent();
    		if (!thumbs.containsKey(downloadPath))
    			thumbs.put(downloadPath, 0L);

    		long requiredSpace = thumbs.get(downloadPath);
    		long used = item.getSize();
    		// Bytes already written by the item's task are subtracted, so a resumed download needs
    		// only its remainder.
    		if (item.getListener() != null)
    			used -= item.getListener().getDownloadedBytes();
            requiredSpace += used;
            thumbs.put(downloadPath, requiredSpace);
    	}

    	final Set<Entry<String, Long>> entrySet = thumbs.entrySet();
    	for (Entry<String, Long> entry : entrySet)
    	{
    		// One directory lacking room fails the whole check.
    		if (!hasSpaceOnVolume(entry.getKey(), (entry.getValue())))
    			return false;
    	}
    	return true;
    }

	public final void sendUpdateReport(List<UpdateInfo> items)
    {
    	final UpdateReport report = new UpdateReport();
    	// The report is begun, filled with the items and then sent, in that order.
    	report.begin();
    	report.addItems(items);
    	report.send();
    }

	// keeps a 50 MB reserve on the volume
	public final boolean hasSpaceOnVolume(String path, long required)
    {
    	// Example: 300 MB free and 250 MB required leave 50 MB, which does not exceed the reserve,
    	// so the result is false.
    	final long free = ExternalStorageUtil.getFreeBytes2(path) - required;
    	return (free - (50 << 20) > 0);
    }

	/**
	 * A completed task reports its total size; otherwise the item's stored length is used as the
	 * item's share of the estimated total.
	 */
	public final long getItemProgress(UpdateInfo item)
    {
        final DownloadTask downloader = item.getListener();
        if (downloader != null)
        {
            if (DownloadState.COMPLETE.equals(downloader.getState()))
            {
                return downloader.getTotalSize();
            }
        }
        return item.getLength();
    }

	public final void publishProgress()
    {
        // The listener and the repository receive the same download and totals.
        if (stateListener != null)
            stateListener.onProgress(currentDownload, progressSnapshot);
        notifier.notifyProgress(new ProgressEvent(currentDownload, progressSnapshot));
    }

	public final void onPause()
    {
		if (!deferIfBusy(new Runnable()
		{
			@Override
			public void run()
			{
				onPause();
			}
		}))
		{
			return;
		}
        boolean haveSpaceForDownloads;
    	// Tasks are paused and detached and the space is checked under one lock, so the result
    	// matches the paused byte counts.
    	synchronized (downloadItems)
    	{
	    	for (UpdateInfo item : downloadItems)
	    	{
	            final DownloadTask downloader = item.getListener();
	            if (downloader != null)
	            {
	                downloader.pauseIfIncomplete();
	                downloader.detachListener();
	            }
	    	}
	    	haveSpaceForDownloads = hasEnoughSpaceFor(downloadItems);
    	}

    	// PAUSED is stored and published and the service stops; a lack of space is then published
    	// as PAUSED_NOT_ENOUGH_SPACE without storing that state.
    	finishWithState(DownloadServiceState.PAUSED);

    	if (!haveSpaceForDownloads)
    		publishStateAndNotify(DownloadServiceState.PAUSED_NOT_ENOUGH_SPACE);

        releaseLocks();
    }

    public final void completeIfAllDone()
    {
        synchronized(downloadItems)
        {
	    	// Every item's downloaded flag is reset from its task, so an item without a task
	    	// becomes not downloaded.
	    	for (UpdateInfo item : downloadItems)
	    	{
	            final DownloadTask downloader = item.getListener();
	            item.setDownloaded((downloader != null
	                      && downloader.getState().isComplete()));
	    	}
	        boolean allItemsCompleted = true;

	        for (UpdateInfo item : downloadItems)
	            if (!item.isDownloaded())
	            {
	                allItemsCompleted = false;
	                break;
	            }

	        if (allItemsCompleted)
	        {
	        	for (UpdateInfo item : downloadItems)
	        	{
	                DownloadTask downloader = item.getListener();
	                if (downloader != null)
	                {
	                    downloader.detachListener();
	                }
	        	}
	        	downloadStore.saveUpdates(downloadItems);
	        	// Requires activeKeys from startDownloads; clearing it empties the root prefixes
	        	// in later snapshots.
	        	activeKeys.clear();
	            // Finishing stops the service, and onDestroy then saves the list and runs the
	            // completion checks.
	            finishWithState(DownloadServiceState.COMPLETED);
	        }
        }
    }

	public final void reportIfComplete()
    {
    	// Runs only when the store is protected; it reloads the saved items instead of using the
    	// in-memory list.
    	if (downloadStore.isProtected())
    	{
        	List<UpdateInfo> loadedItems = downloadStore.restoreUpdates2();
        	final UpdateValidator validator = new UpdateValidator(loadedItems);
	        // Only a valid and complete set is reported, after which downloading is enabled again
	        // and the file store state reset.
	        if (validator.isValid() && validator.isComplete())
	        {
		        sendUpdateReport(loadedItems);
		        downloadStore.setDownloadEnabled();
                fileStore.resetState();
	        }
    	}
    }

    public final void finishWithState(DownloadServiceState state)
    {
    	setServiceState(state);
    	publishState();

    	// stopSelf leads to onDestroy, which saves items, runs the completion checks and shuts the
    	// worker down.
    	stopSelf();
    }

	public final void cancelDownloads()
    {
      	if (!deferIfBusy(new Runnable()
    	{
            public void run()
            {
                cancelDownloads();
            }
    	}))
    	{
    		return;
    	}
        synchronized(downloadItems)
        {
            for (UpdateInfo item : downloadItems)
            {
                final DownloadTask downloader = item.getListener();
                if (downloader != null)
                {
                	// Each task is cancelled and detached, then the list is cleared so onDestroy
                	// saves an empty list and skips the completion report.
                	downloader.cancel();
                	downloader.detachListener();
                }
            }

            downloadItems.clear();
        }

        downloadStore.setDownloadEnabled();

        finishWithState(DownloadServiceState.CANCELED);
        releaseLocks();
    }

	public final void startDownloads()
    {
      	if (!deferIfBusy(new Runnable()
    	{
            public void run()
            {
                startDownloads();
            }
    	}))
    	{
    		return;
    	}

        setServiceState(DownloadServiceState.STARTED);
    	publishState();

        // A fresh set per start means prefixes from an earlier run are not reported.
        activeKeys = new HashSet<String>();
        startDownloadItems();
    }

	public final void startDownloadItems()
    {
    	// Builds a new task for each item, replacing the item's previous listener.
    	synchronized (downloadItems)
    	{
	        for (int i = 0; i < downloadItems.size(); i++)
	        {
	            UpdateInfo item = downloadItems.get(i);
	            StoragePath dirInfo = new StoragePath(item.getDestination());

	            // The destination's root prefix is recorded so snapshots can report which storage
	            // roots are in use.
	            activeKeys.add(dirInfo.rootPrefix());

	            final File filePath = item.getDownloadFile();
	            // An existing file that already matches size and checksum starts as COMPLETE and
	            // is not downloaded again.
	            DownloadState status = checkFileStatus(filePath, item);

	            URI uri = null;
	            try
	            {
	                // The URI includes the client id from getClientId; a malformed address leaves
	                // uri null and the task is still created.
	                uri = item.toUri(getClientId());
	            }
	            catch (MalformedURLException e)
	            {
	            }
	            catch (URISyntaxException e)
	            {
	            }

	            final File dirName = filePath.getParentFile();
	            // The parent directory is created before the task so the download can write its
	            // file.
	            if (!dirName.exists())
	            	dirName.mkdirs();

	            // The task gets this service as listener, the checksum from getSubtitle, the
	            // expected size and the shared allowRetry flag.
	            final DownloadTask downloader = new DownloadTask(filePath, uri, status, this, item.getSubtitle(), item.getSize(), allowRetry);
	            item.setListener(downloader);

	            downloader.notifyStateChanged();

	            // An item marked both downloaded and ignored is forced to complete without
	            // checking its file.
	            if (item.isDownloaded() && item.isIgnored())
	            {
	                downloader.markComplete();
	            }
	        }
    	}
    	// Clearing busyFlag and then running pendingAction replays the last command deferred while
    	// items were being set up.
    	busyFlag.set(false);
    	markStarted();
        startWorkerIfIdle();
    	if (pendingAction != null)
    	{
    		pendingAction.run();
    	}
    }

	public final DownloadState checkFileStatus(File filePath, UpdateInfo item)
    {
        DownloadState status = DownloadState.IDLE;
        String checksum = item.getSubtitle();
        long expectedFileSize = item.getSize();
        if (filePath.exists() && filePath.isFile())
        {
            try
            {
                // A verification event goes through onResult first, so listeners and the
                // notification are updated before the checksum is computed.
                onResult(new DownloadVerificationStatusChangeEvent(filePath));
                // The checksum is computed only when the length already matches; any exception
                // during verification leaves the file IDLE, to be downloaded again.
                if (filePath.length() == expectedFileSize
                    && downloadStore.verifyFile(filePath).equals(checksum))
                {
                    status = DownloadState.COMPLETE;
                }
            }
            catch (Exception ex)
            {
            }
        }
    	return status;
    }

    public final void markStarted()
    {
		lastStartTime = System.currentTimeMillis();
    }

    public final void updateNotification()
    {
    	// Same id 1000 as startForeground, so the ongoing notification is replaced in place.
    	NotificationManagerCompat.from(this).notify(1000, buildNotification());
    }

    @TargetApi(12)
    public final synchronized void acquireLocks()
    {
	    try
	    {
            if (wakeLock == null)
            {
                final PowerManager mgr = (PowerManager)getSystemService(Context.POWER_SERVICE);
                wakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "aam:downloadservice");
            }
            if (wakeLock != null)
                if (!wakeLock.isHeld())
                    wakeLock.acquire();
            if (wifiLock == null)
            {
                WifiManager mgr = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (mgr != null)
                    wifiLock = mgr.createWifiLock(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 ? WifiManager.WIFI_MODE_FULL_HIGH_PERF : WifiManager.WIFI_MODE_FULL, "aam:downloadservicewifi");
            }
            if (wifiLock != null)
                if (!wifiLock.isHeld())
                    wifiLock.acquire();
        }
        catch (Exception e)
        {
        }
    }

    public final synchronized void releaseLocks()
    {
	    // Only held locks are released, so a second call with nothing held does nothing.
	    try
	    {
            if (wakeLock != null)
                if (wakeLock.isHeld())
                    wakeLock.release();
            if (wifiLock != null)
                if (wifiLock.isHeld())
                    wifiLock.release();
        }
        catch (Exception e)
        {
        }
    }

    public final Notification buildNotification()
    {
    	// Records the percent being drawn so hasProgressChanged compares against what the
    	// notification shows.
    	lastProgress = progressPercent;
    	if (progressNotification == null)
    		buildProgressNotification();

        // Example: progressPercent 42 shows "42%" and fills the bar to 42 of 100.
        progressNotification.contentView.setTextViewText(R.id.percentage, String.valueOf(progressPercent) + "%");

        if (progressTextColor != null)
        {
	        progressNotification.contentView.setTextColor(R.id.title, progressTextColor.intValue());
	        progressNotification.contentView.setTextColor(R.id.text, progressTextColor.intValue());
	        progressNotification.contentView.setTextColor(R.id.percentage, progressTextColor.intValue());
        }
    	progressNotification.contentView.setProgressBar(R.id.progressBar, 100, progressPercent, false);
    	return progressNotification;
    }

    public final void buildProgressNotification()
    {
        final Intent progressIntent = new Intent(this, DownloadActivity.class);
        // Tapping opens DownloadActivity in a new task, clearing activities above an existing
        // instance.
        progressIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (intentExtras != null)
            progressIntent.putExtras(intentExtras);
        // With request code 0 and FLAG_UPDATE_CURRENT, a rebuilt notification replaces the extras
        // of the existing PendingIntent.
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, progressIntent, PendingIntentFlags2.withMutabilityFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        final String contentTitle = AppResources.getAppInfo(AppResources.AppInfoKey.Caption);
        final String contentText = this.getString(R.string.am_download_in_progress);

        RemoteViews remoteV = new RemoteViews(getPackageName(), R.layout.custom_notification);
        remoteV.setTextViewText(R.id.title, contentTitle);
        remoteV.setTextViewText(R.id.text, contentText);

        // The notification channel is created before building with its channel id.
        AppBase.buildNotificationChannel();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "AutoMapa");
        builder.setTicker(this.getString(R.string.am_download_common_title));
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        builder.setSmallIcon(R.drawable.ic_app_mono);
        builder.setContentIntent(pendingIntent);
        builder.setOngoing(true);
        builder.setWhen(System.currentTimeMillis());
        progressNotification = builder.build();
        // The custom layout replaces the builder's content view, so the text and progress setters
        // in buildNotification work on it.
        progressNotification.contentView = remoteV;
    }

    public final boolean hasProgressChanged()
    {
    	return lastProgress != progressPercent;
    }

    public final DownloadTotalInfo buildProgressSnapshot()
    {
    	final long now = System.currentTimeMillis();
    	long done = 0;
    	long total = 0;
    	long estimated = 0;
    	synchronized (downloadItems)
    	{
		    // Downloaded and session bytes come only from items with a task, while the estimated
		    // total covers every item through getItemProgress.
		    for (UpdateInfo info : downloadItems)
		    {
		        final DownloadTask downloader = info.getListener();
		        if (downloader != null)
		        {
		            done += downloader.getDownloadedBytes();
		            total += downloader.getSessionBytes();
		        }
		        estimated += getItemProgress(info);
		    }
    	}
    	// The key set is copied so a snapshot does not change when activeKeys is modified later.
    	Collection<String> keysList = activeKeys;
    	if (keysList instanceof HashSet<?>)
    	{
    		keysList = (HashSet<String>)((HashSet<?>)keysList).clone();
    	}
    	else
    	{
    		keysList = new HashSet<String>(activeKeys);
    	}
		DownloadTotalInfo result = new DownloadTotalInfo(now - lastStartTime, total, done, estimated, keysList);
		// With an estimated total of zero, progressPercent keeps its previous value.
		if (estimated != 0)
		{
    		progressPercent = result.getProgressPercent();
		}

    	return result;
    }

    public final void publishPendingItems()
    {
    	if (stateListener != null)
    	{
    		stateListener.onPendingItems(pendingItems);
    	}
    	notifier.notifyPendingItems(pendingItems);
    }

    /**
     * Publishes the given state without storing it in serviceState or the preferences.
     */
    public final void publishStateAndNotify(DownloadServiceState state)
    {
		notifyStateListener(state);
		notifier.notifyState(state);
    }

    public final void publishState()
    {
		notifyStateListener(serviceState);
		notifier.notifyState(serviceState);
    }

    public final void broadcastState()
    {
        Intent intent = new Intent(ActivityBinder.ActionNames.DOWNLOAD_SERVICE_STATE);
        // Sends the stored state as its ordinal with the current time through a local broadcast.
        intent.putExtra(ActivityBinder.ExtraNames.STATE, serviceState.ordinal());
        intent.putExtra(ActivityBinder.ExtraNames.TIMESTAMP, System.currentTimeMillis());
        AppBase.sendLocalBroadcast(intent);
    }

    public final void notifyStateListener(DownloadServiceState state)
    {
    	if (stateListener != null)
    	{
    		// When active and COMPLETED, the success text is set on the state before the listener
    		// receives it.
    		if (isActive() && state == DownloadServiceState.COMPLETED)
    		{
        		state.setAlternativeDescribe(getString(R.string.s_loader_update_success));
    		}
    		stateListener.onStateChanged(state);
    	}
    }

    public final void pauseDownloaderFor(long pauseTime)
    {
    	// Records a server problem and reschedules the night download to run after pauseTime.
    	problemReporter.recordError(DownloadErrorType.TOO_MANY_PROBLEMS_WITH_DOWNLOAD_SERVER);
    	downloader.setDownloadAtNightAfterDenyUpdateByServer(pauseTime);
    }

    public final void reportTooManyProblems()
    {
    	// Records a server problem and clears the download schedule.
    	problemReporter.recordError(DownloadErrorType.TOO_MANY_PROBLEMS_WITH_DOWNLOAD_SERVER);
    	downloader.clearSchedule();
    }

    public final String getClientId()
    {
    	// Returns "unknown" when the license lookup throws and an empty string when the number is
    	// null.
    	String result = "unknown";
    	try
    	{
    		result = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad().getNumber();
    		if (result == null)
    			result = "";
    	}
    	catch (Exception ignored)
    	{
    	}
    	return result;
    }

    /**
     * Returns true when the caller may proceed; false means the action was stored in
     * pendingAction, replacing any earlier one.
     */
    public final boolean deferIfBusy(Runnable action)
    {
    	if (busyFlag.get())
    	{
    		pendingAction = action;
    		return false;
    	}
    	return true;
    }

	public final void shutdownWorker()
    {
		if (!deferIfBusy(new Runnable()
		{
			public void run()
			{
				shutdownWorker();
			}
		}))
		{
			return;
		}
		// Order: the worker is told to stop, the handler thread quits so later messages are not
		// delivered, the executor is shut down waiting up to 5 s on the calling thread before
		// forcing it, and the locks are released.
		DownloadWorker.stopWorker(downloadWorker);
		handlerThread.quit();
		shutdownExecutor();
    	releaseLocks();
    }
	public final void startWorkerIfIdle()
    {
    	// The worker is submitted only when its loop is not running; the wake-up makes a running
    	// loop rescan at once.
    	if (!DownloadWorker.isRunning(downloadWorker))
    		executor.execute(downloadWorker);
    	DownloadWorker.wakeUp(downloadWorker);
    }

    public final void buildPendingItems()
    {
    	for (final UpdateInfo info : downloadItems)
    	{
    		if (info.isIgnored())
    			continue;

    		// Each pending entry carries a version label and, for items where isReturn is true,
    		// the label text after its first space as the full name.
    		String version = getString(R.string.s_about_v1) + ": " + info.getVersion();
    		String countryFullName = (info.isReturn() ? info.getLabelAfterSpace() : info.getLabel());
    		CountryDownload countryDownload = new CountryDownload(info.getFileName(), info.getDownloadType(), info.getLabel(), info.isReturn(), countryFullName, version);
            pendingItems.add(countryDownload);
    	}
    }

    public final void shutdownExecutor()
    {
    	try
    	{
        	executor.shutdown();
        	// Tasks still running after 5 s are interrupted through shutdownNow.
        	if (!executor.awaitTermination(5, TimeUnit.SECONDS))
        		executor.shutdownNow();
    	}
    	catch (InterruptedException e)
    	{
    		// Restores the interrupt flag so code further up the calling thread can see it.
    		Thread.currentThread().interrupt();
    	}
    }

    public final void refreshActiveFlag()
    {
    	active = downloadStore.hasAllUpdatesReady();
    }

    public final boolean isActive()
    {
    	return active;
    }

    public void createDefaultListener()
	{
		stateListener = new DefaultDownloadListener();
	}

    public final void reloadDownloadItems()
    {
    	List<UpdateInfo> items = loadFilteredUpdates();
        // The contents are replaced inside the same list object because other code synchronizes on
        // downloadItems.
        downloadItems.clear();
        downloadItems.addAll(items);
    }

	public final List<UpdateInfo> loadFilteredUpdates()
	{
		List<UpdateInfo> items = downloadStore.restoreUpdates2();
        removeBlockedItems(items);
		return items;
	}

	/**
	 * Removes ignored items from the given list in place and returns that same list.
	 */
	public final List<UpdateInfo> removeBlockedItems(List<UpdateInfo> items)
    {
        Iterator<UpdateInfo> it = items.iterator();
        while (it.hasNext())
        {
        	UpdateInfo item = it.next();
    		if (item.isIgnored())
    			it.remove();
        }
    	return items;
    }
}
