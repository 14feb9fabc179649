/*
 * Builds Android InputFilter chains that keep a numeric text field under a value limit and a
 * fraction-digit limit, and that apply locale-aware decimal separator rules. Each filter first
 * rebuilds the text the edit would produce through buildResultingText, which also converts a typed
 * separator to the locale's own, and then parses it with the default-locale NumberFormat.
 * Returning null accepts an edit, while returning an empty string discards the inserted text.
 * Separators are read from the default locale on every call, so a locale change takes effect
 * immediately.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.text.NumberFormat;
import java.util.Locale;

import pl.galnovex.common.util.PrefKeys;

public final class DecimalInputFilters {

    public static final String LOG_TAG = PrefKeys.classTag(DecimalInputFilters.class);

    public static InputFilter[] createDecimalFilters(float maxValue, int maxDecimals) {
        return new InputFilter[]{createMaxDecimalsFilter(maxDecimals), createMaxValueFilter(maxValue), createSeparatorFilter()};
    }

    /**
     * Formats 1000 in the default locale and reads the character at index 1; the result is 0
     * whenever that character is not a digit, otherwise the character itself.
     */
    public static char getGroupingSenparatorAsString() {
        String value = NumberFormat.getInstance().format(1000f);
        char separator = value.charAt(1);
        return !TextUtils.isDigitsOnly(separator + "") ? 0 : separator;
    }

    /**
     * 12.34 has two integer digits and no grouping, so index 2 holds the decimal separator, for
     * example '.' in "12.34" or ',' in "12,34".
     */
    public static char getDecimalSeparatorAsString() {
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(12.34f).charAt(2);
    }

    public static InputFilter createSeparatorFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            String result = buildResultingText(source, start, end, dest, dstart, dend);
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            String destNormalized = normalizeSeparator(dest.toString());
            // Any edit that changes the parsed value passes; text that cannot be parsed counts as
            // 0 on both sides.
            if (parseOrZero(result) != parseOrZero(destNormalized)) {
                return null;
            }
            String decimalSeparator = "" + getDecimalSeparatorAsString();
            String sourceNormalized = normalizeSeparator(source.toString());
            // Value-neutral edits that are still allowed are the field's first separator, or a
            // zero-ended insertion in front of a leading separator such as "0" before ".5". Others
            // are discarded: with a '.' locale and dest "5.0", typing "0" gives "5.00", so it is
            // dropped.
            if ((sourceNormalized.contains(decimalSeparator) && !destNormalized.contains(decimalSeparator))
                    || sourceNormalized.endsWith("0") && destNormalized.startsWith(decimalSeparator)) {
                return null;
            }
            return "";
        };
    }

    // Replaces the first non-digit character with the locale's decimal separator
    public static String normalizeSeparator(String input) {
        char groupingSeparator = getGroupingSenparatorAsString();
        if (input.contains("" + getGroupingSenparatorAsString())) {
            return input;
        }
        char decimalSeparator = getDecimalSeparatorAsString();
        char separatorReplacement = 0;
        // Stops at the locale separator if it appears before any other non-digit and leaves the
        // text as is. Otherwise replace() swaps every occurrence of the found character, so "3.5"
        // becomes "3,5" where ',' is the decimal separator.
        for (int i = 0; i < input.length(); i++) {
            char currentChar = input.charAt(i);
            if (currentChar == decimalSeparator) {
                separatorReplacement = 0;
                break;
            }
            if (!TextUtils.isDigitsOnly("" + currentChar) && currentChar != groupingSeparator) {
                separatorReplacement = currentChar;
                break;
            }
        }
        return separatorReplacement != 0 ? input.replace(separatorReplacement, decimalSeparator) : input;
    }

    /**
     * Accepts ',' or '.' as the separator and rounds half up, so "2,6" gives 3; any parse failure
     * yields 1.
     */
    public static int parseRoundedInt(String value) {
        String value2 = value.replace(",", ".");
        try {
            return Math.round(Float.parseFloat(value2));
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Returns the normalized text the field would hold once dest[destStart, destEnd) is replaced
     * by source[sourceStart, sourceEnd). It returns null when dest or source is empty, so typing
     * into an empty field and pure deletions pass every filter.
     */
    public static String buildResultingText(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
        if (TextUtils.isEmpty(dest.toString()) || TextUtils.isEmpty(source)) {
            return null;
        }
        String actualDest = destStart < 0 ? "" : dest.subSequence(0, destStart).toString();
        String actualSource = sourceStart == sourceEnd ? "" : source.subSequence(sourceStart, sourceEnd).toString();
        int destLength = dest.length();
        String actualDest2 = destEnd > destLength ? "" : dest.subSequence(destEnd, destLength).toString();
        return normalizeSeparator(actualDest + actualSource + actualDest2);
    }

    public static InputFilter createMaxDecimalsFilter(int maxDecimals) {
        return (source, start, end, dest, dstart, dend) -> {
            String result = buildResultingText(source, start, end, dest, dstart, dend);
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            String decimalSeparator = "" + getDecimalSeparatorAsString();
            // With maxDecimals 2, "1.234" has its separator at index 1, below 4 - 2 = 2, so it is
            // rejected; "1.23" gives 1 < 1, false, so it passes.
            if (result.contains(decimalSeparator) && result.lastIndexOf(decimalSeparator) < (result.length() - 1) - maxDecimals) {
                return "";
            }
            return null;
        };
    }

    public static float parseLocalizedFloat(String s) {
        String normalized = normalizeSeparator(s);
        NumberFormat instance = NumberFormat.getInstance(Locale.getDefault());
        instance.setMaximumFractionDigits(10);
        try {
            // NumberFormat.parse reads from the start and stops at the first character it cannot
            // use, so "12abc" yields 12; a ParseException is rethrown as IllegalArgumentException.
            return instance.parse(normalized).floatValue();
        } catch (Exception e) {
            throw new IllegalArgumentException("Unparseable argument: " + s);
        }
    }

    public static InputFilter createMaxValueFilter(float maxValue) {
        return (source, start, end, dest, dstart, dend) -> {
            String result = buildResultingText(source, start, end, dest, dstart, dend);
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            // The limit is exclusive: with maxValue 100, "100" is discarded while "99.9" passes,
            // and unparseable text counts as 0, so it passes.
            if (identity(parseOrZero(result)) >= maxValue) {
                return "";
            }
            return null;
        };
    }

    public static float parseFloatOrDefault(String s, float defaultValue) {
        try {
            return parseLocalizedFloat(s);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    public static float identity(float value) {
        return value;
    }

    public static float parseOrZero(String value) {
        return parseFloatOrDefault(value, 0f);
    }

    /**
     * Same chain as createDecimalFilters, but it caps the text at 3 characters instead of limiting
     * fraction digits.
     */
    public static InputFilter[] createLengthLimitFilters(float maxValue) {
        return new InputFilter[]{new InputFilter.LengthFilter(3), createMaxValueFilter(maxValue), createSeparatorFilter()};
    }
}
