/*
 * State listener whose start, progress and stop callbacks each only log an info message and change
 * no state.
 */
package unnamed;

final public class IdleModel implements StateListener {
    @Override
    final public void onStart() {
        DelegatingLog.logInfo("IdleModel", "current model is idle,do nothing");
    }

    @Override
    final public void onProgress(long progress) {
        DelegatingLog.logInfo("IdleModel", "current model is idle,do nothing");
    }

    @Override
    final public void onStop() {
        DelegatingLog.logInfo("IdleModel", "current model is idle,do nothing");
    }
}
