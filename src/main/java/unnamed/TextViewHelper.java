/*
 * Static helpers for binding a TextView's text, its text-change listeners and its maximum length.
 * setTextIfChanged and textDiffers together skip setText when the content is unchanged.
 * addTextWatcher swaps one combined TextWatcher through a view tag, removing the previously stored
 * watcher before adding the new one. setMaxLength edits the InputFilter array so that its first
 * LengthFilter, or a newly appended one, carries the requested limit.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

public class TextViewHelper {
    public static void setTextIfChanged(TextView textView, CharSequence newText) {
        CharSequence currentText = textView.getText();
        // The same reference means there is nothing to do, including when both are null.
        if (newText == currentText) {
            return;
        }
        // A null new value against empty current text counts as equal and is skipped. A null
        // against non-empty text falls through to textDiffers, which reports a difference, so
        // setText(null) runs.
        if (newText != null || currentText.length() != 0) {
            // Spanned text is compared with equals rather than by characters; other text goes
            // through textDiffers, which looks only at characters.
            if (newText instanceof Spanned) {
                if (!newText.equals(currentText)) {
                    textView.setText(newText);
                    return;
                }
                return;
            }
            if (textDiffers(newText, currentText)) {
                textView.setText(newText);
            }
        }
    }

    public static String getText(TextView textView) {
        return textView.getText().toString();
    }

    public static boolean textDiffers(CharSequence a, CharSequence b) {
        // The texts differ when exactly one side is null, and two nulls are equal. After that,
        // lengths and then each char are compared, so "abc" and "abd" differ at index 2 and return
        // true.
        if ((a == null) != (b == null)) {
            return true;
        }
        if (a == null) {
            return false;
        }
        int length = a.length();
        if (length != b.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    public static void addTextWatcher(TextView textView, final BeforeTextChangedListener beforeTextChangedListener, final OnTextChangedListener onTextChangedListener, final AfterTextChangedListener afterTextChangedListener, final InverseBindingListener checkCallback) {
        TextWatcher textWatcher;
        // With all four listeners null no watcher is built, so the steps below only remove the
        // previously stored watcher.
        if (beforeTextChangedListener == null && afterTextChangedListener == null && onTextChangedListener == null && checkCallback == null) {
            textWatcher = null;
        } else {
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    BeforeTextChangedListener beforeTextChangedListener2 = beforeTextChangedListener;
                    if (beforeTextChangedListener2 != null) {
                        beforeTextChangedListener2.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    OnTextChangedListener onTextChangedListener2 = onTextChangedListener;
                    if (onTextChangedListener2 != null) {
                        onTextChangedListener2.onTextChanged(s, start, before, count);
                    }
                    // The inverse-binding callback fires after the text-change listener on every
                    // change, which lets two-way data binding read the new text.
                    InverseBindingListener checkCallback2 = checkCallback;
                    if (checkCallback2 != null) {
                        checkCallback2.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    AfterTextChangedListener afterTextChangedListener2 = afterTextChangedListener;
                    if (afterTextChangedListener2 != null) {
                        afterTextChangedListener2.afterTextChanged(s);
                    }
                }
            };
        }
        // Stores the new watcher on the view and returns the one stored before, if any
        TextWatcher removeTextWatcher = ViewTags.replaceWatcher(textView, textWatcher, ViewIds4.ManeuverPanelId);
        // Removing the old watcher first keeps repeated calls from stacking watchers that would
        // each fire on one edit.
        if (removeTextWatcher != null) {
            textView.removeTextChangedListener(removeTextWatcher);
        }
        if (textWatcher != null) {
            textView.addTextChangedListener(textWatcher);
        }
    }

    public static void setMaxLength(TextView textView, int maxLength) {
        InputFilter[] filters = textView.getFilters();
        // With no filter array, a single LengthFilter becomes the whole array.
        if (filters == null) {
            filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        } else {
            int i = 0;
            while (true) {
                // Reached when no LengthFilter is present. The array is copied one slot larger and
                // the new filter is appended, so [AllCaps] becomes [AllCaps, LengthFilter(10)].
                if (i >= filters.length) {
                    InputFilter[] newFilters = new InputFilter[filters.length + 1];
                    System.arraycopy(filters, 0, newFilters, 0, filters.length);
                    newFilters[filters.length] = new InputFilter.LengthFilter(maxLength);
                    filters = newFilters;
                    break;
                }
                InputFilter inputFilter = filters[i];
                // Only the first LengthFilter found is examined, and it is replaced only if its
                // limit differs. For example, an existing max of 20 with maxLength 10 becomes a
                // new LengthFilter(10).
                if (inputFilter instanceof InputFilter.LengthFilter) {
                    if (((InputFilter.LengthFilter) inputFilter).getMax() != maxLength) {
                        filters[i] = new InputFilter.LengthFilter(maxLength);
                    }
                    break;
                } else {
                    i++;
                }
            }
        }
        // setFilters runs in every branch, even when the array was left unchanged.
        textView.setFilters(filters);
    }

    public interface AfterTextChangedListener {
        void afterTextChanged(Editable editable);
    }

    public interface BeforeTextChangedListener {
        void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3);
    }

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence charSequence, int i, int i2, int i3);
    }

}
