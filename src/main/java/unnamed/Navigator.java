package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Leaves the CB screens for the app's navigation screen.
 */
public final class Navigator {
    private static final Navigator INSTANCE = new Navigator();

    public static Navigator get() {
        return INSTANCE;
    }

    /** Brings the app's launcher screen (the navigation map) to the front. */
    public void open(Context context) {
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        }
    }
}
