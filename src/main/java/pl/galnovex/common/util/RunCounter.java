/*
 * Counts app launches under the preference key amRunAppCounter and caches the count in runCount,
 * where -1 means the stored value has not been read yet.
 */
package pl.galnovex.common.util;

import unnamed.PreferenceStore2;

/**
 * Class used for determining the app is first/any following run.
 */
public class RunCounter {
    public static final String TAG = PrefKeys.classTag(RunCounter.class);

    public static volatile RunCounter instance;

    public int runCount = -1;

    /**
     * Double-checked locking relies on instance being volatile, so a thread never sees a
     * half-built object.
     */
    public static RunCounter getInstance() {
        if (null == instance) {
            synchronized (RunCounter.class) {
                if (null == instance) instance = new RunCounter();
            }
        }
        return instance;
    }

    public final void incrementRunCount() {
        // Reads through getRunCount so the stored value is loaded first; on a first run it reads 0
        // and writes 1.
        int runCnt = getRunCount();
        PreferenceStore2.putValue("amRunAppCounter", ++runCnt);
        runCount = runCnt;
    }

    public int getRunCount() {
        if (-1 == runCount) {
            runCount = PreferenceStore2.getDefaultPrefs().getInt("amRunAppCounter", 0);
        }
        return runCount;
    }

    public void recordRun() {
        incrementRunCount();
    }
}
