/*
 * Colors the words of a search query where they occur in a displayed text. highlight strips
 * diacritics from the query, lowercases it, and picks which text to search. For each query word it
 * builds a regex anchored at the start of the text or at a non-word character. tokenize pairs each
 * word with a running count of its repeats. highlightMatch passes that count with the matcher to
 * MatcherUtils.isWithinLimit and sets a ForegroundColorSpan on the match. When that range is
 * already colored, it retries with the count plus one.
 */
package unnamed;

import kotlin.Pair;

import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class QueryHighlighter {
    public static final QueryHighlighter INSTANCE = new QueryHighlighter();

    public final void highlight(Spannable spannable, String str, String str2, String str3, int i) {
        Intrinsics.checkNotNullParameter(spannable, "spannable");
        Intrinsics.checkNotNullParameter(str, "query");
        Intrinsics.checkNotNullParameter(str2, "text");
        // An empty query or empty text leaves the spannable untouched; str3 may be null.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            String withoutDiacritics = HtmlUtils.removeDiacritics(str);
            String lowerCase;
            if (withoutDiacritics != null) {
                lowerCase = withoutDiacritics.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            } else {
                lowerCase = null;
            }
            // A null or empty normalized query also ends the call.
            if (lowerCase != null && lowerCase.length() != 0) {
                // An ASCII query is searched in text; otherwise str3 is searched when it is
                // non-empty, and text when it is not. Span offsets come from whichever string was
                // chosen.
                String str4 = CharsetUtils.isAscii(lowerCase) ? str2 : (str3 == null || str3.length() == 0) ? str2 : str3;
                String removeDiacritics = HtmlUtils.removeDiacritics(str4);
                Intrinsics.checkNotNullExpressionValue(removeDiacritics, "removeDiacriticCharsFrom(...)");
                String lowerCase2 = removeDiacritics.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                for (Pair pair : tokenize(lowerCase)) {
                    String str5 = (String) pair.component1();
                    int intValue = ((Number) pair.component2()).intValue();
                    // the word must start the text or follow a non-word character
                    StringBuilder sb = new StringBuilder();
                    sb.append("(^|\\W)");
                    // Pattern.quote makes regex metacharacters in the word match literally, so
                    // "c++" looks for those plain characters.
                    sb.append(Pattern.quote(str5));
                    highlightMatch(spannable, lowerCase2, sb.toString(), intValue, i);
                }
            }
        }
    }

    /** Splits the query into words, each paired with how often it has occurred so far. */
    public final List<Pair<String, Integer>> tokenize(String str) {
        // Trimming first avoids empty tokens at the ends. Each single whitespace character splits,
        // so "a  b" yields "a", "" and "b". Example: "a b a" becomes (a,1), (b,1), (a,2).
        List<String> split = new Regex("\\s").split(StringsKt.trim((CharSequence) str).toString(), 0);
        HashMap hashMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        for (String str2 : split) {
            Integer num = (Integer) hashMap.get(str2);
            int intValue = num != null ? num.intValue() : 0;
            int i = intValue + 1;
            hashMap.put(str2, Integer.valueOf(i));
            arrayList.add(Integer.valueOf(i));
        }
        // Both lists have one entry per token, so zip pairs them one to one.
        return CollectionsKt.zip((Iterable) split, (Iterable) arrayList);
    }

    public final void highlightMatch(Spannable spannable, String str, String str2, int i, int i2) {
        // The pattern is compiled on every call, including each retry.
        Matcher matcher = Pattern.compile(str2).matcher(str);
        Intrinsics.checkNotNull(matcher);
        if (MatcherUtils.isWithinLimit(matcher, i)) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(i2);
            int start = matcher.start();
            // skip the leading non-word character matched before the word
            if (start != 0) {
                // Example: a match " car" at 4..8 gives a span of 5..8. A match at 0 came from ^
                // and has no extra character to skip.
                start++;
            }
            int end = matcher.end();
            // End is clamped because the searched string can be longer than the spannable.
            if (end > spannable.length()) {
                end = spannable.length();
            }
            // Any ForegroundColorSpan overlapping the range counts, whatever its color and
            // wherever it was set.
            Object[] spans = spannable.getSpans(start, end, foregroundColorSpan.getClass());
            Intrinsics.checkNotNullExpressionValue(spans, "getSpans(...)");
            if (spans.length != 0) {
                // this occurrence is already highlighted, try the next one
                highlightMatch(spannable, str, str2, i + 1, i2);
            } else {
                spannable.setSpan(foregroundColorSpan, start, end, 0);
            }
        }
    }
}
