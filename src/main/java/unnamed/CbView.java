/*
 * Builds a one-off tutorial card in code and lays it over a container. show removes any earlier
 * overlay, builds a full-size clickable overlay with the card inside, and positions the card
 * against the anchor view's location relative to the container. The theme's background and text
 * colours are used when set, otherwise white and the default text colour. The close and action
 * buttons forward their clicks to listeners that can be set at any time, and dismiss removes the
 * overlay.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tutorial hint laid over a screen: a card with a title, a description, a close button and a
 * button going on, placed next to the view it tells about, optionally over a darkened screen.
 */
public final class CbView {
    private final ViewGroup container;
    private final ThemeViewModel theme;
    /**
     * Null while no hint is shown; dismiss tests it before removing the overlay.
     */
    private FrameLayout overlay;
    /**
     * Read when a button is clicked, not when show runs, so listeners set after show still take
     * effect.
     */
    private View.OnClickListener onClose;
    private View.OnClickListener onAction;

    public CbView(ViewGroup container, ThemeViewModel theme) {
        this.container = container;
        this.theme = theme;
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        onClose = listener;
    }

    public void setOnActionListener(View.OnClickListener listener) {
        onAction = listener;
    }

    /** Shows the hint, replacing one shown before. */
    public void show(Params params) {
        // Dismissing first keeps at most one overlay in the container.
        dismiss();
        final Context context = container.getContext();
        overlay = new FrameLayout(context);
        // A clickable overlay takes the touches, so views beneath it do not react while the hint
        // is shown.
        overlay.setClickable(true);
        overlay.setBackgroundColor(params.darken ? 0x99000000 : Color.TRANSPARENT);

        final LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels: at density 2.0 the padding is 32 px; the cast truncates
        // fractions.
        final int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        card.setPadding(padding, padding, padding, padding);
        // Without a theme, or with no value posted yet, the card falls back to white.
        final Integer background = theme == null ? null : theme.getBackgroundColor().getValue();
        card.setBackgroundColor(background == null ? Color.WHITE : background);
        final Integer textColor = theme == null ? null : theme.getPrimaryTextColor().getValue();

        final TextView title = new TextView(context);
        title.setText(params.title);
        title.setTextSize(18);
        final TextView description = new TextView(context);
        description.setText(params.description);
        if (textColor != null) {
            title.setTextColor(textColor);
            description.setTextColor(textColor);
        }
        final LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        final Button close = new Button(context);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(v -> {
            if (onClose != null) onClose.onClick(v);
        });
        final Button action = new Button(context);
        action.setText(params.subtitle);
        action.setOnClickListener(v -> {
            if (onAction != null) onAction.onClick(v);
        });
        buttons.addView(close);
        buttons.addView(action);
        card.addView(title);
        card.addView(description);
        card.addView(buttons);

        // The card goes below the view it tells about, or above it when the view is in the lower half.
        final int[] anchorAt = new int[2];
        final int[] containerAt = new int[2];
        params.anchor.getLocationInWindow(anchorAt);
        container.getLocationInWindow(containerAt);
        // Both positions are in window coordinates, so their difference is the anchor's top inside
        // the container.
        final int top = anchorAt[1] - containerAt[1];
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The anchor's centre decides the side. Example: container 1000 px high, anchor at top 300
        // and 100 px high gives 350 < 500, so the card starts at 400, under the anchor. At top 700
        // it gives 750, so the card is pinned to the bottom with a 300 px margin, its lower edge
        // at the anchor's top.
        if (top + params.anchor.getHeight() / 2 < container.getHeight() / 2) {
            lp.topMargin = top + params.anchor.getHeight();
        } else {
            lp.gravity = Gravity.BOTTOM;
            lp.bottomMargin = container.getHeight() - top;
        }
        overlay.addView(card, lp);
        // The overlay fills the container, so the darkening and touch blocking cover the whole
        // screen area it spans.
        container.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Does nothing when no hint is shown, so it can be called repeatedly.
     */
    public void dismiss() {
        if (overlay != null) {
            container.removeView(overlay);
            overlay = null;
        }
    }

    /** The view told about, the title, the text of the button going on, the description. */
    public static final class Params {
        final View anchor;
        final String title;
        final String subtitle;
        final String description;
        final boolean darken;

        public Params(View anchor, String title, String subtitle, String description, boolean darken) {
            this.anchor = anchor;
            this.title = title;
            this.subtitle = subtitle;
            this.description = description;
            this.darken = darken;
        }
    }
}
