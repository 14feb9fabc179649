/*
 * Lazily created singleton that records whether a refresh is pending. Its constructor registers a
 * listener with the shared CallbackRegistry. On each event the listener runs a StateTask through
 * EventBus2, and if the task is enabled when it ends, the flag is set, which also schedules a
 * check on NavigationStateHolder. consumeRefreshRequested reads and clears the flag in one locked
 * step.
 */
package unnamed;

public class RouteRefresher {
    public static final String TAG;
    public boolean refreshRequested;
    /**
     * Volatile so that getInstance's unlocked first check sees a fully built instance.
     */
    public static volatile RouteRefresher instance;

    static {
        TAG = LogTags.classTag(RouteRefresher.class);
    }

    public RouteRefresher() {
        refreshRequested = false;
        CallbackRegistry.getSharedInstance().register(new CallbackRegistry.Listener() {
            @Override
            public void onEvent() {
                EventBus2.getInstance().execute(new StateTask() {
                    @Override
                    public void onEnd() {
                        if (isEnabled()) {
                            RouteRefresher.this.setRefreshRequested(true);
                        }

                        super.onEnd();
                    }
                });
            }
        });
    }

    /**
     * The next getInstance call constructs a new instance, which registers its own listener.
     */
    public static void clearInstance() {
        synchronized(RouteRefresher.class) {
            if (instance != null) {
                instance = null;
            }

        }
    }

    public static RouteRefresher getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized(RouteRefresher.class) {
                // Checked again inside the lock so two threads past the first check create only
                // one instance.
                if (instance == null) {
                    instance = new RouteRefresher();
                }
            }

            return instance;
        }
    }

    public static RouteRefresher get() {
        return getInstance();
    }

    public synchronized void setRefreshRequested(boolean refresh) {
        refreshRequested = refresh;
        if (refresh) {
            NavigationStateHolder.getInstance().scheduleCheck();
        }

    }

    // Returns the pending request and clears it.
    public synchronized boolean consumeRefreshRequested() {
        boolean refresh = refreshRequested;
        refreshRequested = false;
        return refresh;
    }
}
