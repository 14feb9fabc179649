/*
 * Callback interface that receives two strings in one call.
 */
package unnamed;

public interface StringPairCallback {
    void onStringPair(String first, String second);
}
