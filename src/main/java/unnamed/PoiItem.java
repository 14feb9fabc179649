package unnamed;

import android.os.AsyncTask;

import pl.galnovex.common.jni.poi.POIQuery;
import pl.galnovex.common.jni.poi.POIQueryResult;
import pl.galnovex.common.jni.poi.POISearchInterface;

/**
 * One multi search of the POI screen. The screen tracks it from start to end (onPoiSelected,
 * onItemClicked) and gets its result unless it was cancelled.
 */
public class PoiItem extends AsyncTask<Void, Void, POIQueryResult> {
    public final PoiQueryCallback callback;
    public final POIQuery query;

    public PoiItem(PoiQueryCallback callback, POIQuery query) {
        this.callback = callback;
        this.query = query;
    }

    @Override
    protected void onPreExecute() {
        callback.onPoiSelected(this);
    }

    @Override
    protected POIQueryResult doInBackground(Void... params) {
        StringTask.lastQuery = query;
        return POISearchInterface.multiFind(query);
    }

    @Override
    protected void onPostExecute(POIQueryResult result) {
        callback.onResult(result);
        callback.onItemClicked(this);
    }

    @Override
    protected void onCancelled() {
        callback.onItemClicked(this);
    }
}
