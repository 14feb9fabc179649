/*
 * Shows a list of download entries in a RecyclerView, one data-bound row per item. Each row is
 * inflated from the download_item layout and given the theme view model and lifecycle owner. It is
 * then wrapped in a DownloadItemController, together with the size formatter, downloads view
 * model, toast callback and brand resources passed to the constructor. Binding a row hands the
 * item at that position to the controller's handleDownloadItem. setDownloads swaps in a whole new
 * list and redraws every row.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadListAdapter extends RecyclerView.Adapter<DownloadItemController> {

    /**
     * Given to each row binding so its observable data updates while this owner is active.
     */
    public final LifecycleOwner lifecycleOwner;
    public final ThemeViewModel themeViewModel;
    /**
     * Its size and order define the rows, because getItemCount and onBindViewHolder read it
     * directly; setDownloads replaces it as a whole.
     */
    public List<DownloadItem> downloads;
    public final LongToStringConverter convertSizeWrapper;
    public final DownloadsViewModel downloadActivityViewModel;
    public final StringCallback3 toastWrapper;
    public final BrandResourcesWrapper brandResourcesWrapper;


    public DownloadListAdapter(
            LifecycleOwner lifecycleOwner,
            ThemeViewModel themeViewModel,
            LongToStringConverter convertSizeWrapper,
            DownloadsViewModel downloadActivityViewModel,
            StringCallback3 toastWrapper,
            BrandResourcesWrapper brandResourcesWrapper
    ) {
        super();
        Intrinsics.checkNotNullParameter(themeViewModel, "themeViewModel");
        Intrinsics.checkNotNullParameter(convertSizeWrapper, "convertSizeWrapper");
        Intrinsics.checkNotNullParameter(downloadActivityViewModel, "downloadActivityViewModel");
        Intrinsics.checkNotNullParameter(toastWrapper, "toastWrapper");
        Intrinsics.checkNotNullParameter(brandResourcesWrapper, "brandResourcesWrapper");

        this.lifecycleOwner = lifecycleOwner;
        this.themeViewModel = themeViewModel;
        this.convertSizeWrapper = convertSizeWrapper;
        this.downloadActivityViewModel = downloadActivityViewModel;
        this.toastWrapper = toastWrapper;
        this.brandResourcesWrapper = brandResourcesWrapper;
        // Starts empty, so the adapter reports 0 rows until the first setDownloads call.
        this.downloads = ListUtilsKt.emptyList();
    }

    public final List<DownloadItem> getDownloads() {
        return this.downloads;
    }

    @Override
    public DownloadItemController onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because the RecyclerView attaches the row view itself, while
        // parent still supplies the layout params.
        RowBinding binding = (RowBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.download_item,
                parent,
                false
        );
        binding.bindItem(themeViewModel);
        binding.setLifecycleOwner(lifecycleOwner);

        Intrinsics.checkNotNull(binding);
        return new DownloadItemController(
                binding,
                convertSizeWrapper,
                downloadActivityViewModel,
                toastWrapper,
                brandResourcesWrapper
        );
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    @Override
    public void onBindViewHolder(DownloadItemController downloadHolder, int position) {
        Intrinsics.checkNotNullParameter(downloadHolder, "downloadHolder");
        // position comes from the RecyclerView and lies in 0..getItemCount()-1 for the current
        // list.
        downloadHolder.handleDownloadItem(downloads.get(position));
    }

    public final void setDownloads(List<DownloadItem> downloads) {
        Intrinsics.checkNotNullParameter(downloads, "downloads");
        this.downloads = downloads;
        // Redraws every visible row; without it the view would keep showing the old rows and the
        // old count.
        this.notifyDataSetChanged();
    }
}
