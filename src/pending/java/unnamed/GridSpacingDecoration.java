/*
 * RecyclerView item decoration that spaces grid, staggered-grid and list items and can draw a
 * divider drawable along each child's edge. Spacing is set per view type through the setSpacing
 * builders, converted from dp to pixels and kept in a SparseArray. getItemOffsets looks up the
 * item's type, splits side spacing across spans by column, and picks the leading and trailing
 * spacing from whether a neighbour of the same type sits before or after the item.
 * addSpacingForLast then adds dividerSize for FlexibleAdapter lists. Drawing runs through yio or
 * strictfp__3, depending on drawOverItems, into drawDivider, which chooses the line direction from
 * the list orientation.
 */
package unnamed;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;
import java.util.List;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
  /**
   * Theme attribute that skipTypesArray reads at index 0 to load the default divider drawable.
   */
  public static final int[] ATTRS = new int[]{ android.R.attr.listDivider };
  /**
   * Fallback for view types with no configured spacing; all four sides are -1, so hasOffsets is
   * false and getItemOffsets replaces it.
   */
  public final GridSpacingDecoration.Offsets defaultOffsets = new GridSpacingDecoration.Offsets();
  public boolean drawLastItem;
  /**
   * Number of trailing children that both draw loops skip; with 1, the last visible child gets no
   * divider.
   */
  public int firstDividerOffset = 1;
  /**
   * Number of final adapter positions that get extra dividerSize in addSpacingForLast; with 1,
   * only the last item does.
   */
  public int lastDividerOffset = 1;
  public boolean drawOverItems;
  /**
   * View types whose children get a divider; when the list is null or empty, every child gets one.
   */
  public List<Integer> skipTypes;
  public Context context;
  public Drawable divider;
  public int spanCount;
  /**
   * Keyed by view type, not by position, and filled by setSpacingDp.
   */
  public SparseArray<GridSpacingDecoration.Offsets> offsetsByPosition;
  /**
   * Reused for every child in the draw loops, so its contents are valid only until the next child
   * is measured.
   */
  public final Rect dividerBounds;
  public int dividerSize;
  public boolean verticalDivider;
  public boolean horizontalDivider;
  public boolean reverseLayout;

  /**
   * Returns the entry stored for the given view type, or defaultOffsets when nothing has been
   * configured for it.
   */
  public final GridSpacingDecoration.Offsets getOffsetsForType(int position) {
    GridSpacingDecoration.Offsets offsets = null;
    if(this.offsetsByPosition != null) {
      offsets = this.offsetsByPosition.get(position);
    }

    return offsets ==  null ? defaultOffsets : offsets;
  }

  /**
   * A true result means the child gets a divider drawn; this happens when no type list is set or
   * the holder's type is in the list.
   */
  public boolean shouldSkipView(RecyclerView.ViewHolder holder) {
    return skipTypes == null || skipTypes.isEmpty() || skipTypes.contains(holder.getItemViewType());
  }

  public GridSpacingDecoration(Context context) {
    this.dividerBounds  = new Rect();

    this.context = context;
  }

  /**
   * Loads the themed list divider and replaces the type list; calling it with no types gives an
   * empty list, which lets every child draw.
   */
  public GridSpacingDecoration skipTypesArray(Integer... types) {
    TypedArray taDrawable = context.obtainStyledAttributes(ATTRS);
    divider = taDrawable.getDrawable(0);
    taDrawable.recycle();

    skipTypes = Arrays.asList(types);
    return this;
  }

  /**
   * Stores -1 dp for every side of the type. At a density of 1 or more every side stays negative,
   * so getItemOffsets falls back to uniform spacing built from the spanCount field.
   */
  public GridSpacingDecoration setSpacingAll(int viewType) {
    return setSpacing(viewType, -1);
  }

  public GridSpacingDecoration setSpacing(int viewType, int spacing) {
    return setSpacingDp(viewType, spacing, spacing, spacing, spacing);
  }

  /**
   * Converts each dp value to pixels by truncating toward zero, for example 5 dp at density 1.5
   * gives 7 px, and replaces any earlier entry for the same view type.
   */
  public GridSpacingDecoration setSpacingDp(int viewType, int leftDp, int topDp, int rightDp, int bottomDp) {
    if (offsetsByPosition == null) {
      offsetsByPosition = new SparseArray<>();
    }
    leftDp = (int) (leftDp * context.getResources().getDisplayMetrics().density);
    topDp = (int) (topDp * context.getResources().getDisplayMetrics().density);
    rightDp = (int) (rightDp * context.getResources().getDisplayMetrics().density);
    bottomDp = (int) (bottomDp * context.getResources().getDisplayMetrics().density);

    offsetsByPosition.put(viewType, new GridSpacingDecoration.Offsets(leftDp,topDp,rightDp,bottomDp));
    return this;
  }

  // True when the item has no neighbour of the same view type before it, in its line or in the previous line.
  public final boolean isFirstInRowOrColumn(int position, RecyclerView.Adapter adapter, int column, int viewType) {
    int previous = position > 0 ? position - 1 : -1;
    // The item one line back in a grid is column + 1 positions earlier, so position 5 in column 2
    // checks position 2; an item whose position is no greater than its column has no such item and
    // counts as first.
    int previousLine = position > column ? position - (column + 1) : -1;
    // Short-circuit evaluation means getItemViewType is never called with -1, including the -1
    // position that getItemOffsets can pass in.
    return position == 0 || previous == -1 || viewType != adapter.getItemViewType(previous)
        || previousLine == -1 || viewType != adapter.getItemViewType(previousLine);
  }

  // True when the item has no neighbour of the same view type after it, in its line or in the next line.
  public final boolean isLastInRowOrColumn(int position, RecyclerView.Adapter adapter, int column, int spanCount, int columnSpan, int viewType) {
    int itemCount = adapter.getItemCount();
    int lastPosition = itemCount - 1;
    int next = position < lastPosition ? position + 1 : -1;
    // Distance to the same column in the next line: spanCount 3, columnSpan 1 and column 1 give 2,
    // so position 4 compares with position 6; nextLine is -1 when fewer than that many items
    // follow.
    int lineStep = spanCount / columnSpan - column;
    int nextLine = position < itemCount - lineStep ? lineStep + position : -1;
    return position == lastPosition || next == -1 || viewType != adapter.getItemViewType(next)
        || nextLine == -1 || viewType != adapter.getItemViewType(nextLine);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Detached or pending items return -1, which selects view type 0 below.
    int itemPosition = parent.getChildAdapterPosition(view);
    RecyclerView.Adapter adapter = parent.getAdapter();

    int viewType = 0;
    if (itemPosition != -1) {
      viewType = adapter.getItemViewType(itemPosition);
    }
    GridSpacingDecoration.Offsets offsets = getOffsetsForType(viewType);
    // A single non-negative side is enough for the stored offsets to be used as they are; only
    // all-negative entries fall back to uniform offsets from the spanCount field, which is read
    // here before the local of the same name is declared.
    if (!offsets.hasOffsets()) {
      offsets = new GridSpacingDecoration.Offsets(spanCount);
    }

    int column = 0;
    int columnSpan = 1;
    // These defaults describe one vertical column and apply to any layout manager other than the
    // two grid managers, whatever its orientation.
    int spanCount = 1;
    int orientation = LinearLayoutManager.VERTICAL;

    if (parent.getLayoutManager() instanceof GridLayoutManager) {
      GridLayoutManager.LayoutParams params =
          (GridLayoutManager.LayoutParams) view.getLayoutParams();
      column = params.getSpanIndex();
      columnSpan = params.getSpanSize();
      GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
      spanCount = manager.getSpanCount();
      orientation = manager.getOrientation();
    } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
      StaggeredGridLayoutManager.LayoutParams params =
          (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
      column = params.getSpanIndex();
      StaggeredGridLayoutManager manager =
          (StaggeredGridLayoutManager) parent.getLayoutManager();
      spanCount = manager.getSpanCount();
      // A full-span staggered item covers every span, so its columnSpan equals spanCount.
      columnSpan = params.isFullSpan() ? spanCount : 1;
      orientation = manager.getOrientation();
    }

    boolean firstRow = isFirstInRowOrColumn(itemPosition, adapter, column, viewType);
    boolean lastRow =
        isLastInRowOrColumn(itemPosition, adapter, column, spanCount, columnSpan, viewType);


    int leftOffset;
    int rightOffset;
    int topOffset;
    int bottomOffset;

    if (orientation == LinearLayoutManager.VERTICAL) {
      // Side spacing is split across spans: with spanCount 3, column 1 and left 30, start is 1 and
      // the left offset is 10; with reverseLayout, start is 2 and the offset is 20.
      int start =
          reverseLayout ? spanCount - column : column;
      leftOffset = (offsets.left * start) / spanCount;

      // Without drawLastItem, end is spanCount - column - columnSpan, so the last column gets 0.
      // With spanCount 3, column 1, span 1 and right 30, end is 1, giving 10; with drawLastItem,
      // end is 2, giving 20.
      int end =
          drawLastItem ? column + columnSpan : spanCount - ((column + columnSpan) - 1) - 1;

      rightOffset = (offsets.right * end) / spanCount;

      // Only the first line of a same-typed block gets top spacing, and only when
      // horizontalDivider is set; the last line loses its bottom spacing unless verticalDivider is
      // set.
      topOffset = firstRow && horizontalDivider ? offsets.top : 0;
      bottomOffset = lastRow ? verticalDivider ? offsets.bottom : 0 : offsets.bottom;
    } else {
      // This branch mirrors the vertical one on the other axis: horizontalDivider,
      // verticalDivider, reverseLayout and drawLastItem take the roles that reverseLayout,
      // drawLastItem, horizontalDivider and verticalDivider play above.
      int start = horizontalDivider ? spanCount - column : column;

      topOffset = (offsets.top * start) / spanCount;

      int end =
          verticalDivider ? column + columnSpan : spanCount - ((column + columnSpan) - 1) - 1;

      bottomOffset = (offsets.bottom * end) / spanCount;

      leftOffset = firstRow && reverseLayout ? offsets.left : 0;
      rightOffset = lastRow ? drawLastItem ? offsets.right : 0 : offsets.right;
    }

    outRect.set(leftOffset, topOffset, rightOffset, bottomOffset);

    // Runs after outRect.set, so its additions stack on top of the computed offsets.
    addSpacingForLast(outRect, adapter, itemPosition, orientation);
  }

  public final void addSpacingForLast(Rect outRect, RecyclerView.Adapter adapter, int position, int orientation) {
    // No extra spacing is added unless dividerSize is positive and the adapter is a FlexibleAdapter.
    if (dividerSize <= 0) {
      return;
    }
    if (adapter instanceof FlexibleAdapter) {
      FlexibleAdapter genericRecyclerViewBaseAdapter = (FlexibleAdapter) adapter;
      // An item directly followed by a header gets an extra dividerSize on its trailing side.
      if (genericRecyclerViewBaseAdapter.isHeader(genericRecyclerViewBaseAdapter.getItem(position + 1))) {
        if (orientation == LinearLayoutManager.VERTICAL) {
          outRect.bottom += dividerSize;
        } else {
          outRect.right += dividerSize;
        }
      }
      // With lastDividerOffset 1 and 10 items, only position 9 matches; an item can get both
      // additions, 2 * dividerSize in total.
      if (position >= adapter.getItemCount() - lastDividerOffset) {
        if (orientation == LinearLayoutManager.VERTICAL) {
          outRect.bottom += dividerSize;
        } else {
          outRect.right += dividerSize;
        }
      }
    }
  }

  @Override
  public void yio(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // Draws only when drawOverItems is set; strictfp__3 checks the opposite flag, so for any flag
    // value only one of the two methods draws.
    if (divider != null && drawOverItems) {
      drawDivider(c, parent);
    }
  }

  public GridSpacingDecoration setDivider(int resourceId, Integer... types) {
    // Replaces any divider loaded by skipTypesArray, together with the type list.
    divider = ActivityCompatBase.getDrawable(context, resourceId);
    skipTypes = Arrays.asList(types);
    return this;
  }

  public GridSpacingDecoration setDrawOverItems(boolean drawOverItems) {
    this.drawOverItems = drawOverItems;
    return this;
  }

  @Override
  public void strictfp__3(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    if (divider != null && !drawOverItems) {
      drawDivider(canvas, parent);
    }
  }

  public void drawDivider(Canvas canvas, RecyclerView parent) {
    if (parent.getLayoutManager() == null) {
      return;
    }

    // A vertical list gets horizontal lines under each child; any other orientation gets vertical
    // lines at each child's right edge.
    if (RecyclerViewUtils.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
      drawHorizontal(canvas, parent);
    } else {
      drawVertical(canvas, parent);
    }
  }

  @SuppressLint("NewApi")
  public void drawVertical(Canvas canvas, RecyclerView parent) {
    canvas.save();

    final int top;
    final int bottom;
    // With clipToPadding, lines stop at the padding and the canvas is clipped to the padded area;
    // otherwise they span the full height.
    if (parent.getClipToPadding()) {
      top = parent.getPaddingTop();
      bottom = parent.getHeight() - parent.getPaddingBottom();
      canvas.clipRect(parent.getPaddingLeft(), top,
          parent.getWidth() - parent.getPaddingRight(), bottom);
    } else {
      top = 0;
      bottom = parent.getHeight();
    }

    final int childCount = parent.getChildCount();
    // Skips the last firstDividerOffset children; with 6 children and the default of 1, children 0
    // to 4 get a line.
    for (int i = 0; i < childCount - firstDividerOffset; i++) {
      View child = parent.getChildAt(i);
      if (shouldSkipView(parent.getChildViewHolder(child))) {
        parent.getLayoutManager().getDecoratedBoundsWithMargins(child, dividerBounds);
        // Adding the translation keeps the line attached to a child that is being moved by an
        // animation.
        final int right = dividerBounds.right + Math.round(child.getTranslationX());
        final int left = right - divider.getIntrinsicWidth();
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
      }
    }
    canvas.restore();
  }

  @SuppressLint("NewApi")
  public void drawHorizontal(Canvas canvas, RecyclerView parent) {
    canvas.save();

    final int left;
    final int right;
    if (parent.getClipToPadding()) {
      left = parent.getPaddingLeft();
      right = parent.getWidth() - parent.getPaddingRight();
      canvas.clipRect(left, parent.getPaddingTop(), right,
          parent.getHeight() - parent.getPaddingBottom());
    } else {
      left = 0;
      right = parent.getWidth();
    }

    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount - firstDividerOffset; i++) {
      View child = parent.getChildAt(i);
      if (shouldSkipView(parent.getChildViewHolder(child))) {
        parent.getDecoratedBoundsWithMargins(child, dividerBounds);
        final int bottom = dividerBounds.bottom + Math.round(child.getTranslationY());
        // The line sits inside the child's decorated bottom edge and is as tall as the drawable's
        // intrinsic height.
        final int top = bottom - divider.getIntrinsicHeight();
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
      }
    }
    canvas.restore();
  }

  public static class Offsets {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public final boolean hasOffsets() {
      // -1 marks an unset side; one non-negative side is enough for the offsets to count as
      // configured.
      return top >= 0 || left >= 0 || right >= 0 || bottom >= 0;
    }

    public Offsets(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
    }

    public Offsets() {
      this(-1);
    }

    public Offsets(int offsets) {
      this(offsets, offsets, offsets, offsets);
    }
  }
}
