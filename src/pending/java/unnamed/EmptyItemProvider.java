/*
 * Returns an empty immutable set of items on every call.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptyItemProvider implements SelectionProvider {
  @Override
  public Set<RequestManager> getItems() {
    return Collections.emptySet();
  }
}
