/*
 * Contract for any source that supplies a set of integer ids.
 */
package unnamed;

import java.util.Set;

public interface IdSetProvider {
    Set<Integer> getIds();
}
