/*
 * An interface whose single getter returns a Set of RequestManager items.
 */
package unnamed;

import java.util.Set;

public interface SelectionProvider {
    Set<RequestManager> getItems();
}
