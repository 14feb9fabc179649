package unnamed;

import pl.galnovex.common.util.DebugProperties;

/**
 * Applies the debug frame-rate limits (max_fps_limit, override_fps_limit) to the map's frame
 * delay. A set override (above 0) wins over the max limit; with neither set the default
 * minimum delay of 33 ms (about 30 fps) is restored.
 */
public class FpsLimiter {
    public static FpsLimiter instance;

    public static synchronized FpsLimiter getInstance() {
        if (instance == null) {
            instance = new FpsLimiter();
        }
        return instance;
    }

    public void applyLimits() {
        DebugProperties properties = DebugProperties.getInstance();
        int fps = properties.getOverrideFpsLimit() > 0 ? properties.getOverrideFpsLimit() : properties.getMaxFpsLimit();
        SpeedSmoother.getInstance().setMinDelay(fps > 0 ? 1000 / fps : 33);
    }
}
