/*
 * Backs a downloads screen, turning streams from the update list manager, the download service
 * repository and the slideshow presenter into LiveData flags, texts and one-shot events for the
 * UI. The constructor subscribes to every stream on the io scheduler and receives results on the
 * main thread. Ready and pending lists replace mapItems and updateItems and are pushed into the
 * first and second list adapters. Four flags (processing, paused, completed, error) record the
 * current download phase, and onActionClicked reads them to pick start, pause, resume or cancel.
 * Before a download starts, the size helpers compare the selected items against the disk figures,
 * and requestDownload either starts it or posts one space-related event.
 */
package unnamed;

import pl.galnovex.common.download.DownloadServiceState;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.io.FilesKt;

import pl.galnovex.automapa.R;
import pl.galnovex.common.configuration.model.MapItem;
import pl.galnovex.common.download.model.DownloadInfo;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.mvvm.LiveDataViewModel;

public class DownloadsViewModel extends LiveDataViewModel {

    /**
     * Shows updateItems; it stays null until setSecondAdapter is called, so every use of it is
     * null-checked.
     */
    public DownloadListAdapter secondAdapter;
    /**
     * Set to true by onDownloadCompleted; clearPending only acts while it is true, and
     * updateDownloadEnabled treats it like an active processing state.
     */
    public boolean paused;
    /**
     * Read only by canStartImmediately, where it skips the selection and storage checks once
     * hasEnoughSpace passes.
     */
    public boolean forceStart;
    /**
     * The previous service state, so that a repeated COMPLETED emission runs the completion
     * handling only once.
     */
    public DownloadServiceState lastState;
    /**
     * Set by checkEmptyLists when both lists are empty; updateAdapters clears it and starts the
     * download when the next non-empty list arrives.
     */
    public boolean deferredEmpty;
    /**
     * Shows mapItems; it may be null, and setFirstAdapter seeds it with any items already loaded.
     */
    public DownloadListAdapter firstAdapter;
    public SlideshowAdapter slideShowAdapter;
    /**
     * Set by markRefreshPending and consumed by resumePendingDownload when the next pending list
     * loads.
     */
    public boolean refreshPending;
    /**
     * Set by markSelectionPending and cleared by resumeSelection only once a matching item is
     * found.
     */
    public boolean selectionPending;
    /**
     * While true, status texts are left unchanged, pausing is refused, progress stays hidden, and
     * the start and item checks pass immediately.
     */
    public boolean offlineMode;
    public final UpdateListManager downloadRepository;
    public final BrandResourcesWrapper brandResources;
    public final DeviceStorageInfo diskSpace;
    public final LongToStringConverter sizeConverter;
    public final StateQuery networkState;
    public final DownloadServiceRepository downloadService;
    public final SlideshowPresenter slideShowRepository;
    public MutableLiveData<String> diskPath;
    public MutableLiveData<String> diskStats;
    public final MutableLiveData<Boolean> hasSpaceState;
    public final MutableLiveData<Boolean> sizeVisible;
    public final MutableLiveData<Boolean> showDownloadButton;
    /**
     * One-shot signals posted to the screen; requestDownload posts at most one of the download,
     * space and internet events per call.
     */
    public final SingleLiveEvent<Boolean> downloadsCompleteEvent;
    public final SingleLiveEvent<Boolean> noSpaceEvent;
    public final SingleLiveEvent<Boolean> notEnoughSpaceEvent;
    public final SingleLiveEvent<Boolean> noInternetEvent;
    public final SingleLiveEvent<Boolean> insufficientSpaceEvent;
    public final SingleLiveEvent<Boolean> retryEvent;
    public final SingleLiveEvent<Boolean> downloadStartEvent;
    public final SingleLiveEvent<Boolean> downloadStartedEvent;
    public final SingleLiveEvent<Boolean> pauseEvent;
    public final SingleLiveEvent<Boolean> selectedState;
    /**
     * processingState, getPausedState, completedState and errorState together encode the download
     * phase, and onActionClicked tests them in that order.
     */
    public final MutableLiveData<Boolean> progressVisible;
    public final MutableLiveData<Boolean> processingState;
    public final MutableLiveData<Boolean> getPausedState;
    public final MutableLiveData<Boolean> enabledState;
    public final MutableLiveData<Boolean> completedState;
    public final MutableLiveData<Boolean> errorState;
    public final MutableLiveData<Boolean> clearState;
    public final MutableLiveData<Boolean> listNotEmpty;
    public final MutableLiveData<Boolean> actionEnabled;
    public final MutableLiveData<Boolean> cancelAvailable;
    public final MutableLiveData<String> titleText;
    public final MutableLiveData<String> sizeText;
    /**
     * Null when a progress event carries no totals.
     */
    public final MutableLiveData<Integer> percentValue;
    public final MutableLiveData<String> statusText;
    public final MutableLiveData<Boolean> errorVisible;
    public final MutableLiveData<Boolean> retryVisible;
    public final MutableLiveData<Boolean> selectionVisible;
    public final MutableLiveData<Boolean> downloadEnabled;
    public final MutableLiveData<SlideShowModel> selectedMapItem;
    /**
     * Derived from selectedMapItem through Transformations.map, so it changes whenever a new slide
     * model is posted.
     */
    public final LiveData<RoundedBitmapDrawable> selectedPicture;
    public final MutableLiveData<Boolean> progressShown;
    public final MutableLiveData<Boolean> hasSelectedItems;
    public final MutableLiveData<String> subtitleText;
    /**
     * Replaced as a whole by each ready-items emission and cleared by clearPending; the size and
     * selection helpers read it.
     */
    public List<DownloadItem> mapItems;
    /**
     * Replaced as a whole by each pending-list emission and read together with mapItems in every
     * size sum.
     */
    public List<DownloadItem> updateItems;
    /**
     * Insertion-ordered with no duplicates; onItemSelected adds only items that need an update or
     * are required, and nothing in this class removes them.
     */
    public final Set<DownloadItemViewModel> selectedItems;
    /**
     * Built once in the constructor from the provider's map items; the space checks scan it in
     * this order.
     */
    public final List<MapItemEntry> mapRows;
    /**
     * Stays null when the provider throws NoSuchElementException.
     */
    public MapItem currentMapItem;

