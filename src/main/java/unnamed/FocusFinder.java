/*
 * Picks the next focus target among items a caller exposes through ItemAccessor and
 * BoundsProvider. findNextFocusable sorts all items into reading order with RectComparator, then
 * steps forward or backward with optional wrap-around. findNearestCandidate scans the items for an
 * arrow direction and keeps a running best, asking isPreferredCandidate whether each item beats
 * it; that method builds on the band, beyond, edge and score helpers. Every directional helper
 * accepts only the four arrow constants and throws IllegalArgumentException for anything else.
 */
package unnamed;

import static android.view.View.FOCUS_BACKWARD;
import static android.view.View.FOCUS_DOWN;
import static android.view.View.FOCUS_FORWARD;
import static android.view.View.FOCUS_LEFT;
import static android.view.View.FOCUS_RIGHT;
import static android.view.View.FOCUS_UP;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Finds the item that should receive focus next, either in reading order
 * or in a given direction from the current bounds.
 */
public class FocusFinder {

    /**
     * Distance from the source edge to the far edge of dest along the direction, floored at 1; for
     * FOCUS_LEFT with source.left 100 and dest.left 40 it is 60, and with dest.left 120 the raw
     * -20 becomes 1.
     */
    public static int getPositiveEdgeDelta(int direction, Rect source, Rect dest) {
        return Math.max(1, getEdgeDelta(direction, source, dest));
    }

