/*
 * Callback invoked with a SearchTextWatcher and a message string.
 */
package unnamed;

public interface MessageCallback {

    void onMessage(SearchTextWatcher callback, String msg);
}
