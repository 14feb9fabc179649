/*
 * Declares a callback pair signalling that navigation has started and that it has finished.
 */
package unnamed;

public interface NavigationCallback {
    void onStart();

    void onFinish();
}
