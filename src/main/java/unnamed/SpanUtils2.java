/*
 * Sets a span after removing existing spans of the same class that cover exactly the same range
 * with the same flags. setRelativeSizeSpan also multiplies the new proportion by each existing
 * size span that encloses the range. For example, 1.5 set inside a 2.0 span becomes 3.0.
 */
package unnamed;

import android.text.Spannable;
import android.text.style.RelativeSizeSpan;

public final class SpanUtils2 {

    public static void setRelativeSizeSpan(Spannable spannable, float proportion, int start, int end, int flags) {
        float value = proportion;
        for (RelativeSizeSpan span : spannable.getSpans(start, end, RelativeSizeSpan.class)) {
            // A span that only partly overlaps the range neither changes the value nor gets
            // removed.
            if (spannable.getSpanStart(span) <= start && spannable.getSpanEnd(span) >= end) {
                value *= span.getSizeChange();
            }

            removeMatchingSpan(spannable, span, start, end, flags);
        }

        spannable.setSpan(new RelativeSizeSpan(value), start, end, flags);
    }

    public static void setSpan(Spannable stringBuilder, Object o, int start, int end, int flags) {
        for (final Object span : stringBuilder.getSpans(start, end, o.getClass())) {
            SpanUtils2.removeMatchingSpan(stringBuilder, span, start, end, flags);
        }
        stringBuilder.setSpan(o, start, end, flags);
    }

    public static void removeMatchingSpan(Spannable stringBuilder, Object item, int start, int end, int flags) {
        // Start, end and flags must all match for the span to be removed.
        if (stringBuilder.getSpanStart(item) == start && stringBuilder.getSpanEnd(item) == end && stringBuilder.getSpanFlags(item) == flags) {
            stringBuilder.removeSpan(item);
        }
    }
}
