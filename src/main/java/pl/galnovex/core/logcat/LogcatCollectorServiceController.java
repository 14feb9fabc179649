package pl.galnovex.core.logcat;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import pl.galnovex.common.logcat.LogcatCollectorService;
import unnamed.LibCore;

/**
 * Starts and stops the logcat collector, which runs as LogcatCollectorService in its own
 * ":logcat_collector" process and collects the log of this (the main) process.
 */
public final class LogcatCollectorServiceController {

    private static final LogcatCollectorServiceController INSTANCE = new LogcatCollectorServiceController();

    private volatile boolean enabled = true;

    private LogcatCollectorServiceController() {
    }

    public static LogcatCollectorServiceController getInstance() {
        return INSTANCE;
    }

    /** Disabling stops a running collector; start() does nothing until it is enabled again. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            stop();
        }
    }

    public void start() {
        if (!enabled) {
            return;
        }
        Context context = LibCore.getAppContext();
        Intent intent = new Intent(context, LogcatCollectorService.class)
                .putExtra("amPid", Process.myPid())
                .putExtra("collectAllLines", LibCore.getInstance().isCollectAllLogs());
        try {
            context.startService(intent);
        } catch (IllegalStateException | SecurityException e) {
            // a start from the background is not allowed; the next start from the foreground collects
        }
    }

    public void stop() {
        Context context = LibCore.getAppContext();
        context.stopService(new Intent(context, LogcatCollectorService.class));
    }
}