    /**
     * Stores the collaborators, creates every LiveData before any subscription can deliver into
     * it, builds the map rows, and only then starts the observers.
     */
    public DownloadsViewModel(UpdateListManager downloadRepository, BrandResourcesWrapper brandResourcesWrapper, DeviceStorageInfo diskSpaceWrapper, LongToStringConverter convertSizeWrapper, StateQuery networkWrapper, DownloadServiceRepository downloadServiceRepository, SlideshowPresenter slideShowRepository, ProviderRegistry appSchedulers, MapItemProvider availableMapItemsProvider) {
        super(appSchedulers);
        this.downloadRepository = downloadRepository;
        this.brandResources = brandResourcesWrapper;
        this.diskSpace = diskSpaceWrapper;
        this.sizeConverter = convertSizeWrapper;
        this.networkState = networkWrapper;
        this.downloadService = downloadServiceRepository;
        this.slideShowRepository = slideShowRepository;
        this.diskPath = new MutableLiveData<>();
        this.diskStats = new MutableLiveData<>();
        this.hasSpaceState = new MutableLiveData<>();
        this.sizeVisible = new MutableLiveData<>();
        this.showDownloadButton = new MutableLiveData<>();
        this.downloadsCompleteEvent = new SingleLiveEvent<>();
        this.noSpaceEvent = new SingleLiveEvent<>();
        this.notEnoughSpaceEvent = new SingleLiveEvent<>();
        this.noInternetEvent = new SingleLiveEvent<>();
        this.insufficientSpaceEvent = new SingleLiveEvent<>();
        this.retryEvent = new SingleLiveEvent<>();
        this.downloadStartEvent = new SingleLiveEvent<>();
        this.downloadStartedEvent = new SingleLiveEvent<>();
        this.pauseEvent = new SingleLiveEvent<>();
        this.selectedState = new SingleLiveEvent<>();
        this.progressVisible = new MutableLiveData<>();
        this.processingState = new MutableLiveData<>();
        this.getPausedState = new MutableLiveData<>();
        // The only LiveData created with a value; onDownloadStarted turns it off in offline mode.
        this.enabledState = new MutableLiveData<>(true);
        this.completedState = new MutableLiveData<>();
        this.errorState = new MutableLiveData<>();
        this.clearState = new MutableLiveData<>();
        this.listNotEmpty = new MutableLiveData<>();
        this.actionEnabled = new MutableLiveData<>();
        this.cancelAvailable = new MutableLiveData<>();
        this.titleText = new MutableLiveData<>();
        this.sizeText = new MutableLiveData<>();
        this.percentValue = new MutableLiveData<>();
        this.statusText = new MutableLiveData<>();
        this.errorVisible = new MutableLiveData<>();
        this.retryVisible = new MutableLiveData<>();
        this.selectionVisible = new MutableLiveData<>();
        this.downloadEnabled = new MutableLiveData<>();
        this.selectedMapItem = new MutableLiveData<>();
        // The mapping runs each time a new model is set on selectedMapItem, pulling its picture.
        this.selectedPicture = Transformations.map(selectedMapItem, SlideShowModel::getPicture);
        this.progressShown = new MutableLiveData<>();
        this.hasSelectedItems = new MutableLiveData<>();
        this.subtitleText = new MutableLiveData<>();
        this.mapItems = new ArrayList<>();
        this.updateItems = new ArrayList<>();
        this.selectedItems = new LinkedHashSet<>();
        // Gives the cancel control a defined false value before the loading stream first emits.
        this.cancelAvailable.setValue(false);

        Iterable<MapItem> availableItems = availableMapItemsProvider.getMapItems();
        // Presizes the list when the provider returns a Collection, otherwise starts with capacity
        // 10.
        List<MapItemEntry> rows = new ArrayList<>(availableItems instanceof Collection ? ((Collection<?>) availableItems).size() : 10);
        for (MapItem item : availableItems) {
            // Each row takes its two display lines from the map item and starts with its flag
            // false.
            rows.add(new MapItemEntry(item, item.firstLine(), item.secondLine(), false));
        }
        this.mapRows = rows;
        try {
            // A missing current map item is not an error here; the field just stays null.
            this.currentMapItem = availableMapItemsProvider.getMapItem();
        } catch (NoSuchElementException ignored) {
            // no current map item available
        }

        // When the repository reports paused, loading is restarted before the observers subscribe,
        // so they receive its results.
        if (this.downloadRepository.getPaused()) {
            this.downloadRepository.startLoadingTask();
        }
        // List and space observers are set up before the slideshow stream.
        startObservers();
        observeStatusChanges();
    }

    /**
     * Loads slides on the io scheduler and hands each model to onSlideShowLoaded on the main
     * thread.
     */
    public final void observeStatusChanges() {
        slideShowRepository.getSlideStream()
            .observeOn(MainThreadSchedulers.getMainThreadScheduler())
            .subscribeOn(Schedulers.io())
            .subscribe(this::onSlideShowLoaded);
    }

    /**
     * Ready maps, pending updates, space errors and the loading flag come first, then the service
     * streams in observeAll.
     */
    public final void startObservers() {
        observeReadyItems();
        observeDownloadList();
        observeSpaceState();
        observeNetworkState();
        observeAll();
    }

    /**
     * Mirrors the repository's loading observable straight into cancelAvailable.
     */
    public final void observeNetworkState() {
        addDisposable(downloadRepository.getLoadingObservable()
            .observeOn(MainThreadSchedulers.getMainThreadScheduler())
            .subscribeOn(Schedulers.io())
            .subscribe(cancelAvailable::setValue));
    }

    /**
     * Subscribes to the service's status, state, retry countdown and size streams.
     */
    public final void observeAll() {
        observeDownloadStatus();
        observeStateChanges();
        observeRetryCountdown();
        observeFreeSpace();
    }

    /**
     * Each non-null size collection is converted with DownloadServiceItems.from and passed to the
     * repository; null emissions are dropped.
     */
    public final void observeFreeSpace() {
        downloadService.observeSizes()
            .observeOn(MainThreadSchedulers.getMainThreadScheduler())
            .subscribeOn(Schedulers.io())
            .subscribe(collection -> {
                if (collection != null) {
                    addDownloads(DownloadServiceItems.from(collection));
                }
            });
    }

    /**
     * A null collection is ignored, leaving the repository's previous service items in place.
     */
    public final void addDownloads(Collection<DownloadServiceItem> downloadServiceItems) {
        if (downloadServiceItems != null) {
            downloadRepository.setServiceItems(downloadServiceItems);
        }
    }

    /**
     * Each countdown value goes to showRetryCountdown, which ignores values that are not positive.
     */
    public final void observeRetryCountdown() {
        downloadService.observeRetryCountdown()
            .observeOn(MainThreadSchedulers.getMainThreadScheduler())
            .subscribeOn(Schedulers.io())
            .subscribe(this::showRetryCountdown);
    }

    /**
     * Every service state is routed through handleDownloadStatus, which also records it as
     * lastState.
     */
    public final void observeStateChanges() {
        addDisposable(downloadService.observeServiceState()
            .observeOn(MainThreadSchedulers.getMainThreadScheduler())
            .subscribeOn(Schedulers.io())
            .subscribe(this::handleDownloadStatus));
    }

    /**
     * Pending lists fill the second adapter via onDownloadListLoaded.
     */
    public final void observeDownloadList() {
        addDisposable(downloadRepository.getPendingObservable()
            .observeOn(MainThreadSchedulers.getMainThreadScheduler())
            .subscribeOn(Schedulers.io())
            .subscribe(this::onDownloadListLoaded));
    }

