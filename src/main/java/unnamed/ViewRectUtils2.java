/*
 * Maps a descendant view's bounds into an ancestor's coordinate space. It builds one Matrix from
 * every view between the two, covering each view's left/top offset, each intermediate parent's
 * scroll and each non-identity view transform. The Matrix and RectF are kept per thread and
 * reused, so repeated calls on one thread allocate nothing after the first.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewRectUtils2 {

    /**
     * A ThreadLocal keeps the reused Matrix and RectF from being shared across threads during
     * concurrent calls.
     */
    public static final ThreadLocal<Matrix> matrixThreadLocal = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectFThreadLocal = new ThreadLocal<>();

    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        // Starts from the descendant's own local bounds, (0,0) to its width and height, before
        // mapping them.
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        computeDescendantRect(parent, descendant, out);
    }

    public static void concatParentMatrix(ViewParent parent, View child, Matrix matrix) {
        ViewParent p = child.getParent();
        // Recursion climbs until it reaches parent or a non-View parent, and adds the outermost
        // transforms first. Because each step pre-multiplies, a point is transformed child matrix
        // first, then child offset, then the parent's negative scroll, then the ancestors.
        if ((p instanceof View) && p != parent) {
            View vp = (View) p;
            concatParentMatrix(parent, vp, matrix);
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }

        matrix.preTranslate(child.getLeft(), child.getTop());

        final Matrix childMatrix = child.getMatrix();
        if (!childMatrix.isIdentity()) {
            matrix.preConcat(childMatrix);
        }
    }

    public static void computeDescendantRect(ViewGroup parent, View descendant, Rect out) {
        Matrix m = matrixThreadLocal.get();
        if (m == null) {
            m = new Matrix();
            matrixThreadLocal.set(m);
        } else {
            // A Matrix reused from earlier calls must be reset, or the old transforms would be
            // combined with the new ones.
            m.reset();
        }

        concatParentMatrix(parent, descendant, m);

        RectF rectF = rectFThreadLocal.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFThreadLocal.set(rectF);
        }

        rectF.set(out);
        m.mapRect(rectF);

        // Adding 0.5 before the int cast rounds each edge, e.g. 10.6 becomes 11.1 and then 11.
        out.set(
                (int) (rectF.left + 0.5f),
                (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f),
                (int) (rectF.bottom + 0.5f)
        );
    }

}
