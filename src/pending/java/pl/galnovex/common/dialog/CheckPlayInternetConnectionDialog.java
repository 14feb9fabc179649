/*
 * Extends the connection dialog so that, once online, a device activation runs before the app
 * moves on. With ExtraMapType in the intent, a WebView loads a registration page while
 * RegistrationTask waits in the background for a page whose URL holds the redirect marker and a
 * code, then trades that code through ActivationRequest for an activation number that is stored
 * before routing. Around the task, onDownloadStart and onDownloadEnd take and release the
 * ServerNames write lock, pause and resume a running download and switch live traffic off and on.
 * Failure returns as handler message 125 and a retry dialog.
 */
package pl.galnovex.common.dialog;
import unnamed.BrandConfig;
import pl.galnovex.common.settings.SettingsKeys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.configuration.WelcomePlayActivity;
import pl.galnovex.common.download.DownloadService;
import pl.galnovex.common.download.activity.DownloadStatsSimplePlayActivity;
import pl.galnovex.common.jni.ServerNames;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.settings.route.RouteTrafficLiveDrivePreferenceActivity;
import pl.galnovex.common.traffic.TrafficService;

import unnamed.UrlParser;
import unnamed.AppResources;
import unnamed.EncodedStrings;
import unnamed.DeviceInfo;
import unnamed.NetworkChecker;
import unnamed.LicenseManager;
import unnamed.TrackingConfig;
import unnamed.ActivationRequest;
import unnamed.ActivityLauncher;
import unnamed.AppLog;
import unnamed.QuestionDialog;
import unnamed.UpdateList;
import unnamed.PreferenceStore2;
import unnamed.ActivationSession;
import unnamed.LaunchPolicy;
import unnamed.EventLogger;
import unnamed.LogTags;
import unnamed.LicenseManager.LicenseInfo;
import unnamed.ActivityRouter;

public class CheckPlayInternetConnectionDialog extends CheckInternetConnectionDialog implements Handler.Callback {
    private static final String TAG2 = LogTags.forClass(CheckPlayInternetConnectionDialog.class);
    public static final String ExtraMapType = BrandConfig.withPackageSegment("EXTRA_ACTIVITY_MAP_TYPE");
    public static final String ExtraSkipActivate = BrandConfig.withPackageSegment("EXTRA_SKIP_ACTIVATE");
    /**
     * Pieces of the registration URL, joined by buildRegistrationUrl around the encoded redirect
     * marker, the IMSI and the current time.
     */
    private final String urlHead = EncodedStrings.decode("");
    private final String urlMiddle = EncodedStrings.decode("");
    private final String urlTail = EncodedStrings.decode("");
    private RegistrationTask registrationTask;
    /**
     * Set only when a running download was paused here, so resumeDownload resumes only a download
     * this dialog paused.
     */
    private boolean downloadStarted = false;
    /**
     * Records that live traffic was switched off here, so restoreTrafficState turns it back on.
     */
    private boolean trafficEnabled = false;
    /**
     * False between onDownloadStart and onDownloadEnd; finish checks it so that onDownloadEnd runs
     * once for each onDownloadStart, whether or not the task completes.
     */
    private volatile boolean downloadIdle = true;
    /**
     * Written on the UI thread by the WebView callback and polled by RegistrationTask on its
     * background thread.
     */
    private String redirectCode = null;
    private static final String redirectMarker = EncodedStrings.decode("");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Waits up to 30 seconds for the web view to deliver a redirect code
    private String waitForRedirectCode() {
        // Runs on RegistrationTask's background thread and returns null if no code arrives before
        // the deadline, which the task treats as a failure.
        long termTime = System.currentTimeMillis() + 30000;
        while (this.redirectCode == null && System.currentTimeMillis() < termTime) {
            CheckPlayInternetConnectionDialog.this.pause(termTime);
        }
        return this.redirectCode;
    }

    private void pause(long termTime) {
        try {
            Thread.sleep(100);
        }
        catch (InterruptedException e) {
        }
    }

    private void loadRegistrationPage() {
        String url = this.buildRegistrationUrl();
        this.loadUrlInWebView(url);
    }

