/*
 * Shows a welcome screen where the user picks a Poland or a Europe map, while a background
 * MapLoadTask fetches downloadable items and local map items. The task reports through the
 * DownloadListener callbacks and through onMapItems, which posts message 1 to a main-thread
 * Handler so applyMapItems can relabel the radios. saveState and restoreState carry map wrappers,
 * map items, voice items, network-panel visibility and the reject-dialog flag through Bundles:
 * instance state, the onStop/onRestart snapshot and intent extras. A still-running task survives
 * configuration changes through RetainedState. Confirming builds the update list for the chosen
 * region and opens the splash screen, and cancelling asks once through a dialog before exiting.
 */
package pl.galnovex.common.configuration;

import pl.galnovex.common.settings.SettingsValues;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.model.MapItem;
import pl.galnovex.common.download.model.DownloadItemWrapper;
import pl.galnovex.common.download.model.DownloadMapWrapper;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.util.ExternalStorageUtil;
import pl.galnovex.common.util.activity.BaseActivity;
import pl.galnovex.common.util.PrefKeys;

import unnamed.ActionBarHelper;
import unnamed.BrandConfig;
import unnamed.ActivityRouter;
import unnamed.ActivityLauncher;
import unnamed.UpdateFiles;
import unnamed.LicenseManager;
import unnamed.PreferenceStore2;
import unnamed.Language;
import unnamed.AppResources;
import unnamed.PremiumModeSettings;
import unnamed.MapItemCache;
import unnamed.MapLoadTask;
import unnamed.DownloadListener;
import unnamed.StorageVolume;
import unnamed.AppSettings2;
import unnamed.DeviceInfo;
import pl.galnovex.common.download.model.DownloadItemWrapperType;
import unnamed.OperatorUtils;
import unnamed.MapStorageScanner;
import unnamed.StorageSelectedEvent;
import unnamed.ExitHandler;
import unnamed.MapItemsListener;

