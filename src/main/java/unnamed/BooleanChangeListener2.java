/*
 * Callback interface with one method that receives a boolean value.
 */
package unnamed;

public interface BooleanChangeListener2 {
    void onChanged(boolean z);
}
