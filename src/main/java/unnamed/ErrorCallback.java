/*
 * Callback interface with one method that receives an Exception as an error.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Exception exception);
}