    /**
     * Each emission is handed to onSpaceStateChanged, which acts only on true.
     */
    public final void observeSpaceState() {
        addDisposable(downloadRepository.getErrorObservable()
            .observeOn(MainThreadSchedulers.getMainThreadScheduler())
            .subscribeOn(Schedulers.io())
            .subscribe(this::onSpaceStateChanged));
    }

    /**
     * Splits each progress event into its info and totals for onProgressUpdate.
     */
    public final void observeDownloadStatus() {
        downloadService.observeStatus()
            .observeOn(MainThreadSchedulers.getMainThreadScheduler())
            .subscribeOn(Schedulers.io())
            .subscribe(progress -> onProgressUpdate(progress.getInfo(), progress.getTotal()));
    }

    /**
     * Ready lists fill the first adapter via onReadyItems.
     */
    public final void observeReadyItems() {
        addDisposable(downloadRepository.getReadyItemsObservable()
            .observeOn(MainThreadSchedulers.getMainThreadScheduler())
            .subscribeOn(Schedulers.io())
            .subscribe(this::onReadyItems));
    }

    /**
     * updateAdapters runs before mapItems is replaced, so a download it starts still sizes the
     * previous map list; listNotEmpty then reflects the new one.
     */
    private void onReadyItems(List<DownloadItem> items) {
        DownloadListAdapter adapter = firstAdapter;
        if (adapter != null) {
            adapter.setDownloads(items);
        }
        updateAdapters(items);
        mapItems = items;
        listNotEmpty.setValue(!items.isEmpty());
        postAllStates();
        updateDownloadEnabled();
    }

    /**
     * Unlike onReadyItems, updateItems is replaced before updateAdapters runs. A pending refresh
     * and a pending selection are resumed only after the action state has been refreshed.
     */
    private void onDownloadListLoaded(List<DownloadItem> items) {
        DownloadListAdapter adapter = secondAdapter;
        if (adapter != null) {
            adapter.setDownloads(items);
        }
        updateItems = items;
        updateAdapters(items);
        actionEnabled.setValue(canComplete());
        updateDownloadEnabled();
        resumePendingDownload();
        postAllStates();
        resumeSelection();
    }

    /**
     * Only true triggers the failed state; false emissions leave the current state unchanged.
     */
    private void onSpaceStateChanged(Boolean failed) {
        if (failed) {
            showFailedState(failed);
        }
    }

    public final RecyclerView.Adapter<?> getSlideShowAdapter() {
        return slideShowAdapter;
    }

    /**
     * Initialises the new adapter with the presenter's slide count; passing null only detaches the
     * old adapter.
     */
    public final void setSlideShowAdapter(SlideshowAdapter adapter) {
        this.slideShowAdapter = adapter;
        if (adapter != null) {
            adapter.initItems(slideShowRepository.getSlideCount());
        }
    }

    /**
     * Items loaded before the adapter is attached are pushed into it at once, so it does not wait
     * for the next emission.
     */
    public final void setFirstAdapter(DownloadListAdapter adapter) {
        if (!mapItems.isEmpty()) {
            adapter.setDownloads(mapItems);
        }
        this.firstAdapter = adapter;
    }

    public final RecyclerView.Adapter<?> getFirstAdapter() {
        return firstAdapter;
    }

    /**
     * Same seeding as setFirstAdapter, but from updateItems.
     */
    public final void setSecondAdapter(DownloadListAdapter adapter) {
        if (!updateItems.isEmpty()) {
            adapter.setDownloads(updateItems);
        }
        this.secondAdapter = adapter;
    }

    public final RecyclerView.Adapter<?> getSecondAdapter() {
        return secondAdapter;
    }

    public final List<DownloadItem> getMapItems() {
        return mapItems;
    }

    public final List<DownloadItem> getUpdateItems() {
        return updateItems;
    }

    /**
     * Read by postAllStates on each state refresh.
     */
    public final String getDiskPathText() {
        return diskSpace.getFilesDirPath();
    }

    public final String getDiskStatsText() {
        return diskSpace.getLabel();
    }

    /**
     * Takes effect on the next pending-list load, through resumePendingDownload.
     */
    public final void markRefreshPending() {
        refreshPending = true;
    }

    /**
     * The flag is cleared first, so each mark causes one cancel and restart of the downloading
     * items.
     */
    public final void resumePendingDownload() {
        if (!refreshPending) {
            return;
        }
        refreshPending = false;
        downloadRepository.cancelDownloadingItems();
        startDownload();
    }

    /**
     * Percent becomes null without totals, and then the status text is left alone. The status line
     * is rewritten only when progressShown is TRUE, which onSlideShowLoaded sets. For example, a
     * total at 42 percent formats the progress template with 42.
     */
    public final void onProgressUpdate(DownloadInfo info, DownloadTotalInfo total) {
        percentValue.setValue(total != null ? Integer.valueOf(total.getProgressPercent()) : null);

        if (total != null) {
            setSizeText(total.getBytesSize());
        }

        if (Boolean.TRUE.equals(progressShown.getValue()) && percentValue.getValue() != null) {
            // postValue is used, so the text lands on a later main-thread pass.
            String template = brandResources.getString(R.string.am_download_progresss);
            String message = String.format(template, percentValue.getValue());
            statusText.postValue(message);
        }

        postAllStates();
    }

    /**
     * In offline mode the status text keeps whatever it showed before.
     */
    public final void setDownloadSelectedText() {
        if (!offlineMode) {
            statusText.setValue(brandResources.getString(R.string.download_selected));
        }
    }

    /**
     * Same offline guard as setDownloadSelectedText, but it blanks the text.
     */
    public final void clearStatusText() {
        if (!offlineMode) {
            statusText.setValue("");
        }
    }

    /**
     * Re-targets needing-update items to the path from getModel, then signals and shows the
     * started state.
     */
    public final void onStorageChanged() {
        refreshDestinationPaths();
        downloadsCompleteEvent.postValue(true);
        onDownloadStarted();
    }

    /**
     * Same as onStorageChanged, but takes the path from getVersionName.
     */
    public final void onStoragePathChanged() {
        applyStoragePath();
        downloadsCompleteEvent.postValue(true);
        onDownloadStarted();
    }

    /**
     * A null model only marks hasSelectedItems true. Otherwise the model is posted, the progress
     * text is enabled, and the adapter highlights the picture's index.
     */
    public final void onSlideShowLoaded(SlideShowModel update) {
        if (update == null) {
            hasSelectedItems.postValue(true);
            return;
        }
        selectedMapItem.postValue(update);
        hasSelectedItems.postValue(false);
        progressShown.postValue(true);
        SlideshowAdapter adapter = this.slideShowAdapter;
        if (adapter != null) {
            adapter.selectItem(update.getIndexOfPicture());
        }
    }

