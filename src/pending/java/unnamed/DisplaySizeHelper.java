package unnamed;

import android.graphics.Point;
import android.view.Display;

public final class DisplaySizeHelper {
    public static final DisplaySizeHelper INSTANCE = new DisplaySizeHelper();

    /**
     * Overwrites point with the display's real size, which includes areas taken by system
     * decorations.
     */
    public final void readRealSize(Display display, Point point) {
        Preconditions6.checkNotNullParameter(display, "display");
        Preconditions6.checkNotNullParameter(point, "point");
        display.getRealSize(point);
    }
}
