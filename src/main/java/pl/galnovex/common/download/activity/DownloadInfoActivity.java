/*
 * Shows the list of update items passed in the launching intent and lets the user confirm
 * downloading them. On create, the progress spinner is shown and LoadDataTask reads the intent
 * extras on a pool thread. It then posts a message to a main-looper handler, which enables the
 * confirm button, sets the Wi-Fi-only checkbox and builds the bullet summary. Confirming hands
 * control to StorageDownloadStarter. The listener callbacks at the end either show a dialog
 * through DownloadDialogController or, when storage is ready, pass the list to NetworkChecker,
 * start DownloadService and open the stats screen.
 */
package pl.galnovex.common.download.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import pl.galnovex.automapa.R;
import pl.galnovex.common.download.DownloadService;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.ActionBarHelper;
import unnamed.Analytics;
import unnamed.DownloadDialogController;
import unnamed.DownloadStartListener;
import unnamed.DeviceInfo;
import unnamed.LogTags;
import unnamed.NetworkChecker;
import unnamed.StorageDownloadStarter;

public class DownloadInfoActivity extends BaseActivity implements Handler.Callback, CompoundButton.OnCheckedChangeListener, DownloadStartListener
{
    /**
     * Created in onCreate after the load task has been submitted; it is used only from
     * onConfirmClicked.
     */
    private StorageDownloadStarter downloadStarter;
    LinearLayout progressBar ;
    private TextView summaryView ;
    private CheckBox onlyWifiCheckBox;
    private Button confirmButton;

    private ArrayList<UpdateInfo> updateInfos;
    private DownloadDialogController downloadController;

    private Handler handler;

    private ArrayList<String> titles;

    protected String screenName = LogTags.tagFor(this);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.initActivity(savedInstanceState, true, true);
        setContentView(R.layout.download_info);

        // The handler is bound to the main looper with this activity as its callback, so a message
        // sent from the pool thread is handled in handleMessage on the UI thread, where touching
        // views is allowed.
        handler = new Handler(getMainLooper(), this);

        ActionBarHelper actionBarHelper = super.getActionBarHolder();
        if (actionBarHelper != null)
        {
            actionBarHelper.setTitle(pl.galnovex.common.R.string.am_download_common_title);
        }

        initViews();
        
