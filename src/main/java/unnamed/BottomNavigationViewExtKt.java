/*
 * Gives BottomNavigationView item icons and labels two colors through a ColorStateList:
 * activeColor where one view state attribute is set and normalColor where it is not.
 */
package unnamed;

import android.content.res.ColorStateList;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNavigationViewExtKt {
    public static final void setIconTint(BottomNavigationView $this$setIconTint, int normalColor, int activeColor) {
		Intrinsics.checkNotNullParameter($this$setIconTint, "<this>");
        // A negative value in a state set means the attribute must be absent. ColorStateList uses
        // the first set that matches, so the sets are paired in order with the colors below.
        int[][] states = {new int[]{16842912}, new int[]{-16842912}};
        int[] colors = {activeColor, normalColor};
        $this$setIconTint.setItemIconTintList(new ColorStateList(states, colors));
    }

    public static final void setTextColor(BottomNavigationView $this$setTextColor, int normalColor, int activeColor) {
		Intrinsics.checkNotNullParameter($this$setTextColor, "<this>");
        int[][] states = {new int[]{16842912}, new int[]{-16842912}};
        int[] colors = {activeColor, normalColor};
        $this$setTextColor.setItemTextColor(new ColorStateList(states, colors));
    }
}
