package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.util.PrefKeys;

/**
 * Starts the app's screens: builds the intent for a screen class with its extras and flags, and
 * finishes the calling activity when asked. The instance keeps one launch at a time: a launch is
 * pending from prepareLaunch() until a screen of the app has started (onAppStart()).
 */
public class ActivityLauncher {
    private static final ActivityLauncher INSTANCE = new ActivityLauncher();

    private volatile boolean launchPending;

    public static ActivityLauncher getInstance() {
        return INSTANCE;
    }

    public static void launch(Activity activity, Class<?> cls, boolean finish) {
        launch(activity, cls, finish, null, 0);
    }

    public static void launch(Activity activity, Class<?> cls, boolean finish, Bundle extras) {
        launch(activity, cls, finish, extras, 0);
    }

    public static void launch(Activity activity, Class<?> cls, boolean finish, int flags) {
        launch(activity, cls, finish, null, flags);
    }

    /** clearTop brings back an instance of the screen that is already in the task. */
    public static void launch(Activity activity, Class<?> cls, boolean finish, Bundle extras, boolean clearTop) {
        launch(activity, cls, finish, extras, clearTop ? Intent.FLAG_ACTIVITY_CLEAR_TOP : 0);
    }

    public static void launch(Activity activity, Class<?> cls, boolean finish, Bundle extras, int flags) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(flags);
        launch(activity, intent, finish);
    }

    public static void launch(Activity activity, Intent intent, boolean finish) {
        INSTANCE.prepareLaunch();
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    public static void start(Activity activity, Class<?> cls, boolean finish) {
        launch(activity, cls, finish, null, 0);
    }

    public static void start(Activity activity, Class<?> cls, boolean finish, Bundle extras) {
        launch(activity, cls, finish, extras, 0);
    }

    public static void start(Activity activity, Class<?> cls, boolean finish, int flags) {
        launch(activity, cls, finish, null, flags);
    }

    public static void start(Activity activity, Class<?> cls, boolean finish, Bundle extras, int flags) {
        launch(activity, cls, finish, extras, flags);
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode) {
        startForResult(activity, cls, requestCode, null);
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        INSTANCE.prepareLaunch();
        activity.startActivityForResult(intent, requestCode);
    }

    /** A screen opened with the app's restart action is to restart the app. */
    public static boolean isRestartRequested(Intent intent) {
        return intent != null && PrefKeys.IntentActions.restartAppAction.equals(intent.getAction());
    }

    /** The launched screen has its intent: the pending launch is done. */
    public static void handleLaunchIntent(Intent intent) {
        if (intent != null) {
            INSTANCE.onAppStart();
        }
    }

    /** Starts the request's screen unless another launch is still pending (a second tap). */
    public void launch(StartActivityRequest request) {
        if (launchPending) {
            return;
        }
        prepareLaunch();
        request.getActivity().startActivity(request.getIntent());
    }

    public void prepareLaunch() {
        launchPending = true;
    }

    public void onAppStart() {
        launchPending = false;
    }
}
