/*
 * Drives the first-run map setup screen: onCreate binds the views and storage panels, then starts
 * or reattaches a MapLoadTask whose callbacks (onMapItems, onSuccess, onError, onReset) fill the
 * PL and EU radio buttons with map names and sizes. Checking a radio refreshes the device memory
 * and SD panels, which are enabled only when the volume is writable and has room for the map plus
 * the queued voice items. Tapping a panel or the confirm button calls startMapDownload, which
 * stores region and map directory preferences, collects UpdateInfo lists and launches the internet
 * check dialog that then runs the download activity. State crosses recreation through the
 * saveViewState and restoreState bundles, crosses stop and restart through pendingBundle, and
 * keeps the running task through RetainedState. The static launchWelcome uses license data to
 * decide whether this screen or the splash screen opens.
 */
package pl.galnovex.common.configuration.welcome;
import pl.galnovex.common.settings.SettingsValues;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.ConfigurationEulaActivity;
import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;
import pl.galnovex.common.configuration.model.MapItem;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.download.model.DownloadItemWrapper;
import pl.galnovex.common.download.model.DownloadMapWrapper;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.common.info.SplashScreenActivity;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.settings.SettingsKeys;
import pl.galnovex.common.util.ExternalStorageUtil;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.ActivityLauncher;
import unnamed.AppResources;
import unnamed.NetworkUtils;
import unnamed.DialogLauncher;
import unnamed.DownloadListener;
import pl.galnovex.common.download.model.DownloadItemWrapperType;
import unnamed.DualStateFlags;
import unnamed.ExitHandler;
import unnamed.HwidListener;
import unnamed.Language;
import unnamed.LicenseManager.LicenseInfo;
import unnamed.LicenseManager;
import unnamed.SearchNavigator;
import unnamed.MapItemCache;
import unnamed.MapItemsListener;
import unnamed.MapLoadTask;
import unnamed.AppSettings2;
import unnamed.OperatorUtils;
import unnamed.PlayLicenseManager;
import unnamed.PreferenceStore2;
import unnamed.PremiumModeSettings;
import unnamed.ReferrerPrefs;
import dagger.android.AndroidInjection;
import unnamed.BrandConfig;
import unnamed.StorageAccess;
import unnamed.StorageSelectedEvent;
import unnamed.StorageVolume;

/**
 * Configuration activity, which is visible at the first application run or when there is no data
 */
public class WelcomeActivity extends BaseActivity implements MapItemsListener, DownloadListener, HwidListener, Handler.Callback {

    public static final String TAG = PrefKeys.classTag(WelcomeActivity.class);

    /**
     * Dialog key
     */
    private static final int DIALOG_SHOW_MESSAGE = 753;

    /**
     * Activity launch code to request the activity for EULA agreement approval
     */
    private static final int TEXT_AGREEMENT_REQUEST_CODE = 105;

    /**
     * Activity launch code for Huawei registration activity
     */
    private static final int HUAWEI_REQUEST_CODE = 4;

    /**
     * Key to store in bundle data about finished async task
     */
    public static final String ASYNC_TASK_COMPLETED_KEY = BrandConfig.withPackageSegment("STATE_ASYNC_TASK_COMPLETED");

    /**
     * Bundle key for storing whether the network error panel is visible
     */
    public static final String NETWORK_PROBLEMS_KEY = BrandConfig.withPackageSegment("STATE_NETWORK_PROBLEMS");

    /**
     * Bundle key for storing the start time stamp of activity
     */
    public static final String START_ACTIVITY_TIMESTAMP_KEY = BrandConfig.withPackageSegment("STATE_START_ACTIVITY_TIMESTAMP");

    /**
     * Bundle key for storing the additional download items (voices)
     */
    public static final String DOWNLOAD_ITEMS_KEY = BrandConfig.withPackageSegment("STATE_LECTORS");

    /**
     * Bundle key for storing the PL map data for download
     */
    public static final String PL_MAP_KEY = BrandConfig.withPackageSegment("STATE_MAP_PL");

    /**
     * Bundle key for storing the EU map data for download
     */
    public static final String EU_MAP_KEY = BrandConfig.withPackageSegment("STATE_MAP_EU");

    /**
     * Bundle key for storing the PL map item data for map load from server
     */
    public static final String PL_MAP_ITEM_KEY = BrandConfig.withPackageSegment("STATE_MI_MAP_PL");

    /**
     * Bundle key for storing the EU map item data for map load from server
     */
    public static final String EU_MAP_ITEM_KEY = BrandConfig.withPackageSegment("STATE_MI_MAP_EU");

    /**
     * Bundle key for storing map data loaded from server
     */
    public static final String MAP_ITEMS_KEY = BrandConfig.withPackageSegment("STATE_MAPS");

    /**
     * Bundle key for storing information that the reject dialog was shown
     */
    public static final String CANCEL_DIALOG_SHOWN_KEY = BrandConfig.withPackageSegment("STATE_SHOWED_CANCEL_DIALOG");

    /**
     * Bundle key for storing information that page data (download items, etc.) was loaded by the running loader
     */
    public static final String WELCOME_DATA_LOADED_KEY = BrandConfig.withPackageSegment("STATE_WELCOME_DATA_LOAD_FINISHED");

    /**
     * Bundle key for storing information that the device is ready for the Huawei promotion
     */
    public static final String HUAWEI_PROMO_READY_KEY = BrandConfig.withPackageSegment("STATE_DEVICE_IS_READY_FOR_HUAWEI_PROMOTION");

    /**
     * Names of voices which are offered for download regardless of the system language
     */
    public static final String[] VOICE_NAMES = {"Marzena", "Ho\u0142owczyc", "Miko\u0142aj", "Kinga", "Erica", "Mike"};

    /**
     * Device flags, checked before the Huawei ID check is enabled
     */
    public DualStateFlags deviceInfo;

    /**
     * Main screen layout
     */
    public View backgroundLayout;

    /**
     * Map to install panel with radio buttons
     */
    public View mapChoicePanel;

    /**
     * Map selection radio button group
     */
    public RadioGroup mapRadioGroup;

    /**
     * PL map selection radio button
     */
    public RadioButton plRadio;

    /**
     * EU map selection radio button
     */
    public RadioButton euRadio;

    /**
     * Layout visible during loading screen
     */
    public View progressBar;

    /**
     * Layout representing the network loading error
     */
    public View networkPanel;

    /**
     * Text in the layout of network error
     */
    public TextView networkMessageText;

    /**
     * Button leading to the EULA acceptance screen
     */
    public Button conditionButton;

    /**
     * Download from server button for situation of connection error
     */
    public View reloadButton;

    /**
     * Layout of the map installation selection for the device memory
     */
    public View deviceMemoryPanel;

    /**
     * Text in the layout representing the device memory
     */
    public TextView memoryDescText;

    /**
     * Text representing the device memory size
     */
    public TextView memorySizeText;

    /**
     * Layout of the map installation selection for the memory SD card
     */
    public View sdPanel;

    /**
     * Text representing the SD card selection option for map installation
     */
    public TextView sdDescText;

    /**
     * Text representing the SD card size
     */
    public TextView sdSizeText;

    /**
     * Layout representing the map installation and map confirmation
     */
    public View confirmPanel;

    /**
     * Map installation confirmation button
     */
    public Button confirmButton;

    /**
     * Text with the size of the data to install
     */
    public TextView installSizeText;

    /**
     * Map installation back button
     */
    public View backButton;

    /**
     * List of objects for map updates downloaded from server
     */
    public List<DownloadMapWrapper> mapWrappers = new ArrayList<>();

    /**
     * List of installation required voices
     */
    public ArrayList<DownloadItemWrapper> downloadItems = new ArrayList<>();

    /**
     * Informs whether the cancel dialog was shown
     */
    public boolean rejectDialogShown = false;