public class WelcomeOldActivity extends BaseActivity
        implements DownloadListener, MapItemsListener, Handler.Callback {

    public static final String TAG = PrefKeys.classTag(WelcomeOldActivity.class);

    /**
     * Bundle keys read by restoreState and written by saveState. ASYNC_TASK_COMPLETED_KEY is only
     * read from the launching intent in onCreate, where it suppresses starting a new load.
     */
    public static final String ASYNC_TASK_COMPLETED_KEY = BrandConfig.withPackageSegment("STATE_ASYNC_TASK_COMPLETED");
    public static final String NETWORK_PROBLEMS_KEY = BrandConfig.withPackageSegment("STATE_NETWORK_PROBLEMS");
    public static final String START_ACTIVITY_TIMESTAMP_KEY = BrandConfig.withPackageSegment("STATE_START_ACTIVITY_TIMESTAMP");
    public static final String LECTORS_KEY = BrandConfig.withPackageSegment("STATE_LECTORS");
    public static final String MAP_PL_KEY = BrandConfig.withPackageSegment("STATE_MAP_PL");
    public static final String MAP_EU_KEY = BrandConfig.withPackageSegment("STATE_MAP_EU");
    public static final String MI_MAP_PL_KEY = BrandConfig.withPackageSegment("STATE_MI_MAP_PL");
    public static final String MI_MAP_EU_KEY = BrandConfig.withPackageSegment("STATE_MI_MAP_EU");
    public static final String MAPS_KEY = BrandConfig.withPackageSegment("STATE_MAPS");
    public static final String SHOWED_CANCEL_DIALOG_KEY = BrandConfig.withPackageSegment("STATE_SHOWED_CANCEL_DIALOG");

    /**
     * Substrings matched against a voice item's first line by isCreditVoice. A voice that matches
     * any entry is kept whatever the system language is.
     */
    public static final String[] CREDITS = new String[]{
            "Hołowczyc",
            "Marzena",
            "Mikołaj",
            "Kinga",
            "Erica",
            "Mike",
    };

    /**
     * Null until onCreate or startLoading creates it, or until it is taken from RetainedState
     * after a configuration change. Whether it is null or finished decides which branch saveState
     * and restoreState take.
     */
    public MapLoadTask loadTask;
    public List<DownloadMapWrapper> downloadMaps = new ArrayList<DownloadMapWrapper>();
    /**
     * Set to true when dialog 171 is built. After that a cancel tap exits at once. It is persisted
     * under SHOWED_CANCEL_DIALOG_KEY.
     */
    public boolean rejectDialogShown = false;
    /**
     * Voice items kept by collectDownloadItems. startDownload marks their update infos and appends
     * them to the list handed to the next screen.
     */
    public ArrayList<DownloadItemWrapper> downloadItems = new ArrayList<DownloadItemWrapper>();

    /**
     * Local map items assigned by applyMapItems according to the first letter. A non-null
     * plMapItem or euMapItem makes processDownloadMaps skip non-required server maps of the same
     * region.
     */
    public MapItem plMapItem;
    public MapItem euMapItem;
    public Collection<MapItem> mapItems;

    /**
     * Server map wrappers. When set, their label wins over the map item's label in restoreState,
     * and startDownload builds the offline update list from the selected one.
     */
    public DownloadMapWrapper plMap;
    public DownloadMapWrapper euMap;
    public View progressView;
    public View networkPanel;

    public RadioButton plRadio;
    public RadioButton europeRadio;
    public TextView networkMessage;
    public View reloadButton;

    public View confirmButton;
    public View cancelButton;

    public RadioGroup mapChoiceGroup;
    public View backgroundLayout;

    /**
     * Set at creation, whenever the network error is shown, or from saved state. startLoading only
     * retries within 30 s of it.
     */
    public long startTimestamp;
    /**
     * Snapshot filled in onStop and by the confirm and conditions clicks. onRestart reads it back.
     */
    public Bundle savedState;
    /**
     * Bound to the main looper with this activity as callback, so handleMessage runs on the UI
     * thread.
     */
    public Handler handler;

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Welcome Old";
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initDelegate(savedInstanceState, true, false, R.layout.action_bar_alternative);
        // Opens the first 30-second retry window that startLoading checks.
        startTimestamp = System.currentTimeMillis();
        handler = new Handler(getMainLooper(), this);

        setContentView(getLayoutId());

        ActionBarHelper displayState = super.getDisplayState();
        if (displayState != null) {
            displayState.setTitle(R.string.play_action_bar_title);
            displayState.centerTitle();
            displayState.hideBackButton();
        }

        // Saved instance state comes first, then intent extras. With neither, the persisted
        // restore flag and premium settings are reset, and restoreState stays null so no restore
        // happens below.
        Bundle restoreState = savedInstanceState;
        if (restoreState == null) {
            restoreState = getIntent().getExtras();
            if (restoreState == null) {
                resetRestoreState();
            }
        }

        // Views must be bound before any task callback or restoreState writes to the radios,
        // panels and progress view.
        bindViews();

        Object nonConfigurationInstance = getLastNonConfigurationInstance();
        // After a configuration change the running task is reattached to this instance instead of
        // starting a second one.
        if (nonConfigurationInstance instanceof RetainedState) {
            loadTask = ((RetainedState) nonConfigurationInstance).loadTask;
            attachLoadTask();
        } else if (!getIntent().getBooleanExtra(ASYNC_TASK_COMPLETED_KEY, false)) {
            loadTask = new MapLoadTask(this, this, isRetryEnabled());
            attachLoadTask();
            // The thread-pool executor lets this task run in parallel instead of queuing behind
            // other AsyncTasks on the default serial executor.
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }

        if (!isFirstLaunch(restoreState)) {
            restoreState(restoreState);
        }
    }

    /**
     * Runs only on a fresh launch with no saved state and no intent extras.
     */
    public void resetRestoreState() {
        PreferenceStore2.putValue("amRestoreState", Boolean.FALSE);
        PremiumModeSettings.Companion.getInstance().resetToDefaults();
    }

    public int getLayoutId() {
        return R.layout.configuration_welcome;
    }

    public boolean isBackBlocked() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // When back is not blocked, exit handling runs first. The operator is cleared in every
        // case before the default back action.
        if (!isBackBlocked()) {
            ExitHandler.handleExit();
        }
        OperatorUtils.clearOperator();
        super.onBackPressed();
    }

    public boolean shouldHideProgressOnRestore() {
        return true;
    }

    /**
     * Passed into every new MapLoadTask. It returns false here.
     */
    public boolean isRetryEnabled() {
        return false;
    }

    public void bindViews() {
        backgroundLayout = findViewById(R.id.backgroundLayout);
        mapChoiceGroup = findViewById(R.id.map_to_choose);
        plRadio = findViewById(R.id.map_pl_30_play);
        europeRadio = findViewById(R.id.map_eu_30_play);

        progressView = findViewById(R.id.progressBar);
        networkPanel = findViewById(R.id.networkPanel);
        networkMessage = findViewById(R.id.networkPanelMessage);

        confirmButton = findViewById(R.id.confirm_btn);
        // Each listener is attached only if the layout contains that button, so layouts without
        // one of them still bind.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The snapshot is taken before leaving, so onRestart can rebuild the
                            // choices if the user returns. Disabling the button keeps a second tap
                            // from starting another download.
                            savedState = new Bundle();
                            saveState(savedState);

                            confirmButton.setEnabled(false);

                            // Null means no extra Bundle is merged into the extras for the next
                            // screen.
                            startDownload(null);
                        }
                    });
        }

        cancelButton = findViewById(R.id.cancel_btn);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onCancelClicked();
                        }
                    });
        }

        View buttonCondition = findViewById(R.id.condition_btn);
        if (buttonCondition != null) {
            buttonCondition.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onConditionsClicked();
                        }
                    });
        }

        reloadButton = findViewById(R.id.btn_reload);
        if (reloadButton != null) {
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry is subject to the same readiness and 30-second checks as any other
                    // call to startLoading.
                    startLoading();
                }
            });
        }


        ProgressBar mProgress = findViewById(R.id.progress_bar_spinner);
        if (mProgress != null) {
            // The spinner's indeterminate drawable is tinted with getSpinnerColor using MULTIPLY.
            // onDestroy sets it back to white.
            mProgress.getIndeterminateDrawable().setColorFilter(getSpinnerColor(),
                    android.graphics.PorterDuff.Mode.MULTIPLY);
        }
    }

    public int getSpinnerColor() {
        return Color.WHITE;
    }

    /**
     * Called by the reload button and by onError, so a failed load retries automatically until the
     * window runs out.
     */
    public final void startLoading() {
        // Reloading only starts within 30 seconds of the last timestamp.
        boolean loadingSafetyPeriod = (System.currentTimeMillis() < startTimestamp + 30000);
        // Example: with startTimestamp at 0 ms, a call at 25 000 ms starts a new task and hides
        // the panel. A call at 31 000 ms shows the error instead, and that resets startTimestamp,
        // which opens a new 30-second window for the next reload tap.
        if (!UpdateFiles.isAppReadyForUpdates() || !loadingSafetyPeriod) {
            showNetworkError();
        } else {
            loadTask = new MapLoadTask(this, this, isRetryEnabled());
            attachLoadTask();
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            networkPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Restarting the timestamp here is what makes a reload tap shortly after the error allowed
     * again. saveState records the panel's visibility as NETWORK_PROBLEMS_KEY, so the error
     * survives recreation.
     */
    private void showNetworkError() {
        startTimestamp = System.currentTimeMillis();
        String networkProblemMessage = AppResources.getString(R.string.s_mapregister_dlg_err_server_unreachable) + " " + AppResources.getString(R.string.s_check_internet_connection);
        networkMessage.setText(networkProblemMessage);
        progressView.setVisibility(View.GONE);
        networkPanel.setVisibility(View.VISIBLE);
    }

    public void onConditionsClicked() {
        // The state is saved before the EULA opens, so the selection can be restored when this
        // screen comes back.
        savedState = new Bundle();
        saveState(savedState);
        startEulaForResult();
    }

    public void onCancelClicked() {
        // The first tap shows dialog 171, and building that dialog sets rejectDialogShown. Any
        // later tap exits directly.
        if (rejectDialogShown) {
            exitApp();
        } else {
            showDialog(171);
        }
    }

    public final void exitApp() {
        OperatorUtils.clearOperator();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105 is the request code passed in startEulaForResult. Only result code 1 closes this
        // screen, and any other result leaves it open.
        if (requestCode == 105) {
            if (resultCode == 1) {
                closeScreen();
            }
        }
    }

    public void closeScreen() {
        finish();
    }

    public void startEulaForResult() {
        ActivityLauncher.startForResult(this
                , eulaActivityClass(), 105, createEulaExtras());
    }

    /**
     * Returning null means the EULA screen starts without extras.
     */
    public Bundle createEulaExtras() {
        return null;
    }

    public Class<?> eulaActivityClass() {
        return ConfigurationEulaActivity.class;
    }

    @Override
    public void onReset() {
        // The task reports a reset by hiding the spinner, and onStart2 shows it again.
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onStart2() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(List<DownloadItemWrapper> downloadItems) {
        // Both steps walk the same list. Voice items are filtered first, then map wrappers are
        // assigned to the radios.
        collectDownloadItems(downloadItems);
        processDownloadMaps(downloadItems);
    }

    @Override
    public void onError(String errorMessage) {
        // Errors are not shown directly. startLoading either retries or shows the network panel.
        startLoading();
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    /**
     * Consulted only when startDownload built no update list, which happens offline with no map
     * wrapper for the chosen region.
     */
    public boolean isAutoDownloadEnabled() {
        return true;
    }

    @Override
    public boolean isMapRequired() {
        return false;
    }

    public void startDownload(Bundle nextActivityExtras) {
        boolean isPl = isPlSelected();
        // The wrapper follows the checked radio, so no selection or a Europe selection both choose
        // euMap.
        DownloadMapWrapper mapDownloadWrapper = isPl ? plMap : euMap;

        if (AppBase.isOnlineVersion()) {
            trackRegion(isPl);
        }

        Bundle extras = new Bundle();
        if (nextActivityExtras != null) {
            extras.putAll(nextActivityExtras);
        }
        saveState(extras);

        ArrayList<UpdateInfo> updateInfos = null;
        // Online builds always get an empty, non-null list, so the voice-update branch below runs.
        // Offline builds get a list only if the chosen region has a wrapper.
        if (AppBase.isOnlineVersion()) {
            updateInfos = new ArrayList<>();
        } else {
            if (mapDownloadWrapper != null) {
                updateInfos = buildUpdateList(isPl, mapDownloadWrapper);
            }
        }

        // The flag is computed before voice updates are appended, so it reflects only the region
        // map's update infos.
        boolean mapDownloadIsRequested = updateInfos != null && !updateInfos.isEmpty();
        extras.putBoolean(PrefKeys.IntentExtras.requestForMapDownload, mapDownloadIsRequested);

        if (updateInfos != null) {
            acknowledgeUpdates();
            addAllUpdates(updateInfos);
            extras.putParcelableArrayList("UPDATE_INFO_ARRAY_TO_DOWNLOAD", updateInfos);
        } else if (isAutoDownloadEnabled()){
            // Reached with a null list. The chosen local map item is activated, and
            // startMapDownload runs only when no last map name is stored.
            MapItem mapItem = isPl ? plMapItem : euMapItem;
            if(mapItem!=null) {
                MapItemCache.activateMap(mapItem, false);

                if (TextUtils.isEmpty(AppSettings2.getLastMapName())) {
                    startMapDownload(mapItem);
                }
            }
        }

        // markWelcomeShown returns true here, so the splash screen always opens and this activity
        // finishes.
        if (markWelcomeShown(extras)) {
            openSplashScreen(extras);
        }
    }

    /**
     * Picks the storage volume whose path appears in the map item's second line, taking the
     * longest match. Example: volumes "/mnt/a" and "/mnt/a/b" with a second line of
     * "/mnt/a/b/maps" both match, and "/mnt/a/b" wins because 8 > 6. On equal lengths the first
     * one stays. With no match, nothing is passed to MapStorageScanner.
     */
    public final void startMapDownload(MapItem mapItem) {
        StorageVolume vol = null;
        int pathLen = -1;
        // Pick the storage volume with the longest path contained in the map's location.
        for (StorageVolume iter : ExternalStorageUtil.getStorageVolumes()) {
            if (mapItem.secondLine().contains(iter.getPath()) && pathLen < iter.getPath().length()) {
                pathLen = iter.getPath().length();
                vol = iter;
            }
        }

        if (vol != null) {
            MapStorageScanner.removeMap(new StorageSelectedEvent(vol, true));
        }
    }

    /**
     * Appends every update info of each kept voice item to the given list. Objects already in the
     * list are left as they are.
     */
    public final void addAllUpdates(ArrayList<UpdateInfo> updateInfoArrayList) {
        for (DownloadItemWrapper di : downloadItems) {
            updateInfoArrayList.addAll(di.getUpdateInfos());
        }
    }

    public final ArrayList<UpdateInfo> buildUpdateList(boolean isPl, DownloadMapWrapper mapWrapper) {
        // The new ArrayList holds the same UpdateInfo objects, so the flags set below change the
        // wrapper's own entries. Every entry is marked setReturn, plus setSynchronized for Poland
        // or setProtected for Europe.
        ArrayList<UpdateInfo> updateInfos = new ArrayList<>(mapWrapper.getUpdateInfos());
        for (UpdateInfo updateInfo : updateInfos) {
            updateInfo.setReturn();
            if (isPl) {
                updateInfo.setSynchronized();
            }
            else {
                updateInfo.setProtected();
            }
        }
        return updateInfos;
    }

    public final void acknowledgeUpdates() {
        // Each voice update is marked for private download before addAllUpdates copies it into the
        // outgoing list.
        for (DownloadItemWrapper downloadItemWrapper : downloadItems) {
            for (UpdateInfo updateInfo : downloadItemWrapper.getUpdateInfos()) {
                updateInfo.setPrivateDownload();
            }
        }
    }

    public boolean isFirstLaunch(Bundle restoreState) {
        return restoreState == null;
    }

    /**
     * Persists the welcome-shown flag and applies the live-drive reminder setting before the
     * caller decides whether to open the splash screen.
     */
    public boolean markWelcomeShown(Bundle nextActivityExtras) {
        PreferenceStore2.putValue("amWelcomeScreen", Boolean.TRUE);
        showLiveDriveWarning(PreferenceManager.getDefaultSharedPreferences(this));
        return true;
    }

    /**
     * Keeps a colon-joined string of IMSIs. Starting from "", IMSI "A" gives ":A" and then "B"
     * gives ":A:B". A null IMSI, or one already found as a substring of the stored string, leaves
     * it unchanged. synchronized stops two calls on this instance from both appending.
     */
    public synchronized void saveImsi() {
        String savedImsis = PreferenceStore2.getPreferences().getString("amWelcomeScreenIMSI", "");
        String imsi = DeviceInfo.getImsi();
        if (imsi == null) {
            return;
        }
        if (savedImsis.contains(imsi)) {
            return;
        }
        PreferenceStore2.putValue("amWelcomeScreenIMSI", savedImsis + ":" + imsi);
    }

    public final void showLiveDriveWarning(SharedPreferences sharedPreferences) {
        // A missing key counts as enabled. Enabled leads to noReminderLiveDriveWarning, and
        // disabled leads to reminderLiveDriveWarning.
        boolean isLdEnabled = sharedPreferences
                .getBoolean(SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey, true);

        if (isLdEnabled) {
            AppBase.noReminderLiveDriveWarning();
        } else {
            AppBase.reminderLiveDriveWarning();
        }
    }

    public void openSplashScreen(Bundle extras) {
        // Starts the splash activity with FLAG_ACTIVITY_CLEAR_TOP and then finishes this screen.
        ActivityLauncher.start(this
                , ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity), true, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
    }

    /**
     * Called only for the online version. It stores "PL" or "EU" according to the radio choice.
     */
    public final void trackRegion(boolean isPl) {
        if (isPl) {
            LicenseManager.storeRegion("PL");
        } else {
            LicenseManager.storeRegion("EU");
        }
    }

    @Override
    public void onRestart() {
        // Restores from the onStop snapshot before the superclass restart runs. If savedState is
        // null, restoreState falls back to the intent extras.
        restoreState(savedState);
        super.onRestart();
    }

    public void restoreState(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getIntent().getExtras();
            if (bundle == null) {
                return;
            }
        }

        rejectDialogShown = bundle.getBoolean(SHOWED_CANCEL_DIALOG_KEY, false);
        ArrayList<MapItem> items = bundle.getParcelableArrayList(MAPS_KEY);
        if (items != null) {
            mapItems = items;
            applyMapItems();
        }

        // Map data is only saved while no task is running or after it has finished, so it is only
        // read back in that case. While a task still runs, its own callbacks refill these fields
        // and only the timestamp is carried over.
        if (loadTask == null || loadTask.isFinished()) {
            if (shouldHideProgressOnRestore()) {
                progressView.setVisibility(View.GONE);
            }
            downloadItems = bundle.getParcelableArrayList(LECTORS_KEY);

            plMap = bundle.getParcelable(MAP_PL_KEY);
            euMap = bundle.getParcelable(MAP_EU_KEY);

            euMapItem = bundle.getParcelable(MI_MAP_EU_KEY);
            plMapItem = bundle.getParcelable(MI_MAP_PL_KEY);

            // A server wrapper's region name takes precedence over the local map item's first line
            // as the radio label.
            if (plMap == null && plMapItem != null) {
                SpannableString plLabel = buildLabel(plMapItem.firstLine(), plRadio);
                plRadio.setText(plLabel);
                onPlMapLabel(plMapItem.firstLine());
            } else if (plMap != null) {
                SpannableString plLabel = buildRegionLabel(plMap, plRadio);
                plRadio.setText(plLabel);
                onPlMapLabel(plMap.getMapName());
            }

            if (euMap == null && euMapItem != null) {
                SpannableString euMapLabel = buildLabel(euMapItem.firstLine(), europeRadio);
                europeRadio.setText(euMapLabel);
                onEuMapLabel(euMapItem.firstLine());
            } else if (euMap != null) {
                SpannableString euMapLabel = buildRegionLabel(euMap, europeRadio);
                europeRadio.setText(euMapLabel);
                onEuMapLabel(euMap.getMapName());
            }
        } else {
            long restoredTimestamp = bundle.getLong(START_ACTIVITY_TIMESTAMP_KEY, 0L);
            // Zero means the key was absent, so the timestamp set in onCreate is kept.
            if (0 != restoredTimestamp) {
                startTimestamp = restoredTimestamp;
            }
        }
        // Hides whichever radio still has an empty label and checks the other one.
        updateRadioVisibility();

        boolean networkProblems = bundle.getBoolean(NETWORK_PROBLEMS_KEY, false);
        if (networkProblems) {
            // showNetworkError also restarts the retry window.
            showNetworkError();
        }
    }

    public boolean isPlSelected() {
        // True only when the Poland radio is the checked one.
        return mapChoiceGroup.getCheckedRadioButtonId() == R.id.map_pl_30_play;
    }

    /**
     * Hooks called with the label text whenever a radio is relabelled. They do nothing here.
     */
    public void onEuMapLabel(String text) {

    }

    public void onPlMapLabel(String text) {

    }

    public void saveState(Bundle outState) {
        // The network panel's visibility is stored, not a separate error flag.
        outState.putBoolean(NETWORK_PROBLEMS_KEY, networkPanel.getVisibility() == View.VISIBLE);
        outState.putBoolean(SHOWED_CANCEL_DIALOG_KEY, rejectDialogShown);
        if (mapItems != null) {
            // putParcelableArrayList needs an ArrayList, so the collection is copied into one.
            ArrayList<MapItem> mapItemsList = new ArrayList<>(mapItems);
            outState.putParcelableArrayList(MAPS_KEY, mapItemsList);
        }

        // Mirrors restoreState. Without a running task the voice items and wrappers are stored,
        // and only for radios currently visible. With a running task only the timestamp is stored,
        // so the retry window continues.
        if (loadTask == null || loadTask.isFinished()) {
            outState.putParcelableArrayList(LECTORS_KEY, downloadItems);

            if (europeRadio != null && plRadio.getVisibility() == View.VISIBLE) {
                outState.putParcelable(MAP_PL_KEY, plMap);
                outState.putParcelable(MI_MAP_PL_KEY, plMapItem);
            }
            if (europeRadio != null && europeRadio.getVisibility() == View.VISIBLE) {
                outState.putParcelable(MAP_EU_KEY, euMap);
                outState.putParcelable(MI_MAP_EU_KEY, euMapItem);
            }
        } else {
            outState.putLong(START_ACTIVITY_TIMESTAMP_KEY, startTimestamp);
        }

        Intent intent = getIntent();
        // Carries the newImsi flag from the launching intent into the saved Bundle when it is
        // present.
        if (intent.hasExtra(PrefKeys.IntentExtras.newImsi)) {
            outState.putBoolean(PrefKeys.IntentExtras.newImsi,
                    getIntent().getBooleanExtra(PrefKeys.IntentExtras.newImsi, true));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The activity's own keys are written before the superclass adds its view state.
        saveState(savedInstanceState);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStop() {
        // Provides the snapshot that onRestart restores.
        savedState = new Bundle();
        saveState(savedState);
        super.onStop();
    }

    @Override
    public Dialog onCreateDialog(final int id) {
        switch (id) {
        case 171:
            // Confirmation dialog shown when the user rejects the welcome screen.

            rejectDialogShown = true;

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.info_dlg);
            dialog.findViewById(R.id.main_layout).setBackgroundColor(0xff000000);
            final int color = getResources().getColor(R.color.whitesmoke);

            TextView text = dialog.findViewById(com.huawei.hms.pay.R.id.text);
            text.setTextColor(color);
            text.setText(AppResources.getString(R.string.am_config_welcome_reject_question));

            Button btn = dialog.findViewById(R.id.dialogButtonOK);
            btn.setText(R.string.am_config_welcome_reject_question_confirm);
            // Confirming exits through exitApp, which clears the operator and finishes.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitConfirmed(WelcomeOldActivity.this);
                }
            });

            btn = dialog.findViewById(R.id.dialogButtonCancel);
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the dialog as a back press would and leaves the welcome screen open.
                    dialog.onBackPressed();
                }
            });
            return dialog;
        // Other dialog ids produce no dialog.
        default:
            return null;
        }
    }

    public static void exitConfirmed(WelcomeOldActivity welcomeOldActivity) {
        welcomeOldActivity.exitApp();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // The task's activity and listener references are cleared before it is handed over, so it
        // no longer calls back into the instance being destroyed. The new instance reattaches it
        // in onCreate.
        releaseLoadTask();
        RetainedState retainedState = new RetainedState();
        retainedState.loadTask = loadTask;
        return retainedState;
    }

    public void releaseLoadTask() {
        if (loadTask == null) {
            return;
        }
        loadTask.setDownloadListener(null);
        loadTask.setActivity(null);
        loadTask.setMapItemsListener(null);
    }

    /**
     * Does nothing when no task exists. Otherwise the task gets this activity as its activity and
     * as its map-items listener.
     */
    public void attachLoadTask() {
        if (loadTask == null) {
            return;
        }
        loadTask.setMapItemsListener(this);
        loadTask.setActivity(this);
    }

    @Override
    public void onDestroy() {
        ((ProgressBar) findViewById(R.id.progress_bar_spinner)).getIndeterminateDrawable().setColorFilter(
                Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
        // The spinner tint is reset to white before the superclass is destroyed.
        super.onDestroy();
    }

    /**
     * Carries the load task across a configuration change through
     * onRetainNonConfigurationInstance.
     */
    public static class RetainedState {
        public MapLoadTask loadTask;
    }

    /**
     * Only VOICE items are considered, and they are appended to the existing list. Example: with a
     * system locale code "pl", an item with language "PL" is kept because the comparison ignores
     * case, while a "de" item is dropped unless it matches a CREDITS entry.
     */
    public void collectDownloadItems(List<DownloadItemWrapper> downloadItems) {
        Language lang = Language.fromSystemLocale();
        for (DownloadItemWrapper downloadItem : downloadItems) {
            if (!downloadItem.getType().equals(DownloadItemWrapperType.VOICE)) {
                continue;
            }

            if(isCreditVoice(downloadItem)){
                this.downloadItems.add(downloadItem);
            } else if (lang.getLocaleIsoCode().equalsIgnoreCase(downloadItem.getLanguage())) {
                this.downloadItems.add(downloadItem);
            }
        }
    }

    public final boolean isCreditVoice(DownloadItemWrapper downloadItem) {
        // Substring test on the first line. The first matching entry returns true.
        for(String credits : CREDITS){
            if(downloadItem.firstLine().contains(credits)) {
                 return true;
            }
        }
        return false;
    }

    /**
     * Every map wrapper is recorded in downloadMaps before filtering. A "P" map fills plMap and
     * checks that radio if it is required or no local Poland item exists. Otherwise an "E" map
     * fills euMap under the same rule. Example: with plMapItem set, a non-required "P…" wrapper
     * fails the Poland test and then the "E" test, so it is skipped. Later wrappers overwrite
     * earlier ones.
     */
    public void processDownloadMaps(List<DownloadItemWrapper> downloadItems) {
        for (DownloadItemWrapper downloadItem : downloadItems) {
            if (downloadItem instanceof DownloadMapWrapper) {
                downloadMaps.add((DownloadMapWrapper) downloadItem);
                DownloadMapWrapper mapWrapper = (DownloadMapWrapper) downloadItem;
                if ((!mapWrapper.isRequired() && plMapItem != null)
                        || !mapWrapper.getMapName().startsWith("P")) {
                    if ((!mapWrapper.isRequired() && euMapItem != null)
                            || !mapWrapper.getMapName().startsWith("E")) {
                        continue;
                    }

                    SpannableString spannableString = buildRegionLabel(downloadItem, europeRadio);
                    euMap = mapWrapper;
                    europeRadio.setText(spannableString);
                    onEuMapLabel(regionName(mapWrapper));
                } else {
                    SpannableString spannableString1 = buildRegionLabel(downloadItem, plRadio);
                    plRadio.setText(spannableString1);
                    plMap = mapWrapper;
                    plRadio.setChecked(true);
                    onPlMapLabel(regionName(mapWrapper));
                }
            }
        }
        updateRadioVisibility();
    }

    @Override
    public void onMapItems(Collection<MapItem> mapItemsCollection) {
        // The online version ignores the reported collection and uses two fixed items, one per
        // region.
        if (AppBase.isOnlineVersion()) {
            MapItem pl = new MapItem("Polska", "Polska");
            MapItem eu = new MapItem("Europa", "Europa");
            mapItems = new ArrayList<>();
            mapItems.add(pl);
            mapItems.add(eu);
        } else {
            mapItems = mapItemsCollection;
        }
        // The radios are relabelled on the main thread through message 1 instead of here.
        handler.sendEmptyMessage(1);
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            applyMapItems();
        }
        // Returning false reports the message as not fully handled, leaving it to any further
        // handling by the Handler.
        return false;
    }

    /**
     * Items whose first line starts with "P" fill the Poland slot, and all others fill the Europe
     * slot. The last item wins within each slot. Called from handleMessage and from restoreState.
     */
    public void applyMapItems() {
        if(plRadio!=null || europeRadio!=null) {
            for (MapItem mapItem1 : mapItems) {
                if (mapItem1.firstLine().startsWith("P")) {
                    SpannableString spannableString = buildLabel(mapItem1.firstLine(), plRadio);
                    plRadio.setText(spannableString);
                    plMapItem = mapItem1;
                    onPlMapLabel(mapItem1.firstLine());
                } else {
                    SpannableString spannableString = buildLabel(mapItem1.firstLine(), europeRadio);
                    europeRadio.setText(spannableString);
                    euMapItem = mapItem1;
                    onEuMapLabel(mapItem1.firstLine());
                }
            }
        }
    }

    /**
     * Both radios are shown first, then a radio with an empty label is hidden and the other one is
     * checked. Example: if both labels are empty, Europe is checked and Poland hidden, then Poland
     * is checked and Europe hidden, so both end up hidden with Poland checked.
     */
    public void updateRadioVisibility() {
        if (plRadio != null || europeRadio != null) {
            plRadio.setVisibility(View.VISIBLE);
            europeRadio.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(plRadio.getText())) {
                europeRadio.setChecked(true);
                plRadio.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(europeRadio.getText())) {
                plRadio.setChecked(true);
                europeRadio.setVisibility(View.GONE);
            }
        }
    }

    public SpannableString buildLabel(String text, RadioButton radio) {
        // Text starting with "e" or "p" in any case is replaced by the localized Europe or Poland
        // name, and other text is used unchanged. The whole label is then made bold.
        if(text.toLowerCase().startsWith("e")) {
            text = AppBase.getStringByResId(R.string.europe_name);
        } else if(text.toLowerCase().startsWith("p")) {
            text = AppBase.getStringByResId(R.string.s_country_31);
        }

        SpannableString labelSpannable = new SpannableString(text);
        labelSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
        return labelSpannable;
    }

    public SpannableString buildRegionLabel(DownloadItemWrapper regionMapItem, RadioButton radio) {
        // Requires a DownloadMapWrapper, because the cast fails for any other DownloadItemWrapper.
        DownloadMapWrapper mapWrapper = (DownloadMapWrapper) regionMapItem;
        return buildLabel(regionName(mapWrapper), radio);
    }

    public String regionName(DownloadMapWrapper mapWrapper) {
        // A map name starting with "P" gives the Poland string, and every other name gives the
        // Europe string.
        if (mapWrapper.getMapName().startsWith("P"))
            return AppBase.getStringByResId(R.string.s_country_31);
        return AppBase.getStringByResId(R.string.europe_name);
    }


}
