/*
 * Stateless singleton that rejects a null activity, then reports whether that activity is
 * currently in Android multi-window mode.
 */
package unnamed;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;

public final class MultiWindowChecker {

    public static final MultiWindowChecker INSTANCE = new MultiWindowChecker();

    public final boolean isInMultiWindow(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return activity.isInMultiWindowMode();
    }

}
