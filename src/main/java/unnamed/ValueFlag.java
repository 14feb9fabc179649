/*
 * Mutable pair of an int value and an enabled flag; the constructor takes the value first.
 */
package unnamed;

public class ValueFlag {
    public boolean enabled;
    public int value;

    public ValueFlag(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
