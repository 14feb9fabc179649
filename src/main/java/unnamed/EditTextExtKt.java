/*
 * Extension-style helpers that give an EditText a focus-dependent text color list, input filters
 * or an input type.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.widget.EditText;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EditTextExtKt {

    /**
     * Does nothing when both colors are null. Otherwise the focused entry goes first and the
     * catch-all default last. This order matters because a ColorStateList uses the first state
     * spec that matches, and the empty spec matches every state.
     */
    public static final void setTextColors(EditText $this$setTextColors, Integer focusedTextColor, Integer defaultColor) {
        Intrinsics.checkNotNullParameter($this$setTextColors, "<this>");
        if (focusedTextColor == null && defaultColor == null) {
            return;
        }
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList states = new ArrayList();
        if (focusedTextColor != null) {
            colors.add(Integer.valueOf(focusedTextColor.intValue()));
            states.add(new int[]{android.R.attr.state_focused});
        }
        if (defaultColor != null) {
            colors.add(Integer.valueOf(defaultColor.intValue()));
            // Example: with both colors the states are [[state_focused], []]. With only the
            // default they are [[]], so that color applies in every state.
            states.add(new int[0]);
        }
        int[][] iArr = (int[][]) states.toArray(new int[0][]);
        ColorStateList colorsStates = new ColorStateList(iArr, CollectionsKt.toIntArray(colors));
        $this$setTextColors.setTextColor(colorsStates);
    }

    public static final void setInputFilters(EditText $this$setInputFilters, InputFilter[] inputFilters) {
        Intrinsics.checkNotNullParameter($this$setInputFilters, "<this>");
        Intrinsics.checkNotNullParameter(inputFilters, "inputFilters");
        $this$setInputFilters.setFilters(inputFilters);
    }

    public static final void setInputType(EditText $this$setInputType, int inputType) {
        Intrinsics.checkNotNullParameter($this$setInputType, "<this>");
        $this$setInputType.setInputType(inputType);
    }
}
