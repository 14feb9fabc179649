package unnamed;

import android.app.Activity;

public final class MultiWindowChecker {

    public static final MultiWindowChecker INSTANCE = new MultiWindowChecker();

    public final boolean isInMultiWindow(Activity activity) {
        Preconditions6.checkNotNullParameter(activity, "activity");
        return activity.isInMultiWindowMode();
    }

}
