/*
 * Builds a two-entry color list keyed on the checked state and applies it as a compound button's
 * tint through the compat helper.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

public class CompoundButtonTint {
    public static void setTint(CompoundButton button, int checkedColor, int uncheckedColor) {
        CompoundButtonCompat.setButtonTintList(button, createColorStateList(checkedColor, uncheckedColor));
    }

    public static ColorStateList createColorStateList(int checkedColor, int uncheckedColor) {
        // ColorStateList uses the first state set that matches, and the empty set matches every
        // state, so it must stay last as the unchecked fallback.
        int[][] tintStates = {new int[]{android.R.attr.state_checked}, new int[0]};
        int[] tintColors = {checkedColor, uncheckedColor};
        return new ColorStateList(tintStates, tintColors);
    }
}
