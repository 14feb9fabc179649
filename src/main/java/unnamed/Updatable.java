/*
 * Declares one callback for objects that react to an update.
 */
package unnamed;

public interface Updatable {

    void onUpdate();
}
