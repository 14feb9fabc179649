/*
 * Mutable box around one boolean; of and falseInstance each return a new instance, never a shared
 * one.
 */
package unnamed;

public final class BooleanHolder2 {
    public boolean value;

    public BooleanHolder2(boolean value) {
        this.value = value;
    }

    public static BooleanHolder2 of(boolean value) {
        return new BooleanHolder2(value);
    }

    public static BooleanHolder2 falseInstance() {
        return new BooleanHolder2(false);
    }
}
