/*
 * Declares only abstract methods and holds no state, so every result comes from a subclass. They
 * cover anchor, offset and gravity queries on floats, ints and views, plus reads and writes of
 * start and end margins on a ViewGroup.MarginLayoutParams. No call order is imposed here.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorMarginHelper {
    public abstract boolean isAnchorOffset(float f);

    public abstract int getAnchorGravity();

    public abstract boolean isBelowAnchor(View view, float f);

    public abstract void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int i);

    public abstract int getMarginStartValue();

    public abstract int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract float getOffsetFraction(int i);

    public abstract int getMarginEndValue();

    public abstract int getAnchorId();

    public abstract int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getMaxOffset();

    public abstract boolean isOffsetInRange(float f, float f2);

    public abstract <V extends View> int getViewOffset(V v);

    public abstract boolean isAnchorView(View view);

    public abstract int getParentGravity(CoordinatorLayout coordinatorLayout);

    /**
     * Takes two int values for one MarginLayoutParams, unlike setMarginStart which takes one; how
     * they map to edges is left to the subclass.
     */
    public abstract void setMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2);
}
