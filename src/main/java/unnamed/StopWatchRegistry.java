/*
 * Holds four shared stopwatches and some counters, reached through a lazily created static
 * instance. The constructor resets the startup and frame watches but starts the load and save
 * watches at once, so those two time from the moment the registry is built.
 */
package unnamed;

import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.StopWatch;

public class StopWatchRegistry {
    public static StopWatchRegistry instance;
    public StopWatch startupWatch;
    public StopWatch frameWatch;
    public StopWatch loadWatch;
    public StopWatch saveWatch;
    public int count = 0;
    public int rounds = 0;
    public long startTime = 0L;
    public static final String TAG = PrefKeys.classTag(StopWatchRegistry.class);

    public StopWatchRegistry() {
        this.startupWatch = new StopWatch();
        this.startupWatch.reset();
        this.frameWatch = new StopWatch();
        this.frameWatch.reset();
        this.loadWatch = new StopWatch();
        this.loadWatch.start();
        this.saveWatch = new StopWatch();
        this.saveWatch.start();
    }

    /**
     * The first call builds the registry and so starts the load and save watches, and later calls
     * return that same object.
     */
    public static StopWatchRegistry getInstance() {
        if (instance == null) {
            instance = new StopWatchRegistry();
        }
        return instance;
    }
}
