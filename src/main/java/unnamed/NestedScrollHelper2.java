/*
 * Tracks nested scroll axes separately for type 1 and for every other type, and reports their
 * bitwise OR.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class NestedScrollHelper2 {

    public int nonTouchAxes;
    public int touchAxes;

    public NestedScrollHelper2(ViewGroup viewGroup) {
    }

    public void resetAxes(View target, int type) {
        if (type == 1) {
            this.touchAxes = 0;
        } else {
            this.nonTouchAxes = 0;
        }
    }

    public int getNestedScrollAxes() {
        // For example, nonTouchAxes 2 and touchAxes 1 give 3.
        return this.nonTouchAxes | this.touchAxes;
    }

    public void onStartNestedScroll(View child, View target, int axes) {
        // onStartNestedScroll and onStopNestedScroll set and clear only the non-type-1 axes. Type
        // 1 axes change only through setAxes and resetAxes.
        setAxes(child, target, axes, 0);
    }

    public void setAxes(View child, View target, int axes, int type) {
        if (type == 1) {
            this.touchAxes = axes;
        } else {
            this.nonTouchAxes = axes;
        }
    }

    public void onStopNestedScroll(View view) {
        resetAxes(view, 0);
    }
}
