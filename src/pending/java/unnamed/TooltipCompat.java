/*
 * Sets a view's tooltip through View.setTooltipText on API 26 and later, where that method exists,
 * and through TooltipPopupHandler on older versions.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class TooltipCompat {
    public static void setTooltipText(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi26.setTooltipText(view, tooltipText);
        } else {
            TooltipPopupHandler.setTooltipText(view, tooltipText);
        }

    }

    public static class TooltipApi26 {
        public static void setTooltipText(View view, CharSequence tooltipText) {
            view.setTooltipText(tooltipText);
        }
    }
}