    /**
     * Flag informing whether the information activity data download was executed
     */
    public boolean dataLoaded = false;

    /**
     * List of available map items
     */
    public Collection<MapItem> mapItems;

    /**
     * Task for loading data from server
     */
    public MapLoadTask mapLoadTask;

    /**
     * Time stamp of the activity start
     */
    public long startTime;

    /**
     * Handler for messages from background task
     */
    public Handler handler;
    /**
     * Volumes read once in onCreate; bindStorageVolumes gives at most one of them to the device
     * memory panel and at most one to the SD panel.
     */
    public Collection<StorageVolume> storageVolumes;
    /**
     * Server map wrappers chosen in processDownloads. When a wrapper is null but its map item is
     * set, the radio shows only the item's name and startMapDownload builds no map updates from
     * it.
     */
    public DownloadMapWrapper plMapWrapper;
    public DownloadMapWrapper euMapWrapper;
    /**
     * Map items set from onMapItems or restored state; populateMapItems sorts each item by whether
     * its first line starts with P, so a later item of the same kind replaces an earlier one.
     */
    public MapItem plMapItem;
    public MapItem euMapItem;
    /**
     * Read by showPromoToast, which shows the promo toast only when it reports an installation
     * newer than its use.
     */
    public ReferrerPrefs promoController;

    /**
     * Bundle filled with data for activity transition
     */
    public Bundle pendingBundle;

    /**
     * Informs the Huawei offer ready status
     */
    public boolean huaweiReady = false;

    /**
     * Storage choices made in bindStorageVolumes; a null source leaves its panel hidden and is
     * skipped by updatePanels and by the direct download paths in onReset and onHwidResult.
     */
    public StorageSelectedEvent memoryMapSource;
    public StorageSelectedEvent sdMapSource;
    /**
     * Text for the DIALOG_SHOW_MESSAGE dialog; updatePanel fills it before its click listener can
     * show the dialog, and onCreateDialog reads it.
     */
    public String dialogMessage;

    /**
     * Decides what follows when loading ends. With an INSTALL_MAP_TYPE extra, onSuccess starts the
     * download itself, so only the spinner is hidden. When the task has reported readiness through
     * setHuaweiReady, the HWID request activity opens and its result comes back to onHwidResult.
     * Otherwise the download starts straight to device memory only when AppBase.isHuaweiDevice is
     * true, checkMapSelection leaves the device memory panel enabled and a device memory source
     * exists; in the other cases the spinner is hidden and the user chooses.
     */
    @Override
    public void onReset() {
        if (getIntent() != null && getIntent().hasExtra("INSTALL_MAP_TYPE")) {
            progressBar.setVisibility(View.GONE);

        } else if (huaweiReady) {

            startActivityForResult(new Intent(this, HWIDRequestActivity.class), HUAWEI_REQUEST_CODE);

        } else if (!AppBase.isHuaweiDevice() || !checkMapSelection() || memoryMapSource == null) {

            progressBar.setVisibility(View.GONE);

        } else {

            startMapDownload(memoryMapSource, null);
        }
    }

    /**
     * The message is ignored; startMapLoading retries while the 30 second window from startTime is
     * open and a connection exists, and otherwise shows the network panel.
     */
    @Override
    public void onError(String msg) {
        startMapLoading();
    }

    /**
     * Nothing is done here; results reach the screen through onSuccess and onMapItems.
     */
    @Override
    public void onFinish() {

    }

    /**
     * Returned from onRetainNonConfigurationInstance so a running MapLoadTask survives a
     * configuration change and is picked up again in onCreate.
     */
    public static class RetainedState {

        public MapLoadTask asyncTask;
    }

    /**
     * Static setter that the anonymous confirm listener uses to replace pendingBundle with a fresh
     * bundle.
     */
    public static void setSavedState(WelcomeActivity activity, Bundle bundle) {
        activity.pendingBundle = bundle;
    }

    /**
     * Points the task's callbacks at this instance. This is needed for both a new task and a
     * retained one, because cancelMapLoader detaches them before the handover. The HWID listener
     * is registered only when the intent doesn't opt out and deviceInfo reports its secondary
     * state active.
     */
    public void attachLoader() {

        if (mapLoadTask != null) {

            mapLoadTask.setDownloadListener(this);
            mapLoadTask.setMapItemsListener(this);

            if (shouldCheckHwid()) {

                if (deviceInfo.isSecondaryActive()) {
                    mapLoadTask.setHwidListener(this);
                }
            }
        }
    }

    /**
     * Checks whether the Huawei ID check is enabled for this launch
     *
     * @return true to check Huawei offer
     */
    public final boolean shouldCheckHwid() {
        // Only the presence of the welcomeNoHuaweiPromo extra matters, not its value.
        return !getIntent().hasExtra(PrefKeys.IntentExtras.welcomeNoHuaweiPromo);
    }

    /**
     * Detaches the activity and the item and download listeners before the task is handed to the
     * next instance, so callbacks that arrive during recreation don't reach this instance's views;
     * the HWID listener is left set.
     */
    public void cancelMapLoader() {

        if (mapLoadTask != null) {

            mapLoadTask.setActivity(null);
            mapLoadTask.setMapItemsListener(null);
            mapLoadTask.setDownloadListener(null);
        }
    }

    /**
     * Saves activity state
     *
     * @param bundle bundle to store state data
     */
    public void saveViewState(Bundle bundle) {

        bundle.putBoolean(HUAWEI_PROMO_READY_KEY, huaweiReady);
        // The network panel state is recorded from its visibility so restoreState can call
        // showServerUnreachable again.
        bundle.putBoolean(NETWORK_PROBLEMS_KEY, networkPanel.getVisibility() == View.VISIBLE);
        bundle.putBoolean(CANCEL_DIALOG_SHOWN_KEY, rejectDialogShown);
        bundle.putBoolean(WELCOME_DATA_LOADED_KEY, dataLoaded);

        // The collection is copied into an ArrayList because the bundle needs a parcelable list;
        // when mapItems is null the key is absent and restoreState leaves its own mapItems as it
        // was.
        if (mapItems != null) {
            ArrayList<MapItem> list = new ArrayList<>(mapItems);
            bundle.putParcelableArrayList(MAP_ITEMS_KEY, list);
        }

        // While the task still runs, only the start time is kept, so the 30 second retry window
        // continues from the original start; download items and map data are saved only after
        // loading has finished.
        if (mapLoadTask != null && !mapLoadTask.isFinished()) {

            bundle.putLong(START_ACTIVITY_TIMESTAMP_KEY, startTime);

        } else {

            bundle.putParcelableArrayList(DOWNLOAD_ITEMS_KEY, downloadItems);
            // Map wrapper and item are saved only for a radio that is still visible;
            // updateRadioVisibility hides a radio whose label is empty.
            if (euRadio != null && plRadio.getVisibility() == View.VISIBLE) {

                bundle.putParcelable(PL_MAP_KEY, plMapWrapper);
                bundle.putParcelable(PL_MAP_ITEM_KEY, plMapItem);
            }

            if (euRadio != null && euRadio.getVisibility() == View.VISIBLE) {

                bundle.putParcelable(EU_MAP_KEY, euMapWrapper);
                bundle.putParcelable(EU_MAP_ITEM_KEY, euMapItem);
            }
        }

        // The new IMSI flag is copied from the intent so it travels with the saved state into the
        // next bundle consumer, such as the download data built in startMapDownload.
        if (getIntent().hasExtra(PrefKeys.IntentExtras.newImsi)) {
            bundle.putBoolean(PrefKeys.IntentExtras.newImsi, getIntent().getBooleanExtra(PrefKeys.IntentExtras.newImsi, true));
        }
    }

