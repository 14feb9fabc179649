/*
 * Shows the list of map downloads and updates, and reacts to one-shot events from two view models.
 * Dagger injects the wrapper fields in onCreate. initViews then binds the layout, consumes the
 * intent extras and stores three list adapters on DownloadsViewModel. setupObservers maps each
 * LiveData event to a dialog, a download-service call or finishing the screen. Back presses and
 * the bound restart callback both go through restartApp, which stops the service and restarts the
 * app unless the native library is usable and a map is loaded.
 */
package pl.galnovex.common.download.ui;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.download.DownloadWorker;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;

import unnamed.AutoMapaWrapper;
import kotlin.jvm.internal.Reflection;
import unnamed.ThemeResourceWrapper;
import unnamed.InstallOnInternalDeviceDialog;
import unnamed.BrandResourcesWrapper;
import unnamed.DeviceStorageInfo;
import pl.galnovex.common.download.DownloadServiceState;
import pl.galnovex.common.util.activity.ViewModelStoreProvider;
import pl.galnovex.common.download.model.DownloadInfo;
import unnamed.DownloadTotalInfo;
import unnamed.VoidAction;
import unnamed.MapDownloadModeViewModel;
import unnamed.SlideshowAdapter;
import dagger.android.AndroidInjection;
import unnamed.MapDownloadConfirmDialog;
import unnamed.DownloadItem;
import unnamed.DownloadActivityStatusRepository;
import unnamed.InstallOnSdCardDialog;
import unnamed.DownloadUtilWrapper;
import unnamed.ThemeViewModel;
import kotlin.Unit;
import unnamed.LongToStringConverter;
import kotlin.jvm.functions.Function1;
import unnamed.RestartApplicationWrapper;
import unnamed.DownloadFragmentBinding;
import unnamed.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.StringCallback3;
import unnamed.DownloadListAdapter;
import unnamed.BrandedDialogFragment;
import unnamed.ViewModelFactoryLambda;
import unnamed.DownloadsViewModel;
import unnamed.SearchNavigator;
import unnamed.ListenerCallback;
import unnamed.Logger4;
import unnamed.ActivityFinisher;
import unnamed.ChooseDeviceDialogFragment;
import unnamed.DownloadServiceRepository;

public final class DownloadActivity extends BaseAppCompatViewModelActivity implements ListenerCallback {
    @SuppressWarnings("unused")
    public static final Companion Companion = new Companion();
    public static final Logger4 logger = null;
    
    /**
     * Injected fields are filled by AndroidInjection in onCreate and are read only through the
     * getters below, which throw while a field is still unset.
     */
    public AutoMapaWrapper appWrapper;
    public DownloadServiceRepository downloadServiceRepository;
    public DownloadUtilWrapper downloadUtilWrapper;
    public DeviceStorageInfo diskSpaceWrapper;
    public LongToStringConverter convertSizeWrapper;
    public StringCallback3 toastWrapper;
    public RestartApplicationWrapper restartApplicationWrapper;
    public BrandResourcesWrapper brandResourcesWrapper;
    public DownloadActivityStatusRepository activityStatusRepository;
    public ThemeViewModel themeViewModel;
    public ThemeResourceWrapper themeResourceWrapper;
    
    /**
     * Each view model is created on the first getValue from this activity's ViewModelStore, so
     * later getter calls return that same instance.
     */
    public final Lazy downloadViewModel;
    public final Lazy mapViewModel;
    
    /**
     * Bound to the layout's user variable in initViews; invoking it goes through ActivityFinisher
     * to onRestartRequested and so to restartApp.
     */
    public VoidAction restartCallback;

