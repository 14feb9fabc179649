/*
 * Callbacks through which the route history screen's background work reports back: loaded pages,
 * entry changes and remote-route results. Changes to a single entry are matched to their request
 * by a correlation id, and deletes and renames also carry an error code. Loading-indicator calls
 * let the screen show or hide progress around that work.
 */
package unnamed;

import java.util.List;

import pl.galnovex.common.jni.LoadRoadInfoRouteResult;
import pl.galnovex.common.jni.routeshistory.RouteHistoryEntry;
import pl.galnovex.common.route.routehistory.model.CloudServiceListItem;

/**
 * What the route history screen hears from its background work (see HistoryTask).
 */
public interface ListCallbacks {
    void onHistoryPageLoaded(List<RouteHistoryEntry> entries, int totalCount, boolean favorites);

    void onEntriesUpdated(EntryUpdateTask task, RouteHistoryEntry[] entries);

    void onEntryPinChanged(long correlationId, boolean pinned);

    void onEntryDeleted(long correlationId, int errorCode);

    void onFileRenamed(long correlationId, int errorCode, String newName);

    void onRoadInfoLoaded(LoadRoadInfoRouteResult result, String filePath);

    void onTargeoLoginResult(String userId, String error);

    void onCloudItemsLoaded(List<CloudServiceListItem> response);

    void onTargeoRouteLoaded(String targeoUrl, String targeoId, String errorMessage, boolean canceled, LoadRoadInfoRouteResult result);

    void showCurrentProgress();

    void showLoading();

    void hideLoading();
}
