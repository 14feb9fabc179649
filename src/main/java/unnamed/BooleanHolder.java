/*
 * Serializable, mutable box for one boolean; toString prints the bare value as true or false.
 */
package unnamed;

import java.io.Serializable;

/**
 * Holds a boolean.
 */

public final class BooleanHolder implements Serializable {

    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
