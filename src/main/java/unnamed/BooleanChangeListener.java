/*
 * Callback that receives a boolean's old and new value when it changes.
 */
package unnamed;

public interface BooleanChangeListener {
    void onChanged(boolean before, boolean after);
}
