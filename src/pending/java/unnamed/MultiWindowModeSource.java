/*
 * Registers and unregisters Consumer<ConfigChange> listeners for multi-window mode changes.
 */
package unnamed;

public interface MultiWindowModeSource {
    void addOnMultiWindowModeChangedListener(Consumer<ConfigChange> listener);
    void removeOnMultiWindowModeChangedListener(Consumer<ConfigChange> listener);
}