    /**
     * lastState is updated even for null or unhandled states. For example, COMPLETED, COMPLETED
     * runs the completion once, while COMPLETED, STARTED, COMPLETED runs it twice.
     */
    public final void handleDownloadStatus(DownloadServiceState state) {
        if (state != null) {
            switch (state) {
                case COMPLETED:
                    if (lastState != DownloadServiceState.COMPLETED) {
                        onDownloadCompleted();
                    }
                    break;
                case ERROR:
                    showErrorStatus();
                    break;
                case STARTED:
                    onDownloadStarted();
                    break;
                case PAUSED:
                    onDownloadPaused();
                    break;
                case CANCELED:
                    onDownloadFinished();
                    break;
                // Shown as a pause, but the retry control is hidden and the no-space error is
                // shown.
                case PAUSED_NOT_ENOUGH_SPACE:
                    onDownloadPaused();
                    hideRetry();
                    break;
                default:
                    break;
            }
        }
        lastState = state;
    }

    /**
     * Puts the screen back into the processing phase, so the next action click starts a download,
     * then has the repository publish its results and refreshes size and retry state.
     */
    public final void onDownloadFinished() {
        setDownloadSelectedText();
        processingState.setValue(true);
        getPausedState.setValue(false);
        completedState.setValue(false);
        errorState.setValue(false);
        progressVisible.setValue(isProgressAllowed());
        showDownloadButton.setValue(false);
        errorVisible.setValue(false);

        downloadRepository.publishResults();

        updateDownloadEnabled();
        postAllStates();
        refreshDownloadState();
    }

    /**
     * Clears every phase flag, resets the repository and marks it and this model paused, which
     * lets clearPending later reload both lists.
     */
    public final void onDownloadCompleted() {
        processingState.setValue(false);
        getPausedState.setValue(false);
        completedState.setValue(false);
        errorState.setValue(false);
        progressVisible.setValue(isProgressAllowed());
        sizeVisible.setValue(false);
        percentValue.setValue(0);
        errorVisible.setValue(false);
        pauseEvent.setValue(true);
        downloadRepository.reset();
        downloadRepository.setPaused(true);
        paused = true;
    }

    /**
     * Sets getPausedState true, so the next action click pauses; in offline mode it also disables
     * enabledState.
     */
    public final void onDownloadStarted() {
        clearStatusText();
        processingState.setValue(false);
        getPausedState.setValue(true);
        if (offlineMode) {
            enabledState.setValue(false);
        }
        completedState.setValue(false);
        errorState.setValue(false);
        progressVisible.setValue(false);
        showDownloadButton.setValue(true);
        sizeVisible.setValue(true);
        errorVisible.setValue(false);
        updateDownloadEnabled();
        postAllStates();
    }

    /**
     * Sets completedState true, so the next action click resumes; errorState becomes true only
     * when not offline, which routes a later click to cancel.
     */
    public final void onDownloadPaused() {
        processingState.setValue(false);
        getPausedState.setValue(false);
        completedState.setValue(true);
        errorState.setValue(isOnline());
        showDownloadButton.setValue(true);
        progressVisible.setValue(false);
        sizeVisible.setValue(true);
        errorVisible.setValue(false);
        clearStatusText();
        updateDownloadEnabled();
        postAllStates();
    }

    /**
     * Returns to the running phase like onDownloadStarted, but without the storage signal or the
     * offline disable.
     */
    public final void onDownloadResumed() {
        processingState.setValue(false);
        getPausedState.setValue(true);
        completedState.setValue(false);
        errorState.setValue(false);
        showDownloadButton.setValue(true);
        progressVisible.setValue(false);
        sizeVisible.setValue(true);
        clearStatusText();
        errorVisible.setValue(false);
        updateDownloadEnabled();
        postAllStates();
    }

    /**
     * The flag drives sizeVisible and clearState in both directions; only true resets the phase
     * flags and shows the error text.
     */
    public final void showFailedState(boolean failed) {
        sizeVisible.setValue(failed);
        clearState.setValue(failed);
        if (failed) {
            processingState.setValue(false);
            getPausedState.setValue(false);
            errorState.setValue(false);
            completedState.setValue(false);
            errorVisible.setValue(true);
            showErrorStatus();
        }
    }

    /**
     * Clears the failed state and restarts the repository's loading task; it always reports the
     * click as handled.
     */
    public final boolean retryDownload() {
        clearState.setValue(false);
        sizeVisible.setValue(false);
        clearStatusText();
        errorVisible.setValue(false);
        downloadRepository.startLoadingTask();
        postAllStates();
        updateDownloadEnabled();
        return true;
    }

    /**
     * Has the repository publish its results.
     */
    public final void publishDownloadResults() {
        downloadRepository.publishResults();
    }

    // Dispatches the main action button according to the current download state.
    public final boolean onActionClicked() {
        // The first flag that is true wins, so the processing phase takes precedence over paused,
        // completed and error.
        if (processingState.getValue()) {
            startDownload();
        } else if (getPausedState.getValue()) {
            pauseDownload();
        } else if (completedState.getValue()) {
            resumeDownload();
        } else if (errorState.getValue()) {
            cancelDownload();
        }
        return true;
    }

    /**
     * Always returns true, whether or not requestDownload actually started the download.
     */
    public final boolean startDownload() {
        requestDownload();
        return true;
    }

    /**
     * Returns false in offline mode without changing state; otherwise it posts retryEvent and
     * switches to the paused phase.
     */
    public final boolean pauseDownload() {
        if (offlineMode) {
            return false;
        }
        retryEvent.postValue(true);
        onDownloadPaused();
        return true;
    }

    /**
     * Posts downloadStartEvent and returns to the running phase.
     */
    public final boolean resumeDownload() {
        downloadStartEvent.postValue(true);
        onDownloadResumed();
        return true;
    }

    /**
     * Posts downloadStartedEvent and returns to the processing phase through onDownloadFinished.
     */
    public final boolean cancelDownload() {
        downloadStartedEvent.postValue(true);
        onDownloadFinished();
        return true;
    }

    /**
     * The checks run in a fixed order and the first match ends the call. For example, with 500
     * bytes selected, a used-space figure of 1000 and free space of 800, hasEnoughSpaceForAll is
     * true and only noSpaceEvent is posted. When no check matches, nothing is posted.
     */
    public final void requestDownload() {
        if (hasInsufficientSpace()) {
            return;
        }
        if (canStartImmediately()) {
            downloadsCompleteEvent.postValue(true);
            onDownloadStarted();
            return;
        }
        long selectedSpace = selectedSizeTotal();
        if (hasEnoughSpaceForAll(selectedSpace)) {
            noSpaceEvent.postValue(true);
            return;
        }
        if (hasSpaceForSmall(selectedSpace)) {
            notEnoughSpaceEvent.postValue(true);
            return;
        }
        if (hasSpaceForUpdates(selectedSpace)) {
            noInternetEvent.postValue(true);
            return;
        }
        if (hasSpaceForAllOnPath(selectedSpace)) {
            insufficientSpaceEvent.postValue(true);
        }
    }

