/*
 * Callback that receives a single String result through onResult.
 */
package unnamed;

public interface StringCallback3 {
    void onResult(final String value);
}
