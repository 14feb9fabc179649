package unnamed;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

/**
 * How an edit field takes its value: numbers only or any text, and the smallest number allowed.
 */
public class NumberInputConfig {

    public boolean numeric;
    public int minValue;

    public void setNumeric(boolean numeric) {
        this.numeric = numeric;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    /**
     * A numeric field refuses a typed text whose number would be below the minimum.
     */
    public void applyTo(EditText editText) {
        if (!numeric) {
            return;
        }
        editText.setInputType(minValue >= 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText.setFilters(new InputFilter[] {new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                try {
                    return Integer.parseInt(text) < minValue ? "" : null;
                } catch (NumberFormatException e) {
                    return text.isEmpty() || text.equals("-") ? null : "";
                }
            }
        }});
    }
}
