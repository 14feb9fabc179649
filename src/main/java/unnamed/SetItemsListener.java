/*
 * A callback that receives an id together with its current set of output ids.
 */
package unnamed;

import java.util.Set;

public interface SetItemsListener {
   void onItemsChanged(long id, Set<OutputId> items);
}
