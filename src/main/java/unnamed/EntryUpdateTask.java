/*
 * work() asks RoutesHistory for the updated entries of the given ids. deliver() then passes those
 * entries, together with this task, to the screen's onEntriesUpdated.
 */
package unnamed;

import java.util.List;

import pl.galnovex.common.jni.RoutesHistory;
import pl.galnovex.common.jni.routeshistory.RouteHistoryEntry;

/**
 * Has the engine bring the given history entries up to date and returns them.
 */
public class EntryUpdateTask extends HistoryTask {
    private final long[] ids;
    private RouteHistoryEntry[] entries;

    public EntryUpdateTask(ListCallbacks screen, List<Long> ids) {
        super(screen);
        // Copies the ids into a long[] because RoutesHistory.updateEntries takes primitives. A
        // null id in the list would throw when it is unboxed.
        this.ids = new long[ids.size()];
        for (int i = 0; i < this.ids.length; i++) {
            this.ids[i] = ids.get(i);
        }
    }

    public void start() {
        run();
    }

    @Override
    protected void work() {
        entries = RoutesHistory.updateEntries(ids);
    }

    @Override
    protected void deliver(ListCallbacks screen) {
        screen.onEntriesUpdated(this, entries);
    }
}
