/*
 * Static helpers that forward popup window calls straight to the PopupWindow methods of the same
 * names. The overlap-anchor and window-layout-type calls are routed through the nested
 * PopupWindowImpl. No version checks or fallbacks are made, so each call behaves exactly as the
 * platform method does.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupWindowCompat {

    /**
     * Holds the direct platform calls that the outer static setters delegate to.
     */
    public static class PopupWindowImpl {
        public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
            popupWindow.setOverlapAnchor(overlapAnchor);
        }
        public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
            popupWindow.setWindowLayoutType(layoutType);
        }
    }


    @Deprecated
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xOff, int yOff, int gravity) {
        popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        PopupWindowImpl.setWindowLayoutType(popupWindow, layoutType);
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        PopupWindowImpl.setOverlapAnchor(popupWindow, overlapAnchor);
    }
}
