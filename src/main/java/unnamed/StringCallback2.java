/*
 * Callback that receives a string value each time it changes.
 */
package unnamed;

public interface StringCallback2 {
    void onValueChanged(String value);
}