    public DownloadActivity() {
        ViewModelProvider.AndroidViewModelFactory.Companion factoryCompanion = ViewModelProvider.AndroidViewModelFactory.Companion;
        AppBase appBase = AppBase.getAppBase();
        // AppBase must already exist: checkNotNull throws if getAppBase returns null, so the
        // activity can't be constructed before the application base is set.
        Intrinsics.checkNotNull(appBase);
        factoryCompanion.getInstance(appBase);
        mapViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MapDownloadModeViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryLambda(this));
        AppBase appBase1 = AppBase.getAppBase();
        Intrinsics.checkNotNull(appBase1);
        factoryCompanion.getInstance(appBase1);
        downloadViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DownloadsViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryLambda(this));
        DownloadActivity activity = this;
        // The lambda runs only when the callback is invoked later, so restartApp is never called
        // during construction.
        restartCallback = new ActivityFinisher(this, () -> onRestartRequested(activity));
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        // Use field injection for binding
        AndroidInjection.inject(this);
        // Proceed with setup after injection completes
        super.setupActivityWithFlag(savedInstanceState, false);
        // The status repository is cleared here and set again in onDestroy, so the two calls
        // bracket the activity's lifetime.
        getActivityStatusRepository().clear();
        getMapViewModel().onConfirmDownload();
        // Views and adapters are set up before any observer is registered, so the layout and the
        // adapters already exist when an event is first delivered.
        initViews();
        setupObservers();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        notifyDelegateResume();
        getActivityStatusRepository().set();
    }

    private void setupObservers() {
        observeDownloadsList();
        observeDeviceChoice();
        observeInstallState();
        observeOkState();
        observeMapRemoval();
        observeFailures();
        observeStatus();
        observeNativeLib();
        observeDownloadState();
        observeThemeMode();
    }

    public void observeThemeMode() {
        // Emissions of the map view model's show-message event reach ignoreEvent and have no
        // effect.
        getMapViewModel().getShowMessage().observe(this, new FunctionObserver((Function1<Boolean, Unit>) b -> ignoreEvent(b)));
    }

    public void observeDownloadState() {
        // Each pause-event emission goes to onDownloadCompleted, which finishes the screen.
        getDownloadViewModel().getPauseEvent().observe(this, new FunctionObserver((Function1<Boolean, Unit>) b -> onDownloadCompleted(this, b)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Orientation is applied again on every resume, not only on create.
        applyOrientation();
        checkMapLoaded();
    }
    
    @Override
    public void onStateChanged(DownloadServiceState newState) {
        if (logger != null) {
            logger.info("onStateChanged(" + newState + ")");
        }
    }
    
    @Override
    public void onProgress(DownloadInfo downloadState, DownloadTotalInfo totalInfo) {
        // Обработчик не требуется для данной активности
    }
    
    @Override
    public void onRetryCountdown(int progress) {
        // Обработчик не требуется для данной активности
    }
    
    @Override
    public boolean shouldCheckMap() {
        return false;
    }
    
    public boolean isGpsRequired() {
        return false;
    }
    
    @Override
    public String getSecondaryText() {
        return "Download Data List";
    }
    
    @Override
    public String getPrimaryText() {
        return null;
    }
    
    @SuppressLint("SourceLockedOrientationActivity")
    public void applyOrientation() {
        boolean isFirstInstallation = isFirstInstallation();
        // Only a first-installation launch locks the screen to sensor portrait; otherwise the
        // requested orientation is left unchanged.
        if (isFirstInstallation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    public void restartApp() {
        // Does nothing when the native library is usable and a map is loaded. In every other case
        // the download service is stopped first, and then the restart wrapper is started with this
        // activity.
        if (GpsStateAwareApplication.isNativeLibUsable() && getAppWrapper().isMapLoaded()) {
            return;
        }
        AppBase.stopDownloadService();
        getRestartApplicationWrapper().onStart(this);
    }

    public boolean shouldFinishAfterRestart() {
        // Result by case: native library not usable gives true; usable with no map loaded gives
        // true; usable with a map loaded gives false. This is the same condition under which
        // restartApp returns early.
        boolean result = true;
        try {
            if (GpsStateAwareApplication.isNativeLibUsable()) {
                if (!getAppWrapper().isMapLoaded()) {
                    return true;
                }
                result = false;
            }
        } catch (Exception e) {
            // a failed check keeps the default result
        }
        return result;
    }

    private void initViews() {
        // The layout is inflated through data binding, so the binding supplies the three
        // RecyclerViews configured below.
        DownloadFragmentBinding layoutDownloadListBinding = (DownloadFragmentBinding) DataBindingUtil.setContentView(this, R.layout.activity_download);
        layoutDownloadListBinding.setLifecycleOwner(this);
        layoutDownloadListBinding.setDownloadModel(getThemeViewModel());
        layoutDownloadListBinding.setUser(restartCallback);
        layoutDownloadListBinding.setViewModel(getDownloadViewModel());
        
        boolean switchToMaps = getIntent().getBooleanExtra("EXTRA_SWITCH_TO_MAPS", false);
        if (switchToMaps) {
            // The map view model is bound as handler only when the intent asks to switch to maps;
            // otherwise that binding variable is not set here.
            layoutDownloadListBinding.setHandler(getMapViewModel());
        }
        
        // Intent extras are handled before the lists exist; they may clear or start the download
        // service, or start a download.
        handleIntentExtras();
        setupTopList(layoutDownloadListBinding);
        setupSecondaryList(layoutDownloadListBinding);
        setupDownloadList(layoutDownloadListBinding);
        // clearPending runs before the EU-map check, so when that extra is present,
        // markSelectionPending is the later of the two calls.
        getDownloadViewModel().clearPending();
        
        // Обрабатываем запрос на скачивание карты EU
        boolean shouldDownloadEu = getIntent().getBooleanExtra("EXTRA_DOWNLOAD_EU_MAP", false);
        if (shouldDownloadEu) {
            // The extra is removed before use, so another pass over the same Intent object doesn't
            // mark the selection again.
            getIntent().removeExtra("EXTRA_DOWNLOAD_EU_MAP");
            getDownloadViewModel().markSelectionPending();
        }
    }

    public void setupTopList(DownloadFragmentBinding layoutDownloadListBinding) {
        // A one-row horizontal grid, so the slideshow scrolls sideways.
        layoutDownloadListBinding.currentImages.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        // The adapter is stored on the view model and read back from it, so the RecyclerView uses
        // the instance the view model holds.
        getDownloadViewModel().setSlideShowAdapter(createThemeAdapter(layoutDownloadListBinding));
        layoutDownloadListBinding.currentImages.setAdapter(getDownloadViewModel().getSlideShowAdapter());
    }

    public SlideshowAdapter createThemeAdapter(DownloadFragmentBinding layoutDownloadListBinding) {
        return new SlideshowAdapter(layoutDownloadListBinding.getLifecycleOwner(), getThemeViewModel());
    }

    public void pauseDownload() {
        getDownloadServiceRepository().pauseDownload();
    }

    public void setupSecondaryList(DownloadFragmentBinding layoutDownloadListBinding) {
        layoutDownloadListBinding.downloadPanel.setLayoutManager(new GridLayoutManager(this, 1));
        // downloadPanel and updates each get their own DownloadListAdapter built from the same
        // inputs; this one is stored as the first adapter, the one in setupDownloadList as the
        // second.
        getDownloadViewModel().setFirstAdapter(createDownloadAdapter(layoutDownloadListBinding));
        layoutDownloadListBinding.downloadPanel.setAdapter(getDownloadViewModel().getFirstAdapter());
    }

    public void setupDownloadList(DownloadFragmentBinding layoutDownloadListBinding) {
        layoutDownloadListBinding.updates.setLayoutManager(new GridLayoutManager(this, 1));
        getDownloadViewModel().setSecondAdapter(createDownloadAdapter(layoutDownloadListBinding));
        layoutDownloadListBinding.updates.setAdapter(getDownloadViewModel().getSecondAdapter());
    }

    public void handleIntentExtras() {
        // Each extra is read and then removed, so a later pass over the same Intent skips it.
        // Cleaning runs before starting, so with both extras set the service is stopped and then
        // started again.
        if (getIntent().getBooleanExtra("EXTRA_CLEAN_REPOSITORY", false)) {
            cleanRepository();
            getIntent().removeExtra("EXTRA_CLEAN_REPOSITORY");
        }

        if (getIntent().getBooleanExtra("EXTRA_START_DOWNLOAD_SERVICE", false)) {
            startDownloadService();
            getIntent().removeExtra("EXTRA_START_DOWNLOAD_SERVICE");
        }

        if (getIntent().getBooleanExtra("EXTRA_START_DOWNLOAD_MISSING_FILES", false)) {
            getDownloadViewModel().startDownload();
            getIntent().removeExtra("EXTRA_START_DOWNLOAD_MISSING_FILES");
        }
        
        if (getIntent().getBooleanExtra("EXTRA_CONTINUE_UPDATE", false)) {
            // This extra is only consumed; nothing else here reacts to it.
            getIntent().removeExtra("EXTRA_CONTINUE_UPDATE");
        }

        // Offline mode follows the first-installation extra, which is read without being removed.
        getDownloadViewModel().setOfflineMode(isFirstInstallation());
    }

    public boolean isFirstInstallation() {
        return getIntent().getBooleanExtra("EXTRA_RUN_FOR_FIRST_INSTALLATION", false);
    }

    private void showDialog(androidx.fragment.app.DialogFragment dialog, String tag) {
        // Any fragment already under this tag is removed in the same transaction that adds the new
        // dialog, so at most one dialog per tag is shown. The back-stack entry lets Back undo the
        // transaction, and DialogFragment.show(ft, tag) commits it.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        dialog.show(ft, tag);
    }

    public void observeStatus() {
        getDownloadViewModel().getDownloadStartEvent().observe(this, new FunctionObserver((Function1<Boolean, Unit>) b -> onStartDownloadRequested(this, b)));
    }

    public DownloadListAdapter createDownloadAdapter(DownloadFragmentBinding layoutDownloadListBinding) {
        // Each call returns a new adapter; its lifecycle owner comes from the binding, which
        // initViews set to this activity.
        return new DownloadListAdapter(
            layoutDownloadListBinding.getLifecycleOwner(),
            getThemeViewModel(),
            getConvertSizeWrapper(),
            getDownloadViewModel(),
            getToastWrapper(),
            getBrandResourcesWrapper()
        );
    }

    public void observeMapRemoval() {
        getDownloadViewModel().getInsufficientSpaceEvent().observe(this, new FunctionObserver((Function1<Boolean, Unit>) b -> onRemoveMapRequested(this, b)));
    }

    public boolean isDownloadWorkerRunning() {
        return DownloadWorker.helper.isRunning();
    }

    private void startDownloadService() {
        AppBase.startDownloadService();
    }

    public void downloadUpdates(List<UpdateInfo> updatesToInstall) {
        // Updates are saved before the service starts; an empty list is still saved, and the
        // service still starts.
        getDownloadUtilWrapper().saveUpdates(updatesToInstall);
        startDownloadService();
    }

    public void observeOkState() {
        getDownloadViewModel().getNoInternetEvent().observe(this, new FunctionObserver((Function1<Boolean, Unit>) b -> onInstallOnSdCardRequested(this, b)));
    }

    public void observeInstallState() {
        getDownloadViewModel().getNotEnoughSpaceEvent().observe(this, new FunctionObserver((Function1<Boolean, Unit>) b -> onInstallOnInternalDeviceRequested(this, b)));
    }

    public void showInstallSdDialog() {
        InstallOnSdCardDialog dialog = new InstallOnSdCardDialog();
        // Both install dialogs receive the brand, theme and disk-space wrappers; the remove-map
        // dialog below receives no disk-space wrapper.
        dialog.setBrandResources(getBrandResourcesWrapper());
        dialog.setThemeResources(getThemeResourceWrapper());
        dialog.setDiskSpace(getDiskSpaceWrapper());
        showDialog(dialog, "INSTALL_ON_SD_CARD_DIALOG_TAG");
    }

    public void showInstallInternalDialog() {
        InstallOnInternalDeviceDialog dialog = new InstallOnInternalDeviceDialog();
        dialog.setBrandResources(getBrandResourcesWrapper());
        dialog.setThemeResources(getThemeResourceWrapper());
        dialog.setDiskSpace(getDiskSpaceWrapper());
        showDialog(dialog, "INSTALL_ON_INTERNAL_DEVICE_DIALOG_TAG");
    }

    public void startUpdate() {
        List<UpdateInfo> updates = getUpdatesToInstall();
        downloadUpdates(updates);
    }

    public List<UpdateInfo> getUpdatesToInstall() {
        // Map items are collected before update items. Example: map items A (selected, two infos)
        // and B (not selected), then update item C (selected, one info), give three infos: A's
        // two, then C's one.
        ArrayList<UpdateInfo> result = new ArrayList<>();
        collectUpdates(getDownloadViewModel().getMapItems(), result);
        collectUpdates(getDownloadViewModel().getUpdateItems(), result);
        return result;
    }

    public void collectUpdates(List<DownloadItem> items, List<UpdateInfo> target) {
        // Item order is kept, and duplicates across items aren't filtered; a selected item with no
        // update infos adds nothing.
        for (DownloadItem item : items) {
            if (item.isSelected()) {
                target.addAll(item.getUpdateInfos());
            }
        }
    }

    public void observeDeviceChoice() {
        getDownloadViewModel().getNoSpaceEvent().observe(this, new FunctionObserver((Function1<Boolean, Unit>) b -> onChooseDeviceRequested(this, b)));
    }

    public void showChooseDeviceDialog() {
        ChooseDeviceDialogFragment dialog = new ChooseDeviceDialogFragment();
        showDialog(dialog, "CHOOSE_DEVICE_FOR_DOWNLOAD_DIALOG_TAG");
    }

    public void observeDownloadsList() {
        // A downloads-complete emission goes to startUpdate, which saves the selected updates and
        // starts the service.
        getDownloadViewModel().getDownloadsCompleteEvent().observe(this, new FunctionObserver((Function1<Boolean, Unit>) b -> onStartUpdateRequested(this, b)));
    }

    /**
     * This wires the pause event (the pause button) to pauseDownload.
     */
    public void observeFailures() {
        // The retry event is routed to onImportRequested, which pauses the download through the
        // service repository.
        getDownloadViewModel().getRetryEvent().observe(this, new FunctionObserver((Function1<Boolean, Unit>) b -> onImportRequested(this, b)));
    }

    public void showRemoveMapDialog() {
        BrandedDialogFragment dialog = new MapDownloadConfirmDialog();
        dialog.setBrandResources(getBrandResourcesWrapper());
        dialog.setThemeResources(getThemeResourceWrapper());
        showDialog(dialog, "REMOVE_MAP_AND_RESTART_DIALOG_TAG");
    }

    public void observeNativeLib() {
        // The download-started event leads to onStopDownloadRequested, which clears the repository
        // and stops the service.
        getDownloadViewModel().getDownloadStartedEvent().observe(this, new FunctionObserver((Function1<Boolean, Unit>) b -> onStopDownloadRequested(this, b)));
    }

    public void cleanRepository() {
        // The repository is cleared before the service is stopped.
        getDownloadServiceRepository().clear();
        AppBase.stopDownloadService();
    }

    public void startDownloadOrService() {
        // A running worker is resumed rather than started a second time; otherwise the service is
        // started.
        if (isDownloadWorkerRunning()) {
            getDownloadServiceRepository().resumeDownload();
        } else {
            startDownloadService();
        }
    }

    @Override
    public void onBackPressed() {
        // restartApp runs before the default back handling, so the service may be stopped and a
        // restart begun before the activity finishes.
        restartApp();
        super.onBackPressed();
    }

    /**
     * When the field is still unset, its name is passed to Intrinsics.throwUninitializedPropertyAccessException and null is returned.
     * The other injected getters follow the same pattern.
     */
    public AutoMapaWrapper getAppWrapper() {
        AutoMapaWrapper result = appWrapper;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appWrapper");
        // Intrinsics.throwUninitializedPropertyAccessException always throws, so this line is not
        // reached.
        return null;
    }

    public ThemeResourceWrapper getThemeResourceWrapper() {
        ThemeResourceWrapper result = themeResourceWrapper;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("themeResourceWrapper");
        return null;
    }

    public ThemeViewModel getThemeViewModel() {
        ThemeViewModel result = themeViewModel;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("themeViewModel");
        return null;
    }

    public BrandResourcesWrapper getBrandResourcesWrapper() {
        BrandResourcesWrapper result = brandResourcesWrapper;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("brandResourcesWrapper");
        return null;
    }

    public RestartApplicationWrapper getRestartApplicationWrapper() {
        RestartApplicationWrapper result = restartApplicationWrapper;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("restartApplicationWrapper");
        return null;
    }

    public LongToStringConverter getConvertSizeWrapper() {
        LongToStringConverter result = convertSizeWrapper;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("convertSizeWrapper");
        return null;
    }

    public DownloadUtilWrapper getDownloadUtilWrapper() {
        DownloadUtilWrapper value = downloadUtilWrapper;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("downloadUtilWrapper");
        return null;
    }

    public StringCallback3 getToastWrapper() {
        StringCallback3 result = toastWrapper;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toastWrapper");
        return null;
    }

    public DeviceStorageInfo getDiskSpaceWrapper() {
        DeviceStorageInfo result = diskSpaceWrapper;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("diskSpaceWrapper");
        return null;
    }

    public DownloadServiceRepository getDownloadServiceRepository() {
        DownloadServiceRepository result = downloadServiceRepository;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("downloadServiceRepository");
        return null;
    }

    public DownloadActivityStatusRepository getActivityStatusRepository() {
        DownloadActivityStatusRepository result = activityStatusRepository;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("downloadActivityStatusRepository");
        return null;
    }

    public DownloadsViewModel getDownloadViewModel() {
        // The first call creates the view model in this activity's store; the cast matches the
        // class given to ViewModelLazy in the constructor.
        return (DownloadsViewModel) downloadViewModel.getValue();
    }

    public MapDownloadModeViewModel getMapViewModel() {
        return (MapDownloadModeViewModel) mapViewModel.getValue();
    }

    public static final class Companion {

        /**
         * The class has no members, and its private constructor leaves the static Companion field
         * as the only instance.
         */
        private Companion() {
        }
    }

    // Observer callbacks
    public static Unit onChooseDeviceRequested(DownloadActivity activity, Boolean value) {
        // Every callback below ignores its Boolean value, so any emission, true or false, triggers
        // the action.
        activity.showChooseDeviceDialog();
        return Unit.INSTANCE;
    }

    public static Unit onInstallOnInternalDeviceRequested(DownloadActivity activity, Boolean value) {
        activity.showInstallInternalDialog();
        return Unit.INSTANCE;
    }

    public static Unit onRemoveMapRequested(DownloadActivity activity, Boolean value) {
        activity.showRemoveMapDialog();
        return Unit.INSTANCE;
    }

    public static Unit onStartUpdateRequested(DownloadActivity activity, Boolean value) {
        activity.startUpdate();
        return Unit.INSTANCE;
    }

    public static Unit onDownloadCompleted(DownloadActivity activity, Boolean value) {
        // The screen is finished in every case. If the debug ignore-version flag is on, it is
        // reset first and a long toast tells the user. When shouldFinishAfterRestart is true, the
        // splash screen is also shown through the component's navigator.
        Logger4 log = logger;
        if (log != null) {
            log.info("observeCompletedDownload triggered");
        }
        boolean ignoringVersion = DebugProperties.getInstance().isUpdateMapIgnoringVersion();
        if (log != null) {
            log.info("DownloadActivity: observeCompletedDownload triggered, ignoring version mode: " + ignoringVersion);
        }
        if (ignoringVersion) {
            if (log != null) {
                log.info("DownloadActivity: Disabling update map ignoring version mode after download completion");
            }
            DebugProperties.getInstance().resetMapIgnoringVersion();
            // The flag is read again after the reset only to log the resulting value.
            boolean stillIgnoringVersion = DebugProperties.getInstance().isUpdateMapIgnoringVersion();
            if (log != null) {
                log.info("DownloadActivity: After disabling, update map ignoring version mode: " + stillIgnoringVersion);
            }
            Toast.makeText(activity,
                    "Map update completed - 'Update map ignoring version' mode has been automatically disabled", Toast.LENGTH_LONG)
                    .show();
        }
        // Example: native library usable but no map loaded gives true, so the splash screen
        // follows finish; with a map loaded, only finish runs.
        if (activity.shouldFinishAfterRestart()) {
            activity.finish();
            SearchNavigator navigator = activity.getComponent();
            navigator.showSplashScreen(true, false, true);
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    public static Unit ignoreEvent(Boolean value) {
        return Unit.INSTANCE;
    }

    public static void onRestartRequested(DownloadActivity activity) {
        // Reached from restartCallback; it returns void because it backs a plain callback rather
        // than an observer.
        activity.restartApp();
    }

    public static Unit onImportRequested(DownloadActivity activity, Boolean value) {
        activity.pauseDownload();
        return Unit.INSTANCE;
    }

    public static Unit onStopDownloadRequested(DownloadActivity activity, Boolean value) {
        activity.cleanRepository();
        return Unit.INSTANCE;
    }

    public static Unit onStartDownloadRequested(DownloadActivity activity, Boolean value) {
        activity.startDownloadOrService();
        return Unit.INSTANCE;
    }

    public static Unit onInstallOnSdCardRequested(DownloadActivity activity, Boolean value) {
        activity.showInstallSdDialog();
        return Unit.INSTANCE;
    }
}
