/*
 * Looks up the SmallDisplaySizeQuirk once, when the object is built. It returns that quirk's
 * display size, or null when the lookup found none.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

public final class SmallDisplaySizeProvider {
    public final SmallDisplaySizeQuirk quirk = QuirkRegistry.INSTANCE.get(SmallDisplaySizeQuirk.class);

    public final Size getSmallDisplaySize() {
        SmallDisplaySizeQuirk smallDisplaySizeQuirk = this.quirk;
        if (smallDisplaySizeQuirk != null) {
            return smallDisplaySizeQuirk.getDisplaySize();
        }
        return null;
    }
}