    /**
     * True when dest overlaps the source span on the axis across the direction, with touching
     * edges counted as overlap; for FOCUS_RIGHT, src top 10 bottom 50 and dest top 50 bottom 80
     * overlap because 50 >= 10 and 50 <= 50.
     */
    public static boolean isInDirectionBand(int direction, Rect src, Rect dest) {
        boolean result;
        switch (direction) {
            case FOCUS_LEFT:
            case FOCUS_RIGHT:
                result = (dest.bottom >= src.top) && (dest.top <= src.bottom);
                break;
            case FOCUS_UP:
            case FOCUS_DOWN:
                result = (dest.right >= src.left) && (dest.left <= src.right);
                break;
            default:
                throw new IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return result;
    }

    /**
     * True when dest lies wholly on the far side of src in the direction, with a shared edge
     * allowed; for FOCUS_LEFT, src.left 100 and dest.right 100 gives true.
     */
    public static boolean isFullyBeyond(int direction, Rect src, Rect dest) {
        boolean result;
        switch (direction) {
            case FOCUS_LEFT:
                result = src.left >= dest.right;
                break;
            case FOCUS_UP:
                result = src.top >= dest.bottom;
                break;
            case FOCUS_RIGHT:
                result = src.right <= dest.left;
                break;
            case FOCUS_DOWN:
                result = src.bottom <= dest.top;
                break;
            default:
                throw new IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return result;
    }

    /**
     * Decides whether dest lies in the direction from src at all. For FOCUS_LEFT, src must reach
     * past the right edge of dest, and src.left must be strictly greater than dest.left. So src
     * left 100 right 200 against dest left 50 right 150 passes, but a dest equal to src fails
     * because 100 > 100 is false.
     */
    public static boolean isCandidate(Rect srcRect, Rect destRect, int direction) {
        boolean result;
        switch (direction) {
            case FOCUS_LEFT:
                result = (srcRect.right > destRect.right || srcRect.left >= destRect.right)
                    && srcRect.left > destRect.left;
                break;
            case FOCUS_UP:
                result = (srcRect.bottom > destRect.bottom || srcRect.top >= destRect.bottom)
                    && srcRect.top > destRect.top;
                break;
            case FOCUS_RIGHT:
                result = (srcRect.left < destRect.left || srcRect.right <= destRect.left)
                    && srcRect.right < destRect.right;
                break;
            case FOCUS_DOWN:
                result = (srcRect.top < destRect.top || srcRect.bottom <= destRect.top)
                    && srcRect.bottom < destRect.bottom;
                break;
            default:
                throw new IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return result;
    }

    /**
     * Answers whether rect1 should replace rect2 as the current best. A non-candidate rect1 never
     * wins, and a non-candidate rect2 always loses. Otherwise band preference is checked both
     * ways, and only when neither side wins does the weighted score decide.
     */
    public static boolean isPreferredCandidate(
        int direction, Rect sourceRect, Rect rect1, Rect rect2) {
        if (!isCandidate(sourceRect, rect1, direction)) {
            return false;
        } else if (!isCandidate(sourceRect, rect2, direction)) {
            return true;
        } else if (isBetterCandidate(direction, sourceRect, rect1, rect2)) {
            return true;
        } else if (isBetterCandidate(direction, sourceRect, rect2, rect1)) {
            return false;
        } else {
            // weighted distance: the major axis counts 13 times as much as the minor axis
            int score1 = getScore(
                getSideDistance(direction, sourceRect, rect1),
                getCenterOffset(direction, sourceRect, rect1)
            );
            int score2 = getScore(
                getSideDistance(direction, sourceRect, rect2),
                getCenterOffset(direction, sourceRect, rect2)
            );
            // Strict less-than keeps rect2 on equal scores, so in findNearestCandidate the earlier
            // of two equally scored items stays chosen.
            return score1 < score2;
        }
    }

    /**
     * rect1 wins here only if it overlaps the source band and rect2 does not. If rect2 is not
     * fully beyond the source, rect1 wins outright, and for left or right a band overlap always
     * wins. For up or down, rect1 needs a gap smaller than the far-edge delta of rect2: with
     * FOCUS_DOWN, source.bottom 100, rect1.top 130 (gap 30) and rect2.bottom 120 (delta 20), rect1
     * is not better.
     */
    public static boolean isBetterCandidate(int direction, Rect source, Rect rect1, Rect rect2) {
        boolean directionBand1True = isInDirectionBand(direction, source, rect1);
        boolean directionBand2False = !isInDirectionBand(direction, source, rect2);
        if (!directionBand1True || !directionBand2False) {
            return false;
        } else if (!isFullyBeyond(direction, source, rect2)) {
            return true;
        } else {
            boolean isLeftOrRight = (direction == FOCUS_LEFT || direction == FOCUS_RIGHT);
            if (isLeftOrRight) {
                return true;
            } else {
                int distanceSrcFirst = getSideDistance(direction, source, rect1);
                int distanceDestFirst = getPositiveEdgeDelta(direction, source, rect2);
                return distanceSrcFirst < distanceDestFirst;
            }
        }
    }

    /**
     * Signed gap from the leading edge of source to the near edge of dest, positive when dest is
     * clear of source and negative when they overlap; for FOCUS_RIGHT, source.right 200 and
     * dest.left 230 give 30, while dest.left 180 gives -20.
     */
    public static int getEdgeGap(int direction, Rect source, Rect dest) {
        int first;
        int second;
        switch (direction) {
            case FOCUS_LEFT:
                first = source.left;
                second = dest.right;
                break;
            case FOCUS_UP:
                first = source.top;
                second = dest.bottom;
                break;
            case FOCUS_RIGHT:
                first = dest.left;
                second = source.right;
                break;
            case FOCUS_DOWN:
                first = dest.top;
                second = source.bottom;
                break;
            default:
                throw new IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return first - second;
    }

    /**
     * Same as getEdgeGap but measured to the far edge of dest; for FOCUS_RIGHT it is dest.right
     * minus source.right, so it grows with the depth of dest as well as its distance.
     */
    public static int getEdgeDelta(int direction, Rect source, Rect dest) {
        int first;
        int second;
        switch (direction) {
            case FOCUS_LEFT:
                first = source.left;
                second = dest.left;
                break;
            case FOCUS_UP:
                first = source.top;
                second = dest.top;
                break;
            case FOCUS_RIGHT:
                first = dest.right;
                second = source.right;
                break;
            case FOCUS_DOWN:
                first = dest.bottom;
                second = source.bottom;
                break;
            default:
                throw new IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return first - second;
    }

    /**
     * Absolute distance between the rect centres on the axis across the direction; integer halving
     * truncates, so a source with top 0 and height 11 is centred at 5.
     */
    public static int getCenterOffset(int direction, Rect source, Rect dest) {
        int centerOffsetSrc;
        int centerOffsetDest;

        switch(direction) {
            case FOCUS_LEFT:
            case FOCUS_RIGHT:
                centerOffsetSrc = source.top + (source.height() / 2);
                centerOffsetDest = dest.top + (dest.height() / 2);
                break;
            case FOCUS_UP:
            case FOCUS_DOWN:
                centerOffsetSrc = source.left + (source.width() / 2);
                centerOffsetDest = dest.left + (dest.width() / 2);
                break;
            default:
                throw new IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return Math.abs(centerOffsetSrc - centerOffsetDest);
    }

    /**
     * Clamps the gap at zero, so an overlapping rect scores as if touching rather than getting a
     * negative, and therefore better, distance.
     */
    public static int getSideDistance(int direction, Rect source, Rect dest) {
        return Math.max(0, getEdgeGap(direction, source, dest));
    }

    /**
     * Weights the major axis 13 times in squared terms: primary 10 and secondary 20 give 1300 +
     * 400 = 1700, which loses to primary 0 and secondary 40 at 1600.
     */
    public static int getScore(int primaryAxis, int secondaryAxis) {
        return (13 * primaryAxis * primaryAxis) + (secondaryAxis * secondaryAxis);
    }

    /**
     * Finds the selection by its last occurrence, so with duplicates it steps past the last copy.
     * A null or absent selection gives index -1 and so yields the first item. Past the end it
     * wraps to the first item when wrap is set and the list is non-empty, otherwise null; with [a,
     * b, c], selection c and no wrap, the index 3 fails the bound and null is returned.
     */
    public static <T> T getNextItem(T sel, ArrayList<T> items, boolean wrap) {
        T result;
        int size = items.size();
        int idx = sel != null ? items.lastIndexOf(sel) : -1;
        if (++idx < size) {
            result = items.get(idx);
        }
        else {
            result = wrap && size > 0 ? items.get(0) : null;
        }
        return result;
    }

    /**
     * Uses the first occurrence, unlike getNextItem. A null selection starts from size and so
     * yields the last item, while an absent non-null selection drops to -2 and takes the wrap
     * branch. With [a, b, c], selection a and wrap set, the index becomes -1 and c is returned.
     */
    public static <T> T getPreviousItem(T sel, ArrayList<T> items, boolean wrap) {
        T result;
        int idx = sel != null ? items.indexOf(sel) : items.size();
        if(--idx >= 0) {
            result = items.get(idx);
        }
        else {
            int size = items.size();
            result = wrap && size > 0 ? items.get(size - 1) : null;
        }
        return result;
    }

    /**
     * An accessor for getting element view through an index
     *
     * @param <T> scope object
     * @param <V> item type
     */
    public interface ItemAccessor<T, V> {
        V getItem(T scope, int index);

        /**
         * Both finders request indices 0 through getCount minus 1 in ascending order.
         */
        int getCount(T scope);
    }

    /**
     * Abstract resolver for object bounds
     *
     * @param <T> item type
     */
    public interface BoundsProvider<T> {
        /**
         * Writes into a caller-supplied Rect instead of returning one, so RectComparator and
         * findNearestCandidate can reuse a single Rect across all items.
         */
        void getBounds(T item, Rect r);
    }

    /**
     * Orders items by their bounds: top, then left, then bottom, then right.
     * Horizontal comparisons are inverted when reverseOrder is set.
     *
     * @param <T> item type
     */
    public static class RectComparator<T> implements Comparator<T> {
        public final BoundsProvider<T> boundsProvider;
        public final boolean reverseOrder;
        /**
         * Scratch rects overwritten by boundsProvider on every compare call rather than allocated
         * per comparison.
         */
        public final Rect firstRect = new Rect();
        public final Rect secondRect = new Rect();

        public RectComparator(boolean reverseOrder, BoundsProvider<T> boundsProvider) {
            this.reverseOrder = reverseOrder;
            this.boundsProvider = boundsProvider;
        }

        @Override
        public int compare(T lhs, T rhs) {
            Rect firstRect = this.firstRect;
            Rect secondRect = this.secondRect;
            boundsProvider.getBounds(lhs, firstRect);
            boundsProvider.getBounds(rhs, secondRect);
            int result;
            // first is less than second
            if (firstRect.top < secondRect.top) {
                result = -1;
            }
            // first is greater than second
            else if (firstRect.top > secondRect.top) {
                result = 1;
            }
            else if (firstRect.left < secondRect.left) {
                // reverseOrder flips only the left and right tie-breaks, so rows still run top to
                // bottom but items within a row run right to left; of two items at top 0 with left
                // 10 and left 50, the one at 50 sorts first when reversed.
                result = reverseOrder ? 1 : -1;
            }
            else if (firstRect.left > secondRect.left) {
                result = reverseOrder ? -1 : 1;
            }
            else if (firstRect.bottom < secondRect.bottom) {
                result = -1;
            }
            else if (firstRect.bottom > secondRect.bottom) {
                result = 1;
            }
            else if (firstRect.right < secondRect.right) {
                result = reverseOrder ? 1 : -1;
            }
            else if (firstRect.right > secondRect.right) {
                result = reverseOrder ? -1 : 1;
            }
            else {
                // Identical bounds compare equal, and because Collections.sort is stable such
                // items keep their accessor order.
                result = 0;
            }
            return result;
        }
    }

    /**
     * Sorts the items of the scope by their bounds and returns the one after or before
     * the selected item.
     *
     * @param selected currently focused element
     * @param direction FOCUS_FORWARD or FOCUS_BACKWARD
     * @param wrap whether to wrap around at the ends of the list
     *
     * @return focused element
     */
    public static <L, T> T findNextFocusable(
        L scope, ItemAccessor<L, T> itemAccessor,
        BoundsProvider<T> boundsProvider,
        T selected, int direction,
        boolean reverseOrder, boolean wrap
    ) {
        int childrenCount = itemAccessor.getCount(scope);
        // Children are copied in accessor order before sorting, so stepping follows reading order
        // rather than index order.
        ArrayList<T> children = new ArrayList<T>(childrenCount);
        for (int i = 0; i < childrenCount; i++) {
            children.add(itemAccessor.getItem(scope, i));
        }
        // A fresh comparator is built on each call, so its scratch rects are never shared between
        // calls.
        Collections.sort(children, new RectComparator<T>(reverseOrder, boundsProvider));

        T result;
        // Only FOCUS_FORWARD and FOCUS_BACKWARD are accepted here; arrow directions throw.
        switch(direction) {
            case FOCUS_FORWARD:
                result = getNextItem(selected, children, wrap);
                break;
            case FOCUS_BACKWARD:
                result = getPreviousItem(selected, children, wrap);
                break;
            default:
                throw new IllegalArgumentException(
                    "direction must be one of {FOCUS_FORWARD, FOCUS_BACKWARD}.");
        }

        return result;
    }

    /**
     * Finds the nearest item in the given direction from the source rectangle.
     *
     * @return the best candidate, or null if there is none
     */
    public static <L, T> T findNearestCandidate(
        L scope, ItemAccessor<L, T> itemAccessor,
        BoundsProvider<T> boundsProvider,
        T selected, final Rect sourceRect, int direction
    ) {

        // destRect starts as the source moved one pixel past its own size against the direction,
        // so it fails isCandidate and the first real candidate always replaces it; for
        // FOCUS_RIGHT, a source with left 100 and right 200 gives destRect left -1 and right 99.
        final Rect destRect = new Rect(sourceRect);
        switch (direction) {
            case FOCUS_RIGHT:
                destRect.offset(-(sourceRect.width() + 1), 0);
                break;
            case FOCUS_LEFT:
                destRect.offset(sourceRect.width() + 1, 0);
                break;
            case FOCUS_DOWN:
                destRect.offset(0, -(sourceRect.height() + 1));
                break;
            case FOCUS_UP:
                destRect.offset(0, sourceRect.height() + 1);
                break;
            default:
                throw new IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");

        }

        T nearest = null;
        int childrenCount = itemAccessor.getCount(scope);
        Rect itemRect = new Rect();
        for (int i = 0; i < childrenCount; i++) {
            T child = itemAccessor.getItem(scope, i);
            // Identity, not equals, is used to skip the selected item.
            if (child == selected) {
                continue;
            }
            boundsProvider.getBounds(child, itemRect);
            // Each winner's bounds become the bar to beat, so after the loop destRect holds the
            // bounds of nearest.
            if (isPreferredCandidate(direction, sourceRect, itemRect, destRect)) {
                destRect.set(itemRect);
                nearest = child;
            }
        }
        // Remains null when the scope is empty or no item passes isCandidate.
        return nearest;
    }

}
