/*
 * Nested-scroll callback contract that redeclares onStopNestedScroll and adds an onNestedScroll
 * variant taking a scroll type and a consumed array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollListener extends NestedScrollBase {

    @Override
    void onStopNestedScroll(View target);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);

}
