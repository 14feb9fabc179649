/*
 * Holds one immutable int as a TypedValue2 subtype; the value is set only in the constructor.
 */
package unnamed;

public final class IntegerValue extends TypedValue2 {
    public final int value;

    public IntegerValue(int value) {
        this.value = value;
    }
}
