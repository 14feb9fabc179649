/*
 * Row view holder for a downloads list. It creates one item view model per holder at construction
 * and attaches it to the row binding. Each bind then swaps the download item into that same view
 * model and forces the binding to refresh immediately.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadItemController extends RecyclerView.ViewHolder {
   public RowBinding binding;

   public DownloadItemController(RowBinding downloadBinding, LongToStringConverter convertSizeWrapper, DownloadsViewModel downloadActivityViewModel, StringCallback3 toastWrapper, BrandResourcesWrapper brandResourcesWrapper) {
      super(downloadBinding.getRoot());
      Intrinsics.checkNotNullParameter(downloadBinding, "downloadBinding");
      Intrinsics.checkNotNullParameter(convertSizeWrapper, "convertSizeWrapper");
      Intrinsics.checkNotNullParameter(downloadActivityViewModel, "downloadActivityViewModel");
      Intrinsics.checkNotNullParameter(toastWrapper, "toastWrapper");
      Intrinsics.checkNotNullParameter(brandResourcesWrapper, "brandResourcesWrapper");
      this.binding = downloadBinding;
      // The view model lives as long as the holder, so later binds only replace its item instead
      // of creating a new one.
      downloadBinding.setSelectedItem(new DownloadItemViewModel(convertSizeWrapper, downloadActivityViewModel, toastWrapper, brandResourcesWrapper));
   }

   public final void handleDownloadItem(DownloadItem downloadItem) {
      Intrinsics.checkNotNullParameter(downloadItem, "downloadItem");
      // Null when the binding has no item set, in which case only the pending-bindings flush
      // happens.
      DownloadItemViewModel viewModel = this.binding.getSelectedItem();
      if (viewModel != null) {
         viewModel.setDownloadItem(downloadItem);
      }

      // Applies binding changes now rather than on the next frame, so a recycled row doesn't
      // briefly show the previous item.
      this.binding.executePendingBindings();
   }
}
