/*
 * Holds a single mutable float that starts at zero and can be read or written directly or through
 * its accessors.
 */
package unnamed;

public class FloatValue {
    public float value;

    public FloatValue() {
        this.value = 0.0f;
    }

    public float getValue() {
        return value;
    }
    public void setValue(float value) {
        this.value = value;
    }
}
