/*
 * Shows the countries whose map data can be downloaded or removed, keeping one list of
 * CountryDownloadStatusReport objects that the CountryListAdapter also displays. On a fresh start
 * a CountryLoadTask fills the list through onReportsLoaded; after a restore the list comes back
 * from the saved Bundle. While started, the activity starts and binds OnlineDownloadService
 * through an OnlineDownloadConnector, and single-report changes arrive through onReportUpdated.
 * These callbacks post message 1 to a main-looper Handler, which refreshes the adapter and the
 * status lines. A removal first goes through a confirmation dialog and then posts a MapDeleteTask
 * on EventBus2.
 */
package pl.galnovex.common.online;

import unnamed.BrandConfig;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.CountryDownloadStatusReport;
import pl.galnovex.common.online.download.OnlineDownloadService;
import pl.galnovex.common.util.activity.RecyclerViewActivity;

import unnamed.EventBus2;
import unnamed.CountryListAdapter;
import unnamed.CountryLoadTask;
import unnamed.DownloadStatusObserver;
import unnamed.PermissionHandler;
import unnamed.LicenseManager;
import unnamed.LogTags;
import unnamed.MapDeleteRequest;
import unnamed.AppSettings2;
import unnamed.MapDeleteTask;
import com.google.common.base.Preconditions;
import unnamed.ProgressCallback;
import unnamed.ReportListener;
import unnamed.OnlineDownloadConnector;
import pl.galnovex.common.util.ExternalStorageUtil;

/**
 * UI for offline maps download. List of all countries that can be downloaded. One item <br/>
 * of list has information about currently downloaded data.
 */
