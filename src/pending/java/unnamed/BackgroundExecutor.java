package unnamed;

import java.util.concurrent.Executor;

public final class BackgroundExecutor {
    public static Executor executor;

    /**
     * Synchronized so concurrent first calls still create only one shared executor.
     */
    public static synchronized Executor getExecutor() {
        if (executor == null)
            executor = PlayerUtil.newSingleThreadExecutor("ExoPlayer:BackgroundExecutor");
        return executor;
    }
}
