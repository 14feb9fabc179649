package unnamed;

import pl.galnovex.common.jni.poi.POILookupRange;
import pl.galnovex.common.jni.poi.POIQuery;
import pl.galnovex.common.jni.poi.POISearchInterface;
import pl.galnovex.common.jni.poi.POIShowAction;

/**
 * Filters the POI list by the typed text: the engine's multi search runs again with the text, in
 * the area (show action and range) of the last multi search, and the listener then reloads the
 * list from its first page. Without search the text is the one the last multi search already used
 * (the list opened with the POI screen's text), so only the reload runs.
 */
public class StringTask extends CancellableTask2<StringTask.FindTask> {

    /** The query of the last multi search (PoiItem, or a filter here). */
    public static volatile POIQuery lastQuery;

    public String tag;
    public ScreenListener listener;
    public FindTask findTask;

    public StringTask(ScreenListener listener, String text, boolean search) {
        this.tag = LogUtils2.tagFor(StringTask.class);
        this.listener = listener;
        this.findTask = new FindTask(text, search);
    }

    @Override
    public void onComplete(FindTask task) {
        // If onSuccess throws, onCleared is skipped, and the exception is swallowed.
        try {
            listener.onSuccess(this);
            listener.onCleared();
        } catch (Exception ex) {
        }
    }

    /** A cancelled filter hands over to the listener, which searches for the text current now. */
    @Override
    public void onCancelled() {
        listener.onLoaded(this);
    }

    public StringTask execute() {
        listener.onFailure(this);
        return start(findTask);
    }

    public static class FindTask extends AbstractNativeTask {
        public final String text;
        public final boolean search;

        public FindTask(String text, boolean search) {
            this.text = text;
            this.search = search;
        }

        @Override
        public void runInNativeThread() {
            if (!search) {
                return;
            }
            // With no multi search yet, the POI screen's starting area (PoiMainActivity.setDefaultState).
            POIQuery last = lastQuery;
            POIShowAction showAction = last != null ? last.getPoiShowAction() : POIShowAction.NEAR_NAVIGATION_POINT_LOOKUP_SELECTED;
            POILookupRange range = last != null ? last.getPoiLookupRange() : POILookupRange.NEAR_NAVIGATION_POINT_CLOSE;
            POIQuery query = new POIQuery(text, showAction, range);
            lastQuery = query;
            POISearchInterface.multiFind(query);
        }
    }
}