    /**
     * Restores activity state
     *
     * @param bundle saved data for the activity state recreation
     */
    public void restoreState(Bundle bundle) {

        // Without saved state, the launching intent extras seed the fields, such as those put in
        // by launchWelcome; with neither, nothing is restored.
        if (bundle == null) {
            bundle = getIntent().getExtras();
            if (bundle == null) {
                return;
            }
        }

        huaweiReady = bundle.getBoolean(HUAWEI_PROMO_READY_KEY, false);
        dataLoaded = bundle.getBoolean(WELCOME_DATA_LOADED_KEY);
        rejectDialogShown = bundle.getBoolean(CANCEL_DIALOG_SHOWN_KEY, false);

        // Mirrors saveViewState: a still running task means only a start time was saved, and the
        // map and voice data will arrive through the task callbacks instead.
        if (mapLoadTask != null && !mapLoadTask.isFinished()) {

            long start = bundle.getLong(START_ACTIVITY_TIMESTAMP_KEY, 0);

            // A zero value means no stamp was saved, so the time taken in onCreate or by
            // showServerUnreachable is kept.
            if (0 != start) {
                startTime = start;
            }

        } else {

            // Map items are applied first, giving plain name labels; wrapper labels set below then
            // replace them with labels that include the download size.
            ArrayList<MapItem> list = bundle.getParcelableArrayList(MAP_ITEMS_KEY);

            if (list != null) {

                mapItems = list;
                populateMapItems();
            }

            if (shouldHideProgressOnRestore()) {
                progressBar.setVisibility(View.GONE);
            }

            downloadItems = bundle.getParcelableArrayList(DOWNLOAD_ITEMS_KEY);

            plMapWrapper = bundle.getParcelable(PL_MAP_KEY);
            euMapWrapper = bundle.getParcelable(EU_MAP_KEY);
            euMapItem = bundle.getParcelable(EU_MAP_ITEM_KEY);
            MapItem pl_m = bundle.getParcelable(PL_MAP_ITEM_KEY);
            plMapItem = pl_m;

            // A wrapper takes precedence over an item: with a wrapper, the label shows the map
            // plus voice size; with only an item, it shows the item's name and the on-disk text.
            // refreshPlPanel acts only when the PL radio is checked.
            if (plMapWrapper == null && pl_m != null) {

                SpannableString pl = buildRadioLabel(pl_m.firstLine(), 0, plRadio);

                plRadio.setText(pl);
                refreshPlPanel();

            } else if (plMapWrapper != null) {

                plRadio.setText(buildSizeLabel(plMapWrapper, plRadio));
                refreshPlPanel();
            }

            if (euMapWrapper == null && euMapItem != null) {

                SpannableString eu = buildRadioLabel(euMapItem.firstLine(), 0, euRadio);

                euRadio.setText(eu);
                refreshEuPanel();

            } else if (euMapWrapper != null) {

                SpannableString eu = buildSizeLabel(euMapWrapper, euRadio);

                euRadio.setText(eu);
                refreshEuPanel();
            }

            // Runs last so that a radio left with an empty label is hidden and the other radio
            // checked.
            updateRadioVisibility();
        }

        // A saved network problem takes priority over the spinner; the spinner is shown again only
        // when the welcome data had not finished loading.
        if (bundle.getBoolean(NETWORK_PROBLEMS_KEY, false)) {

            showServerUnreachable();

        } else if (!dataLoaded) {

            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads map data from server
     */
    public static void retryLoad(WelcomeActivity activity) {
        // Static entry used by the reload button's listener.
        activity.startMapLoading();
    }

    /**
     * Restarts the data loading if the connection is available and the activity was started less than 30 seconds ago,
     * otherwise shows the network error
     */
    private void startMapLoading() {

        // Example: with startTime 10 000 ms, a retry at 35 000 ms passes 35 000 < 40 000 and
        // starts a new task. At 41 000 ms the network panel is shown, and showServerUnreachable
        // resets startTime, which gives the next retry another 30 seconds.
        if (NetworkUtils.isConnected()) {

            long currentTime = System.currentTimeMillis();

            if (currentTime < startTime + 30 * 1000) {

                // A new task is created each time because an AsyncTask instance runs only once; it
                // is run on the shared thread pool executor.
                mapLoadTask = new MapLoadTask(this, this, shouldSkipMapLoad());
                attachLoader();

                mapLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                networkPanel.setVisibility(View.GONE);
                return;
            }
        }

        showServerUnreachable();
    }

    /**
     * Sets parameters for network connectivity problems handling
     */
    public void showServerUnreachable() {

        // Resetting the start time opens a new 30 second window for the reload button.
        startTime = System.currentTimeMillis();

        // network problems
        String networkText = AppResources.getString(R.string.s_mapregister_dlg_err_server_unreachable)
                + ' ' + AppResources.getString(R.string.s_check_internet_connection);

        networkMessageText.setText(networkText);

        progressBar.setVisibility(View.GONE);
        networkPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Selects a map depending on possibility to start the download
     *
     * @return true if the device memory panel is enabled for the selected map
     */
    public boolean checkMapSelection() {

        // Acts only when a PL wrapper or item exists. If PL wasn't checked, it is selected first,
        // and that refresh sets the device memory panel's enabled state. If the panel is disabled
        // and PL had just been selected, EU is selected instead, but false is still returned. If
        // PL was already checked, the panel state from the last refresh is used.
        if (hasSelectedMap()) {

            boolean hasPl = isPlChecked();

            if (!hasPl) {
                selectPlMap();
            }

            if (deviceMemoryPanel.isEnabled()) {
                return true;

            } else {

                if (!hasPl) {
                    selectEuMap();
                }
            }
        }

        return false;
    }

    /**
     * Returns false once amWelcomeScreen is set, which markWelcomeShown does. It also returns
     * false when INSTALL_MAP_TYPE is requested, or when Play licensing is enabled on a device
     * whose secondary flag is off and for which AppBase.isHuaweiDevice is false. Otherwise it
     * returns true only for the non-online build.
     */
    public static boolean shouldShowWelcome(Bundle extras, DualStateFlags deviceInfo) {

        if (PreferenceStore2.getDefaultPrefs().getBoolean("amWelcomeScreen", false)) {
            return false;
        }

        if (null != extras && extras.containsKey("INSTALL_MAP_TYPE")) {
            return false;

        } else if (PlayLicenseManager.canPlayEnabled() && !deviceInfo.isSecondaryActive() && !AppBase.isHuaweiDevice()) {
            return false;
        }

        return !AppBase.isOnlineVersion();
    }

    /**
     * Reached through the main-looper handler from onMapItems, so the radio labels change on the
     * UI thread whichever thread delivers the items.
     */
    public void populateMapItems() {

        if (plRadio != null || euRadio != null) {

            for (MapItem item : mapItems) {

                // Items whose first line starts with P go to the PL radio and all others to the EU
                // radio. They are given size 0, so in the non-online build the label shows the
                // on-disk text rather than a size.
                if (item.firstLine().startsWith("P")) {

                    SpannableString pl = buildRadioLabel(item.firstLine(), 0, plRadio);

                    plRadio.setText(pl);
                    refreshPlPanel();

                    plMapItem = item;

                } else {

                    SpannableString eu = buildRadioLabel(item.firstLine(), 0, euRadio);

                    euRadio.setText(eu);
                    refreshEuPanel();

                    euMapItem = item;
                }
            }
        }
    }

    /**
     * Tint for the loading spinner applied in bindViews; subclasses may return another color.
     */
    public int getProgressColor() {
        return Color.WHITE;
    }

    /**
     * Shows chosen map downloading information with the availble space
     */
    public void refreshPlPanel() {
        refreshPanel(true);
    }

    /**
     * Show EU map downloading component and background components
     */
    public void refreshEuPanel() {
        refreshPanel(false);
    }

    /**
     * Shows downloading information with the availble space
     *
     * @param isPl true for Poland map, false for Europe map
     */
    public final void refreshPanel(boolean isPl) {

        // A refresh for a radio that isn't checked is ignored, so relabelling the other map leaves
        // the panels showing the current choice.
        if (isPl && !isPlChecked() || !isPl && !isEuChecked()) {
            return;
        }

        DownloadItemWrapper map = isPl ? plMapWrapper : euMapWrapper;

        // With no wrapper in the non-online build there is nothing to download, so only the
        // confirm panel is shown.
        if (map == null && !AppBase.isOnlineVersion()) {

            installSizeText.setVisibility(View.GONE);
            updatePanels(true, 0);

        } else {

            if (!AppBase.isOnlineVersion()) {

                // Example: a 800 MB map and 50 MB of voices give an install size label of 850 MB.
                long totalSize = getTotalDownloadSize();
                String installSize = String.format(AppResources.getString(R.string.s_map_to_install_size),
                        ExternalStorageUtil.formatSize(map.getSize() + totalSize));

                installSizeText.setVisibility(View.VISIBLE);
                installSizeText.setText(installSize);
            }

            // In the online build the map size is left out here, and updatePanel adds its own
            // allowance of download size and minimum free space.
            long sizeToCompare = 0;

            if (!AppBase.isOnlineVersion()) {
                sizeToCompare = map.getSize();
            }

            updatePanels(false, sizeToCompare + getTotalDownloadSize());
        }
    }

    @Override
    public void onStart2() {
        // Start callback from the task; it shows the spinner while loading.
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Called from onCreate only on a launch with neither saved state nor extras; it clears
     * amRestoreState and switches premium mode to medium quality.
     */
    public void clearRestoreFlag() {

        PreferenceStore2.putValue("amRestoreState", Boolean.FALSE);
        PremiumModeSettings.Companion.getInstance().enableWithMediumQuality();
    }

    /**
     * Informs whether PL map is selected
     *
     * @return true if PL map is selected
     */
    public boolean isPlMapSelected() {
        // Any other checked id, including -1 when nothing is checked, is treated as EU by
        // startMapDownload.
        return mapRadioGroup.getCheckedRadioButtonId() == R.id.map_pl_30_play;
    }

    /**
     * Updates the storage panels or shows only the confirmation panel
     *
     * @param storageEmpty true when there is no map to install, only the confirmation panel is shown
     * @param mapSize      size of the data to install
     */
    public final void updatePanels(boolean storageEmpty, long mapSize) {

        // With nothing to install, both storage panels are hidden and only the confirm panel is
        // shown.
        if (storageEmpty) {

            deviceMemoryPanel.setVisibility(View.GONE);
            sdPanel.setVisibility(View.GONE);
            confirmPanel.setVisibility(View.VISIBLE);

        } else {

            // A null source leaves its panel untouched, so a panel that bindStorageVolumes kept
            // hidden stays hidden.
            if (memoryMapSource != null) {

                deviceMemoryPanel.setVisibility(View.VISIBLE);
                updatePanel(deviceMemoryPanel, memoryMapSource.getVolume(),
                        mapSize, memorySizeText, memoryDescText);
            }

            if (sdMapSource != null) {

                sdPanel.setVisibility(View.VISIBLE);
                updatePanel(sdPanel, sdMapSource.getVolume(), mapSize, sdSizeText, sdDescText);
            }

            confirmPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isMapRequired() {
        return false;
    }

    /**
     * Updates panel view and associated information with the available space on storage
     *
     * @param panel       base layout
     * @param volume      description of the storage
     * @param mapSize     size of the map
     * @param sizeText    size of storage text
     * @param captionText storage caption text
     */
    public final void updatePanel(View panel, StorageVolume volume, long mapSize, TextView sizeText, TextView captionText) {


        if (AppBase.isOnlineVersion()) {

            long totalDownloadsSize = getTotalDownloadSize();
            // The native minimum is given in megabytes and is converted to bytes here. Example: a
            // minimum of 500 gives 524 288 000 bytes added to the required size.
            long minFreeSpaceMB = Automapa.getOnlineMinAvailableSpaceToAllowDownloadsMB() * 1024 * 1024;

            mapSize += totalDownloadsSize + minFreeSpaceMB;
        }

        // The required size is compared with the volume's free space.
        boolean showNotInsufficientSpace = volume.getFreeSpace() < mapSize;

        // A panel is enabled only when the volume is writable and has at least mapSize free;
        // exactly equal free space is enough because the test is a strict less-than.
        if (StorageAccess.canWrite(AppBase.getAppCtx(), volume)
                && !showNotInsufficientSpace
                ) {
            panel.setEnabled(true);

            // Clearing the listeners removes any handler left from an earlier refresh in which the
            // volume was full or not writable.
            sizeText.setOnClickListener(null);
            captionText.setOnClickListener(null);

            sizeText.setClickable(false);
            captionText.setClickable(false);

        } else {

            panel.setEnabled(false);

            // When both checks fail, lack of space takes priority, so the not-enough-space toast
            // listener is attached instead of the write error dialog.
            if (showNotInsufficientSpace) {

                sizeText.setOnClickListener(noSpaceClickListener);
                captionText.setOnClickListener(noSpaceClickListener);

            } else {

                // The message template gets the volume label with the storage root removed.
                // Example: label "/mnt/sd/Card" with path "/mnt/sd" gives "/Card", and the leading
                // slash is then dropped to give "Card".
                dialogMessage = AppResources.getString(R.string.can_write_to_sdcard_msg);

                // strip the storage root from the path
                String label = volume.getLabel().replace(volume.getPath(), "");

                if (label.startsWith("/")) {
                    label = label.substring(1);
                }

                dialogMessage = String.format(dialogMessage, label);

                View.OnClickListener writeErrorListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Shows the message dialog built in onCreateDialog, whose text comes from
                        // dialogMessage.
                        DialogLauncher.INSTANCE.openWelcome();
                        showDialog(DIALOG_SHOW_MESSAGE);
                    }
                };

                sizeText.setOnClickListener(writeErrorListener);
                captionText.setOnClickListener(writeErrorListener);
            }
        }
    }

    /**
     * Listener informing that no storage space is available
     */
    public View.OnClickListener noSpaceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // the listener is set on the size and caption texts of a panel
            boolean isDeviceMemory = v == memorySizeText || v == memoryDescText;

            if (isDeviceMemory) {
                DialogLauncher.INSTANCE.showWelcomeDialog();
            } else {
                DialogLauncher.INSTANCE.showWelcome();
            }

            String storageType;

            if (isDeviceMemory) {
                storageType = getString(R.string.am_config_configuration_storage_device_memory);

            } else {
                storageType = getString(R.string.am_config_configuration_storage_memory_card);
            }

            // The storage name is formatted into the not-enough-space message, which is shown as a
            // long toast.
            String message = String.format(getString(R.string.s_loader_error_not_enough_space),
                    storageType);

            Toast.makeText(AppBase.getAppCtx(), message, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Returns configuration activity body layout
     *
     * @return configuration activity body layout
     */
    public int getLayoutId() {
        // Subclasses may return another layout; bindViews tolerates missing buttons but uses the
        // radios and panels directly.
        return R.layout.configuration_new_welcome;
    }

    /**
     * Returns Eula layout Class for activity transition
     *
     * @return layout Class
     */
    public Class<?> getEulaClass() {
        return ConfigurationEulaActivity.class;
    }

    /**
     * Returns Download activity layout Class for activity transition
     *
     * @return Download activity layout Class
     */
    public Class<?> getDownloadClass() {
        return DownloadActivity.class;
    }

    /**
     * Returns Download activity layout extras bundle
     *
     * @return Download activity layout extras bundle
     */
    public Bundle getExtraBundle() {
        // A null bundle opens the EULA activity with no extras.
        return null;
    }

    /**
     * Informs whether the map choice does not come from this screen
     *
     * @return true if the map was set before
     */
    public boolean isMapPreselected() {
        // Returning false makes startMapDownload record amWelcomeMapWasSetAtWelcomeScreen and
        // makes onBackPressed clear the operator and the storage settings.
        return false;
    }

    /**
     * Informs whether the map loading task should skip loading of the maps
     *
     * @return true to skip loading
     */
    public boolean shouldSkipMapLoad() {
        // Passed to every MapLoadTask this screen creates.
        return false;
    }

    /**
     * Finds the views of the layout and sets their listeners
     */
    public void bindViews() {

        // Listeners are attached only to views that exist, so a layout from getLayoutId may leave
        // out the condition, reload, confirm and back buttons.
        backgroundLayout = findViewById(R.id.backgroundLayout);

        mapChoicePanel = findViewById(R.id.panel_map_to_choose);
        mapRadioGroup = findViewById(R.id.map_to_choose);

        plRadio = findViewById(R.id.map_pl_30_play);
        euRadio = findViewById(R.id.map_eu_30_play);

        progressBar = findViewById(R.id.progressBar);
        networkPanel = findViewById(R.id.networkPanel);
        networkMessageText = findViewById(R.id.networkPanelMessage);
        conditionButton = findViewById(R.id.condition_btn);

        if (conditionButton != null) {

            conditionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onConfirmClicked();
                }
            });
        }

        reloadButton = findViewById(R.id.btn_reload);

        if (reloadButton != null) {

            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryLoad(WelcomeActivity.this);
                }
            });
        }

