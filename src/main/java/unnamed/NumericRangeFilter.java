/*
 * Limits an edit field to integers no larger than maxValue. It builds the text as it would look
 * after the edit and rejects the edit when that text breaks the limit.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public class NumericRangeFilter implements InputFilter {

    public int maxValue;

    public NumericRangeFilter(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {

            StringBuilder sb = new StringBuilder(dest);
            // Example: with maxValue 100 and dest "12", typing "5" gives "125", so "" is returned
            // and the keystroke is dropped. Clearing the field fails to parse, and returning ""
            // still lets that deletion happen.
            sb.replace(dstart, dend, source.subSequence(start, end).toString());
            int input = Integer.parseInt(sb.toString());

            if (input <= this.maxValue)
                return null;
            else
                return "";

        } catch (NumberFormatException nfe) { }
        return "";
    }

}
