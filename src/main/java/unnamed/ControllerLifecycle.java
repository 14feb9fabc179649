/*
 * Start and stop callbacks for a component that follows a lifecycle.
 */
package unnamed;

public interface ControllerLifecycle {
    void onStart();

    void onStop();
}
