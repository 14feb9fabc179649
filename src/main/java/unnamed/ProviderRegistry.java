/*
 * Hands out three RxJava schedulers from a lazily created process-wide instance: the main-thread
 * scheduler, the io pool and the computation pool.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class ProviderRegistry {

    public static ProviderRegistry instance;

    /**
     * Double-checked creation. The outer null test avoids locking once the instance exists, and
     * the inner test under the class lock stops two racing threads from each creating one.
     */
    public static ProviderRegistry getInstance() {
        if (instance == null) {
            synchronized (ProviderRegistry.class) {
                if (instance == null) {
                    instance = new ProviderRegistry();
                }
            }
        }

        return instance;
    }

    public Scheduler getPrimaryProvider() {
        return MainThreadSchedulers.getMainThreadScheduler();
    }

    public Scheduler getSecondaryProvider() {
        return Schedulers.io();
    }

    public Scheduler getFallbackProvider() {
        return Schedulers.computation();
    }
}
