/*
 * Displays and controls a download run by DownloadService. The activity binds to the running
 * service through DownloadServiceBinder and receives progress, state, status-message and
 * retry-countdown callbacks. Each callback is posted to a Handler, so the views are changed only
 * in handleMessage, on the thread that created the handler. Progress updates keep the latest
 * DownloadInfo and DownloadTotalInfo and redraw the file, free-space and total panels. State
 * changes switch the action and cancel buttons between start, pause and retry, or close the
 * screen. The binding is dropped in onStop and rebuilt in onStart, and button clicks reach
 * onCommand through DefaultDownloadStarter command strings.
 */
package pl.galnovex.common.download.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Collection;
import java.util.HashSet;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.download.DownloadService;
import pl.galnovex.common.download.dialog.DownloadMessageDialog;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.activity.BaseActivity;

import pl.galnovex.common.download.DownloadServiceState;
import pl.galnovex.common.download.DownloadState;
import pl.galnovex.common.download.model.DownloadInfo;

import unnamed.ActivityRouter;
import unnamed.CustomAlertDialogBuilder;
import unnamed.DefaultDownloadStarter;
import unnamed.DownloadServiceBinder;
import unnamed.DownloadTotalInfo;
import unnamed.ListenerCallback;
import unnamed.ProgressDrawables;
import unnamed.ScreenCommands;
import unnamed.AppResources;
import android.text.TextUtils;
import pl.galnovex.common.util.ExternalStorageUtil;
import unnamed.NetworkChecker;
import unnamed.Analytics;
import unnamed.ActivityLauncher;
import unnamed.ActionBarHelper;
import unnamed.PreferenceStore2;
import unnamed.PlayLicenseManager;
import unnamed.LogTags;
import pl.galnovex.common.util.DisplayUtils;

public class DownloadStatsActivity extends BaseActivity implements Handler.Callback, CompoundButton.OnCheckedChangeListener, ListenerCallback, ScreenCommands
{
   /**
    * Preference key under which onCreate stores the concrete class name of the newest instance,
    * subclasses included, so getStatsActivityClass can reopen that same variant.
    */
   public static final String lastInstanceKey = "LAST_INSTANCE_OF" + DownloadStatsActivity.class.getSimpleName();
   private static String tag = LogTags.forClass(DownloadStatsActivity.class);

   private ImageView expandButton;
   protected CheckBox onlyWifiConfirm;
   private TextView fileTextView;
   private TextView fileBytesTextView;
   private ProgressBar fileProgressBar;
   private TextView freeSpaceBytesTextView;
   private TextView freeSpaceTextView;
   private ProgressBar freeSpaceProgressBar;
   private TextView totalPercentTextView;
   protected TextView totalTextView;
   private ProgressBar totalProgressBar;
   private Button actionButton;
   protected Button cancelButton;

   private DownloadServiceBinder downloadTask;
   private DownloadInfo downloadInfo;
   private DownloadTotalInfo totalInfo;

   private View freeSpacePanel;
   private View fileProgressPanel;

   private DefaultDownloadStarter downloadStarter;

   private Handler handler;

   /**
    * Storage paths from the latest totalInfo.files. updateFreeSpace sums space over them and uses
    * their count to pick the singular or plural label. The set starts empty, so free space reads 0
    * until the first progress update.
    */
   private Collection<String> downloadPaths = new HashSet<String>();