    private void loadUrlInWebView(String url) {
        WebView webView = (WebView)this.findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // DOM storage is on, history, form data and cache are cleared, and cache mode 2 is
        // LOAD_NO_CACHE, so each attempt loads the page fresh.
        webSettings.setDomStorageEnabled(true);
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        webView.getSettings().setCacheMode(2);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every page start, redirects included, is checked for the code; the other
                // callbacks only call the defaults.
                CheckPlayInternetConnectionDialog.this.extractRedirectCode(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl(url);
    }

    private void extractRedirectCode(String url) {
        // The URL must hold both the redirect marker and the text code; an empty or missing code
        // parameter keeps the earlier value.
        if (url.contains(redirectMarker) && url.contains("code")) {
            String code = UrlParser.parse(url).getParameter("code");
            if (!TextUtils.isEmpty(code)) {
                this.redirectCode = code;
            }
        }
    }

    private String buildRegistrationUrl() {
        String url = null;
        try {
            // The millisecond timestamp makes each URL differ from the last; UTF-8 is a charset
            // every Java platform must support, so the catch does not leave url null in practice.
            url = this.urlHead + URLEncoder.encode(redirectMarker, "utf-8") + this.urlMiddle + DeviceInfo.getImsi() + System.currentTimeMillis() + this.urlTail;
            AppLog.debug(TAG2, "try open url: " + url);
        }
        catch (UnsupportedEncodingException enc) {
        }
        return url;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from another activity, settings included, disables confirm and restarts the
        // poll; message 124 enables it again if the network is still down.
        this.confirmButton.setEnabled(false);
        this.startConnectionCheck();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onConnectionRestored() {
        // In this dialog a restored connection leads into activation instead of straight to
        // routing.
        this.checkActivationAndStart();
    }

    @Override
    protected void enableConfirmButton() {
        this.confirmButton.setEnabled(true);
    }

    @Override
    protected void onRetryRequested() {
        // Reached through message 125, which RegistrationTask sends after a failed activation.
        this.showActivationError();
    }

    protected void checkActivationAndStart() {
        // Without a map-type extra there is nothing to activate: the error layout replaces the
        // spinner, routing runs and the dialog closes.
        if (!CheckPlayInternetConnectionDialog.this.hasActivationExtra()) {
            this.showErrorState();
            this.proceedAfterConnected();
            this.finish();
            return;
        }
        this.showProgressState();
        this.startRegistration();
    }

    private void startRegistration() {
        // The page is loaded on the UI thread first, then a new task polls redirectCode on a pool
        // thread; each retry builds a new task because an AsyncTask runs only once.
        this.loadRegistrationPage();
        this.registrationTask = new RegistrationTask(this);
        this.registrationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void showActivationError() {
        QuestionDialog dialog = new QuestionDialog(this, R.string.play_abonament_was_not_activated, this::onActivationRetry, this::onRetryClick, android.R.string.cancel, R.string.am_download_try_again);
        // Showing a dialog on a finishing activity can fail for lack of a valid window, so in that
        // case the dialog is not shown.
        if (!this.isFinishing()) {
            dialog.show();
        }
    }

    private void onActivationRetry(DialogInterface dialogInterface, int operation) {
        // In update mode LaunchPolicy is told the activation was aborted and the dialog closes;
        // otherwise the dialog closes and the welcome flow starts again with the same extras.
        if (this.hasUpdateExtra()) {
            LaunchPolicy.onActivationAborted();
            this.finish();
        } else {
            this.finish();
            WelcomeActivity.startWelcome(this, this.getIntent().getExtras());
        }
    }

    private void onRetryClick(DialogInterface dialogInterface, int operation) {
        this.startRegistration();
    }

    private String getServerSuffix() {
        String mapTypeExtra = this.getIntent().getStringExtra(ExtraMapType);
        // Example: a map type extra of abc gives the suffix abc30.
        return mapTypeExtra + "30";
    }

    private boolean hasActivationExtra() {
        return this.getIntent().hasExtra(ExtraMapType);
    }

    private void storeActivation(String data) {
        // An empty number is ignored, and nothing is registered unless LicenseManager already
        // holds a stored map type; the device id is switched before the number is registered.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if (!TextUtils.isEmpty(LicenseManager.getStoredMapType())) {
            AppBase.switchDeviceIdToDevice(true, true);
            LicenseManager.getOrCreateInstance().registerWithNumber(data);
        }
    }

    private void onDownloadStart() {
        // Runs on the UI thread from RegistrationTask.onPreExecute, before the background work
        // starts.
        this.downloadIdle = false;
        ServerNames.writeLock();
        this.startDownloadIfNeeded();
        this.updateTrafficState();
    }

    private void startDownloadIfNeeded() {
        // Only a running DownloadService gets the pause command, and downloadStarted records that
        // it was sent.
        if (DownloadService.isServiceRunning()) {
            this.downloadStarted = true;
            Intent downloadIntent = new Intent(this, DownloadService.class);
            downloadIntent.putExtra(DownloadService.pauseCommandExtra, true);
            this.startService(downloadIntent);
        }
    }

    private void updateTrafficState() {
        // Live traffic is turned off only in update mode and only when the preference and
        // TrafficService are both on; the stored setting and the preference screen's flag are both
        // cleared.
        if (this.hasUpdateExtra() && RouteTrafficLiveDrivePreferenceActivity.isEnabled() && TrafficService.isServiceRunning()) {
            this.trafficEnabled = true;
            PreferenceStore2.putValue(SettingsKeys.Traffic.ENABLED, false);
            RouteTrafficLiveDrivePreferenceActivity.setEnabled(false);
        }
    }

    private void onDownloadEnd() {
        // Undoes onDownloadStart in the same order of lock, download and traffic, and marks the
        // dialog idle last.
        ServerNames.writeUnlock();
        this.resumeDownload();
        this.restoreTrafficState();
        this.downloadIdle = true;
    }

    private void resumeDownload() {
        // A paused download resumes only while NetworkChecker still has pending downloads;
        // clearing downloadStarted keeps a second call from resuming again.
        if (this.downloadStarted && NetworkChecker.hasPendingDownloads()) {
            this.downloadStarted = false;
            Intent downloadIntent = new Intent(this, DownloadService.class);
            downloadIntent.putExtra(DownloadService.resumeCommandExtra, true);
            this.startService(downloadIntent);
        }
    }

    private void restoreTrafficState() {
        if (this.trafficEnabled) {
            PreferenceStore2.putValue(SettingsKeys.Traffic.ENABLED, true);
            RouteTrafficLiveDrivePreferenceActivity.setEnabled(true);
        }
    }

    @Override
    protected void proceedAfterConnected() {
        // Without an update list: outside update mode the app restarts at the splash screen, and
        // in update mode the dialog closes and the map opens.
        if (!this.getIntent().hasExtra("UPDATE_INFO_ARRAY_TO_DOWNLOAD")) {
            if (!this.hasUpdateExtra()) {
                ActivityLauncher.launch(this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity), true, 67108864);
                this.finish();
            } else {
                this.finish();
                MapActivity.launchMap((Context)this);
            }
            return;
        }
        String extraActivityRun = this.getIntent().getStringExtra("EXTRA_ACTIVITY_TO_RUN");
        if (TextUtils.isEmpty(extraActivityRun)) {
            return;
        }
        Class activityToRun = null;
        try {
            activityToRun = Class.forName(extraActivityRun);
        }
        catch (ClassNotFoundException e) {
            // an unknown class name leaves activityToRun null
        }
        // In update mode with downloads pending, the list is prepared, DownloadService started and
        // the Play download statistics screen opened; the class named in EXTRA_ACTIVITY_TO_RUN is
        // not used there.
        if (this.hasUpdateExtra() && this.getIntent().hasExtra("UPDATE_INFO_ARRAY_TO_DOWNLOAD")) {
            ArrayList listToDownload = this.getIntent().getParcelableArrayListExtra("UPDATE_INFO_ARRAY_TO_DOWNLOAD");
            if (!new UpdateList(listToDownload).hasUpdates()) {
                ActivityLauncher.launch(this, activityToRun, true, this.getIntent().getExtras(), 1073741824);
                return;
            }
            NetworkChecker.setUpdates(listToDownload);
            NetworkChecker.prepareDownload();
            Intent serviceIntent = new Intent(this, DownloadService.class);
            this.startService(serviceIntent);
            ActivityLauncher.launch(this, DownloadStatsSimplePlayActivity.class, true, this.getIntent().getExtras(), 1073741824);
        } else {
            // Outside update mode the named class is launched as it is, which is null if
            // Class.forName failed.
            ActivityLauncher.launch(this, activityToRun, true, this.getIntent().getExtras(), 1073741824);
        }
    }

    @Override
    public void finish() {
        // Wi-Fi is turned back on first when the intent asked for it.
        this.enableWifiIfRequested();
        if (this.registrationTask != null) {
            // After a completed task, onPostExecute has already run onDownloadEnd and set
            // downloadIdle; this covers a task that is still running, whose onPostExecute will not
            // run after cancel(true).
            if (!this.downloadIdle) {
                this.onDownloadEnd();
            }
            this.registrationTask.cancel(true);
        }
        // super.finish also cancels the connection poll.
        super.finish();
    }

    private void enableWifiIfRequested() {
        if (this.getIntent().getBooleanExtra(WelcomePlayActivity.EXTRA_ENABLE_WIFI, false)) {
            ((WifiManager)this.getApplicationContext().getSystemService("wifi")).setWifiEnabled(true);
        }
    }

    private boolean hasUpdateExtra() {
        return this.getIntent().hasExtra(LogTags.Extras.EXTRA_UPDATE);
    }

    @Override
    protected int getMessageResId() {
        return R.string.for_map_download_turn_on_internet;
    }

    @Override
    protected int getButtonTextResId() {
        return R.string.play_go_to_settings;
    }

    /**
     * Holds the dialog directly and calls its private members; results go back to the UI thread
     * through onPostExecute.
     */
    static class RegistrationTask
    extends AsyncTask {
        private final CheckPlayInternetConnectionDialog dialog;
        /**
         * failed and activationCode are written in doInBackground and read in onPostExecute.
         */
        private boolean failed = false;
        private String activationCode = null;

        public RegistrationTask(CheckPlayInternetConnectionDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        protected Object doInBackground(Object ... params) {
            // With ExtraSkipActivate the code saved in LaunchPolicy is used, and no redirect or
            // server request is awaited.
            if (this.dialog.getIntent().getBooleanExtra(ExtraSkipActivate, false)) {
                this.activationCode = LaunchPolicy.getSavedCode();
                return null;
            }
            String redirectCode = this.dialog.waitForRedirectCode();
            if (TextUtils.isEmpty(redirectCode)) {
                this.failed = true;
                return null;
            }
            ActivationRequest request = new ActivationRequest(false);
            // The activation code is read right after execute returns, still on this background
            // thread.
            request.execute(redirectCode, this.dialog.getServerSuffix());
            this.activationCode = request.getActivationCode();
            // An invalid number sets failed but stays in activationCode, and onPostExecute handles
            // a non-empty code before it checks failed.
            if (!LicenseManager.isValidNumber(this.activationCode)) {
                this.failed = true;
                return null;
            }
            // Tracking is set up and a completed-registration event is logged only for a valid
            // number from the server, not on the skip path.
            TrackingConfig.init(AppBase.getAppCtx());
            String id = TrackingConfig.getAppId();
            EventLogger.create(this.dialog, id).log("fb_mobile_complete_registration");
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Server names are reloaded and the download state released before any license change,
            // so a paused download resumes even when activation fails.
            ServerNames.reloadServerNames();
            this.dialog.onDownloadEnd();
            if (!TextUtils.isEmpty(this.activationCode)) {
                LicenseManager lmg = LicenseManager.getOrCreateInstance();
                LicenseInfo licenseInfo = lmg.getLicenseInfoOrLoad();
                // An existing license with a different number is marked connected and listeners
                // are notified before the new number is stored.
                if (licenseInfo.hasLicense() && !this.activationCode.equals(licenseInfo.getNumber())) {
                    licenseInfo.setConnected(true);
                    LicenseManager.getOrCreateInstance().notifyLicenseChanged();
                }
                LaunchPolicy.reset();
                // storeActivation runs between ActivationSession.begin and end, after
                // LaunchPolicy.reset.
                ActivationSession.begin();
                this.dialog.storeActivation(this.activationCode);
                ActivationSession.end();
                String abonamentToast = String.format(AppResources.getString(R.string.play_abonament_was_activated), LaunchPolicy.isPolish() ? "PL" : "EU");
                // The toast names PL or EU according to LaunchPolicy.isPolish; a duration of 1 is
                // Toast.LENGTH_LONG.
                Toast.makeText(this.dialog, abonamentToast, 1).show();
            }
            if (this.failed) {
                // Failure goes through the handler as 125 and ends in showActivationError by way
                // of onRetryRequested.
                this.dialog.sendMessage(125);
                return;
            }
            this.dialog.proceedAfterConnected();
        }

        @Override
        protected void onPreExecute() {
            // The lock and pauses are taken on the UI thread before the background thread starts.
            this.dialog.onDownloadStart();
            super.onPreExecute();
        }
    }
}
