/*
 * Callback that hands a single string result to its implementer.
 */
package unnamed;

public interface OnStringResult {
    void onResult(String str);
}
