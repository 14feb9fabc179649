/*
 * Adds one accessor, a set of Encoding values, to what NamedWithExtras declares.
 */
package unnamed;

import java.util.Set;

public interface ItemSetProvider extends NamedWithExtras {

    Set<Encoding> getEncodings();
}
