/*
 * Callbacks for a process that starts, reports numeric progress, and stops.
 */
package unnamed;

public interface StateListener {

    void onStart();

    void onProgress(long progress);

    void onStop();
}
