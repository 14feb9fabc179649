package unnamed;

import android.view.View;

/**
 * Draws a view, and its children, at a scale of their laid-out size.
 */
public final class ViewScaler {

    public static void applyScale(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
