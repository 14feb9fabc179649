package unnamed;

import android.app.Activity;
import android.content.Intent;

/** An intent to start from an activity, handed to ActivityLauncher.launch. */
public class StartActivityRequest {
    private final Activity activity;
    private final Intent intent;

    public StartActivityRequest(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public Activity getActivity() {
        return activity;
    }

    public Intent getIntent() {
        return intent;
    }
}