    /**
     * Fails when hasEnoughSpace fails. Otherwise it passes for forceStart, offline mode or an
     * empty update selection, and in the remaining case passes only on non-external storage.
     */
    public final boolean canStartImmediately() {
        if (!hasEnoughSpace()) {
            return false;
        }
        if (forceStart) {
            return true;
        }
        if (offlineMode) {
            return true;
        }
        if (!hasUpdateSelection()) {
            return true;
        }
        return !diskSpace.isExternal();
    }

    public final LiveData<Boolean> getHasSpaceState() {
        return hasSpaceState;
    }

    public final LiveData<Boolean> getShowDownloadButton() {
        return showDownloadButton;
    }

    public final LiveData<Boolean> getProgressVisible() {
        return progressVisible;
    }

    public final LiveData<Boolean> getProcessingState() {
        return processingState;
    }

    public final LiveData<Boolean> getListNotEmpty() {
        return listNotEmpty;
    }

    public final LiveData<Boolean> getNoInternetEvent() {
        return noInternetEvent;
    }

    public final LiveData<Boolean> getProgressShown() {
        return progressShown;
    }

    public final LiveData<Boolean> getNotEnoughSpaceEvent() {
        return notEnoughSpaceEvent;
    }

    public final LiveData<Boolean> getPausedState() {
        return getPausedState;
    }

    public final MutableLiveData<Boolean> getSelectionVisible() {
        return selectionVisible;
    }

    public final LiveData<Boolean> getErrorVisible() {
        return errorVisible;
    }

    public final LiveData<String> getSizeText() {
        return sizeText;
    }

    public final LiveData<String> getStatusText() {
        return statusText;
    }

    public final LiveData<Boolean> getCompletedState() {
        return completedState;
    }

    public final LiveData<String> getSubtitleText() {
        return subtitleText;
    }

    public final LiveData<String> getDiskPath() {
        return diskPath;
    }

    public final LiveData<Boolean> getCancelAvailable() {
        return cancelAvailable;
    }

    public final LiveData<Boolean> getClearState() {
        return clearState;
    }

    public final LiveData<Boolean> getEnabledState() {
        return enabledState;
    }

    public final LiveData<Boolean> getErrorState() {
        return errorState;
    }

    public final LiveData<Boolean> getDownloadsCompleteEvent() {
        return downloadsCompleteEvent;
    }

    public final LiveData<Boolean> getPauseEvent() {
        return pauseEvent;
    }

    public final LiveData<Boolean> getActionEnabled() {
        return actionEnabled;
    }

    public final LiveData<Boolean> getInsufficientSpaceEvent() {
        return insufficientSpaceEvent;
    }

    public final LiveData<Boolean> getDownloadStartEvent() {
        return downloadStartEvent;
    }

    public final LiveData<String> getDiskStats() {
        return diskStats;
    }

    public final LiveData<Boolean> getRetryVisible() {
        return retryVisible;
    }

    public final LiveData<Boolean> getDownloadStartedEvent() {
        return downloadStartedEvent;
    }

    public final LiveData<Boolean> getDownloadEnabled() {
        return downloadEnabled;
    }

    public final LiveData<Boolean> getHasSelectedItems() {
        return hasSelectedItems;
    }

    public final LiveData<String> getTitleText() {
        return titleText;
    }

    public final LiveData<Boolean> getRetryEvent() {
        return retryEvent;
    }

    public final LiveData<Boolean> getSizeVisible() {
        return sizeVisible;
    }

    public final LiveData<SlideShowModel> getSelectedMapItem() {
        return selectedMapItem;
    }

    public final LiveData<RoundedBitmapDrawable> getSelectedPicture() {
        return selectedPicture;
    }

    public final LiveData<Boolean> getNoSpaceEvent() {
        return noSpaceEvent;
    }

    public final LiveData<Integer> getPercentValue() {
        return percentValue;
    }

    /**
     * Only items that need an update or are required join selectedItems. In offline mode the
     * item's switch is reset before the selection rules and size state are refreshed.
     */
    public final void onItemSelected(DownloadItemViewModel selectedItem) {
        if (selectedItem.getDownloadItem().needsUpdate() || selectedItem.getDownloadItem().isRequired()) {
            selectedItems.add(selectedItem);
        }

        if (offlineMode) {
            selectedItem.resetSwitch();
        }

        handleSelectionChange(selectedItem);
        refreshDownloadState();
        postAllStates();
    }

    /**
     * Acts only for an item that is selected and needs an update. An update-available item
     * deselects outdated and required items in both adapters, and an outdated item deselects
     * update-available and required ones. Every tracked item then refreshes its check.
     */
    public final void handleSelectionChange(DownloadItemViewModel selectedItem) {
        if (selectedItem.getDownloadItem().isSelected() && selectedItem.getDownloadItem().needsUpdate()) {
            if (selectedItem.getDownloadItem().isUpdateAvailable()) {
                clearDownloadFlags();
            }
            if (selectedItem.getDownloadItem().isOutdated()) {
                clearSecondFlags();
            }

            for (DownloadItemViewModel item : selectedItems) {
                item.updateChecked();
            }
        }
    }

    /**
     * clearUpdate is true, so update-available and required items are deselected in both adapters.
     */
    public final void clearSecondFlags() {
        if (firstAdapter != null) {
            clearDownloadFlagsFor(firstAdapter.getDownloads(), true, false);
        }
        if (secondAdapter != null) {
            clearDownloadFlagsFor(secondAdapter.getDownloads(), true, false);
        }
    }

    /**
     * clearOutdated is true, so outdated and required items are deselected in both adapters.
     */
    public final void clearDownloadFlags() {
        if (firstAdapter != null) {
            clearDownloadFlagsFor(firstAdapter.getDownloads(), false, true);
        }
        if (secondAdapter != null) {
            clearDownloadFlagsFor(secondAdapter.getDownloads(), false, true);
        }
    }

    /**
     * Items are only ever deselected, never selected. Required items are deselected whenever
     * either flag is true.
     */
    public final void clearDownloadFlagsFor(List<DownloadItem> items, boolean clearUpdate, boolean clearOutdated) {
        for (DownloadItem itemToCheck : items) {
            if (itemToCheck.isUpdateAvailable() && clearUpdate) {
                itemToCheck.setSelected(false);
            }

            if (itemToCheck.isOutdated() && clearOutdated) {
                itemToCheck.setSelected(false);
            }

            if (((itemToCheck.isRequired() && clearUpdate) || (clearOutdated && itemToCheck.isRequired())) && (clearUpdate || clearOutdated)) {
                itemToCheck.setSelected(false);
            }
        }
    }

    /**
     * Counts only items that are selected and need an update, across both lists.
     */
    public final long selectedSizeTotal() {
        return totalSizeOf(mapItems) + totalSizeOf(updateItems);
    }

