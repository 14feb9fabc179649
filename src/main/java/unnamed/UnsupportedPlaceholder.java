/*
 * A Serializable type whose toString never returns: throwing null raises a NullPointerException.
 */
package unnamed;

import java.io.Serializable;

public class UnsupportedPlaceholder implements Serializable {
    @Override
    public String toString() {
        throw null;
    }
}
