/*
 * Holds an on/off flag that can be read and set.
 */
package unnamed;

public interface EnableSwitch {
    boolean isEnabled();

    void setEnabled(boolean z);
}