public class OfflineMapDownloadListActivity extends RecyclerViewActivity
    implements ReportListener, ProgressCallback, Callback, DownloadStatusObserver
{
  private static String TAG = LogTags.of(OfflineMapDownloadListActivity.class);
  /**
   * Load of map list in progress
   */
  private View progressBar;
  /**
   * for asynch loading of location data
   */
  private CountryLoadTask loadTask;

  private TextView freeSpaceView;
  private TextView statusInfoView;
  private TextView statusValueView;

  private OnlineDownloadConnector serviceConnector;
  private Handler handler;

  private List<CountryDownloadStatusReport> reports;
  private CountryListAdapter adapter;

  /**
   * Id passed to showDialog and checked in onCreateDialog; any other id yields no dialog.
   */
  private final int dialogId = 27723;

  /**
   * Bundle keys for the saved report list and the index of a removal still awaiting confirmation.
   */
  private final String itemsKey = BrandConfig.withPackageSegment("EXTRA_ITEMS_KEY");
  private final String removeIndexKey = BrandConfig.withPackageSegment("EXTRA_REMOVE_ITEM_INDEX_KEY");

  /**
   * Index into reports of the country awaiting removal confirmation, or -1 for none; set by
   * onRemoveRequested, read by the OK button and reset by both dialog buttons.
   */
  private int selectedIndex = -1;
  /**
   * Download state captured in onStop; message 3 compares it with the current state to find a
   * download that ended while the activity was stopped.
   */
  private boolean wasDownloading = false;

  @SuppressLint("MissingSuperCall")
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Base setup runs through setupWithFlag rather than super.onCreate, which is why the
    // missing-super-call lint check is suppressed.
    super.setupWithFlag(savedInstanceState, true);

    setContentView(R.layout.maps_offline);
    getDisplayState().setTitle(pl.galnovex.common.R.string.offline_maps);

    setUp(savedInstanceState);
  }

  private void setUp(Bundle savedInstanceState)
  {
    // setUp also runs again from message 3 with a null Bundle, so it rebuilds the list, handler
    // and adapter and starts a fresh load.
    reports = new ArrayList<>();
    handler = new Handler(getMainLooper(), this);
    // The adapter shows this same list instance, so changes to reports appear only after
    // notifyDataSetChanged, which message 1 triggers.
    adapter = new CountryListAdapter(this, this, reports);
    bindViews();

    // Try to get instance of location load task from before configuration change
    final Object lastInstance = getLastNonConfigurationInstance();
    if (lastInstance instanceof CountryLoadTask && loadTask != null)
    {
      loadTask = (CountryLoadTask) lastInstance;
      loadTask.attach(this);
    }

    if (savedInstanceState != null)
    {
      reports.clear();
      final ArrayList<CountryDownloadStatusReport> descriptorArrayList = savedInstanceState.getParcelableArrayList(
          itemsKey);
      reports.addAll(descriptorArrayList);
      // Restores a pending removal so the OK button still finds its row after recreation.
      selectedIndex = savedInstanceState.getInt(removeIndexKey, -1);
    } else
      startLoading();

    getListView().setAdapter(adapter);
    // Status lines are filled at once from whatever the list holds, which is empty until a fresh
    // load completes.
    updateStats();
  }

  ScreenOnReceiver screenOnReceiver;

  @Override
  public void onStart()
  {
    super.onStart();
    // The receiver posts message 3 each time the screen turns on.
    screenOnReceiver = new ScreenOnReceiver(this);
    AppBase.getGlobalReceiver().register(screenOnReceiver);
    // Releases any connector left from an earlier start before creating a new one; starting the
    // service before binding keeps it running after onStop unbinds.
    disconnectService();
    startService(new Intent(this, OnlineDownloadService.class));
    connectService();
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    // Read before disconnectService, because that call clears serviceConnector.
    wasDownloading = serviceConnector.isDownloading();
    disconnectService();
    AppBase.getGlobalReceiver().unregister(screenOnReceiver);
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    // The cast holds because setUp always creates reports as an ArrayList.
    outState.putParcelableArrayList(itemsKey, (ArrayList) reports);
    outState.putInt(removeIndexKey, selectedIndex);
  }

  private void bindViews()
  {
    progressBar = findViewById(pl.galnovex.common.R.id.progress_bar);
    freeSpaceView = (TextView) findViewById(pl.galnovex.common.R.id.free_space);
    statusInfoView = (TextView) findViewById(pl.galnovex.common.R.id.status_info);
    statusValueView = (TextView) findViewById(pl.galnovex.common.R.id.status_value);

    if (LicenseManager.isEuRegion())
      findViewById(pl.galnovex.common.R.id.map_europe_msg).setVisibility(View.VISIBLE);
  }

  /**
   * Invokes task that loads list of all available maps to item.
   */
  private void startLoading()
  {
    progressBar.setVisibility(View.VISIBLE);
    loadTask = new CountryLoadTask(this);
    // The thread-pool executor lets the load run in parallel with other AsyncTasks instead of
    // waiting on the default serial executor.
    loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * Display free space and last download stats
   */
  @SuppressWarnings("deprecation")
  private void updateStats()
  {
    // The free space of the maps' storage.
    long totalFileSize = ExternalStorageUtil.getFreeBytes2(AppSettings2.getMapsRoot());
    String formattedFileSize = ExternalStorageUtil.formatSize(totalFileSize);
    freeSpaceView.setText(formattedFileSize);

    //Find completed and inprogress
    long sizeCompleted = 0;
    int progress = 0;
    String countryName = null;
    boolean inProgress = false;
    // The loop stops at the first in-progress report, so the completed size is only used when
    // nothing is downloading; e.g. [A complete, B at 42 %] shows "B: 42 %".
    for (CountryDownloadStatusReport report : this.reports)
    {
      if (report.isDownloadInProgress())
      {
        inProgress = true;
        progress = (report.getCurrentProgressPercent());
        countryName = report.getCountryName();
        break;
      }
      if (report.hasCompleteData())
      {
        sizeCompleted += report.getCompleteDataSize();
      }
    }

    if (inProgress)
    {
      statusInfoView.setText(pl.galnovex.common.R.string.a_miplo_settings_stats_sync_retrieved);
      final String s = countryName + ": " + progress + " %";
      statusValueView.setText(s);
    } else
    {
      statusInfoView.setText(pl.galnovex.common.R.string.s_downloads_maps);
      formattedFileSize = ExternalStorageUtil.formatSize(sizeCompleted);
      statusValueView.setText(formattedFileSize);
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onDownloadRequested(CountryDownloadStatusReport status)
  {
    final int countryID = status.getCountryID();
    // With a live connection the request goes straight to the service; otherwise the code falls
    // through to rebinding.
    if (serviceConnector != null && serviceConnector.isConnected())
    {
      serviceConnector.startDownload(countryID);
      return;
    }
    // Fail safe - we'll restart service and connect to it again.
    // This might not work because service might take some time to accept the connection.
    disconnectService();

    startService(new Intent(this, OnlineDownloadService.class));
    connectService();
    serviceConnector.startDownload(countryID);
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onRemoveRequested(CountryDownloadStatusReport status)
  {
    int index = -1;
    // We're looking for index of country the user wants to remove
    for (int i = 0; i < reports.size(); i++)
    {
      if (reports.get(i).getCountryID() == status.getCountryID())
      {
        index = i;
        break;
      }
    }
    // Throws IllegalArgumentException when the country is not in the list.
    Preconditions.checkArgument(-1 != index);

    // Permit to remove file if only any data present on disk
    // For complete map it's easy, but if there are some files left for incomplete structure it will not be
    // possible to download. Application must clear that.
    if (!reports.get(index).isAnyDataOnDevice())
      return;
    // The index is held across the dialog; the OK handler reads reports.get(selectedIndex).
    selectedIndex = index;
    showDialog(dialogId);
  }

  @Override
  @SuppressWarnings("deprecation")
  protected Dialog onCreateDialog(int id)
  {
    if (dialogId != id)
      return null;
    // Created through the managed-dialog API, so it is built once for dialogId and reused by later
    // showDialog calls.
    final Dialog dialog = new Dialog(OfflineMapDownloadListActivity.this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.common_info_dlg);

    final Button cancel = (Button) dialog.findViewById(pl.galnovex.common.R.id.cancelButton);
    cancel.setVisibility(View.VISIBLE);
    final Button ok = (Button) dialog.findViewById(pl.galnovex.common.R.id.confirmButton);

    ok.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        final CountryDownloadStatusReport report = reports.get(selectedIndex);
        final MapDeleteRequest event = new MapDeleteRequest(report.getCountryID(),
            OfflineMapDownloadListActivity.this);
        EventBus2.getInstance().post(new MapDeleteTask(event));

        // Only marks the row; the deletion itself is carried out by the MapDeleteTask posted on
        // the event bus.
        reports.get(selectedIndex).setToRemove(true);
        selectedIndex = -1;

        dialog.cancel();
      }
    });
    cancel.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        selectedIndex = -1;
        dialog.cancel();
      }
    });
    return dialog;
  }

  /**
   * Callback from CountryLoadTask that is called after list of data
   * has been prepared.
   */
  @Override
  public void onReportsLoaded(CountryDownloadStatusReport[] reports)
  {
    // Replaces the whole list with the loaded array, then orders it by the reports' natural
    // ordering.
    this.reports.clear();
    boolean downloadSomething = false;
    for (CountryDownloadStatusReport report : reports)
    {
      this.reports.add(report);

      if (report.isDownloadInProgress())
        downloadSomething = true;
    }
    Collections.sort(this.reports);
    // When any loaded report shows a download in progress, the service is restarted and rebound.
    if (downloadSomething)
    {
      disconnectService();
      startService(new Intent(this, OnlineDownloadService.class));
      connectService();
    }
    // The refresh goes through the main-looper handler rather than updating views here.
    handler.sendEmptyMessage(1);
  }

  @Override
  public boolean handleMessage(Message message)
  {
    switch (message.what)
    {
      // 1 refreshes list and stats and hides the progress bar, 2 shows the progress bar, 3 is the
      // screen-on check.
      case 1:
        adapter.notifyDataSetChanged();
        updateStats();
        progressBar.setVisibility(View.GONE);
        break;
      case 2:
        progressBar.setVisibility(View.VISIBLE);
        break;
      case 3:
        final boolean isdownloading = serviceConnector.isDownloading();
        // Reloads only when a download was running at onStop and is no longer running now.
        if (wasDownloading && !isdownloading)
          setUp(null); //Load list again and clear adapter
        break;
    }
    // Returning false lets the Handler's own handleMessage run as well.
    return false;
  }

  /**
   * Persist data loading task during screen rotation
   */
  @Override
  public Object onRetainNonConfigurationInstance()
  {
    // Returned later by getLastNonConfigurationInstance in setUp.
    return loadTask;
  }

  private void connectService()
  {
    serviceConnector = new OnlineDownloadConnector(this);
    serviceConnector.connect();
  }

  private void disconnectService()
  {
    if (serviceConnector != null)
    {
      try
      {
        serviceConnector.disconnect();
        // The field is cleared only when disconnect succeeds; after an exception it keeps the old
        // connector.
        serviceConnector = null;
      }
      catch (Exception e)
      {
        // Exception might occur when unbinding a connection that was not registered
      }
    }
  }

  /**
   * Only one report has changed - we'll replace it on storage list and
   * notify handler that there should be some refresh of visual
   */
  @Override
  public void onReportUpdated(CountryDownloadStatusReport report)
  {
    // Updates arriving before the list is loaded are dropped.
    if (reports.isEmpty())
      return;

    int index = -1;
    for (int i = 0; i < reports.size(); i++)
    {
      if (reports.get(i).getCountryID() == report.getCountryID())
      {
        index = i;
        break;
      }
    }

    // Reports for countries not in the list are ignored.
    if (index == -1)
      return;

    // The whole report object is replaced, not merged into the old one.
    reports.set(index, report);
    handler.sendEmptyMessage(1);
  }

  @Override
  public String getSecondaryText()
  {
    return "Offline Map Download List";
  }

  /**
   * Registered on the global receiver in onStart and unregistered in onStop.
   */
  class ScreenOnReceiver extends PermissionHandler
  {

    public ScreenOnReceiver(Context context)
    {
      super(Intent.ACTION_SCREEN_ON, context);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
      handler.sendEmptyMessage(3);
    }
  }

  @Override
  public String getPrimaryText()
  {
    // No primary text; getSecondaryText supplies the only label.
    return null;
  }
}
