/*
 * Declares a readiness check and a way to hand off Runnable actions.
 */
package unnamed;

public interface Dispatcher2 {
    boolean isReady();

    void post(Runnable action);
}