    /**
     * Zero unless storage is external and a version path is known; otherwise it sums the selected
     * items in both lists that are stored under that path.
     */
    public final long pathSizeTotal() {
        if (!diskSpace.isExternal()) {
            return 0L;
        }
        String path = diskSpace.getVersionName();
        if (path == null) {
            return 0L;
        }
        return sizeOnPath(mapItems, path) + sizeOnPath(updateItems, path);
    }

    // Sums the selected items whose destination directory lies under the given path.
    public final long sizeOnPath(List<DownloadItem> items, String target) {
        long totalSize = 0L;
        for (DownloadItem item : items) {
            if (!item.getUpdateInfos().isEmpty()) {
                File destDir = item.getUpdateInfos().get(0).getDestinationFile();
                if (FilesKt.startsWith(destDir, target) && item.isSelected()) {
                    totalSize += item.getSize();
                }
            }
        }
        return totalSize;
    }

    /**
     * Selected items under the getModel path; zero when that path is null.
     */
    public final long requiredSize() {
        String path = diskSpace.getModel();
        if (path == null) {
            return 0L;
        }
        return sizeOnPath(mapItems, path) + sizeOnPath(updateItems, path);
    }

    /**
     * Adds the two disk queries for the row's subtitle, the size for that path and the size of
     * that directory.
     */
    public final long requiredSizeFor(MapItemEntry item) {
        String path = item.getMapItem().getSubtitle();
        long fileSize = diskSpace.getSizeForPath(path);
        String dirPath = item.getMapItem().getSubtitle();
        long dirSize = diskSpace.getSizeOf(dirPath);
        return fileSize + dirSize;
    }

    /**
     * checkState true: an item counts only if it is selected and needs an update.
     */
    public final long totalSizeOf(List<DownloadItem> items) {
        return sizeOfList(items, true);
    }

    /**
     * checkState false: every selected item counts.
     */
    public final long sizeOfItems(List<DownloadItem> items) {
        return sizeOfList(items, false);
    }

    public final long sizeOfList(List<DownloadItem> items, boolean checkState) {
        long totalSize = 0L;
        for (DownloadItem item : items) {
            // && binds before ||, so a deselected item is always skipped, and an item that does
            // not need an update is skipped only under checkState. For example, with A selected,
            // needing an update, 100 bytes; B selected, not needing one, 50; and C deselected, 30,
            // the sum is 100 with checkState and 150 without.
            if (checkState && !item.needsUpdate() || !item.isSelected()) {
                continue;
            }
            totalSize += item.getSize();
        }
        return totalSize;
    }

