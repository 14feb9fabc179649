package unnamed;

import android.app.Activity;

import pl.galnovex.common.AppBase;

/**
 * Restarts the application from a screen: the launcher starts in a new task and this process ends.
 */
public class RestartApplicationWrapper {

    public void onStart(Activity activity) {
        activity.finishAffinity();
        AppBase.restartApp();
    }
}
