/*
 * Lazily creates one shared single-thread executor on first request; the synchronized getter makes
 * concurrent first callers receive the same instance.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.util.concurrent.Executor;

public final class BackgroundExecutor {
    public static Executor executor;

    public static synchronized Executor getExecutor() {
        if (executor == null)
            executor = Util.newSingleThreadExecutor("ExoPlayer:BackgroundExecutor");
        return executor;
    }
}
