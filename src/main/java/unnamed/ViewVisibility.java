/*
 * Reads and sets view visibility; hiding always uses GONE, never INVISIBLE.
 */
package unnamed;

import android.view.View;

public final class ViewVisibility {

    public static boolean validate(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static void setVisible(View view, boolean z) {
        view.setVisibility(z ? View.VISIBLE : View.GONE);
    }
}
