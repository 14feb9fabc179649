/*
 * Returns the text as a SpannableString with StyleSpan(1), Typeface.BOLD, over its full length;
 * null input throws.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.StyleSpan;

public final class SpanUtils {
    public static CharSequence boldSpan(CharSequence charSequence) {
        SpannableString spannableString = new SpannableString(charSequence);
        spannableString.setSpan(new StyleSpan(1), 0, charSequence.length(), 33);
        return spannableString;
    }
}
