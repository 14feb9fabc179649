/*
 * Both list types feed checkLoadMore with a start position, the number of children on screen and
 * the item count; for RecyclerView the position comes from getLastVisibleItemPosition, which scans
 * children through findOneVisibleChild. Callers tune the trigger with setTotalCount and
 * setVisibleThreshold, and reset allows a call for a total already seen.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.OrientationHelper;

import pl.galnovex.common.util.PrefKeys;

/**
 * Calls onLoadMore when a scroll reaches the end of the list. previousTotalItemCount allows only
 * one call for each item total. Serves both RecyclerView and ListView (AbsListView) lists.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener implements AbsListView.OnScrollListener {

	public final EventCallback onLoadMore;
	public final int minimumItemCount;
	public final int bufferOffset;
	/**
	 * The repeat check in checkLoadMore only blocks while this is at most the item count, so a
	 * larger value lets the same total fire again.
	 */
	public int visibleThreshold;
	public int previousTotalItemCount;
	public int totalCount;
	public String tag = PrefKeys.objectTag(this);

	public EndlessScrollListener(EventCallback onLoadMore, int minimumItemCount) {
		this(onLoadMore, minimumItemCount, 0);
	}

	/**
	 * bufferOffset: how many items before the end a load is already asked for.
	 */
	public EndlessScrollListener(EventCallback onLoadMore, int minimumItemCount, int bufferOffset) {
		this.onLoadMore = onLoadMore;
		this.minimumItemCount = minimumItemCount;
		this.bufferOffset = bufferOffset;
	}

	/**
	 * The number of items the whole list has; once that many are shown no load is asked for. 0
	 * means not known.
	 */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setVisibleThreshold(int visibleThreshold) {
		this.visibleThreshold = visibleThreshold;
	}

	/**
	 * Steps from fromIndex toward the excluded toIndex by +1 or -1; null when there is no layout
	 * manager or no child overlaps the padded area.
	 */
	public View findOneVisibleChild(RecyclerView view, int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible) {
		RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
		if (layoutManager == null) {
			return null;
		} else {
			RecyclerView.LayoutManager helper = view.getLayoutManager();
			OrientationHelper orientationHelper = helper.canScrollVertically()
					? OrientationHelper.createVerticalHelper(helper)
					: OrientationHelper.createHorizontalHelper(helper);
			int start = orientationHelper.getStartAfterPadding();
			int end = orientationHelper.getEndAfterPadding();
			int next = toIndex > fromIndex ? 1 : -1;
			View partiallyVisible = null;
			for (int i = fromIndex; i != toIndex; i += next) {
				View child = helper.getChildAt(i);
				int childStart = orientationHelper.getDecoratedStart(child);
				int childEnd = orientationHelper.getDecoratedEnd(child);
				// Any overlap counts as on screen; with completelyVisible false the first such
				// child wins.
				if (childStart < end && childEnd > start) {
					if (!completelyVisible) {
						return child;
					}

					if (childStart >= start && childEnd <= end) {
						return child;
					}

					if (acceptPartiallyVisible && partiallyVisible == null) {
						partiallyVisible = child;
					}
				}
			}

			return partiallyVisible;
		}
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		handleScrollStateChange(recyclerView, newState);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		handleScrollStateChange(view, scrollState);
	}

	/** Hook for subclasses, called when the list starts or stops scrolling. */
	public void handleScrollStateChange(View list, int newState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		checkLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// Adapter position of the first child in index order that overlaps the screen, or -1 if
		// none does.
		int firstVisibleItem = getLastVisibleItemPosition(recyclerView);
		int visibleItemCount = recyclerView.getChildCount();
		int totalItemCount = recyclerView.getLayoutManager() == null
				? 0
				: recyclerView.getLayoutManager()
				.getItemCount();
		checkLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	private void checkLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// A totalCount of 0 skips this stop.
		if (totalCount > 0 && totalItemCount >= totalCount) {
			return;
		}
		// Example: bufferOffset 2, 20 items, position 15 and 4 children on screen give 19 >= 18,
		// so a load is due.
		if (firstVisibleItem + visibleItemCount >= totalItemCount - bufferOffset) {
			if (visibleThreshold <= totalItemCount && totalItemCount == previousTotalItemCount) {
				return;
			}

			// Totals below minimumItemCount neither call onLoadMore nor update the stored total.
			if (totalItemCount >= minimumItemCount) {
				onLoadMore.onEvent();
				// Until new items arrive the count stays equal to this, so later scrolls return
				// above.
				previousTotalItemCount = totalItemCount;
			}
		}
	}

	public void reset() {
		// The next scroll at the end then calls onLoadMore even if the count is unchanged.
		previousTotalItemCount = 0;
	}

	public int getLastVisibleItemPosition(RecyclerView recyclerView) {
		if (recyclerView.getLayoutManager() == null) {
			return 0;
		} else {
			View view = this.findOneVisibleChild(recyclerView, 0, recyclerView.getLayoutManager()
					.getChildCount(), false, true);
			return view == null
					? -1
					: recyclerView.getChildAdapterPosition(view);
		}
	}
}
