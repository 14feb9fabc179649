/*
 * RecyclerView holder that binds one SlideshowItem to a data-binding layout by setting the item as
 * the binding's view model.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class SlideshowViewHolder extends RecyclerView.ViewHolder {
   public SlideshowItemBinding binding;

   public SlideshowViewHolder(SlideshowItemBinding slideshowItemBinding) {
      super(slideshowItemBinding.getRoot());
      Intrinsics.checkNotNull(slideshowItemBinding, "slideshowItemBinding");
      this.binding = slideshowItemBinding;
   }

   public final void bind(SlideshowItem slideShowViewModel) {
      Intrinsics.checkNotNull(slideShowViewModel, "slideShowViewModel");
      this.binding.setViewModel(slideShowViewModel);
      // Forces the bindings to run now instead of on the next frame, so a recycled row never shows
      // the previous item's data.
      this.binding.executePendingBindings();
   }
}
