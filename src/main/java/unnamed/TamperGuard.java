package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * Anti-tamper guard. The app signature checks (ThreadLauncher) each hand in a key part: 6303 when
 * the signature matches, any other value when it does not. Once a part that does not match has
 * arrived the guard is tripped, and the app process ends when its timer runs out. User activity
 * (resetTimer) starts the timer again, so a tripped app ends a minute after the last touch.
 */
public final class TamperGuard {
    public static final int MATCHING_PART = 6303;
    public static final long TIMEOUT_MS = 60_000L;

    private static final TamperGuard INSTANCE = new TamperGuard();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endApp = () -> Process.killProcess(Process.myPid());
    private volatile boolean tripped;

    public static TamperGuard getInstance() {
        return INSTANCE;
    }

    public void addKeyPart(int part) {
        if (part != MATCHING_PART) {
            tripped = true;
            resetTimer();
        }
    }

    public void resetTimer() {
        if (tripped) {
            handler.removeCallbacks(endApp);
            handler.postDelayed(endApp, TIMEOUT_MS);
        }
    }
}
