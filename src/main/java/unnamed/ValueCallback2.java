/*
 * Single-method callback receiving one value of type S.
 */
package unnamed;

public interface ValueCallback2<S> {
    void onValue(S value);
}
