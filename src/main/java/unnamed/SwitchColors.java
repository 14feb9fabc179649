/*
 * Tints a SwitchCompat's thumb and track with separate two-state color lists, each giving one
 * color for unchecked and one for checked.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchColors {

    public static ColorStateList createColorStateList(
            int uncheckedColor,
            int checkedColor
    ) {
        // A negated attribute matches when that state is absent. Rows are checked in order and the
        // first match wins, so the first row covers unchecked and the second covers checked.
        int[][] states = {
                new int[] {-android.R.attr.state_checked},
                new int[] {android.R.attr.state_checked}
        };

        int[] colors = {
                uncheckedColor,
                checkedColor
        };

        return new ColorStateList(states, colors);
    }

    public static void applySwitchColors(
            SwitchCompat switchCompat,
            int uncheckedThumbColor,
            int checkedThumbColor,
            int uncheckedTrackColor,
            int checkedTrackColor
    ) {

        // The thumb and the track are each wrapped and then tinted in turn, each with its own pair
        // of colors.
        Drawable thumb = DrawableCompatUtil.wrap(switchCompat.getThumbDrawable());

        ColorStateList thumbColorStateList = createColorStateList(uncheckedThumbColor, checkedThumbColor);

        DrawableCompatUtil.setTintList(thumb, thumbColorStateList);

        Drawable track = DrawableCompatUtil.wrap(switchCompat.getTrackDrawable());

        ColorStateList trackColorStateList = createColorStateList(uncheckedTrackColor, checkedTrackColor);

        DrawableCompatUtil.setTintList(track, trackColorStateList);
    }
}
