package unnamed;

import pl.galnovex.common.jni.recentlocations.bestroutes.BestRoutesInfo;

/**
 * Carries the engine's best routes from the executor thread that read them to the main thread.
 */
public class BestRoutesHolder {
    public volatile BestRoutesInfo bestRoutesInfo;
}