        // 0 is View.VISIBLE and 8 is View.GONE: the spinner shows and the confirm button stays
        // hidden until onPostExecute swaps them.
        progressBar.setVisibility(0);
        confirmButton.setVisibility(8);
        // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of waiting on
        // the default serial executor.
        new LoadDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "wow");

        downloadStarter = new StorageDownloadStarter(this);

        downloadController = new DownloadDialogController(this);
    }

    private void initViews()
    {
        progressBar = (LinearLayout) findViewById(pl.galnovex.common.R.id.progressBar);
        confirmButton = (Button) findViewById(pl.galnovex.common.R.id.confirmButton);
        onlyWifiCheckBox = (CheckBox) findViewById(pl.galnovex.common.R.id.onlyWifiConfirm);
        // The listener is attached here, before updateWifiCheckBox runs, so a programmatic
        // setChecked that changes the state also goes through onCheckedChanged into
        // NetworkChecker.setWifiOnly.
        onlyWifiCheckBox.setOnCheckedChangeListener(this);
        summaryView = (TextView) findViewById(pl.galnovex.common.R.id.summary);
    }

    /**
     * Runs on the pool thread from LoadDataTask. updateInfos must be read before
     * requestUpdate(), because the handled message reads it in updateConfirmButton().
     */
    private void loadIntentData()
    {
        Intent intent = getIntent();

        titles = intent.getStringArrayListExtra("TITLES_ARRAY_TO_DOWNLOAD");
        updateInfos = intent.getParcelableArrayListExtra("UPDATE_INFO_ARRAY_TO_DOWNLOAD");

        requestUpdate();
    }

    private void requestUpdate()
    {
        // what = 0 matches the single handled case in handleMessage; any other value falls to the
        // default branch.
        Message m = handler.obtainMessage(0);

        handler.sendMessage(m);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // When a download is already running, this screen closes instead of offering a second one.
        if (NetworkChecker.isDownloadRunning())
        {
            finish();
        }
    }

    private void updateConfirmButton()
    {
        // A null list, for example an intent without the extra, or an empty list both leave the
        // button disabled.
        confirmButton.setEnabled(updateInfos != null && !updateInfos.isEmpty());
    }

    private void updateSummary()
    {
        // Builds an HTML paragraph: the heading string, then one bullet line per title. For titles
        // ["A", "B"] it gives "<p>heading<br></br>&bull; A<br></br>&bull; B<br></br></p>". Titles
        // are inserted as-is, so any markup in them is interpreted by Html.fromHtml.
        StringBuilder summaryBuilder = new StringBuilder();
        {
            summaryBuilder.append("<p>");

            summaryBuilder.append(getString(pl.galnovex.common.R.string.am_download_data_summary_2));

            summaryBuilder.append("<br></br>");

            if (titles != null)
            {
                for (String title : titles)
                {
                    summaryBuilder.append("&bull; ");
                    summaryBuilder.append(title);
                    summaryBuilder.append("<br></br>");
                }
            }

            summaryBuilder.append("</p>");
        }
        
        summaryView.setText(Html.fromHtml(summaryBuilder.toString()));
    }

    public void onConfirmClicked(View view)
    {
        Analytics.downloadEvents.trackDownloadConfirmed();
        downloadStarter.start();
    }

    private void updateWifiCheckBox()
    {
        // If Wi-Fi-only is not already on, it is switched on only when the IMSI is empty. A device
        // returning no IMSI gets true; one with an IMSI stays false.
        boolean onlyWifiConnection = NetworkChecker.isWifiOnly();

        if (!onlyWifiConnection)
        {
            NetworkChecker.setWifiOnly(TextUtils.isEmpty(DeviceInfo.getImsi()));
        }

        // The box shows either the earlier setting or the value just derived.
        onlyWifiCheckBox.setChecked(onlyWifiConnection || NetworkChecker.isWifiOnly());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        NetworkChecker.setWifiOnly(isChecked);
    }

    class LoadDataTask extends AsyncTask<String, Void, Object>
    {
        @Override
        protected Object doInBackground(String... params)
        {
            // Runs on the pool thread; the message posted inside loadIntentData does the UI work,
            // and the returned true is not read.
            return loadData(params);
        }

        protected Object loadData(String... params)
        {
            loadIntentData();
            return true;
        }

        @Override
        protected void onPostExecute(Object result)
        {
            // The update message was queued on the main looper during doInBackground, ahead of
            // this result, so the summary and button state are already set when the button becomes
            // visible.
            progressBar.setVisibility(8);
            confirmButton.setVisibility(0);
        }
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            // Runs once, after loadIntentData(). The order matters: the button reads
            // updateInfos, and the summary reads titles.
            case 0:
                updateConfirmButton();
                updateWifiCheckBox();
                updateSummary();
                break;
            default:
                return false;
        }
        return false;
    }

    @Override
    public void onStorageUnavailable()
    {
        downloadController.showStorageUnavailable();
    }

    @Override
    public void onNotEnoughSpace()
    {
        downloadController.showNotEnoughSpace();
    }

    @Override
    public void onStorageNotWritable()
    {
        downloadController.showStorageNotWritable();
    }

    @Override
    public void onNoConnection()
    {
        downloadController.showNoConnection();
    }

    @Override
    public void onStorageReady(String downloadDir)
    {
        // The list is handed to NetworkChecker and prepared before DownloadService is started and
        // the stats screen is opened.
        NetworkChecker.setUpdates(updateInfos);
        NetworkChecker.prepareDownload();

        startService(new Intent(this, DownloadService.class));

        DownloadStatsActivity.startStatsActivity(this);
    }

    @Override
    public String getSecondaryText() {
        // Fixed label text; the primary text is null.
        return "Download Info";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }
}
