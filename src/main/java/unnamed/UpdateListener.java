/*
 * Callback with one method, onUpdate, taking no arguments.
 */
package unnamed;

public interface UpdateListener {
    void onUpdate();
}
