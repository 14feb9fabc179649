/*
 * Callback contract for reporting success, or failure with an integer code and a message.
 */
package unnamed;

public interface ResultCallback10 {

    void onSuccess();

    void onError(int code, String message);

}
