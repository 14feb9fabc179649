/*
 * Lets an object expose its bounds as an Android Rect.
 */
package unnamed;

import android.graphics.Rect;

public interface HasBounds {
    Rect getBounds();
}
