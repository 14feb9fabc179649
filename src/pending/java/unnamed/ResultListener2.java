/*
 * Listener with a success call that carries no data and an error call that carries a string.
 */
package unnamed;

@Internal
public interface ResultListener2 {
    void onSuccess();

    void onError(String str);
}
