/*
 * Sets a TextView's left, top and right compound drawables from drawable names, looked up through
 * DrawableUtils. It then optionally tints all of them with one colour.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class TextViewDrawables {

    public static void setDrawables(
            TextView textView,
            String leftDrawable,
            String topDrawable,
            String rightDrawable,
            Integer tintColor
    ) {
        Drawable topDrawableObject = resolveDrawable(textView, topDrawable);
        // The bottom slot is always cleared. Intrinsic bounds size each drawable to its own
        // dimensions.
        textView.setCompoundDrawablesWithIntrinsicBounds(
                resolveDrawable(textView, leftDrawable),
                topDrawableObject,
                resolveDrawable(textView, rightDrawable),
                null
        );

        // A null tint leaves any existing tint list unchanged.
        if (tintColor != null) {
            textView.setCompoundDrawableTintList(ColorStateList.valueOf(tintColor));
        }
    }

    public static Drawable resolveDrawable(TextView textView, String drawableName) {
        if (drawableName == null) {
            // A null name clears that slot rather than looking anything up.
            return null;
        }
        return DrawableUtils.getDrawableByName(textView.getContext(), drawableName);
    }
}
