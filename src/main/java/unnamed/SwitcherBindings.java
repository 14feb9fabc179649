package unnamed;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import pl.galnovex.automapa.R;

/**
 * Static binding adapter of the picker row's text switcher.
 */
public final class SwitcherBindings {

    /**
     * Shows the text, sliding it in from the side of the last step (LEFT from the left, RIGHT from
     * the right) and at once for a silent change; the text takes the theme's primary text colour.
     * visible and enabled set the switcher's visibility and enabled state.
     */
    public static void bind(TextSwitcher switcher, SelectDirection direction, String text, ThemeViewModel theme,
            boolean visible, boolean enabled) {
        if (switcher.getChildCount() == 0) {
            switcher.setFactory(() -> new TextView(switcher.getContext()));
        }
        Integer color = theme != null ? theme.getPrimaryTextColor().getValue() : null;
        if (color != null) {
            for (int i = 0; i < switcher.getChildCount(); i++) {
                ((TextView) switcher.getChildAt(i)).setTextColor(color);
            }
        }
        CharSequence shown = ((TextView) switcher.getCurrentView()).getText();
        if (text != null && !text.contentEquals(shown)) {
            if (direction == SelectDirection.LEFT) {
                switcher.setInAnimation(switcher.getContext(), R.anim.pull_in_from_left);
                switcher.setOutAnimation(switcher.getContext(), R.anim.pull_out_to_right);
                switcher.setText(text);
            } else if (direction == SelectDirection.RIGHT) {
                switcher.setInAnimation(switcher.getContext(), R.anim.pull_in_from_right);
                switcher.setOutAnimation(switcher.getContext(), R.anim.pull_out_to_left);
                switcher.setText(text);
            } else {
                switcher.setCurrentText(text);
            }
        }
        switcher.setVisibility(visible ? View.VISIBLE : View.GONE);
        switcher.setEnabled(enabled);
    }
}
