package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Leaves the app for the device's home screen; the app keeps running behind it.
 */
public final class HomeNavigator {
    private final Activity activity;

    public HomeNavigator(Activity activity) {
        this.activity = activity;
    }

    public void navigateHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
