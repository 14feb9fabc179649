/*
 * Maps a view's rectangle into the coordinates of an ancestor ViewGroup. concatParentMatrix walks
 * up from the view to that ancestor, folding each level's position, parent scroll, and own
 * transform into one matrix. mapRectToGroup applies that matrix to a rect and rounds the result,
 * and getBoundsInGroup starts from the view's full size. A per-thread Matrix and RectF are reused
 * so repeated calls do not allocate.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

public class ViewRectUtils {
    /**
     * Reuse is per thread, so calls on different threads never share these scratch objects.
     */
    public static final ThreadLocal<Matrix> threadLocalMatrix = new ThreadLocal<>();
    public static final ThreadLocal<RectF> threadLocalRectF = new ThreadLocal<>();

    public static void getBoundsInGroup(@NonNull ViewGroup parent, @NonNull View view, @NonNull Rect result) {
        result.set(0, 0, view.getWidth(), view.getHeight());
        mapRectToGroup(parent, view, result);
    }

    public static void concatParentMatrix(@NonNull ViewParent parent, @NonNull View view, @NonNull Matrix matrix) {
        ViewParent viewParent = view.getParent();
        // Recursion stops at the target parent, or at a parent that is not a View, such as the
        // view root. If parent is not an ancestor, the walk goes to the top of the hierarchy.
        if (viewParent instanceof View && viewParent != parent) {
            View view_parent = (View) viewParent;
            // Recursing first puts the ancestor transforms into the matrix. Each pre-operation
            // after that applies to points before them, so a point passes through the view's
            // matrix, its left/top offset, and the parent's scroll, and only then the ancestors'.
            concatParentMatrix(parent, view_parent, matrix);
            // Subtracting the parent's scroll moves from its content to its visible area. For
            // example, a child at top 300 in a parent scrolled by 100 maps to y 200.
            matrix.preTranslate(-view_parent.getScrollX(), -view_parent.getScrollY());
        }

        matrix.preTranslate(view.getLeft(), view.getTop());
        // The identity check skips a needless concatenation for views with no transform.
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

    public static void mapRectToGroup(@NonNull ViewGroup parent, @NonNull View view, @NonNull Rect rect) {
        Matrix matrix = threadLocalMatrix.get();
        if (matrix == null) {
            matrix = new Matrix();
            threadLocalMatrix.set(matrix);
        } else {
            // The reset is required because the cached matrix still holds the previous call's
            // transform.
            matrix.reset();
        }

        concatParentMatrix(parent, view, matrix);

        RectF rectF = threadLocalRectF.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocalRectF.set(rectF);
        }

        // The RectF needs no reset because set overwrites all four sides.
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adds 0.5 before truncating so that non-negative coordinates round to the nearest
        // integer. For example, 10.6 becomes 11 and 10.4 becomes 10.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }
}
