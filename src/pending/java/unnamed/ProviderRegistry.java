package unnamed;

public class ProviderRegistry {

    public static ProviderRegistry instance;

    /**
     * Created lazily on the first call. The second null check inside the lock stops two threads
     * that both saw null from building two instances.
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

    public Scheduler5 getPrimaryProvider() {
        return MainThreadSchedulers.getMainThreadScheduler();
    }

    public Scheduler5 getSecondaryProvider() {
        return SchedulerHolder.getIoScheduler();
    }

    public Scheduler5 getFallbackProvider() {
        return SchedulerHolder.getComputationScheduler();
    }
}
