/*
 * Strategy that reduces a RectF to a single float; CanvasDrawer uses the result as a width.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMeasurer {
    float measure(RectF rect);
}
