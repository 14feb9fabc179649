package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an activity once the native tasks posted before it have run: the task does no native
 * work, and onEnd starts the intent from the given activity.
 */
public final class StartActivityTask extends AbstractNativeTask {
    private final Activity activity;
    private final Intent intent;

    public StartActivityTask(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void runInNativeThread() {
        // Nothing to read: the task only waits its turn on the executor.
    }

    @Override
    public void onEnd() {
        super.onEnd();
        activity.startActivity(intent);
    }
}
