/*
 * Callback given a view and its insets that returns the resulting insets.
 */
package unnamed;

import android.view.View;

public interface InsetsApplier {
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets);
}
