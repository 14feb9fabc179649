/*
 * Mutable, serializable int box whose text form is just the number.
 */
package unnamed;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
