/*
 * A callback handed one boxed Integer value, which can be null.
 */
package unnamed;

public interface IntCallback {
    void onValue(Integer value);
}
