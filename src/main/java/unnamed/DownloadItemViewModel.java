/*
 * Holds the display state for one download row and passes selection changes on to a shared
 * downloads view model. Call setDownloadItem before refresh, toggleChecked, setChecked or
 * updateChecked, because those read the item field without a null check. It stores the item and
 * posts the title, version subtitle, formatted size, selection and loaded flag. Selection changes
 * pass through resolveChecked, which forces false when the downloads view model rejects the item.
 * The downloads view model is then told about the change, and a no-space message goes out through
 * the toast callback when it rejects the item.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadItemViewModel extends ViewModel {
    public final LongToStringConverter convertSizeWrapper;
    public final DownloadsViewModel downloadActivityViewModel;
    public final StringCallback3 toastWrapper;
    public final BrandResourcesWrapper brandResourcesWrapper;
    public final MutableValue<String> title = new MutableValue<>();
    public final MutableValue<String> subtitle = new MutableValue<>();
    public final MutableValue<String> sizeText = new MutableValue<>();
    public final MutableValue<Boolean> loaded = new MutableValue<>();
    public final MutableValue<Boolean> checked = new MutableValue<>();
    public final MutableValue<Boolean> switchEnabled = new MutableValue<>();
    public DownloadItem downloadItem;

    public final LiveData<String> getSubtitle() {
        return this.subtitle;
    }

    /**
     * Flips the selection based on the item's own stored flag, not on the checked value, and
     * returns true in every case.
     */
    public final boolean toggleChecked() {
        setChecked(!this.downloadItem.isSelected());
        return true;
    }

    public final LiveData<Boolean> getLoaded() {
        return this.loaded;
    }

    public final LiveData<Boolean> getSwitchEnabled() {
        return this.switchEnabled;
    }

    public final LiveData<String> getSizeText() {
        return this.sizeText;
    }

    /**
     * Builds the title as type and name joined by ": ", so type "MAP" and name "Poland" give "MAP:
     * Poland". The loaded flag is posted last, after the other fields. A null item here throws
     * NullPointerException rather than the uninitialized-property exception.
     */
    public final void refresh() {
        this.title.postValue(this.downloadItem.getType() + ": " + this.downloadItem.getName());
        this.subtitle.postValue(this.downloadItem.getVersion());
        this.sizeText.postValue(this.convertSizeWrapper.toDisplayString(this.downloadItem.getSize()));
        this.checked.postValue(Boolean.valueOf(this.downloadItem.isSelected()));
        this.loaded.postValue(Boolean.TRUE);
    }

    // An item can only be checked when the downloads view model accepts it.
    public final boolean resolveChecked(boolean checked) {
        DownloadsViewModel downloadsViewModel = this.downloadActivityViewModel;
        DownloadItem downloadItem = this.downloadItem;
        // The Kotlin intrinsic always throws, so the null assignment after it is not reached.
        if (downloadItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadItem");
            downloadItem = null;
        }
        // If the downloads view model rejects the item, a request of true becomes false. If it
        // accepts the item, the requested value passes through unchanged.
        return downloadsViewModel.canDownloadItem(downloadItem) ? checked : false;
    }

    /**
     * Forces the switch off. Its first value comes from isProgressAllowed in the constructor.
     */
    public final void resetSwitch() {
        this.switchEnabled.postValue(Boolean.FALSE);
    }

    public final DownloadItem getDownloadItem() {
        DownloadItem downloadItem = this.downloadItem;
        if (downloadItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadItem");
            return null;
        }
        return downloadItem;
    }

    /**
     * Returns the mutable type, unlike the other getters, so callers can write the checked state
     * directly.
     */
    public final MutableValue<Boolean> getChecked() {
        return this.checked;
    }

    /**
     * Delegates to the downloads view model, so every row built on the same instance observes one
     * shared state.
     */
    public final LiveData<Boolean> getCanCheck() {
        return this.downloadActivityViewModel.getEnabledState();
    }

    /**
     * Copies the item's flag straight to checked, without the rejection rule that resolveChecked
     * applies.
     */
    public final void updateChecked() {
        this.checked.postValue(Boolean.valueOf(this.downloadItem.isSelected()));
    }

    public final void setChecked(boolean checked) {
        this.downloadItem.setSelected(resolveChecked(checked));
        this.checked.postValue(Boolean.valueOf(resolveChecked(checked)));
        this.downloadActivityViewModel.onItemSelected(this);
        if (!this.downloadActivityViewModel.canDownloadItem(this.downloadItem)) {
            StringCallback3 stringCallback3 = this.toastWrapper;
            String string = this.brandResourcesWrapper.getString(R.string.no_space);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            stringCallback3.onResult(string);
        }
    }

    /**
     * Storing the item immediately republishes every field through refresh.
     */
    public final void setDownloadItem(DownloadItem downloadItem) {
        Intrinsics.checkNotNullParameter(downloadItem, "downloadItem");
        this.downloadItem = downloadItem;
        refresh();
    }

    public final LiveData<String> getTitle() {
        return this.title;
    }

    /**
     * loaded starts false and turns true only once setDownloadItem runs refresh.
     */
    public DownloadItemViewModel(LongToStringConverter convertSizeWrapper, DownloadsViewModel downloadActivityViewModel, StringCallback3 toastWrapper, BrandResourcesWrapper brandResourcesWrapper) {
        Intrinsics.checkNotNullParameter(convertSizeWrapper, "convertSizeWrapper");
        Intrinsics.checkNotNullParameter(downloadActivityViewModel, "downloadActivityViewModel");
        Intrinsics.checkNotNullParameter(toastWrapper, "toastWrapper");
        Intrinsics.checkNotNullParameter(brandResourcesWrapper, "brandResourcesWrapper");
        this.convertSizeWrapper = convertSizeWrapper;
        this.downloadActivityViewModel = downloadActivityViewModel;
        this.toastWrapper = toastWrapper;
        this.brandResourcesWrapper = brandResourcesWrapper;
        this.loaded.postValue(Boolean.FALSE);
        this.switchEnabled.postValue(downloadActivityViewModel.isProgressAllowed());
    }
}
