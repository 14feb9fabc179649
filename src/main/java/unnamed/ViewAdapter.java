package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding adapters for plain views: background, click listener with clickable state, start and
 * end margins and paddings.
 */
public final class ViewAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setClickListenerEnabled(View view, View.OnClickListener listener, boolean clickable) {
        view.setOnClickListener(listener);
        view.setClickable(clickable);
    }

    public static void setStartMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginStart(Math.round(margin));
        view.setLayoutParams(params);
    }

    public static void setEndMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginEnd(Math.round(margin));
        view.setLayoutParams(params);
    }

    public static void setStartPadding(View view, float padding) {
        view.setPaddingRelative(Math.round(padding), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setEndPadding(View view, float padding) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), Math.round(padding), view.getPaddingBottom());
    }
}
