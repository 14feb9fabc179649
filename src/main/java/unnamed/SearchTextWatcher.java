/*
 * Watches an EditText and turns typing into search requests delivered to a MessageCallback.
 * onTextChanged decides whether the text warrants a search, and scheduleSearch drops text equal to
 * the last query before posting a message to SearchHandler. SearchHandler normalizes the text and
 * hands it to the listener on a later pass of the looper of the thread that built the watcher. The
 * change path and the silent setters share the query field. The other methods adjust the
 * EditText's hint, filters, input flags, colors, focus and soft keyboard, and an optional progress
 * bar.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys;

public class SearchTextWatcher implements TextWatcher {
    public EditText editText;
    public Handler focusHandler;
    public boolean ignoreChanges;
    public MessageCallback listener;
    public int minLength;
    public boolean lowerCaseHint = false;
    public boolean emptyNotified = false;
    public Handler searchHandler = new SearchHandler(this);
    /**
     * Last text handed on for search; new text is trimmed and compared to it ignoring case to skip
     * repeats.
     */
    public String query;
    public ProgressBar progressBar;
    public String tag = PrefKeys.objectTag(this);

    /**
     * ORs the flags into the current ones and keeps existing bits, whereas setImeOptions replaces
     * them; addInputType does the same for input type.
     */
    public void addImeOptions(int imeOptions) {
        this.editText.setImeOptions(imeOptions | this.editText.getImeOptions());
    }

    public void addInputType(int inputType) {
        this.editText.setInputType(inputType | this.editText.getInputType());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void clearFilters() {
        this.editText.setFilters(new InputFilter[0]);
    }

    public String getText() {
        return this.editText.getText().toString();
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) AppBase.getAppCtx().getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
    }

    public void hideProgress() {
        ProgressBar progressBar = this.progressBar;
        // The progress bar is optional; with null, both showProgress and hideProgress do nothing.
        if (progressBar != null) {
            progressBar.setVisibility(4);
        }
    }

    /**
     * Returns the text unchanged; SearchHandler runs each query through this before the listener,
     * so an overriding subclass can rewrite queries.
     */
    public String normalizeQuery(String query) {
        return query;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean search;
        // With minLength 1, clearing the field sends an empty search once and a second empty event
        // sends nothing. Typing 'a' then clears the flag and searches again.
        if (s.length() == 0 && !this.emptyNotified) {
            this.emptyNotified = true;
            search = true;
        } else {
            search = false;
        }
        // With minLength at 0 this branch also matches empty text, so every empty event goes on to
        // scheduleSearch.
        if (s.length() >= this.minLength) {
            this.emptyNotified = false;
            search = true;
        }
        if (search) {
            scheduleSearch(s.toString(), false);
        }
    }

    public void setHintResource(int hintRes) {
        // A resource id of 0 leaves the hint unchanged. Otherwise colons are removed, so 'Search:'
        // becomes 'Search', lowercased first when lowerCaseHint is set.
        if (hintRes != 0) {
            String hint = AppBase.getAppCtx().getString(hintRes);
            if (this.lowerCaseHint) {
                hint = hint.toLowerCase();
            }
            this.editText.setHint(hint.replaceAll(":", ""));
        }
    }

    public void setTextValue(String value) {
        this.editText.setText(value);
    }

    public void setAllowedChars(String allowedChars) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputCharFilter(allowedChars);
        this.editText.setFilters(filters);
    }

    public void setImeOptions(int imeOptions) {
        this.editText.setImeOptions(imeOptions);
    }

    public SearchTextWatcher(MessageCallback listener, EditText editText, ProgressBar progressBar, boolean lowerCaseHint) {
        // Bound to the creating thread's looper, so focusing and showing the keyboard run after
        // the call that posted the message returns.
        this.focusHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // After suppressChanges, the next focus message is swallowed once; the flag clears
                // itself, so only that one request is skipped.
                if (SearchTextWatcher.this.ignoreChanges) {
                    SearchTextWatcher.this.ignoreChanges = false;
                    return;
                }
                SearchTextWatcher.this.editText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) AppBase.getAppCtx().getSystemService("input_method");
                inputMethodManager.showSoftInput(SearchTextWatcher.this.editText, 0);
            }
        };
        this.listener = listener;
        this.editText = editText;
        this.progressBar = progressBar;
        this.lowerCaseHint = lowerCaseHint;
        this.query = "";
        this.minLength = 1;
        applyThemeColors(editText);
        editText.addTextChangedListener(this);
        editText.setInputType(177);
        // Runs the change logic on the initial text. Empty or blank text sends nothing because it
        // trims to the initial empty query, while other text triggers a first search.
        onTextChanged(editText.getText(), 0, 0, 0);
    }

    public SearchTextWatcher(MessageCallback listener, EditText editText, ProgressBar progressBar) {
        this(listener, editText, progressBar, false);
    }

    public void focusAndShowKeyboard() {
        this.focusHandler.removeMessages(0);
        this.focusHandler.sendEmptyMessage(0);
        moveCursorToEnd();
    }

    public void moveCursorToEnd() {
        this.editText.setSelection(this.editText.length(), this.editText.length());
    }

    public void setInputType(int type) {
        this.editText.setInputType(type);
    }

    public void setTextSilently(String text) {
        // Detaching the watcher keeps setText from searching. Updating query makes retyping the
        // same text later count as a repeat.
        this.editText.removeTextChangedListener(this);
        this.editText.setText(text);
        this.query = text;
        this.editText.addTextChangedListener(this);
    }

    public void showProgress() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(0);
        }
    }

    public void suppressChanges() {
        this.ignoreChanges = true;
    }

    public final void applyThemeColors(EditText editText) {
        Integer primaryColor = (Integer) AppBase.getAppComponent().getThemeViewModel().getAccentColor().getValue();
        if (primaryColor != null) {
            editText.getBackground().setColorFilter(primaryColor.intValue(), PorterDuff.Mode.SRC_ATOP);
        }
        Integer textColor = (Integer) AppBase.getAppComponent().getThemeViewModel().getPrimaryTextColor().getValue();
        if (textColor != null) {
            editText.setTextColor(textColor.intValue());
        }
        Integer hintColor = (Integer) AppBase.getAppComponent().getThemeViewModel().getHintColor().getValue();
        if (hintColor != null) {
            editText.setHintTextColor(hintColor.intValue());
        }
    }

    public final void scheduleSearch(String data, boolean force) {
        // With query 'Main', new text 'main ' trims to 'main', matches ignoring case and is
        // skipped unless force is true. The stored query keeps the untrimmed text.
        if (!this.query.equalsIgnoreCase(data.trim()) || force) {
            this.query = data;
            Message msg = this.searchHandler.obtainMessage(1);
            msg.getData().putString("SEARCH_USER_INPUT", data);
            // Dropping any pending search before sending means only the newest text reaches the
            // listener.
            this.searchHandler.removeMessages(1);
            this.searchHandler.sendMessageDelayed(msg, 0L);
        }
    }

    public void setQueryQuietly(String data) {
        // Clearing query and forcing always schedules a search, even for the current text. Null
        // becomes an empty query, and the EditText itself is left untouched.
        this.query = "";
        if (data == null) {
            data = "";
        }
        scheduleSearch(data, true);
    }

    public static class InputCharFilter implements InputFilter {
        public String allowedChars;

        public InputCharFilter(String allowedChars) {
            this.allowedChars = allowedChars;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Editable input is changed in place, deleting from the end backwards so earlier
            // indices stay valid. With allowed '0123456789', 'a1b2' becomes '12'; other input
            // yields a new String of the allowed characters.
            if (source instanceof SpannableStringBuilder) {
                SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder) source;
                for (int i = end - 1; i >= start; i--) {
                    char currentChar = source.charAt(i);
                    if (this.allowedChars.indexOf(currentChar) == -1) {
                        sourceAsSpannableBuilder.delete(i, i + 1);
                    }
                }
                return source;
            }
            StringBuilder filteredStringBuilder = new StringBuilder();
            for (int i2 = start; i2 < end; i2++) {
                char currentChar2 = source.charAt(i2);
                if (this.allowedChars.indexOf(currentChar2) != -1) {
                    filteredStringBuilder.append(currentChar2);
                }
            }
            return filteredStringBuilder.toString();
        }
    }

    public static class SearchHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep the watcher alive; once the watcher is
         * collected, messages are dropped.
         */
        public WeakReference<SearchTextWatcher> owner;

        public SearchHandler(SearchTextWatcher owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            SearchTextWatcher it = this.owner.get();
            if (it != null) {
                String data = it.normalizeQuery(msg.getData().getString("SEARCH_USER_INPUT"));
                it.listener.onMessage(this.owner.get(), data);
            }
        }
    }
}
