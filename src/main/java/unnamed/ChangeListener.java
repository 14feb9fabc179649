/*
 * Callback interface with a single no-argument onChange notification method.
 */
package unnamed;

public interface ChangeListener {
    void onChange();
}
