/*
 * Sets the level of a view's background drawable; the view must already have a background.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundLevelHelper {
    public static final void setBackgroundLevel(View view, int level) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.getBackground().setLevel(level);
    }
}
