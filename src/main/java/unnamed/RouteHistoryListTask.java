package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.galnovex.common.jni.RoutesHistory;
import pl.galnovex.common.jni.routeshistory.RouteHistoryEntry;

/**
 * Reads a page of the route history on the native thread: up to count entries from index from,
 * only the pinned (favourite) routes when pinnedOnly is set.
 */
public class RouteHistoryListTask extends AbstractNativeTask {
    public final int from;
    public final int count;
    public final boolean pinnedOnly;
    public List<RouteHistoryEntry> routeHistoryList = new ArrayList<>();

    public RouteHistoryListTask(int from, int count, boolean pinnedOnly) {
        this.from = from;
        this.count = count;
        this.pinnedOnly = pinnedOnly;
    }

    @Override
    public void runInNativeThread() {
        routeHistoryList = Arrays.asList(RoutesHistory.getEntries(from, count, pinnedOnly));
    }

    public final List<RouteHistoryEntry> getRouteHistoryList() {
        return routeHistoryList;
    }
}
