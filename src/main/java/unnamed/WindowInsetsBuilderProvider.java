/*
 * Returns a new, empty WindowInsets.Builder on every call, never a shared one.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsBuilderProvider {
    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }
}
