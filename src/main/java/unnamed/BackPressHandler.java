package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Tells a single back press from a double one: the single action runs when no second press came
 * within half a second; a second press runs the double action instead.
 */
public final class BackPressHandler {
    public static final BackPressHandler instance = new BackPressHandler();

    private static final long DOUBLE_PRESS_MILLIS = 500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingSingle;

    /** True when this press made a double press. */
    public boolean handle(Function0<?> single, Function0<?> doublePress) {
        if (pendingSingle != null) {
            handler.removeCallbacks(pendingSingle);
            pendingSingle = null;
            doublePress.invoke();
            return true;
        }
        pendingSingle = () -> {
            pendingSingle = null;
            single.invoke();
        };
        handler.postDelayed(pendingSingle, DOUBLE_PRESS_MILLIS);
        return false;
    }
}
