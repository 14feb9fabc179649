/*
 * Singleton helper that rejects null arguments and then fills a caller-supplied Point with the
 * display's real size through Display.getRealSize.
 */
package unnamed;

import android.graphics.Point;
import android.view.Display;
import kotlin.jvm.internal.Intrinsics;

public final class DisplaySizeHelper {
    public static final DisplaySizeHelper INSTANCE = new DisplaySizeHelper();

    public final void readRealSize(Display display, Point point) {
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(point, "point");
        display.getRealSize(point);
    }
}
