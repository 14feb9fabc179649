/*
 * Supplies a RecyclerView with slideshow pages. initItems builds the backing list, and each holder
 * is inflated from a data-binding layout wired to the shared theme view model and lifecycle owner.
 * onBindViewHolder hands the item at a position to its holder, and selectItem keeps at most one
 * item selected across the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

public final class SlideshowAdapter extends RecyclerView.Adapter<SlideshowViewHolder> {
	public final LifecycleOwner viewModel;
	public final ThemeViewModel themeViewModel;
	/**
	 * Starts empty, so getItemCount returns 0 until initItems runs.
	 */
	public List<SlideshowItem> items;

	public SlideshowAdapter(LifecycleOwner viewModel, ThemeViewModel themeViewModel) {
		super();
		Intrinsics.checkNotNullParameter(themeViewModel, "themeViewModel");
		this.viewModel = viewModel;
		this.themeViewModel = themeViewModel;
		this.items = new ArrayList();
	}

	/**
	 * Replaces the whole list rather than appending to it; calling it with 3 yields exactly three
	 * fresh items that all share themeViewModel, and any earlier selection goes away with the old
	 * items.
	 */
	public final void initItems(int itemsCount) {
		ArrayList<SlideshowItem> slideShowItems = new ArrayList<>(itemsCount);

		for(int i = 0; i < itemsCount; ++i) {
			SlideshowItem slideShowItem = new SlideshowItem(themeViewModel);
			slideShowItems.add(slideShowItem);
		}

		this.items = slideShowItems;
	}

	/**
	 * Every item is deselected first, so an index outside 0..size-1 throws only after the current
	 * selection has been cleared.
	 */
	public final void selectItem(int position) {
		for(SlideshowItem item : items) {
			item.deselect();
		}

		items.get(position).select();
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public SlideshowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		SlideshowItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.slideshow_item, parent, false);
		binding.setPresenter(themeViewModel);
		// Setting the lifecycle owner lets LiveData expressions in the layout update while that
		// owner is active.
		binding.setLifecycleOwner(viewModel);
		Intrinsics.checkNotNull(binding);
		return new SlideshowViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(SlideshowViewHolder slideShowHolder, int position) {
		Intrinsics.checkNotNullParameter(slideShowHolder, "slideShowHolder");
		SlideshowItem slideShowItem = items.get(position);
		slideShowHolder.bind(slideShowItem);
	}
}
