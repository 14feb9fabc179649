/*
 * Keeps the screen on, or lets it turn off, for a stored Activity by setting or clearing
 * FLAG_KEEP_SCREEN_ON (0x80, passed as 128) on its window. jnn must store an activity first,
 * because extends__3 and hSp throw NoActivityException while it is null.
 */
package unnamed;

import android.app.Activity;

import dev.fluttercommunity.plus.wakelock.NoActivityException;
import kotlin.jvm.internal.Intrinsics;

public final class SOl {
    public Activity gGv;

    public final void extends__3(Vjc message) throws NoActivityException {
        Intrinsics.checkNotNullParameter(message, "message");
        Activity activity = this.gGv;
        if (activity == null) {
            throw new NoActivityException();
        }
        Intrinsics.checkNotNull(activity);
        boolean keepScreenOn = gGv();
        Boolean enable = message.gGv();
        Intrinsics.checkNotNull(enable);
        // The flag is added only when not already set and cleared only when set. A null Boolean in
        // the message fails checkNotNull.
        if (enable) {
            if (!keepScreenOn) {
                activity.getWindow().addFlags(128);
                return;
            }
        } else if (keepScreenOn) {
            activity.getWindow().clearFlags(128);
        }
    }

    // Whether FLAG_KEEP_SCREEN_ON is set on the activity window.
    public final boolean gGv() {
        Activity activity = this.gGv;
        Intrinsics.checkNotNull(activity);
        return (activity.getWindow().getAttributes().flags & 0x80) != 0;
    }

    /**
     * Returns an RIj built from the current keep-screen-on state.
     */
    public final RIj hSp() throws NoActivityException {
        if (gGv == null) {
            throw new NoActivityException();
        }
        return new RIj(gGv());
    }

    /**
     * The activity is stored as given, with no null check, so passing null makes later calls throw
     * NoActivityException.
     */
    public final void jnn(Activity activity) {
        this.gGv = activity;
    }
}
