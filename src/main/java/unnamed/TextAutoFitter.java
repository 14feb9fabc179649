package unnamed;

import android.widget.TextView;

import pl.galnovex.common.util.DisplayUtils;

/**
 * Squeezes a text view's text horizontally so that it fits the view's width.
 */
public final class TextAutoFitter {

    private final TextView view;

    public TextAutoFitter(TextView view) {
        this.view = view;
    }

    public void fitText() {
        refit(false);
    }

    /**
     * wrapText measures the text as one run even when it wraps onto several lines.
     */
    public void refit(boolean wrapText) {
        DisplayUtils.fitTextScale(view, wrapText);
    }
}
