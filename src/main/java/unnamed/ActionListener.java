/*
 * Callback contract with two no-argument, no-result action hooks for implementers to handle.
 */
package unnamed;

public interface ActionListener {
    void onFirstAction();
    void onSecondAction();
}
