/*
 * Stateless singleton that reads the safe inset in pixels on one side of a DisplayCutout, one
 * getter per side.
 */
package unnamed;

import android.view.DisplayCutout;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayCutoutInsets {
    /**
     * The shared object has no fields, so callers use INSTANCE and never create another.
     */
    public static final DisplayCutoutInsets INSTANCE = new DisplayCutoutInsets();

    public final int getTop(DisplayCutout displayCutout) {
        // A null cutout is rejected here with an exception before any inset is read.
        Intrinsics.checkNotNullParameter(displayCutout, "displayCutout");
        return displayCutout.getSafeInsetTop();
    }

    public final int getBottom(DisplayCutout displayCutout) {
        Intrinsics.checkNotNullParameter(displayCutout, "displayCutout");
        return displayCutout.getSafeInsetBottom();
    }

    public final int getLeft(DisplayCutout displayCutout) {
        Intrinsics.checkNotNullParameter(displayCutout, "displayCutout");
        return displayCutout.getSafeInsetLeft();
    }

    public final int getRight(DisplayCutout displayCutout) {
        Intrinsics.checkNotNullParameter(displayCutout, "displayCutout");
        return displayCutout.getSafeInsetRight();
    }
}
