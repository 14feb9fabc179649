/*
 * Sizes a panel around one child: only the first widget is measured and then stretched to the
 * panel's four edges. measure adds padding to that widget's size, raises the result to the minimum
 * size, then fits it to the parent's MeasureSpec mode on each axis. anchorChildren then clears the
 * widget's constraints and ties each of its sides to the same side of this panel for the solver.
 */
package unnamed;

import android.view.View.MeasureSpec;
import androidx.constraintlayout.core.LinearSystem;

public class LayoutPanel extends ContainerLayout {
    @Override
    public void measure(int widthMode, int widthSize, int heightMode, int heightSize) {
        int maxWidth;
        int maxHeight;
        int finalWidth;
        int finalHeight;

        int totalWidth = 0;
        int totalHeight = 0;

        int padding = getPaddingLeft() + getPaddingRight();
        int paddingVertical = getPaddingTop() + getPaddingBottom();
        totalWidth += padding;
        totalHeight += paddingVertical;

        // Widgets beyond the first are ignored; with none, the size is padding alone.
        if (this.widgetCount > 0) {
            totalWidth += widgets[0].getWidth();
            totalHeight += widgets[0].getHeight();
        }

        maxWidth = Math.max(getMinWidth(), totalWidth);
        maxHeight = Math.max(getMinHeight(), totalHeight);

        // Example: padding 8+8 and widget width 100 give 116; with minimum 50, AT_MOST 80 yields
        // 80, while UNSPECIFIED keeps 116.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                finalWidth = Math.min(maxWidth, widthSize);
                break;
            case MeasureSpec.EXACTLY:
                finalWidth = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                finalWidth = maxWidth;
                break;
            // An unrecognized mode collapses the size to zero.
            default:
                finalWidth = 0;
                break;
        }

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                finalHeight = Math.min(maxHeight, heightSize);
                break;
            case MeasureSpec.EXACTLY:
                finalHeight = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                finalHeight = maxHeight;
                break;
            default:
                finalHeight = 0;
                break;
        }

        setMeasure(finalWidth, finalHeight);
        setWidth(finalWidth);
        setHeight(finalHeight);
        // The solver callback is requested only when there is a child to anchor.
        setNeedsSolverCallback(this.widgetCount > 0);
    }

    @Override
    public void anchorChildren(LinearSystem linearSystem, boolean z) {
        super.anchorChildren(linearSystem, z);
        if (this.widgetCount > 0) {
            // Pin the first widget to all four sides of this panel
            LayoutWidget widget = widgets[0];
            // Clearing first drops any constraints the widget already had, so only these four
            // connections bind it.
            widget.resetAllConstraints();
            widget.connect(ConstraintAnchor.AnchorType.LEFT, this, ConstraintAnchor.AnchorType.LEFT);
            widget.connect(ConstraintAnchor.AnchorType.RIGHT, this, ConstraintAnchor.AnchorType.RIGHT);
            widget.connect(ConstraintAnchor.AnchorType.TOP, this, ConstraintAnchor.AnchorType.TOP);
            widget.connect(ConstraintAnchor.AnchorType.BOTTOM, this, ConstraintAnchor.AnchorType.BOTTOM);
        }
    }

}
