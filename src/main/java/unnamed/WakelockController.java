package unnamed;

import android.app.Activity;
import android.view.WindowManager;

import dev.fluttercommunity.plus.wakelock.NoActivityException;

/**
 * Keeps the screen on through the activity window's FLAG_KEEP_SCREEN_ON. Both calls need an
 * attached activity.
 */
public final class WakelockController {
    public Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final boolean isEnabled() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /**
     * The flag is changed only when it differs from the requested state.
     */
    public void applyMessage(ToggleMessage message) throws NoActivityException {
        if (activity == null) {
            throw new NoActivityException();
        }
        boolean enabled = isEnabled();
        if (message.getEnable()) {
            if (!enabled) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } else if (enabled) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public IsEnabledMessage getWakelockState() throws NoActivityException {
        if (activity == null) {
            throw new NoActivityException();
        }
        return new IsEnabledMessage(isEnabled());
    }
}
