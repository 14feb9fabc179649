/*
 * View callbacks to clear a list, receive loaded trace files and refresh.
 */
package unnamed;

import pl.galnovex.common.traces.model.TraceFile;

public interface ItemsView {
   void onClear();

   void onItemsLoaded(TraceFile[] items);

   void refresh();
}
