package unnamed;

import android.view.View;

public final class BackgroundLevelHelper {
    public static final void setBackgroundLevel(View view, int level) {
        Preconditions6.checkNotNullParameter(view, "<this>");
        // The view must already have a background drawable; only its level changes.
        view.getBackground().setLevel(level);
    }
}
