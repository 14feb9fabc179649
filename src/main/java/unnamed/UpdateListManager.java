/*
 * Loads the downloadable content list in the background and publishes ready and pending item
 * lists, plus loading and error flags, through BehaviorSubjects that replay their latest value to
 * new subscribers. Construction starts the load, and the onStart2, onSuccess, onError and onFinish
 * callbacks update the subjects. Results are sorted into readyItems and pendingItems, then matched
 * against serviceItems, which selects items and may overwrite their name and version. When service
 * items exist, only the selected items are published; otherwise the full lists are.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.galnovex.common.download.model.DownloadItemWrapper;
import pl.galnovex.common.download.model.DownloadItemWrapperType;
import pl.galnovex.common.download.model.UpdateInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class UpdateListManager implements DownloadListener {
    public boolean paused;
    public BehaviorSubject<List<DownloadItem>> updatedListSubject = BehaviorSubject.create();
    public BehaviorSubject<List<DownloadItem>> pendingListSubject = BehaviorSubject.create();
    public BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.create();
    public BehaviorSubject<Boolean> errorSubject = BehaviorSubject.create();
    public List<DownloadItem> readyItems = new ArrayList<>();
    public List<DownloadItem> pendingItems = new ArrayList<>();
    public Collection<DownloadServiceItem> serviceItems = new ArrayList<>();

    public UpdateListManager() {
        startLoadingTask();
    }

    @Override
    public void onStart2() {
        this.loadingSubject.onNext(true);
    }

    public final Observable<List<DownloadItem>> getReadyItemsObservable() {
        return this.updatedListSubject;
    }

    public final Observable<List<DownloadItem>> getPendingObservable() {
        return this.pendingListSubject;
    }

    public final Observable<Boolean> getLoadingObservable() {
        return this.loadingSubject;
    }

    public final Observable<Boolean> getErrorObservable() {
        return this.errorSubject;
    }

    public final boolean getPaused() {
        return this.paused;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void onFinish() {
        this.loadingSubject.onNext(false);
    }

    @Override
    public void onSuccess(List<DownloadItemWrapper> list) {
        // handleDownloadList appends to the existing lists; earlier results stay until reset
        // clears them.
        handleDownloadList(list);
        processItems();
        this.loadingSubject.onNext(false);
    }

    @Override
    public void onError(String message) {
        // Only the error flag is raised; the loading flag is not cleared here.
        this.errorSubject.onNext(true);
    }

    public final void startLoadingTask() {
        // Empty lists and false flags are published first, so subscribers see a cleared state
        // while the new load runs.
        this.loadingSubject.onNext(false);
        this.updatedListSubject.onNext(new ArrayList<>());
        this.pendingListSubject.onNext(new ArrayList<>());
        this.errorSubject.onNext(false);
        // Passes this manager, which implements DownloadListener, to a MapLoadTask run on
        // AsyncTask's shared thread pool.
        new MapLoadTask(null, this, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        this.paused = false;
    }

    public final void setServiceItems(Collection<DownloadServiceItem> downloadServiceItems) {
        // Rejects null; an empty collection is allowed and makes processItems publish the full
        // lists.
        Intrinsics.checkNotNullParameter(downloadServiceItems, "downloadServiceItems");
        this.serviceItems = downloadServiceItems;
        processItems();
    }

    public final void cancelDownloadingItems() {
        // Marks each pending item whose needsUpdate is true as selected; no item is deselected.
        for (DownloadItem downloadItem : this.pendingItems) {
            if (downloadItem.needsUpdate()) {
                downloadItem.setSelected(true);
            }
        }
    }

    public final void handleDownloadList(List<DownloadItemWrapper> list) {
        if (list == null) {
            return;
        }
        sortDownloadItems(list);
        this.updatedListSubject.onNext(this.readyItems);
        this.pendingListSubject.onNext(this.pendingItems);
    }

    public final void processItems() {
        // Does nothing until at least one list has items.
        if ((!this.readyItems.isEmpty()) || (!this.pendingItems.isEmpty())) {
            matchItems(this.readyItems, this.serviceItems);
            matchItems(this.pendingItems, this.serviceItems);
            // By this point matchItems has already published the selected-only lists twice. When
            // there are no service items, no matcher ran, and publishResults replaces those lists
            // with the full ones.
            if (!this.serviceItems.isEmpty()) {
                publishAll();
            } else {
                publishResults();
            }
        }
    }

    public final void publishResults() {
        this.updatedListSubject.onNext(this.readyItems);
        this.pendingListSubject.onNext(this.pendingItems);
    }

    public final void publishAll() {
        publishReadyItems();
        publishPendingItems();
    }

    public final void publishReadyItems() {
        this.updatedListSubject.onNext(filterEnabled(this.readyItems));
    }

    public final void publishPendingItems() {
        this.pendingListSubject.onNext(filterEnabled(this.pendingItems));
    }

    public final void applyMatchers(DownloadItem downloadItem, Collection<DownloadServiceItem> collection) {
        // Every service item is checked. The four predicates are tried in order, and the first
        // match selects the item, which then stays selected. Text overrides run for each service
        // item, so a later one can overwrite a name or version set by an earlier one.
        Iterator<DownloadServiceItem> iterator = collection.iterator();
        while (iterator.hasNext()) {
            DownloadServiceItem serviceItem = iterator.next();
            if (isSameNameMatch(downloadItem, serviceItem)) {
                downloadItem.setSelected(true);
            } else if (isSecondaryMatch(downloadItem, serviceItem)) {
                downloadItem.setSelected(true);
            } else if (isAutoUpdateCandidate(downloadItem, serviceItem)) {
                downloadItem.setSelected(true);
            } else if (isUnmatchedDownload(downloadItem, serviceItem)) {
                downloadItem.setSelected(true);
            }
            applyTextOverrides(downloadItem, serviceItem);
        }
    }

    public final void sortDownloadItems(List<DownloadItemWrapper> list) {
        for (DownloadItemWrapper downloadItemWrapper : list) {
            // Entries that are not downloadable or have a device error go to readyItems even if
            // they are sections; the remaining sections are dropped and everything else goes to
            // pendingItems.
            if (downloadItemWrapper.isNotDownloadable() || downloadItemWrapper.hasDeviceError()) {
                this.readyItems.add(toUpdateItem(downloadItemWrapper));
            } else if (!downloadItemWrapper.isSection()) {
                this.pendingItems.add(toUpdateItem(downloadItemWrapper));
            }
        }
        swapWithFirstMatch();
    }

    // Moves the first outdated ready item to the end of the list, swapping it with the last one.
    public final void swapWithFirstMatch() {
        Iterator<DownloadItem> iterator = this.readyItems.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (iterator.next().isOutdated()) {
                break;
            }
            index++;
        }
        // An empty list, or one with no outdated item, keeps its order, and last() is never
        // reached on an empty list. Example: [A, B (outdated), C] becomes [A, C, B]; if the
        // outdated item is already last, it is swapped with itself.
        if (-1 == index) {
            return;
        }
        DownloadItem lastInList = CollectionsKt.last(this.readyItems);
        this.readyItems.set(this.readyItems.size() - 1, this.readyItems.get(index));
        this.readyItems.set(index, lastInList);
    }

    public final void clearLists() {
        this.readyItems.clear();
        this.pendingItems.clear();
    }

    public final DownloadItem toUpdateItem(DownloadItemWrapper downloadItemWrapper) {
        // Each checkNotNull throws if the wrapper returns null, which stops sortDownloadItems with
        // the earlier items already added.
        String name = downloadItemWrapper.getType().getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        String title = downloadItemWrapper.getDisplayName();
        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
        String formatTitle = formatTitle(title);
        String description = downloadItemWrapper.getDescription();
        Intrinsics.checkNotNullExpressionValue(description, "getDescription(...)");
        String normalizeVersion = normalizeVersion(description);
        long size = downloadItemWrapper.getSize();
        ArrayList<UpdateInfo> updateInfos = downloadItemWrapper.getUpdateInfos();
        Intrinsics.checkNotNullExpressionValue(updateInfos, "getUpdateInfoList(...)");
        DownloadItemWrapperType type = downloadItemWrapper.getType();
        Intrinsics.checkNotNullExpressionValue(type, "getContentType(...)");
        // New items start unselected; only the matchers or cancelDownloadingItems select them.
        return new DownloadItem(name, formatTitle, normalizeVersion, size, false, updateInfos, type);
    }

    public final String formatTitle(String title) {
        // Titles without an underscore are returned unchanged. Otherwise every run of letters,
        // commas and spaces ending in a colon is removed, each underscore becomes " (" and one ")"
        // is appended, so "Maps:Europe_West" gives "Europe (West)".
        if (StringsKt.contains(title, "_", false)) {
            return StringsKt.replace(new Regex("[a-z, A-Z]*:").replace(title, ""), "_", " (", false) + ")";
        }
        return title;
    }

    public final String normalizeVersion(String text) {
        // Each run of dot, digits, dot, digits and one whitespace character becomes two spaces,
        // then every hyphen becomes a dot, so "v4.10.2 a-b" gives "v4  a.b".
        return StringsKt.replace(new Regex("\\.[0-9]*\\.[0-9]*\\s").replace(text, "  "), "-", ".", false);
    }

    public final void matchItems(List<DownloadItem> list, Collection<DownloadServiceItem> collection) {
        for (DownloadItem downloadItem : list) {
            // Items with no update infos are skipped because isSameNameMatch takes the last
            // element, which fails on an empty list.
            if (!downloadItem.getUpdateInfos().isEmpty()) {
                applyMatchers(downloadItem, collection);
            }
        }
        publishAll();
    }

    public final boolean isSameNameMatch(DownloadItem downloadItem, DownloadServiceItem downloadServiceItem) {
        String name = CollectionsKt.last(downloadItem.getUpdateInfos()).getFileName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // True when the newest update info is a private download and the service item matches its
        // file name.
        return CollectionsKt.last(downloadItem.getUpdateInfos()).isPrivateDownload() && downloadServiceItem.matches(name);
    }

    public final boolean isSecondaryMatch(DownloadItem downloadItem, DownloadServiceItem downloadServiceItem) {
        // Each "^ true" term is a negation: the item has an update, the service item is installed,
        // the item is not required and the service item is not enabled.
        return downloadItem.isUpdateAvailable() && downloadServiceItem.getInstalled() && (downloadItem.isRequired() ^ true) && (downloadServiceItem.getEnabled() ^ true);
    }

    public final boolean isAutoUpdateCandidate(DownloadItem downloadItem, DownloadServiceItem downloadServiceItem) {
        return downloadItem.isOutdated() && downloadServiceItem.getRequired() && (downloadItem.isRequired() ^ true) && (downloadServiceItem.getEnabled() ^ true);
    }

    public final boolean isUnmatchedDownload(DownloadItem downloadItem, DownloadServiceItem downloadServiceItem) {
        // Holds only when the item is required, not outdated and has no update, and the service
        // item is enabled but neither required nor installed.
        return downloadItem.isRequired() && downloadServiceItem.getEnabled() && (downloadItem.isOutdated() ^ true) && (downloadServiceItem.getRequired() ^ true) && (downloadItem.isUpdateAvailable() ^ true) && (downloadServiceItem.getInstalled() ^ true);
    }

    public final List<DownloadItem> filterEnabled(List<DownloadItem> list) {
        // Returns a new list of the selected items in their original order, leaving the input
        // unchanged.
        ArrayList<DownloadItem> arrayList = new ArrayList<>();
        for (DownloadItem downloadItem : list) {
            if (downloadItem.isSelected()) {
                arrayList.add(downloadItem);
            }
        }
        return arrayList;
    }

    public final void applyTextOverrides(DownloadItem downloadItem, DownloadServiceItem downloadServiceItem) {
        boolean hasVersion = true;
        // Proceeds when any one pair holds: update available with installed, outdated with
        // required, or item required with service enabled. These pairs omit the matchers' negated
        // terms, so overrides can apply where no matcher matched.
        if (!downloadItem.isUpdateAvailable() || !downloadServiceItem.getInstalled()) {
            if (!downloadItem.isOutdated() || !downloadServiceItem.getRequired()) {
                if (!downloadItem.isRequired() || !downloadServiceItem.getEnabled()) {
                    return;
                }
            }
        }
        // An empty version or name string leaves the item's current value in place.
        if (downloadServiceItem.getVersion().length() <= 0) {
            hasVersion = false;
        }
        if (hasVersion) {
            downloadItem.setVersion(downloadServiceItem.getVersion());
        }
        if (downloadServiceItem.getName().length() > 0) {
            downloadItem.setName(downloadServiceItem.getName());
        }
    }

    public final void reset() {
        // The empty lists and false flags published here are published again by startLoadingTask,
        // which also starts a new load.
        clearLists();
        this.serviceItems = new ArrayList<>();
        this.updatedListSubject.onNext(new ArrayList<>());
        this.pendingListSubject.onNext(new ArrayList<>());
        this.loadingSubject.onNext(false);
        this.errorSubject.onNext(false);
        startLoadingTask();
    }
}
