package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Maps start, end and cross-axis operations onto one axis, so the layout code can stay
 * axis-neutral. The orientation is fixed at construction.
 */
public abstract class CarouselOrientationHelper {

  public final int orientation;

  public CarouselOrientationHelper(int orientation) {
    this.orientation = orientation;
  }

  public static CarouselOrientationHelper create(
      CarouselLayoutManager layoutManager, int orientation) {
    // Only RecyclerView.HORIZONTAL and VERTICAL are accepted; any other value throws
    // IllegalArgumentException.
    switch (orientation) {
      case RecyclerView.HORIZONTAL:
        return createHorizontalHelper(layoutManager);
      case RecyclerView.VERTICAL:
        return createVerticalHelper(layoutManager);
      default:
        throw new IllegalArgumentException("invalid orientation");
    }
  }

  public static CarouselOrientationHelper createHorizontalHelper(
      CarouselLayoutManager layoutManager) {
    return new CarouselOrientationHelper(RecyclerView.HORIZONTAL) {

      @Override
      public int getStartOffset() {
        return 0;
      }

      @Override
      public int getMaxSpace() {
        return layoutManager.getWidth();
      }

      @Override
      public int getStartPadding() {
        return layoutManager.getPaddingTop();
      }

      @Override
      public int getDefaultStart() {
        // The default start is the far end of the space when isLayoutRtl() is true, otherwise offset 0.
        if (layoutManager.isLayoutRtl()) {
          return getMaxSpace();
        }
        return getStartOffset();
      }

      @Override
      public int getContainerSize() {
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
      }

      @Override
      public RectF createMaskRect(float childLeft, float childRight, float maskMin, float maskMax) {
        return new RectF(maskMax, 0f, childRight - maskMax, childLeft);
      }

      // The size across the cross axis includes both vertical margins, and layoutChild uses it to
      // place the bottom edge.
      public int getChildSizeWithMargins(View child) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        return layoutManager.getDecoratedMeasuredHeight(child)
            + layoutParams.topMargin
            + layoutParams.bottomMargin;
      }

      @Override
      public void offsetChild(
          View child, Rect itemBounds, float childRight, float targetEnd) {
        // The int cast truncates toward zero. For example, targetEnd 100.7, left 10 and childRight
        // 50.2 give 40.5, which becomes a 40 px shift.
        int leftDelta = (int) (targetEnd - (itemBounds.left + childRight));
        child.offsetLeftAndRight(leftDelta);
      }

      @Override
      public void layoutChild(View child, int layoutLeft, int layoutRight) {
        // The cross axis always begins at the start padding, whatever the main-axis position.
        int top = getStartPadding();
        int bottom = top + getChildSizeWithMargins(child);
        layoutManager.layoutDecoratedWithMargins(child, layoutLeft, top, layoutRight, bottom);
      }

      @Override
      public void adjustMaskBounds(
          RectF workingRect, RectF childRect, RectF masked) {
        // Applies only when the child ends at or before the mask's left edge. Right is floored and
        // moved 1 px further in, e.g. 10.4 becomes 9. Left is then clamped so the rect is never
        // inverted.
        if (childRect.right <= masked.left) {
          workingRect.right = (float) Math.floor(workingRect.right) - 1f;
          workingRect.left = Math.min(workingRect.left, workingRect.right);
        }
        // This mirrors the left case, e.g. a left of 10.4 becomes 12. Right is raised so that
        // right >= left.
        if (childRect.left >= masked.right) {
          workingRect.left = (float) Math.ceil(workingRect.left) + 1f;
          workingRect.right = Math.max(workingRect.left, workingRect.right);
        }
      }

      @Override
      public void adjustChildBounds(RectF realWorkingRect, RectF realChildRect, RectF realMaskedRect) {
        // Applies only when the child straddles the mask's left edge. Working and child rects move
        // by the same amount so they stay aligned.
        if (realChildRect.left < realMaskedRect.left && realChildRect.right > realMaskedRect.left) {
          float clipAmount = realMaskedRect.left - realChildRect.left;
          realWorkingRect.left += clipAmount;
          realChildRect.left += clipAmount;
        }
        // The max calls keep width from going negative when the clip exceeds the remaining width.
        if (realChildRect.right > realMaskedRect.right && realChildRect.left < realMaskedRect.right) {
          float clipAmount = realChildRect.right - realMaskedRect.right;
          realWorkingRect.right = Math.max(realWorkingRect.right - clipAmount, realWorkingRect.left);
          realChildRect.right = Math.max(realChildRect.right - clipAmount, realChildRect.left);
        }
      }
    };
  }

  public static CarouselOrientationHelper createVerticalHelper(
      CarouselLayoutManager layoutManager) {
    return new CarouselOrientationHelper(RecyclerView.VERTICAL) {

      @Override
      public int getStartOffset() {
        // The vertical helper reads its cross-axis start from getPaddingLeft and uses a fixed default
        // start of 0.
        return layoutManager.getPaddingLeft();
      }

      @Override
      public int getMaxSpace() {
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
      }

      @Override
      public int getStartPadding() {
        return 0;
      }

      @Override
      public int getDefaultStart() {
        return getStartPadding();
      }

      @Override
      public int getContainerSize() {
        return layoutManager.getHeight();
      }

      public int getChildSizeWithMargins(View child) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        return layoutManager.getDecoratedMeasuredWidth(child)
            + layoutParams.leftMargin
            + layoutParams.rightMargin;
      }

      @Override
      public void offsetChild(
          View child, Rect itemBounds, float childRight, float targetEnd) {
        // Same truncating shift as the horizontal case, measured from itemBounds.top and applied
        // vertically.
        int leftDelta = (int) (targetEnd - (itemBounds.top + childRight));
        child.offsetTopAndBottom(leftDelta);
      }

      @Override
      public void layoutChild(View child, int layoutTop, int layoutBottom) {
        // The cross axis begins at the start offset, and the width includes horizontal margins.
        int left = getStartOffset();
        int right = left + getChildSizeWithMargins(child);
        layoutManager.layoutDecoratedWithMargins(child, left, layoutTop, right, layoutBottom);
      }

      @Override
      public void adjustMaskBounds(RectF workingRect, RectF childRect, RectF masked) {
        // Vertical form of the edge rounding: bottom is floored minus 1 and top is clamped so top
        // <= bottom.
        if (childRect.bottom <= masked.top) {
          workingRect.bottom = (float) Math.floor(workingRect.bottom) - 1f;
          workingRect.top = Math.min(workingRect.top, workingRect.bottom);
        }
        // Top is ceiled plus 1, and bottom is raised so bottom >= top.
        if (childRect.top >= masked.bottom) {
          workingRect.top = (float) Math.ceil(workingRect.top) + 1f;
          workingRect.bottom = Math.max(workingRect.top, workingRect.bottom);
        }
      }

      @Override
      public RectF createMaskRect(float childLeft, float childRight, float maskMin, float maskMax) {
        return new RectF(0f, maskMin, childRight, childLeft - maskMin);
      }

      @Override
      public void adjustChildBounds(
          RectF realWorkingRect, RectF realChildRect, RectF realMaskedRect) {
        if (realChildRect.top < realMaskedRect.top && realChildRect.bottom > realMaskedRect.top) {
          float clipAmount = realMaskedRect.top - realChildRect.top;
          realWorkingRect.top += clipAmount;
          realMaskedRect.top += clipAmount;
        }
        // The bottom clip shrinks both rects by the overflow, and each is floored at its own top
        // so height never goes negative.
        if (realChildRect.bottom > realMaskedRect.bottom && realChildRect.top < realMaskedRect.bottom) {
          float clipAmount = realChildRect.bottom - realMaskedRect.bottom;
          realWorkingRect.bottom =
              Math.max(realWorkingRect.bottom - clipAmount, realWorkingRect.top);
          realChildRect.bottom = Math.max(realChildRect.bottom - clipAmount, realChildRect.top);
        }
      }
    };
  }

  /**
   * Offsets the child on the main direction of the Recycler.
   *
   * @param child the child to offset.
   * @param itemBounds a bound rect of the child.
   * @param childStart start of the item.
   * @param defaultChildStart the target start of the item.
   */
  public abstract void offsetChild(
      View child, Rect itemBounds, float childStart, float defaultChildStart);

  /**
   * Layout the provided child in the recycler from the start to the end provided.
   *
   * @param child the child view to layout.
   * @param start the starting offset of this layout.
   * @param end the ending offset of this layout.
   */
  public abstract void layoutChild(View child, int start, int end);

  public abstract int getContainerSize();

  public abstract int getStartPadding();

  public abstract int getMaxSpace();

  public abstract int getStartOffset();

  /** Gets the default start of the layout. */
  public abstract int getDefaultStart();

  /**
   * Rounds the working rect outward past the masked edge when the child lies fully beyond it.
   *
   * @param workingRect the rect we would like to adjust.
   * @param childRect the child rectangle bounds.
   * @param masked the mask rectangle.
   */
  public abstract void adjustMaskBounds(
      RectF workingRect, RectF childRect, RectF masked);

  /**
   * Clips the working rect and the child or mask bounds where the child crosses the mask edges.
   *
   * @param realWorkingRect The working rect to adjust
   * @param realChildRect the child rectangle bounds.
   * @param realMaskedRect the mask rectangle.
   */
  public abstract void adjustChildBounds(
      RectF realWorkingRect, RectF realChildRect, RectF realMaskedRect);

  /** Creates the mask rectangle for a child. */
  public abstract RectF createMaskRect(
      float childLeft, float childRight, float maskMin, float maskMax);
}