        // This local shadows the progressBar field: it is the spinner inside the loading layout
        // and is tinted here, while the field is the whole loading layout.
        ProgressBar progressBar = findViewById(R.id.progress_bar_spinner);

        if (progressBar != null) {
            progressBar.getIndeterminateDrawable().setColorFilter(getProgressColor(), PorterDuff.Mode.MULTIPLY);
        }

        deviceMemoryPanel = findViewById(R.id.device_memory);

        memoryDescText = findViewById(R.id.device_memory_desc);
        memorySizeText = findViewById(R.id.device_memory_size);

        sdPanel = findViewById(R.id.device_sd);

        sdDescText = findViewById(R.id.device_sd_desc);
        sdSizeText = findViewById(R.id.device_sd_size);

        installSizeText = findViewById(R.id.map_to_install_size);

        confirmPanel = findViewById(R.id.panel_confirm);
        confirmButton = findViewById(R.id.confirm_btn);

        if (confirmButton != null) {

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A fresh pendingBundle and a disabled button keep a second tap from starting
                    // another download. A null source makes the path come from
                    // AppSettings2.getMapsRoot.
                    setSavedState(WelcomeActivity.this, new Bundle());
                    getConfirmButton(WelcomeActivity.this).setEnabled(false);

                    startMapDownload(null, null);
                }
            });
        }

        backButton = findViewById(R.id.bar_back);

        if (backButton != null) {

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public static Button getConfirmButton(WelcomeActivity activity) {
        return activity.confirmButton;
    }

    /**
     * Replaces the icon of the PL map radio button
     */
    public void hidePlPlayIcon() {
        // Used by updateRadioVisibility when only the PL map is left; it replaces the left
        // drawable and clears the other sides.
        plRadio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_radio_hide, 0, 0, 0);
    }

    /**
     * Replaces the icon of the Europe map radio button
     */
    public void hideEuPlayIcon() {
        euRadio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_radio_hide, 0, 0, 0);
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    /**
     * Reached from the confirm button of the reject dialog; it clears the operator before
     * finishing.
     */
    private void exitApp() {

        OperatorUtils.clearOperator();
        finish();
    }

    public void finishActivity() {
        finish();
    }

    /**
     * State is saved into pendingBundle before the EULA opens, so onRestart can restore the screen
     * on return. A EULA result of 1 finishes this activity in onActivityResult.
     */
    public void onConfirmClicked() {

        pendingBundle = new Bundle();
        saveViewState(pendingBundle);

        startEula();
    }

    /**
     * Checks map selection and starts whole installation process
     *
     * @param source selected storage, or null
     * @param extras optional bundle
     */
    public void startMapDownload(StorageSelectedEvent source, Bundle extras) {

        // Any checked id other than the PL radio means EU, and the stored region and map directory
        // follow from that choice.
        final boolean isPlMap = isPlMapSelected();
        final DownloadMapWrapper mapWrapper = isPlMap ? plMapWrapper : euMapWrapper;

        String mapDir;

        if (isPlMap) {
            LicenseManager.storeRegion("PL");
            mapDir = "Polska";

        } else {
            LicenseManager.storeRegion("EU");
            mapDir = "Europe";
        }

        PreferenceStore2.putValue("currentMapDir", mapDir);

        // downloadFullMapName is stored only when there is a map wrapper to download or in the
        // online build.
        if (mapWrapper != null || AppBase.isOnlineVersion()) {
            PreferenceStore2.putValue("downloadFullMapName", mapDir);
        }

        Bundle data = new Bundle();

        if (extras != null) {
            data.putAll(extras);
        }

        // The current state goes into the data passed on, so the next activity receives the voice
        // and map data saved there.
        saveViewState(data);
        ArrayList<UpdateInfo> updates = null;

        // Map updates come only from a server wrapper; a map item alone yields none, and the
        // source destination is applied only to these updates.
        if (mapWrapper != null) {

            updates = collectUpdateInfos(isPlMap, mapWrapper);
            applyMapSource(updates, source);
        }

        StringBuilder path = new StringBuilder();

        // With no source, the maps root from settings is used, and an exception there leaves the
        // path empty. With a source, the path is built from the volume label. Example: label
        // "/mnt/sd" gives "/mnt/sd/" followed by defaultConfigValue and "/Maps", and "/Polska" is
        // appended below.
        if (source == null) {

            String directory = null;

            try {
                directory = AppSettings2.getMapsRoot();

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(directory)) {
                path.append(directory);
            }

        } else {

            path.append(source.getVolume().getLabel()).
                    append('/').append(PrefKeys.StaticConfig.defaultConfigValue).append("/Maps");
        }

        // An empty root falls back to the map item's second line as the whole path, with no
        // directory appended; with no item either, the path stays empty.
        if (TextUtils.isEmpty(path.toString())) {

            // fall back to the path of the map item

            if (isPlMap && plMapItem != null) {
                path.append(plMapItem.secondLine());

            } else if (!isPlMap && euMapItem != null) {
                path.append(euMapItem.secondLine());
            }

        } else {
            path.append('/').append(mapDir);
        }

        // The chosen map is activated with a path built from the directory name and the path
        // above.
        MapItem mapItem = new MapItem(mapDir, path.toString());

        MapItemCache.activateMap(mapItem, false);

        // This flag counts only map updates; voice updates added below don't change it.
        boolean requestMaps = updates != null && !updates.isEmpty();
        data.putBoolean(PrefKeys.IntentExtras.requestForMapDownload, requestMaps);

        // Voice updates get the chosen destination first, are then marked private, and are
        // appended after the map updates.
        if (!downloadItems.isEmpty()) {

            if (updates == null) {
                updates = new ArrayList<>();
            }

            applyMapSourceToDownloads(source);
            markUpdatesPrivate();
            addDownloadUpdates(updates);
        }

        if (updates != null && !updates.isEmpty()) {
            data.putParcelableArrayList("UPDATE_INFO_ARRAY_TO_DOWNLOAD", updates);
        }

        // markWelcomeShown always returns true, so the internet check is launched on every call.
        boolean showLiveDriveWarning = markWelcomeShown(data);

        onMapSetDone();

        if (!isMapPreselected()) {
            PreferenceStore2.putValue("amWelcomeMapWasSetAtWelcomeScreen", Boolean.TRUE);
        }

        if (showLiveDriveWarning) {
            launchInternetCheck(data);
        }
    }

    /**
     * Empty hook, called after the welcome flag is stored and before the download is launched.
     */
    public void onMapSetDone() {
    }

    /**
     * Sets amWelcomeScreen, which makes shouldShowWelcome return false from then on, and updates
     * the warning reminder from the vehicle setting. The bundle isn't used.
     */
    public boolean markWelcomeShown(Bundle data) {

        PreferenceStore2.putValue("amWelcomeScreen", Boolean.TRUE);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        showLiveDriveWarning(preferences);

        return true;
    }

    /**
     * A missing setting counts as true, which selects the no-reminder call.
     */
    private void showLiveDriveWarning(SharedPreferences preferences) {

        boolean shareEnabled = preferences.getBoolean(SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey, true);
        if (shareEnabled) {
            AppBase.noReminderLiveDriveWarning();
        } else {
            AppBase.reminderLiveDriveWarning();
        }
    }

    /**
     * The dialog receives the download activity's class name in EXTRA_ACTIVITY_TO_RUN; the
     * no-history and clear-top flags keep it off the back stack.
     */
    public final void launchInternetCheck(Bundle data) {

        data.putString("EXTRA_ACTIVITY_TO_RUN", getDownloadClass().getName());

        ActivityLauncher.launch(this, CheckInternetConnectionDialog.class, true,
                data, Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Appends every update of every voice item, in list order.
     */
    private void addDownloadUpdates(ArrayList<UpdateInfo> updates) {

        for (DownloadItemWrapper wrapper : downloadItems) {
            updates.addAll(wrapper.getUpdateInfos());
        }
    }

    /**
     * Marks every update of every queued voice item as a private download.
     */
    private void markUpdatesPrivate() {

        for (DownloadItemWrapper wrapper : downloadItems) {

            ArrayList<UpdateInfo> info = wrapper.getUpdateInfos();

            for (UpdateInfo updateInfo : info) {
                updateInfo.setPrivateDownload();
            }
        }
    }

    /**
     * Skipped in the online build, so there voice updates keep the destinations they came with.
     */
    public final void applyMapSourceToDownloads(StorageSelectedEvent source) {

        if (!AppBase.isOnlineVersion()) {

            for (DownloadItemWrapper wrapper : downloadItems) {
                applyMapSource(wrapper.getUpdateInfos(), source);
            }
        }
    }

    /**
     * The list is copied so that appending voice updates later doesn't change the wrapper's own
     * list, but the UpdateInfo objects are shared and are marked in place. Each update is marked
     * as a return; PL updates are marked synchronized and EU updates protected.
     */
    private ArrayList<UpdateInfo> collectUpdateInfos(boolean isPlMap, DownloadMapWrapper mapWrapper) {

        ArrayList<UpdateInfo> updates = new ArrayList<>(mapWrapper.getUpdateInfos());

        for (UpdateInfo update : updates) {

            update.setReturn();

            if (isPlMap) {
                update.setSynchronized();
            } else {
                update.setProtected();
            }
        }

        return updates;
    }

    /**
     * Applies map download source on given map
     *
     * @param updateInfos   collection with update information objects
     * @param mapItemSource map item with source information
     */
    public final void applyMapSource(ArrayList<UpdateInfo> updateInfos, StorageSelectedEvent mapItemSource) {

        // A null source leaves all destinations unchanged. On an internal volume every update is
        // redirected to its label; on other volumes only updates used for the map file list or
        // checked ones are redirected.
        if (mapItemSource != null) {

            String label = mapItemSource.getVolume().getLabel();

            for (UpdateInfo updateInfo : updateInfos) {

                if (mapItemSource.getVolume().isInternal()
                        || updateInfo.isUseForMapFileList()
                        || updateInfo.isChecked()) {
                    updateInfo.updateDestination(label);
                }
            }
        }
    }

    /**
     * Action to perform when back button was pressed
     */
    @Override
    public void onBackPressed() {

        // Unless the map came preselected, leaving the screen exits, clears the operator and
        // clears the map and base volume settings before the normal back handling.
        if (!isMapPreselected()) {
            ExitHandler.exit();
            OperatorUtils.clearOperator();

            cleanupMapStorage();
        }

        super.onBackPressed();
    }

    /**
     * Clears the map and base volume settings
     */
    public final void cleanupMapStorage() {

        // Clears both the map volume and the base volume settings.
        AppSettings2.clearMapVolume();
        AppSettings2.clearBaseVolume();
    }

    /**
     * Informs whether a PL map is available
     */
    public final boolean hasSelectedMap() {
        // True when a PL map can be offered, from either a server wrapper or a map item;
        // checkMapSelection acts only in that case.
        return plMapWrapper != null || plMapItem != null;
    }

    /**
     * Creates dialog
     *
     * @param id dialog identifier
     * @return dialog
     */
    @Override
    public Dialog onCreateDialog(int id) {

        // The message dialog takes its text from dialogMessage; the OK button and cancelling both
        // go through dismissInfoDialog.
        if (DIALOG_SHOW_MESSAGE == id) {

            final Dialog dlg = new Dialog(this);

            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(R.layout.info_dlg);
            Button okButton = (Button) dlg.findViewById(R.id.dialogButtonOK);

            TextView messageText = (TextView) dlg.findViewById(R.id.text);
            messageText.setText(dialogMessage);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissInfoDialog();
                }
            });

            dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissInfoDialog();
                }
            });

            return dlg;

        } else if (171 == id) {

            // The other id handled here builds the reject question dialog and sets
            // rejectDialogShown, which saveViewState persists.
            rejectDialogShown = true;

            final Dialog dlgCancel = new Dialog(this);
            dlgCancel.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlgCancel.setContentView(R.layout.info_dlg);
            dlgCancel.findViewById(R.id.main_layout).setBackgroundColor(Color.BLACK);

            int fontColor = getResources().getColor(R.color.whitesmoke);
            TextView message = (TextView) dlgCancel.findViewById(R.id.text);
            message.setTextColor(fontColor);

            String confirm = AppResources.getString(R.string.am_config_welcome_reject_question);

            message.setText(confirm);

            Button ok = (Button) dlgCancel.findViewById(R.id.dialogButtonOK);
            ok.setText(R.string.am_config_welcome_reject_question_confirm);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitApp();
                }
            });

            Button cancel = (Button) dlgCancel.findViewById(R.id.dialogButtonCancel);
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Cancel uses the dialog's back handling, which cancels the dialog and leaves
                    // the screen open.
                    dlgCancel.onBackPressed();
                }
            });

            return dlgCancel;
        }

        // Any other id gets no dialog.
        return null;
    }

    /**
     * Dismisses the message dialog by its id; used by both its OK button and its cancel listener.
     */
    public final void dismissInfoDialog() {
        dismissDialog(DIALOG_SHOW_MESSAGE);
    }

    /**
     * The missing-super lint check is suppressed because setup goes through super.initActivity
     * rather than a direct super.onCreate call.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection runs before anything else so injected members are ready for the steps below.
        AndroidInjection.inject(this);

        super.initActivity(savedInstanceState, false);

        // The moment from which the 30 second retry window in startMapLoading is measured.
        startTime = System.currentTimeMillis();

        // Handler on the main looper with this activity as its callback, used by onMapItems to
        // move work onto the UI thread.
        handler = new Handler(getMainLooper(), this);

        setContentView(getLayoutId());

        // Intent extras stand in for saved state; clearRestoreFlag runs only on a plain launch
        // with neither.
        if (savedInstanceState == null) {

            savedInstanceState = getIntent().getExtras();

            if (savedInstanceState == null) {
                clearRestoreFlag();
            }
        }

        // Views are bound before the storage panels, the task and restoreState, all of which touch
        // them.
        bindViews();
        storageVolumes = ExternalStorageUtil.getStorageVolumes();

        bindStorageVolumes();

        // A task retained across a configuration change is reused rather than starting a second
        // load; the ASYNC_TASK_COMPLETED_KEY extra suppresses a new load entirely.
        Object retainer = getLastNonConfigurationInstance();

        if (retainer instanceof RetainedState) {

            RetainedState state = (RetainedState) retainer;
            mapLoadTask = state.asyncTask;
            attachLoader();

        } else if (!getIntent().getBooleanExtra(ASYNC_TASK_COMPLETED_KEY, false)) {

            mapLoadTask = new MapLoadTask(this, this, shouldSkipMapLoad());
            attachLoader();

            mapLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // Restoring after the task setup lets restoreState tell whether a task is still running.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        showPromoToast();

        cleanupDelegate();
    }

    public final void showPromoToast() {

        // After the toast the referrer is marked as used.
        if (promoController.isInstallationNewerThanUse()) {

            String promoMessage = "Witaj w promocji " + promoController.getUseInformation();

            Context context = AppBase.getAppCtx();
            Toast.makeText(context, promoMessage, Toast.LENGTH_LONG).show();

            promoController.markReferrerUsed();
        }
    }

    public void bindStorageVolumes() {

        // Both panels start hidden, and showFreeSpace claims a panel only while it is hidden. So
        // the first non-removable volume takes the device memory panel, the first removable one
        // takes the SD panel, and later volumes of the same kind are ignored.
        deviceMemoryPanel.setVisibility(View.GONE);
        sdPanel.setVisibility(View.GONE);

        for (StorageVolume volume : storageVolumes) {

            boolean isRemovable = volume.isRemovable();

            if (showFreeSpace(volume, !isRemovable, deviceMemoryPanel, memorySizeText, memoryDescText)) {

                memoryMapSource = new StorageSelectedEvent(volume, false);
                deviceMemoryPanel.setOnClickListener(memoryClickListener);

            } else if (showFreeSpace(volume, isRemovable, sdPanel, sdSizeText, sdDescText)) {

                sdMapSource = new StorageSelectedEvent(volume, false);
                sdPanel.setOnClickListener(sdClickListener);
            }
        }

        // Each radio refreshes the panels only when it becomes checked, so the false event from
        // the radio being unchecked is ignored.
        plRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton parent, boolean checked) {

                if (checked) {
                    refreshPlPanel();
                }
            }
        });

        euRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton parent, boolean checked) {

                if (checked) {
                    refreshEuPanel();
                }
            }
        });
    }

    public void startEula() {
        // Opens the EULA activity for a result under TEXT_AGREEMENT_REQUEST_CODE, handled in
        // onActivityResult.
        ActivityLauncher.startForResult(this, getEulaClass(), TEXT_AGREEMENT_REQUEST_CODE, getExtraBundle());
    }

    /**
     * Returns true only when it claims the panel. The bold span starts at the caption's length, so
     * it covers the separating space and the free-space value.
     */
    public final boolean showFreeSpace(StorageVolume volume, boolean condition, View panel, TextView sizeText, TextView captionText) {

        if (panel.getVisibility() == View.GONE && condition) {

            panel.setVisibility(View.VISIBLE);

            String caption = AppResources.getString(R.string.am_download_free_space);
            String freeSpace = ExternalStorageUtil.getFreeSpaceFormatted(volume.getPath());

            SpannableString size = new SpannableString(caption + ' ' + freeSpace);
            size.setSpan(new StyleSpan(Typeface.BOLD), caption.length(), size.length(), 0);

            sizeText.setText(size);

            return true;
        }

        return false;
    }

    public View.OnClickListener memoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Tapping the device memory panel starts the download to that volume.
            DialogLauncher.INSTANCE.showWelcomeDeviceMemory();
            startMapDownload(memoryMapSource, null);
        }
    };

    public View.OnClickListener sdClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Tapping the SD panel starts the download to that volume.
            DialogLauncher.INSTANCE.showWelcomeSdCard();
            startMapDownload(sdMapSource, null);
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // State is written before the base class saves its own state.
        saveViewState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public Object onRetainNonConfigurationInstance() {

        // The task is detached first so it can't call back into this instance's views; the task
        // itself is returned and keeps running for the next instance.
        cancelMapLoader();

        RetainedState state = new RetainedState();
        state.asyncTask = mapLoadTask;

        return state;
    }

    @Override
    public void onDestroy() {

        notifyMapReady();

        // Sets the spinner tint back to white before the base destroy.
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar_spinner);

        if (progressBar != null) {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        }

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A EULA result of 1 ends this screen; other EULA results leave it open.
        if (requestCode == TEXT_AGREEMENT_REQUEST_CODE && resultCode == 1) {
            finishActivity();

        } else if (requestCode == HUAWEI_REQUEST_CODE) {
            onHwidResult(resultCode);
        }
    }

    public final void onHwidResult(int resultCode) {

        // Result code 101 with a usable device memory selection starts the download there; any
        // other outcome only hides the spinner so the user can choose.
        if (resultCode == 101 && checkMapSelection()) {

            if (memoryMapSource != null) {

                startMapDownload(memoryMapSource, null);
                return;
            }
        }

        progressBar.setVisibility(View.GONE);
    }

    public final void selectPlMap() {

        // The explicit refresh also covers the case where PL was already checked and no change
        // event fires.
        euRadio.setChecked(false);
        plRadio.setChecked(true);

        refreshPlPanel();
    }

    public final void selectEuMap() {

        plRadio.setChecked(false);
        euRadio.setChecked(true);

        refreshEuPanel();
    }

    /**
     * Null-safe, so it also works with a layout that has no PL radio.
     */
    public boolean isPlChecked() {
        return plRadio != null && plRadio.isChecked();
    }

    public boolean isEuChecked() {
        return euRadio != null && euRadio.isChecked();
    }

    public boolean shouldHideProgressOnRestore() {
        // Subclasses may return false to keep the spinner visible after state is restored.
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {

        // What 1 is the only message used, sent by onMapItems. Returning false also lets the
        // handler's own handleMessage run.
        if (msg.what == 1) {
            populateMapItems();
        }

        return false;
    }

    @Override
    public void onMapItems(Collection<MapItem> maps) {

        // The online build ignores the server list and offers fixed Polska and Europa items.
        if (AppBase.isOnlineVersion()) {

            MapItem pl = new MapItem("Polska", "Polska");
            MapItem eu = new MapItem("Europa", "Europa");

            mapItems = new ArrayList<>();
            mapItems.add(pl);
            mapItems.add(eu);

        } else {
            mapItems = maps;
        }

        handler.sendEmptyMessage(1);
    }

    @Override
    public void onSuccess(List<DownloadItemWrapper> maps) {

        // Voices are filtered before maps are processed, so the radio labels built in
        // processDownloads include the voice sizes.
        filterDownloadItems(maps);
        processDownloads(maps);
        dataLoaded = true;

        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            // An INSTALL_MAP_TYPE of pl or eu, in any case, checks that radio, and any other value
            // keeps the current check. In every case the download then starts with no storage
            // source, as from the confirm button.
            String mapId = extras.getString("INSTALL_MAP_TYPE");

            if (mapId != null) {

                if (mapId.equalsIgnoreCase("pl")) {

                    euRadio.setChecked(false);
                    plRadio.setChecked(true);

                } else if (mapId.equalsIgnoreCase("eu")) {

                    euRadio.setChecked(true);
                    plRadio.setChecked(false);
                }

                pendingBundle = new Bundle();

                confirmButton.setEnabled(false);

                startMapDownload(null, null);
            }
        }
    }

    public void processDownloads(List<DownloadItemWrapper> maps) {

        for (DownloadItemWrapper wrapper : maps) {

            if (wrapper instanceof DownloadMapWrapper) {

                mapWrappers.add((DownloadMapWrapper) wrapper);

                DownloadMapWrapper newMapWrapper = (DownloadMapWrapper) wrapper;

                // A P map wrapper is taken when it is required or no PL item exists, and only the
                // PL radio is checked here. An E wrapper is taken under the same rule. A later
                // matching wrapper replaces an earlier one.
                if ((newMapWrapper.isRequired() || plMapItem == null) &&
                        newMapWrapper.getMapName().startsWith("P")) {

                    SpannableString pl = buildSizeLabel(wrapper, plRadio);
                    plRadio.setText(pl);
                    plMapWrapper = newMapWrapper;
                    plRadio.setChecked(true);
                    refreshPlPanel();

                } else if ((newMapWrapper.isRequired() || euMapItem == null) &&
                        newMapWrapper.getMapName().startsWith("E")) {

                    SpannableString eu = buildSizeLabel(wrapper, euRadio);
                    euMapWrapper = newMapWrapper;
                    euRadio.setText(eu);
                    refreshEuPanel();
                }
            }
        }

        updateRadioVisibility();
    }

    public void updateRadioVisibility() {

        if (plRadio != null || euRadio != null) {

            // Both radios are shown first. A radio with an empty label is then hidden, and the
            // other is checked with its play icon replaced. If both labels are empty, both end up
            // hidden with PL checked.
            plRadio.setVisibility(View.VISIBLE);
            euRadio.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(plRadio.getText())) {
                euRadio.setChecked(true);
                hideEuPlayIcon();
                plRadio.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(euRadio.getText())) {
                plRadio.setChecked(true);
                hidePlPlayIcon();
                euRadio.setVisibility(View.GONE);
            }
        }
    }

    public SpannableString buildSizeLabel(DownloadItemWrapper wrapper, RadioButton radio) {

        // The cast means only DownloadMapWrapper instances can be passed. The shown size is the
        // map plus all voices; for example, 800 MB plus 50 MB of voices shows 850 MB.
        DownloadMapWrapper mapWrapper = (DownloadMapWrapper) wrapper;
        String region = getRegionName(mapWrapper);
        long downloadSize = wrapper.getSize();

        long totalSize = downloadSize + getTotalDownloadSize();

        return buildRadioLabel(region, totalSize, radio);
    }

    public String getRegionName(DownloadMapWrapper wrapper) {

        if (wrapper.getMapName().startsWith("P")) {
            return AppBase.getStringByResId(R.string.s_country_31);

        } else {
            return AppBase.getStringByResId(R.string.europe_name);
        }
    }

    public final long getTotalDownloadSize() {

        // Sum of the sizes of all queued voice items; 0 when none are queued.
        long totalVoiceSize = 0;

        for (DownloadItemWrapper item : downloadItems) {
            totalVoiceSize += item.getSize();
        }

        return totalVoiceSize;
    }

    public SpannableString buildRadioLabel(String mapNameFromMetaData, long downloadSize, RadioButton radio) {

        String mapName;

        // Names starting with e or p, in any case, are replaced by the localized Europe or country
        // name, and others are shown as given.
        if (mapNameFromMetaData.toLowerCase().startsWith("e")) {
            mapName = AppBase.getStringByResId(R.string.europe_name);

        } else if (mapNameFromMetaData.toLowerCase().startsWith("p")) {
            mapName = AppBase.getStringByResId(R.string.s_country_31);

        } else {
            mapName = mapNameFromMetaData;
        }

        StringBuilder size = new StringBuilder();

        // In the non-online build a second line holds the size, or the on-disk text for sizes of 0
        // or less; only the map name is bold.
        if (!AppBase.isOnlineVersion()) {

            size.append('\n');

            if (downloadSize > 0) {
                size.append(ExternalStorageUtil.formatSize(downloadSize));

            } else {
                size.append(AppResources.getString(R.string.s_file_on_disk));
            }
        }

        SpannableString spannableString = new SpannableString(mapName + size.toString());

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, mapName.length(), 0);

        return spannableString;
    }

    public void filterDownloadItems(List<DownloadItemWrapper> maps) {

        // A voice item is kept when its first line contains one of VOICE_NAMES, or when its
        // language matches the system locale's ISO code ignoring case; items of other types are
        // skipped.
        Language language = Language.fromSystemLocale();

        for (DownloadItemWrapper wrapper : maps) {

            if (wrapper.getType().equals(DownloadItemWrapperType.VOICE)) {

                boolean isNaviByte = isVoiceItem(wrapper);

                if (isNaviByte) {
                    downloadItems.add(wrapper);

                } else if (language.getLocaleIsoCode().equalsIgnoreCase(wrapper.getLanguage())) {
                    downloadItems.add(wrapper);
                }
            }
        }
    }

    private boolean isVoiceItem(DownloadItemWrapper wrapper) {

        for (String naviByteName : VOICE_NAMES) {

            if (wrapper.firstLine().contains(naviByteName)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Welcome";
    }

    @Override
    public void onRestart() {

        // Restores from the bundle saved in onStop or onConfirmClicked before the base restart
        // runs; a null bundle falls back to the intent extras.
        restoreState(pendingBundle);

        super.onRestart();
    }

    @Override
    public void onStop() {

        // A fresh bundle is filled on every stop so that onRestart sees the latest state.
        pendingBundle = new Bundle();
        saveViewState(pendingBundle);

        super.onStop();
    }

    /**
     * Reported by the task through HwidListener; onReset reads it and saveViewState persists it.
     */
    @Override
    public void setHuaweiReady(boolean ready) {

        huaweiReady = ready;
    }

    public static void startWelcome(Activity activity, Bundle extras) {
        launchWelcome(activity, extras, null);
    }

    public static void launchWelcome(Activity activity, Bundle extras, SearchNavigator uiSetup) {

        boolean isPrelicensed = false;

        // An INSTALL_MAP_TYPE extra marks a prelicensed launch, which skips the splash screen
        // branch below.
        if (extras != null && extras.containsKey("INSTALL_MAP_TYPE")) {
            isPrelicensed = true;
        }

        PlayLicenseManager.resetPlayLicense();

        String licenseType = null;
        LicenseManager.LicenseFileLocation offlineLicense = null;

        // Only the online build looks up a license: a valid loaded license gives its type, and
        // otherwise a license file found by findLicenseFile supplies it.
        if (AppBase.isOnlineVersion()) {

            LicenseManager manager = LicenseManager.getOrCreateInstance();

            LicenseInfo info = manager.getLicenseInfoOrLoad();
            boolean verifiedInfo = info != null && info.isValid();

            if (verifiedInfo) {
                licenseType = info.getLicenseType();
            }

            if (licenseType == null) {

                offlineLicense = LicenseManager.findLicenseFile();

                if (offlineLicense != null) {
                    licenseType = offlineLicense.getLicenseInfo().getLicenseType();
                }
            }
        }

        if (extras == null) {
            extras = new Bundle();
        }

        Class<?> target = null;

        if (licenseType != null) {
            extras.putString(PrefKeys.IntentExtras.welcomeLicenseType, licenseType);
        }

        // When a license file was found, its content is passed in the extras.
        if (offlineLicense != null) {
            extras.putString(PrefKeys.IntentExtras.welcomeOfflineLicense, offlineLicense.getFileContent());

        } else {

            // Without a SearchNavigator, or for a prelicensed launch, this activity is the target.
            // Otherwise the splash screen starts in install mode, after a startup reset in the
            // online build, and the method returns without launching anything else.
            if (uiSetup == null || isPrelicensed) {
                target = WelcomeActivity.class;

            } else {

                if (AppBase.isOnlineVersion()) {
                    AppBase.getAppComponent().getStartupController()
                            .reset(true, true);
                }

                SplashScreenActivity.start(activity, "install");
                return;
            }
        }

        // pass the new IMSI flag on
        SharedPreferences preferences = PreferenceStore2.getPreferences();
        String key = PrefKeys.IntentExtras.newImsi;

        // Only the presence of the key is checked; the extra is set to true whatever value is
        // stored.
        if (preferences.contains(key)) {
            extras.putBoolean(key, true);
        }

        ActivityLauncher.launch(activity, target, true, extras);
    }
}
