/*
 * A Runnable that checks internet reachability and whether GPS is enabled, then reports both
 * results together to its listener in a single callback.
 */
package unnamed;

public final class ConnectivityPoller implements Runnable {

    public final ConnectivityListener listener;

    /**
     * @param listener connectivity listener
     */
    public ConnectivityPoller(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        boolean hasInternet = NetworkState.hasInternet(ExecutorFactory.instance());
        boolean hasGps = GpsState.isEnabled(ExecutorFactory.instance());
        listener.onConnectivityChecked(hasInternet, hasGps);
    }
}