   /**
    * Cancel asks for confirmation first; only the positive button reaches cancelDownload.
    */
   private View.OnClickListener cancelClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v)
      {
         DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
               cancelDownload();
            }
         };

         CustomAlertDialogBuilder d = new CustomAlertDialogBuilder(DownloadStatsActivity.this, R.string.s_information, R.string.am_download_stats_cancel_msg, null, positiveListener);
         d.show();

      }
   };

   private View.OnClickListener pauseClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v)
      {
         Analytics.INSTANCE.trackPauseClick();
         pauseDownload();
      }
   };

   private View.OnClickListener startClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v)
      {
         Analytics.INSTANCE.trackStartClick();
         // "start" and "startWhileRetry" are the command strings that onCommand handles.
         downloadStarter.dispatch("start");
      }
   };

   private View.OnClickListener retryClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v)
      {
         Analytics.INSTANCE.trackRetryClick();
         downloadStarter.dispatch("startWhileRetry");
      }
   };

   /**
    * Acts only while the binder is connected to a service. The buttons stay disabled until a later
    * state change enables them again.
    */
   protected void cancelDownload()
   {
      if (downloadTask != null && downloadTask.getService() != null)
      {
         disableButtons();
         downloadTask.cancel();
      }
   }

   private void pauseDownload()
   {
      if (downloadTask != null && downloadTask.getService() != null)
      {
         disableButtons();
         downloadTask.pause();
      }
   }

   /**
    * Reports false whenever no service is bound, so onProgress then treats every status message as
    * showable.
    */
   private boolean isTaskActive()
   {
      if (downloadTask != null && downloadTask.getService() != null)
      {
         return downloadTask.isActive();
      }
      return false;
   }

   private void startDownloadService()
   {
      Intent intent = new Intent(this, DownloadService.class);
      startService(intent);
   }

   /**
    * Binds only when the service is already running. Otherwise no binding exists and
    * showStartState offers the start button. In the bound case the buttons stay disabled until a
    * state callback enables them.
    */
   private void startDownload()
   {
      disableButtons();

      if (DownloadService.isServiceRunning())
      {
         downloadTask = new DownloadServiceBinder(this, DownloadService.class);
         downloadTask.bind();
      }
      else
      {
         showStartState();
      }
   }

   private void disableButtons()
   {
      actionButton.setEnabled(false);
      cancelButton.setEnabled(false);
   }

   /**
    * Exceptions from unbind are ignored, and the field is cleared only when unbind returns
    * normally.
    */
   private void releaseTask()
   {
      if (downloadTask != null)
      {
         try
         {
            downloadTask.unbind();
            downloadTask = null;
         }
         catch (Exception ignore)
         {
         }
      }
   }

   @SuppressLint("MissingSuperCall")
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      // Base setup goes through initActivity, and super.onCreate is not called directly here,
      // which is why the lint check is suppressed.
      super.initActivity(savedInstanceState, true, true);

      // Stores the runtime class, so a subclass records its own name rather than this base class.
      PreferenceStore2.putValue(lastInstanceKey, this.getClass().getName());

      setContentView(pl.galnovex.automapa.R.layout.download_stats);

      ActivityLauncher.handleLaunchIntent(getIntent());
      // A restart request stops all services, opens the splash screen and kills this process. The
      // return skips the rest of setup.
      if (ActivityLauncher.isRestartRequested(getIntent()))
      {
         AppBase.stopAllServices();
         ActivityLauncher.start(this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity), true, Intent.FLAG_ACTIVITY_CLEAR_TOP);
         android.os.Process.killProcess(android.os.Process.myPid());
         return;
      }

      ActionBarHelper actionBarHelper = super.getActionBarHolder();
      if (actionBarHelper != null)
      {
         applyActionBarTitle(actionBarHelper);
      }

      // Must exist before any service callback arrives, because onStateChanged, onProgress and
      // onRetryCountdown all post through it.
      handler = new Handler(this);

      // initViews runs before initExtraPanels because subclass panels use views found in
      // initViews.
      initViews();
      initExtraPanels();

      // Restores the last snapshot so the panels show values before the service reconnects.
      // restoreState draws nothing unless both objects are present, and downloadPaths is not
      // restored.
      if (savedInstanceState != null)
      {
         totalInfo = (DownloadTotalInfo) savedInstanceState.getSerializable("STATE_DOWNLOAD_TOTAL_INFO");
         downloadInfo = (DownloadInfo) savedInstanceState.getSerializable("STATE_DOWNLOAD_INFO");
         restoreState();
      }

      // Created last; the start and retry listeners and onCommand paths depend on it.
      this.downloadStarter = new DefaultDownloadStarter(this);
   }

   void applyActionBarTitle(ActionBarHelper actionBarHelper)
   {
      actionBarHelper.setTitle(R.string.am_download_common_title);
   }

   protected void initWifiCheckBox()
   {
      onlyWifiConfirm = (CheckBox) findViewById(R.id.onlyWifiConfirm);
   }

   protected void initViews()
   {
      initWifiCheckBox();

      // The stored value is applied before the listener is attached, so the first setChecked does
      // not fire onCheckedChanged.
      onlyWifiConfirm.setChecked(NetworkChecker.isWifiOnly());
      onlyWifiConfirm.setOnCheckedChangeListener(this);

      actionButton = (Button) findViewById(R.id.actionButton);
      // Both buttons start blank and disabled until a download state is known.
      actionButton.setText("");
      actionButton.setEnabled(false);

      cancelButton = (Button) findViewById(R.id.cancelButton);
      cancelButton.setText("");
      cancelButton.setEnabled(false);

      fileTextView = (TextView) findViewById(R.id.fileTextView);
      fileBytesTextView = (TextView) findViewById(R.id.fileBytesTextView);
      fileProgressBar = (ProgressBar) findViewById(R.id.fileProgressBar);
      fileProgressBar.setProgressDrawable(ProgressDrawables.createProgressDrawable(getResources(), getProgressBarColorRes(), null));
      // File and total bars use a 0–100 percent scale; the free-space bar keeps ProgressBar's
      // default maximum of 100.
      fileProgressBar.setMax(100);

      freeSpaceBytesTextView = (TextView) findViewById(R.id.freeSpaceBytesTextView);
      freeSpaceTextView = (TextView) findViewById(R.id.freeSpaceTextView);
      freeSpaceProgressBar = (ProgressBar) findViewById(R.id.freeSpaceProgressBar);
      freeSpaceProgressBar.setProgressDrawable(ProgressDrawables.createProgressDrawable(getResources(), getProgressBarColorRes(), null));

      totalPercentTextView = (TextView) findViewById(R.id.totalPercentTextView);
      totalTextView = (TextView) findViewById(R.id.totalTextView);
      totalProgressBar = (ProgressBar) findViewById(R.id.totalProgressBar);
      totalProgressBar.setProgressDrawable(ProgressDrawables.createProgressDrawable(getResources(), getProgressBarColorRes(), null));
      totalProgressBar.setMax(100);

      freeSpacePanel = findViewById(R.id.download_free_space_panel);
      fileProgressPanel = findViewById(R.id.download_file_progress_panel);

      expandButton = (ImageView) findViewById(R.id.expand_button);
   }

   protected void applyTextColor(int textColor)
   {
      onlyWifiConfirm.setTextColor(textColor);
      setActionTextColor(textColor);
      cancelButton.setTextColor(textColor);
      fileTextView.setTextColor(textColor);
      fileBytesTextView.setTextColor(textColor);
      freeSpaceBytesTextView.setTextColor(textColor);
      freeSpaceTextView.setTextColor(textColor);
      totalTextView.setTextColor(textColor);
      totalPercentTextView.setTextColor(textColor);
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus)
   {
      super.onWindowFocusChanged(hasFocus);
      // The layout mode is re-applied each time the window gains or loses focus.
      applyLayoutMode();
   }

   @Override
   public void onStart()
   {
      super.onStart();

      // Drops any stale binding before rebinding; onStop has normally released it already.
      releaseTask();
      startDownload();

      // With nothing pending and the service stopped, the COMPLETED path runs. It stops services
      // and then either opens the map or shows the completion dialog.
      if (!NetworkChecker.hasPendingDownloads() && !DownloadService.isServiceRunning())
      {
         handleState(DownloadServiceState.COMPLETED);
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState)
   {
      super.onSaveInstanceState(outState);

      // Saved so that onCreate can redraw the panels after recreation.
      outState.putSerializable("STATE_DOWNLOAD_TOTAL_INFO", this.totalInfo);
      outState.putSerializable("STATE_DOWNLOAD_INFO", this.downloadInfo);
   }

   @Override
   protected void onStop()
   {
      super.onStop();

      // Paired with onStart: the binding exists only while the activity is started.
      releaseTask();
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean checked)
   {
      // The preference is updated first. The service is told only if bound, and the buttons are
      // disabled until it reports a new state.
      NetworkChecker.setWifiOnly(checked);
      if (downloadTask != null && downloadTask.getService() != null)
      {
         disableButtons();
         downloadTask.onWifiOnlyChanged();
      }
   }

   @Override
   public void onStateChanged(DownloadServiceState state)
   {
      // Returns early because handleState switches on the enum, and a switch on a null enum throws
      // NullPointerException.
      if (state == null)
      {
         return;
      }

      Message message = handler.obtainMessage(2);
      message.obj = state;
      handler.sendMessage(message);
   }

   @Override
   public void onProgress(DownloadInfo fileInfo, DownloadTotalInfo totalInfo)
   {
      // Both objects are required, because handleMessage dereferences totalInfo.files and
      // restoreState needs both.
      if (fileInfo == null || totalInfo == null)
      {
         return;
      }

      StatsUpdate update = new StatsUpdate();
      update.downloadInfo = fileInfo;
      update.totalInfo = totalInfo;

      DownloadState status = fileInfo.getStatus();
      if (status.hasMessage())
      {
         // While the task is active, only critical messages are shown. When it is not active or
         // not bound, any message is shown. arg1 carries the critical flag, 1 or 0.
         if (!isTaskActive() || status.isCritical())
         {
            Message message = handler.obtainMessage(3);
            message.obj = status.getMessage();
            message.arg1 = (status.isCritical() ? 1 : 0);
            handler.sendMessage(message);
         }
      }

      // The progress update is always posted, after any status message, so the dialog request is
      // handled before the redraw.
      Message message = handler.obtainMessage(1);
      message.obj = update;
      handler.sendMessage(message);
   }

   @Override
   public void onRetryCountdown(int seconds)
   {
      // The remaining seconds travel in arg1; arg2 is unused.
      handler.obtainMessage(4, seconds, 0).sendToTarget();
   }

   // Message codes: 1 progress update, 2 state change, 3 status message, 4 retry countdown
   @Override
   public boolean handleMessage(Message msg)
   {
      // Codes 1–3 clear the error panel, so countdown text stays only until the next message of
      // another kind.
      TextView errorPanel = (TextView) findViewById(R.id.errorPanel);

      switch (msg.what)
      {

         case 3:
            errorPanel.setText("");

            String message = (String) msg.obj;
            DownloadMessageDialog.showMessage(this, message, (msg.arg1 == 1));
            return true;
         case 2:
            errorPanel.setText("");
            handleState((DownloadServiceState) msg.obj);
            return true;
         case 1:
            errorPanel.setText("");
            StatsUpdate update = (StatsUpdate) msg.obj;

            downloadInfo = update.downloadInfo;
            totalInfo = update.totalInfo;
            // Replaces the path set with the one from the latest total info on every update.
            downloadPaths = totalInfo.files;
            restoreState();
            return true;
         case 4:
            // arg1 fills the retry-in format. For example, 30 yields the retry text for 30 seconds
            // under the no-connection line, and the span colours the whole text red.
            String retryText = getResources().getString(R.string.am_download_stats_retry_in, msg.arg1);
            String errorText = AppResources.getString(R.string.s_am_no_internet_connection);
            SpannableString spannableString = new SpannableString(errorText + "\n" + retryText);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableString.length(), 0);
            errorPanel.setText(spannableString);
            return true;
         default:
            return false;
      }
   }

   /**
    * States not listed here leave the screen unchanged.
    */
   private void handleState(DownloadServiceState state)
   {
      switch (state)
      {
         case CANCELED:
            closeActivity();
            break;

         case PAUSED_FOR_RETRY:
         case PAUSED_FOR_RETRY_WIFI_CHANGED:
            showRetryState();
            break;

         case PAUSED:
            showStartState();
            break;

         case COMPLETED:
            onDownloadCompleted(state.getDescription());
            break;

         case STARTED:
            showPauseButton();
            break;

         case ERROR:
            onDownloadError(state.getDescription());
            break;
      }
   }

   /**
    * Running state: the action button pauses, and cancel asks for confirmation.
    */
   public void showPauseButton()
   {
      actionButton.setText(R.string.s_pause);
      actionButton.setOnClickListener(pauseClickListener);
      actionButton.setEnabled(true);

      cancelButton.setText(R.string.s_cancel);
      cancelButton.setOnClickListener(cancelClickListener);
      cancelButton.setEnabled(true);
   }

   private void closeActivity()
   {
      releaseTask();
      finish();
   }

   /**
    * Releases the binding, stops all services and resets the buttons. If "amEmailDialogShownDate"
    * was never stored, so it reads 0, the map opens and this activity stays. Otherwise an info
    * DownloadMessageDialog is started with request code 1 and this activity finishes.
    */
   private void onDownloadCompleted(String message)
   {
      releaseTask();
      AppBase.stopAllServices();
      showStartState();

      if (PreferenceStore2.getPreferences().getLong("amEmailDialogShownDate", 0L) == 0L)
      {
         String fullMapName = PreferenceManager.getDefaultSharedPreferences(this).getString("downloadFullMapName", "");
         MapActivity.launchMap(this);
         return;
      }

      Bundle extras = new Bundle();
      extras.putString("MESSAGE", message);
      extras.putSerializable("MESSAGE_TYPE", DownloadMessageDialog.MessageType.INFO);
      ActivityLauncher.startForResult(this, DownloadMessageDialog.class, 1, extras);
      finish();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      // Request code 1 is the completion dialog, which finishes this screen when it reports that
      // it was cancelled. Other codes go to the base class.
      if (requestCode == 1)
      {
         if (resultCode == RESULT_OK)
         {
            if (data.getBooleanExtra("dialogCancelled", false))
            {
               finish();
            }
         }
      }
      else
      {
         super.onActivityResult(requestCode, resultCode, data);
      }
   }

   /**
    * The error dialog is shown and the screen falls back to the start state, which also drops the
    * binding.
    */
   private void onDownloadError(String message)
   {
      DownloadMessageDialog.showError(this, message);
      showStartState();
   }

   /**
    * The action button shows the start label, but the second setOnClickListener replaces the
    * first, so a click dispatches "startWhileRetry". Cancel stays disabled.
    */
   private void showRetryState()
   {
      cancelButton.setEnabled(false);
      cancelButton.setText(R.string.s_cancel);

      actionButton.setOnClickListener(pauseClickListener);
      actionButton.setEnabled(true);
      actionButton.setText(R.string.am_download_stats_start);
      actionButton.setOnClickListener(retryClickListener);
   }

   /**
    * Also drops the binding, so pause and cancel do nothing until a start command rebinds. The
    * later listener replaces the pause listener, so a click dispatches "start".
    */
   private void showStartState()
   {
      releaseTask();

      cancelButton.setEnabled(false);
      cancelButton.setText(R.string.s_cancel);

      actionButton.setOnClickListener(pauseClickListener);
      actionButton.setEnabled(true);
      actionButton.setText(R.string.am_download_stats_start);
      actionButton.setOnClickListener(startClickListener);
   }

   /**
    * Redraws all three panels only when both snapshots exist, whether restored from state or
    * received as a progress update.
    */
   private void restoreState()
   {
      if (downloadInfo == null || totalInfo == null)
      {
         return;
      }

      updateFileProgress(downloadInfo);
      updateFreeSpace();
      updateTotalProgress(totalInfo);
   }

   /**
    * Returns the text after the last slash. "a/b/c.zip" gives "c.zip". With no slash, lastIndexOf
    * gives -1, so pos is 0 and the whole string returns. With a trailing slash, pos equals the
    * length, so the whole string is also returned.
    */
   private String fileNameOf(String fileName)
   {
      int pos = fileName.lastIndexOf("/") + 1;
      if (fileName.length() > pos)
      {
         return fileName.substring(pos);
      }
      return fileName;
   }

   /**
    * Phones and tablets lay this out differently. On a phone, the status title and the host go to
    * their own views when present, and fileTextView holds only the file name. On a tablet, the
    * title, host and name are joined in fileTextView. The name is set only when both getFile and
    * getUri are non-null; otherwise it stays empty.
    */
   private void updateFileProgress(DownloadInfo fileInfo)
   {
      DownloadState status = fileInfo.getStatus();

      StringBuilder builder = new StringBuilder();
      String downloadFile = "";

      boolean isTablet = DisplayUtils.isTablet();

      int statusMessage = status.getTitleResId();

      // A title resource id of 0 means there is no status title to show.
      if (!isTablet && statusMessage != 0)
      {
         TextView titleView = (TextView) findViewById(R.id.titleTextView);

         if (titleView != null)
         {
            titleView.setText(statusMessage);
         }
      }

      if (fileInfo.getFile() != null)
      {
         String host = null;

         if (fileInfo.getUri() != null)
         {
            downloadFile = fileNameOf(fileInfo.getUri().toASCIIString());
            host = fileInfo.getUri().getHost();

            if (!isTablet)
            {
               TextView hostView = (TextView) findViewById(R.id.hostTextView);

               if (hostView != null)
               {
                  hostView.setText(host);
               }
            }
         }

         if (isTablet)
         {
            if (statusMessage != 0)
            {
               builder.append(AppBase.getStringByResId(statusMessage)).append(" ");
            }

            // Without a host the tablet line holds only the status title, or nothing at all.
            if (!TextUtils.isEmpty(host))
            {
               builder.append(host).append("/").append(downloadFile);
            }
         }
      }

      if (isTablet)
      {
         fileTextView.setText(builder.toString());
      }
      else
      {
         fileTextView.setText(downloadFile);
      }

      // Progress is truncated to an int on the bar's 0–100 scale.
      int fileDownloadProgress = (int) fileInfo.getProgress();
      fileProgressBar.setProgress(fileDownloadProgress);

      long downloadedFileBytes = fileInfo.getDownloadedBytes();
      long totalFileBytes = fileInfo.getTotalBytes();
      String downloadedFileBytesText = ExternalStorageUtil.formatSize(downloadedFileBytes);
      String totalToDownloadBytesText = ExternalStorageUtil.formatSize(totalFileBytes);

      fileBytesTextView.setText(downloadedFileBytesText + " / " + totalToDownloadBytesText);
   }

   private void updateFreeSpace()
   {
      // The "---" placeholders survive only if ExternalStorageUtil throws before formatting. With no
      // paths, both totals are 0 and so is the usage.
      long totalSpace = 0;
      long freeSpace = 0;
      String totalSpaceString = "---";
      String freeSpaceString = "---";
      int usage = 0;

      try
      {
         // Duplicate paths are already collapsed by the HashSet.
         for (String path : downloadPaths)
         {
            totalSpace += ExternalStorageUtil.getTotalSpace(path);
            freeSpace += ExternalStorageUtil.getFreeBytes2(path);
         }

         totalSpaceString = ExternalStorageUtil.formatSize(totalSpace);
         freeSpaceString = ExternalStorageUtil.formatSize(freeSpace);
         // The difference is multiplied in long before dividing. For example, total 64 GB and free
         // 16 GB gives (64−16)·100/64 = 75. The zero check avoids division by zero.
         usage = totalSpace == 0 ? 0 : (int) ((totalSpace - freeSpace) * 100 / totalSpace);
      }
      catch (IllegalArgumentException ignore)
      {
      }

      // The plural label is used only when more than one distinct path is known.
      if (downloadPaths.size() > 1)
      {
         freeSpaceTextView.setText(R.string.am_download_stats_disks_usage);
      }
      else
      {
         freeSpaceTextView.setText(R.string.am_download_stats_disk_usage);
      }

      freeSpaceBytesTextView.setText(freeSpaceString + " / " + totalSpaceString);
      freeSpaceProgressBar.setProgress(usage);
   }

   protected void setTotalLabel()
   {
      totalTextView.setText(R.string.am_download_stats_total_percent);
   }

   /**
    * The label is set through an overridable hook. The text then reads as transferred / total
    * size, followed by the ETA suffix from formatTimeLeft.
    */
   private void updateTotalProgress(DownloadTotalInfo totalInfo)
   {
      setTotalLabel();

      String timeLeft = formatTimeLeft(totalInfo.getEta());

      int totalDownloadProgress = totalInfo.getProgressPercent();

      String downloadedTotalBytesText = ExternalStorageUtil.formatBytes(totalInfo.getBytesTransfered(), 1, false, false);
      String totalToDownloadBytesText = ExternalStorageUtil.formatBytes(totalInfo.getBytesSize(), 1, false, false);

      totalPercentTextView.setText(downloadedTotalBytesText + " / " + totalToDownloadBytesText + timeLeft);
      totalProgressBar.setProgress(totalDownloadProgress);
   }

   /**
    * Seconds are rounded down to tens and dropped from 15 minutes on. 125 gives 2 min, since 5
    * rounds to 0. 155 gives 2 min 30 s. 930 gives 15 min with no seconds. Exactly 60 takes the
    * seconds branch and gives 60 s. Zero or a negative value gives an empty string.
    */
   private String formatTimeLeft(int timeLeftSeconds)
   {
      StringBuilder builder = new StringBuilder();

      if (timeLeftSeconds > 60)
      {
         int minutes = timeLeftSeconds / 60;
         int seconds = timeLeftSeconds % 60 / 10 * 10;

         builder.append(" (").append(minutes).append(getString(R.string.s_minutes_shortest));
         if (seconds > 0 && minutes < 15)
         {
            builder.append(" ").append(seconds).append(getString(R.string.s_seconds_shortest));
         }
         builder.append(")");
      }
      else if (timeLeftSeconds > 0)
      {
         builder.append(" (").append(timeLeftSeconds).append(getString(R.string.s_seconds_shortest)).append(")");
      }

      return builder.toString();
   }

   protected void collapsePanel()
   {
      expandButton.setImageResource(getExpandIconResId());
      fileProgressPanel.setVisibility(View.GONE);
      freeSpacePanel.setVisibility(View.GONE);
   }

   protected void expandPanel()
   {
      expandButton.setImageResource(getCollapseIconResId());
      fileProgressPanel.setVisibility(View.VISIBLE);
      freeSpacePanel.setVisibility(View.VISIBLE);
   }

   /**
    * Uses the file panel's visibility as the toggle state; both panels always change together.
    */
   public void onExpand(View v)
   {
      if (fileProgressPanel.getVisibility() != View.VISIBLE)
      {
         expandPanel();
      }
      else
      {
         collapsePanel();
      }
   }

   /**
    * Reads the class name that onCreate stored. If it cannot be loaded, the fallback picks a
    * simple variant based on the Play license.
    */
   public static Class<?> getStatsActivityClass()
   {
      SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
      String className = pref.getString(DownloadStatsActivity.lastInstanceKey, "");

      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         return PlayLicenseManager.isPlayEnabled() ? DownloadStatsSimplePlayActivity.class : DownloadStatsSimpleActivity.class;
      }
   }

   /**
    * The choice depends only on the Play license, not on the stored class name.
    */
   public static void startStatsActivity(Activity current)
   {
      if (PlayLicenseManager.isPlayEnabled())
      {
         ActivityLauncher.start(current, DownloadStatsSimplePlayActivity.class, true);
      }
      else
      {
         ActivityLauncher.start(current, DownloadStatsSimpleActivity.class, true);
      }
   }

   protected int getCollapseIconResId()
   {
      return R.drawable.icon_expand_reverse;
   }

   protected int getExpandIconResId()
   {
      return R.drawable.icon_expand;
   }

   protected void setActionTextColor(int textColor)
   {
      actionButton.setTextColor(textColor);
   }

   /**
    * Empty hook that onCreate calls after initViews; subclasses set up their own panels here.
    */
   protected void initExtraPanels()
   {
   }

   protected int getProgressBarColorRes()
   {
      return R.drawable.custom_progress_bar_color;
   }

   /**
    * External pause, resume, retry and cancel requests take the same paths as the buttons, but
    * without analytics tracking.
    */
   @Override
   public void onPauseRequested()
   {
      pauseDownload();
   }

   @Override
   public void onResumeRequested()
   {
      downloadStarter.dispatch("start");
   }

   @Override
   public void onRetryRequested()
   {
      downloadStarter.dispatch("startWhileRetry");
   }

   @Override
   public void onCancelRequested()
   {
      cancelDownload();
   }

   /**
    * "start" starts the service, drops any binding and rebinds. "startWhileRetry" retries through
    * the existing binding when connected and otherwise does the same as "start". Any other command
    * is ignored.
    */
   @Override
   public void onCommand(String command)
   {
      if (command.equals("start"))
      {
         startDownloadService();
         releaseTask();
         startDownload();
      }
      else if (command.equals("startWhileRetry"))
      {
         if (downloadTask != null && downloadTask.getService() != null)
         {
            downloadTask.retry();
         }
         else
         {
            startDownloadService();
            releaseTask();
            startDownload();
         }
      }
   }

   @Override
   public String getSecondaryText()
   {
      // Fixed text; the simple subclass passes it to SearchDispatcher on back.
      return "Download Stats";
   }

   @Override
   public String getPrimaryText()
   {
      return null;
   }

   /**
    * Lets a single handler message carry both objects from onProgress.
    */
   class StatsUpdate
   {
      public DownloadInfo downloadInfo;
      public DownloadTotalInfo totalInfo;
   }
}
