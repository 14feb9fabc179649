/*
 * Bold and italic helpers for TextView. One sets the style of the whole view's typeface from two
 * nullable flags; the other makes given character ranges bold through spans.
 */
package unnamed;

import kotlin.Pair;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class TextViewExtensionsKt {
    public static final void applyBoldItalic(TextView textView, Boolean bool, Boolean bool2) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // Null flags count as false. Styles 3, 2 and 1 are the Typeface constants BOLD_ITALIC,
        // ITALIC and BOLD.
        if (Intrinsics.areEqual((Object) bool2, (Object) true) && Intrinsics.areEqual((Object) bool, (Object) true)) {
            textView.setTypeface(textView.getTypeface(), 3);
        } else if (Intrinsics.areEqual((Object) bool2, (Object) true)) {
            textView.setTypeface(textView.getTypeface(), 2);
        } else if (Intrinsics.areEqual((Object) bool, (Object) true)) {
            textView.setTypeface(textView.getTypeface(), 1);
        } else {
            // Builds a NORMAL variant of the current typeface instead of passing style 0, so the
            // result drops an earlier bold or italic style.
            textView.setTypeface(Typeface.create(textView.getTypeface(), 0));
        }
    }

    public static final void setTextWithBoldSpans(TextView textView, String str, Set<Pair<Integer, Integer>> set) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // When the text or the range set is null, the text is set with no spans, and null text
        // empties the view.
        if (str == null || set == null) {
            textView.setText(str);
            return;
        }
        SpannableString spannableString = new SpannableString(str);
        for (Pair<Integer, Integer> pair3 : set) {
            // Each pair is a (start, end) character range. StyleSpan(1) is bold, and flag 18 is
            // SPAN_INCLUSIVE_INCLUSIVE, so text inserted at a range edge also turns bold. A range
            // outside the text makes setSpan throw.
            spannableString.setSpan(new StyleSpan(1), pair3.getFirst().intValue(), pair3.getSecond().intValue(), 18);
        }
        textView.setText(spannableString);
    }
}
