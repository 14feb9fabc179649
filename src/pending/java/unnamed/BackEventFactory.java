/*
 * Builds an Android BackEvent from touch position, progress, swipe edge and frame time.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventFactory {
    public static BackEvent create(float f, float f2, float f3, int i, long j) {
        return new BackEvent(f, f2, f3, i, j);
    }
}
