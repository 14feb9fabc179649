package unnamed;

import java.util.Arrays;

import pl.galnovex.common.jni.RoutesHistory;
import pl.galnovex.common.jni.routeshistory.RouteHistoryEntry;

/**
 * Loads a page of the route history with the total number of entries. The first page shows the
 * loading progress while it runs.
 */
public class RouteListTask extends HistoryTask {
    private final boolean firstPage;
    private RouteListRequest request;
    private RouteHistoryEntry[] entries;
    private int totalCount;

    public RouteListTask(ListCallbacks screen, boolean firstPage) {
        super(screen);
        this.firstPage = firstPage;
        if (firstPage) {
            screen.showLoading();
        }
    }

    public void start(RouteListRequest request) {
        this.request = request;
        run();
    }

    @Override
    protected void work() {
        entries = RoutesHistory.getEntries(request.first, request.count, request.favorites);
        totalCount = RoutesHistory.getEntriesCount(request.favorites);
    }

    @Override
    protected void deliver(ListCallbacks screen) {
        if (firstPage) {
            screen.hideLoading();
        }
        screen.onHistoryPageLoaded(Arrays.asList(entries), totalCount, request.favorites);
    }
}
