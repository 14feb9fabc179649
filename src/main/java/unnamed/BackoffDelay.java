package unnamed;

import pl.galnovex.common.util.PrefKeys;

public class BackoffDelay {

    public final String tag = PrefKeys.objectTag(this);

    public final long minDelay= 33;
    public final long maxDelay= 500;

    public long currentDelay;

    /**
     * Gets current Delay value depending on minimum and maximum value
     * @return Delay value
     */
    public synchronized long getDelay(){
        // Clamps into [33, 500]. For example, 0 gives 33, 200 stays 200, 1000 gives 500, and
        // negatives give 33.
        return Math.min(Math.max(minDelay, currentDelay), maxDelay);
    }

    /**
     * Sets current delay value
     * @param currentDelay Delay value
     */
    public synchronized void setCurrentDelay(long currentDelay){
        this.currentDelay = currentDelay;
    }
}
