/*
 * Declares a single setter that hands a RectF mask to an implementer.
 */
package unnamed;

import android.graphics.RectF;

public interface RectFMaskTarget {

    void setMaskRectF(RectF mask);
}
