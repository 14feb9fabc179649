/*
 * Inspects the children of a LinearLayoutManager to decide whether a fast path applies.
 * isContiguous measures each child's span along the orientation axis, margins included, sorts the
 * spans by start and requires each span to begin exactly where the previous one ended.
 * hasAnimatingChildren walks every descendant looking for a LayoutTransition that is changing
 * layout. canUseFastPath combines the two results.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.Comparator;

public final class ContiguousLayoutChecker {

    /**
     * Zero margins used for children whose layout params carry no margins, so their span is just
     * the view bounds.
     */
    public static final ViewGroup.MarginLayoutParams DEFAULT_MARGINS;
    public LinearLayoutManager layoutManager;

    static {
        DEFAULT_MARGINS = new ViewGroup.MarginLayoutParams(-1, -1);

        DEFAULT_MARGINS.setMargins(0, 0, 0, 0);
    }

    public ContiguousLayoutChecker(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Depth-first search. A non-ViewGroup returns false, and the walk stops at the first group
     * whose transition is changing layout.
     */
    public static boolean isAnyDescendantChangingLayout(View view) {

        if (view instanceof ViewGroup) {

            ViewGroup viewGroup = (ViewGroup) view;

            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();

            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }

            int n = viewGroup.getChildCount();

            for (int i = 0; i < n; ++i) {
                if (isAnyDescendantChangingLayout(viewGroup.getChildAt(i))) {
                    return true;
                }
            }

        }

        return false;
    }

    public boolean canUseFastPath() {
        // True only when some child subtree is animating a layout change and the children are
        // either not one seamless run or number at most one.
        return (!this.isContiguous() || layoutManager.getChildCount() <= 1) && this.hasAnimatingChildren();
    }

    public final boolean isContiguous() {

        int n = layoutManager.getChildCount();

        // With no children the layout counts as contiguous; returning here also keeps
        // childBounds[0] below from being read on an empty array.
        if (n == 0) return true;

        // When getOrientation() returns 0, bounds use the left and right edges, otherwise top and bottom.
        // Margins widen each span.
        boolean isHorizontal = layoutManager.getOrientation() == 0;

        int[][] childBounds = new int[n][2];

        for (int i = 0; i < n; ++i) {

            View view = this.layoutManager.getChildAt(i);

            if (view == null) throw new IllegalStateException("null view contained in the view hierarchy");

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams
                    ? (ViewGroup.MarginLayoutParams) layoutParams
                    : DEFAULT_MARGINS;

            int[] ints = childBounds[i];

            ints[0] = isHorizontal
                    ? view.getLeft() - marginLayoutParams.leftMargin
                    : view.getTop() - marginLayoutParams.topMargin;

            int[] endBounds = childBounds[i];

            endBounds[1] = isHorizontal
                    ? view.getRight() + marginLayoutParams.rightMargin
                    : view.getBottom() + marginLayoutParams.bottomMargin;
        }

        // Sorting by start makes the result independent of the order in which the manager lists
        // its children.
        Arrays.sort(childBounds, new Comparator<int[]>() {
            @Override
            public int compare(int[] lhs, int[] rhs) {
                return lhs[0] - rhs[0];
            }
        });

        // Any gap or overlap between neighbours fails: spans [0,100] and [100,200] pass, while
        // [0,100] and [110,200] do not.
        for (int i = 1; i < n; ++i) {
            if (childBounds[i - 1][1] != childBounds[i][0]) return false;
        }

        int[] first = childBounds[0];

        int firstEnd = first[1];
        int firstStart = first[0];

        // The first span must start at or before 0, and the last must end at or beyond the first
        // span's length. For example, spans [-20,80] and [80,180] give 180 >= 100, so the result
        // is true.
        return firstStart <= 0 && childBounds[n - 1][1] >= firstEnd - firstStart;
    }

    public final boolean hasAnimatingChildren() {

        int n = layoutManager.getChildCount();

        for (int i = 0; i < n; ++i) {
            if (ContiguousLayoutChecker.isAnyDescendantChangingLayout(layoutManager.getChildAt(i))) {
                return true;
            }
        }

        return false;
    }
}
