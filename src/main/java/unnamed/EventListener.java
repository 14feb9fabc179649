/*
 * Callback interface with a single no-argument event method.
 */
package unnamed;

public interface EventListener {
    void onEvent();
}
