/*
 * Keeps a view shifted by requested offsets from a captured position. captureOffsets records the
 * view's current top and left as the baseline. The two setters store new offsets, and applyOffsets
 * moves the view so its distance from that baseline equals them. Offsets set before any capture
 * are measured from a baseline of 0.
 */
package unnamed;

import android.view.View;

public class ViewOffsetHelper {
    public int initialLeft;
    public int initialTop;
    public int layoutLeft;
    public int layoutTop;
    public final View view;
    public boolean verticalOffsetEnabled = true;
    public boolean horizontalOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        // Shifts by the wanted offset minus the current one. For example, with initialTop 100, a
        // current top of 110 and layoutTop 25, the view moves down 15 to a top of 125.
        InsetsHelper.offsetTopAndBottom(this.view, this.layoutTop - (this.view.getTop() - this.initialTop));
        InsetsHelper.offsetLeftAndRight(this.view, this.layoutLeft - (this.view.getLeft() - this.initialLeft));
    }

    public void captureOffsets() {
        this.initialTop = this.view.getTop();
        this.initialLeft = this.view.getLeft();
    }

    public int getInitialTop() {
        return this.initialTop;
    }

    public int getLayoutTop() {
        return this.layoutTop;
    }

    /**
     * Returns false without moving the view when that axis is disabled or the offset is unchanged.
     */
    public boolean setLeftAndRightOffset(int i) {
        if (this.horizontalOffsetEnabled && this.layoutLeft != i) {
            this.layoutLeft = i;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setTopAndBottomOffset(int i) {
        if (this.verticalOffsetEnabled && this.layoutTop != i) {
            this.layoutTop = i;
            applyOffsets();
            return true;
        }
        return false;
    }
}