    /**
     * True as soon as any item is selected; an empty list gives false.
     */
    public final boolean hasSelectedFlag(List<DownloadItem> items) {
        for (DownloadItem item : items) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the update list has a selection but the map list does not, and only while
     * processingState is exactly FALSE.
     */
    public final boolean hasErrorState() {
        return hasUpdatesNeedingSpace() && !hasMapsNeedingSpace();
    }

    public final boolean hasUpdatesNeedingSpace() {
        return hasMapItemsNeedingSpace(updateItems);
    }

    public final boolean hasMapsNeedingSpace() {
        return hasMapItemsNeedingSpace(mapItems);
    }

    /**
     * A null or TRUE processing state yields false without looking at the items.
     */
    public final boolean hasMapItemsNeedingSpace(List<DownloadItem> items) {
        if (Boolean.FALSE.equals(processingState.getValue())) {
            return hasSelectedFlag(items);
        }

        return false;
    }

    /**
     * True if any selected item in either list needs an update.
     */
    public final boolean hasUpdateSelection() {
        if (hasItemsMatching(this.mapItems, false, false)) {
            return true;
        }

        if (hasItemsMatching(this.updateItems, false, false)) {
            return true;
        }

        return false;
    }

    /**
     * flag1 matches selected update-available items, flag2 matches selected outdated ones, and
     * with both false a selected item needing an update matches. With both true either of the
     * first two matches.
     */
    public final boolean hasItemsMatching(List<DownloadItem> items, boolean flag1, boolean flag2) {
        for (DownloadItem item : items) {
            if (item.isSelected()) {
                if (flag1) {
                    if (item.isUpdateAvailable()) {
                        return true;
                    }
                }
                if (flag2) {
                    if (item.isOutdated()) {
                        return true;
                    }
                }
                if (!flag1 && !flag2) {
                    if (item.needsUpdate()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when a selected item in either list is update-available.
     */
    public final boolean hasEssentialItems() {
        return hasItemsMatching(this.mapItems, true, false) || hasItemsMatching(this.updateItems, true, false);
    }

    /**
     * True when a selected item in either list is outdated.
     */
    public final boolean hasSubtitleMatch() {
        return hasItemsMatching(this.mapItems, false, true) || hasItemsMatching(this.updateItems, false, true);
    }

    // Only the first map matching the selection is checked.
    public final boolean hasSpaceForAllOnPath(long totalSize) {
        final boolean polishOnly = hasEssentialItems();
        final boolean euOnly = hasSubtitleMatch();

        // A row qualifies only if it is Polish while an update-available item is selected, or EU
        // while an outdated item is selected. Rows that do not qualify are skipped, and the scan
        // stops at the first one that does.
        for (MapItemEntry entry : this.mapRows) {
            if (!entry.getMapItem().isPolish() || !polishOnly) {
                if (!entry.getMapItem().isEuropeanUnion() || !euOnly) {
                    continue;
                }
            }
            long requiredSize = requiredSizeFor(entry);
            // True when the selection is smaller than that row's required size. For example, 300
            // selected against a required 500 returns true.
            if (totalSize < requiredSize) {
                return true;
            }
            break;
        }

        return false;
    }

    /**
     * Returns the subtitle of the first row that is Polish with an update-available selection, or
     * EU with an outdated selection. With no such row, the checked Exception escapes undeclared
     * through sneakyThrow, as does anything else thrown inside.
     */
    public final String getRequiredMapPath() {
        try {
            boolean hasEssential = hasEssentialItems();
            boolean hasSubtitle = hasSubtitleMatch();

            for (MapItemEntry entry : mapRows) {
                if (entry.getMapItem().isPolish() && hasEssential) {
                    return entry.getMapItem().getSubtitle();
                }
                if (entry.getMapItem().isEuropeanUnion() && hasSubtitle) {
                    return entry.getMapItem().getSubtitle();
                }
            }
            throw new Exception("There is not any map");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean hasEnoughSpace() {
        if (totalSelectedSize() < diskSpace.getTotalSpace()) {
            // Within this branch, space is lacking if the selection under the getModel path
            // exceeds the used-space figure, or, on external storage, if the selection under the
            // version path exceeds free space.
            if (requiredSize() > diskSpace.getUsedSpace()) {
                return false;
            }
            if (diskSpace.isExternal() && pathSizeTotal() > diskSpace.getFreeSpace()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Zero bytes gives false. Otherwise both the used-space figure and free space must exceed the
     * total: with 500 selected, 1000 used and 800 free it is true, but with 400 free it is false.
     */
    public final boolean hasEnoughSpaceForAll(long totalSize) {
        boolean isFreeSpace = 0L == totalSize;

        if (isFreeSpace) {
            return false;
        } else {
            boolean freeSpace = diskSpace.getUsedSpace() > totalSize;
            if (freeSpace) {
                return diskSpace.getFreeSpace() > totalSize;
            }
        }

        return false;
    }

    /**
     * Zero bytes gives false; otherwise true only when free space exceeds the total.
     */
    public final boolean hasSpaceForUpdates(long totalSize) {
        boolean isFreeSpace = 0L == totalSize;

        if (isFreeSpace) {
            return false;
        }
        return diskSpace.getFreeSpace() > totalSize;
    }

    /**
     * Zero bytes or non-external storage gives false; otherwise it compares the used-space figure
     * with the total.
     */
    public final boolean hasSpaceForSmall(long totalSize) {
        boolean isEmptySpace = 0L == totalSize;

        if (isEmptySpace) {
            return false;
        }

        else if (!diskSpace.isExternal()) {
            return false;
        }

        return diskSpace.getUsedSpace() > totalSize;
    }

    /**
     * True only when the needing-update selection is nonzero, differs from the full selected size,
     * and hasEnoughSpace fails. For example, 100 against 150 differ, because 50 bytes are selected
     * without needing an update.
     */
    public final boolean hasInsufficientSpace() {
        long selectedSpace = selectedSizeTotal();

        boolean isReservedSpace = 0L == selectedSpace;
        if (!isReservedSpace) {
            boolean hasSelected = selectedSpace != totalSelectedSize();
            if (hasSelected && !hasEnoughSpace()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Counts every selected item regardless of update need, as the size shown to the user.
     */
    public final long totalSelectedSize() {
        long mapSize = sizeOfItems(this.mapItems);
        long updateSize = sizeOfItems(this.updateItems);
        return mapSize + updateSize;
    }

    /**
     * The size label shows only when something is selected. The status text is cleared only when
     * processingState is exactly FALSE.
     */
    public final void refreshSizeState() {
        long displaySize = this.totalSelectedSize();
        boolean hasDownloadableContent = displaySize > 0L;

        sizeVisible.setValue(hasDownloadableContent);
        setSizeText(displaySize);

        if (Boolean.FALSE.equals(processingState.getValue())) {
            clearStatusText();
        }
    }

    /**
     * Zero shows an empty label instead of a converted "0" size.
     */
    public final void setSizeText(final long sizePayloadChange) {
        if (sizePayloadChange == 0L) {
            sizeText.setValue("");
        } else {
            sizeText.setValue(sizeConverter.toDisplayString(sizePayloadChange));
        }
    }

    /**
     * The same value drives both the selection event and the selection visibility.
     */
    public final void setProcessing(boolean processing) {
        selectedState.setValue(processing);
        selectionVisible.setValue(processing);
        postAllStates();
    }

    /**
     * Uses postValue throughout, so it can run from any thread, and the values arrive on a later
     * main-thread pass.
     */
    public final void postAllStates() {
        diskPath.postValue(getDiskPathText());

        hasSpaceState.postValue(isExternalStorage());

        diskStats.postValue(getDiskStatsText());

        actionEnabled.postValue(canComplete());
    }

    /**
     * Wraps the disk wrapper's external flag, which postAllStates sends to hasSpaceState.
     */
    public final boolean isExternalStorage() {
        return diskSpace.isExternal();
    }

    public final boolean canComplete() {
        if (!mapItems.isEmpty()) {
            hasErrorState();
        }
        return true;
    }

    /**
     * Acts only after a completed download has set paused. It empties both lists, resets the UI
     * and the repository, and restarts loading before clearing the flag.
     */
    public final void clearPending() {
        if (paused) {
            mapItems.clear();
            updateItems.clear();
            resetState();
            downloadRepository.reset();
            downloadRepository.startLoadingTask();
            paused = false;
        }
    }

    /**
     * Returns every flag to the processing phase, so the next action click starts a download. It
     * also shows the retry control and the download-selected text.
     */
    public final void resetState() {
        selectionVisible.setValue(false);
        selectedState.setValue(false);
        actionEnabled.setValue(false);
        postAllStates();
        // Runs before the phase flags are reset, so its retry and error decisions use the previous
        // phase.
        refreshDownloadState();
        processingState.setValue(true);
        getPausedState.setValue(false);
        completedState.setValue(false);
        errorState.setValue(false);
        showDownloadButton.setValue(true);
        progressVisible.setValue(isProgressAllowed());
        clearState.setValue(false);
        percentValue.setValue(0);
        errorVisible.setValue(false);
        retryVisible.setValue(true);
        hasSelectedItems.setValue(true);
        setDownloadSelectedText();
        updateDownloadEnabled();
    }

    /**
     * Progress is shown only when not offline.
     */
    public final boolean isProgressAllowed() {
        return !offlineMode;
    }

    /**
     * Refreshes size, then either shows the retry control or the no-space error depending on
     * shouldShowRetry; an error state also forces actionEnabled on.
     */
    public final void refreshDownloadState() {
        refreshSizeState();

        if (shouldShowRetry()) {
            showRetryVisible();
        } else {
            hideRetry();
        }
        if (hasErrorState()) {
            actionEnabled.setValue(true);
        }
    }

    /**
     * Tries immediately against the current map list; if nothing matches, the flag stays set for
     * the next pending-list load.
     */
    public final void markSelectionPending() {
        selectionPending = true;
        resumeSelection();
    }

    /**
     * Sets titles for the mode, including showing a slide when offline, then resets to the
     * processing phase.
     */
    public final void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;

        if (offlineMode) {
            showDownloadStatusOffline();
        } else {
            applyOnlineTitles();
        }

        resetState();
    }

    /**
     * Used by onDownloadPaused to decide errorState.
     */
    public final boolean isOnline() {
        return !this.offlineMode;
    }

    public final boolean isNotOffline() {
        return !this.offlineMode;
    }

    /**
     * The message depends on whether the network wrapper reports itself active.
     */
    public final void showErrorStatus() {
        errorVisible.setValue(true);
        statusText.setValue(getErrorText());
    }

    /**
     * An active network gives the generic download error; otherwise the no-connection message.
     */
    public final String getErrorText() {
        if (networkState.isActive()) {
            return brandResources.getString(R.string.download_error);
        } else {
            return brandResources.getString(R.string.s_am_no_internet_connection);
        }
    }

    /**
     * True only when no deferred start is waiting and none of processing, paused or completed is
     * TRUE; null flags count as not set.
     */
    public final boolean shouldClearOnChange() {
        if (deferredEmpty) {
            return false;
        }

        if (Boolean.TRUE.equals(processingState.getValue())) {
            return false;
        }

        if (Boolean.TRUE.equals(getPausedState.getValue())) {
            return false;
        }

        return !Boolean.TRUE.equals(completedState.getValue());
    }

    /**
     * Always returns true; the action and download flags change only when canSelectDownload
     * passes.
     */
    public final boolean checkSelectionPending() {
        if (canSelectDownload()) {
            actionEnabled.setValue(canComplete());
            downloadEnabled.setValue(false);
        }

        postAllStates();
        return true;
    }

    /**
     * A deferred start fires once a non-empty list arrives, and then only if not paused or when
     * offline. Otherwise an idle screen is reset to the processing phase.
     */
    public final void updateAdapters(List<DownloadItem> items) {
        if (shouldStartDeferred(items)) {
            deferredEmpty = false;
            if (Boolean.FALSE.equals(getPausedState.getValue()) || offlineMode) {
                startDownload();
            }
        } else if (shouldClearOnChange()) {
            resetState();
        }
    }

    /**
     * A deferred start waits until an emitted list is non-empty.
     */
    public final boolean shouldStartDeferred(List<DownloadItem> items) {
        return deferredEmpty && !items.isEmpty();
    }

    /**
     * When processing is exactly FALSE, selection is allowed unless there is an error state;
     * otherwise it requires a non-empty map list.
     */
    public final boolean canSelectDownload() {
        if (Boolean.FALSE.equals(processingState.getValue())) {
            return !hasErrorState();
        }
        return !mapItems.isEmpty();
    }

    /**
     * Enabled only when both lists are non-empty, actionEnabled is not TRUE, and the screen is
     * either processing or paused after completion.
     */
    public final void updateDownloadEnabled() {
        if (mapItems.isEmpty()) {
            downloadEnabled.setValue(false);
            return;
        } else if (updateItems.isEmpty()) {
            downloadEnabled.setValue(false);
            return;
        } else if (Boolean.TRUE.equals(actionEnabled.getValue())) {
            downloadEnabled.setValue(false);
            return;
        } else if (Boolean.TRUE.equals(processingState.getValue())) {
            downloadEnabled.setValue(true);
            return;
        } else if (paused) {
            downloadEnabled.setValue(true);
            return;
        }

        downloadEnabled.setValue(false);
    }

    /**
     * With both lists empty, the start is deferred until updateAdapters sees a non-empty list;
     * otherwise it starts now.
     */
    public final void checkEmptyLists() {
        if (mapItems.isEmpty() && updateItems.isEmpty()) {
            deferredEmpty = true;
            return;
        }
        startDownload();
    }

    /**
     * Selects only the first map item that both needs an update and is outdated, and starts the
     * download if the retry rules allow it.
     */
    public final void resumeSelection() {
        if (selectionPending) {
            for (DownloadItem item : mapItems) {
                if (item.needsUpdate() && item.isOutdated()) {
                    selectionPending = false;
                    item.setSelected(true);
                    if (shouldShowRetry()) {
                        startDownload();
                    }
                    return;
                }
            }
        }
    }

    /**
     * Offline mode and items that are not rejected always pass; a rejected item passes only if
     * adding its size to the path requirement stays below total space.
     */
    public final boolean canDownloadItem(DownloadItem item) {
        if (offlineMode) {
            return true;
        }

        if (item.isRejected()) {
            return requiredSize() + item.getSize() < diskSpace.getTotalSpace();
        }

        return true;
    }

    /**
     * Mirrors the order of requestDownload's checks, except that insufficient space returns false
     * here. Any single space predicate returning true shows the retry control.
     */
    public final boolean shouldShowRetry() {
        long selectedSpace = selectedSizeTotal();
        if (hasEnoughSpace()) {
            return true;
        } else if (hasInsufficientSpace()) {
            return false;
        } else if (hasEnoughSpaceForAll(selectedSpace)) {
            return true;
        } else if (hasSpaceForSmall(selectedSpace)) {
            return true;
        } else {
            boolean updateSpace = hasSpaceForUpdates(selectedSpace);
            if (updateSpace) {
                return true;
            } else {
                boolean allSpace = hasSpaceForAllOnPath(selectedSpace);
                if (allSpace) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * The retry control and the download-selected text appear only while processingState is TRUE.
     */
    public final void showRetryVisible() {
        if (Boolean.TRUE.equals(processingState.getValue())) {
            retryVisible.setValue(true);
            setDownloadSelectedText();
            errorVisible.setValue(false);
        }
    }

    /**
     * Hiding retry always goes with showing the no-space error.
     */
    public final void hideRetry() {
        retryVisible.setValue(false);
        showNoSpaceError();
    }

    public final void showNoSpaceError() {
        statusText.setValue(brandResources.getString(R.string.no_space));
        errorVisible.setValue(true);
    }

    /**
     * Shows the error line followed by the given detail.
     */
    public final void showRetryStatus(String message) {
        errorVisible.setValue(true);
        statusText.setValue(buildErrorMessage(message));
    }

    /**
     * For example, with no network and a detail of "retry in 5", the result is the no-connection
     * text, a newline, then that detail.
     */
    public final String buildErrorMessage(String message) {
        return getErrorText() + "\n" + message;
    }

    /**
     * Zero or negative countdown values leave the status text unchanged.
     */
    public final void showRetryCountdown(int progress) {
        if (progress > 0) {
            String template = brandResources.getString(R.string.am_download_stats_retry_in);
            String formatted = String.format(template, progress);
            showRetryStatus(formatted);
        }
    }

    /**
     * Also asks the presenter to show a slide, which arrives later through onSlideShowLoaded.
     */
    public final void showDownloadStatusOffline() {
        slideShowRepository.showSlide();

        titleText.setValue(brandResources.getString(R.string.required_elements));
        subtitleText.setValue(brandResources.getString(R.string.am_download_first_install_title));
    }

    public final void applyOnlineTitles() {
        titleText.setValue(brandResources.getString(R.string.updates));
        subtitleText.setValue(brandResources.getString(R.string.am_download_common_title));
    }

    /**
     * Re-targets needing-update items to the getModel path; a null path leaves them unchanged.
     */
    public final void refreshDestinationPaths() {
        String path = diskSpace.getModel();
        if (path == null) {
            return;
        }
        updateDestination(mapItems, path);
        updateDestination(updateItems, path);
    }

    /**
     * Only items needing an update are changed, and each of their update infos gets the new path.
     */
    public final void updateDestination(List<DownloadItem> items, String path) {
        for (DownloadItem item : items) {
            if (item.needsUpdate()) {
                for (UpdateInfo info : item.getUpdateInfos()) {
                    info.updateDestination(path);
                }
            }
        }
    }

    /**
     * Same as refreshDestinationPaths, but with the getVersionName path.
     */
    public final void applyStoragePath() {
        String path = diskSpace.getVersionName();
        if (path == null) {
            return;
        }
        updateDestination(mapItems, path);
        updateDestination(updateItems, path);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast does not run and the original throwable propagates
        // unchanged; the RuntimeException return type only lets call sites write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
