/*
 * Runs a native address search and passes its result to a listener. run() stores the outcome of
 * searchTool.searchAddress in the result field, and onNativeCallback later hands that result to
 * resultSink together with the stopRequested flag. run() must happen before the callback: while
 * result is still null, the callback delivers nothing.
 */
package unnamed;

import pl.galnovex.common.address.AddressSearchResult;
import pl.galnovex.common.jni.NativeCallback;
import pl.galnovex.common.jni.NativeSearchTool;
import pl.galnovex.common.jni.poi.POIAddressViewModel;

public class AddressSearchTask implements NativeCallback {

    public static final String TAG = LogUtils2.tagFor(AddressSearchTask.class);
    public final String query;
    public final int limit;
    public final int radius;
    public final AddressSearchListener<POIAddressViewModel> resultSink;
    public boolean stopRequested = false;
    public NativeSearchTool searchTool;
    public AddressSearchResult<POIAddressViewModel> result = null;

    public AddressSearchTask(NativeSearchTool searchTool, AddressSearchListener<POIAddressViewModel> resultSink, String query, int limit, int radius) {
        this.searchTool = searchTool;
        this.resultSink = resultSink;
        this.query = query;
        this.limit = limit;
        this.radius = radius;
    }

    /**
     * Only sets the flag that is passed to the listener; it does not interrupt run(). It returns
     * this so the call can be chained.
     */
    public AddressSearchTask requestStop() {
        stopRequested = true;
        return this;
    }

    @Override
    public void onNativeCallback() {
        if (result == null) {
            return;
        }
        // A limit of 0 means no cap. With limit 10, a sink holding 11 results is skipped, but one
        // holding exactly 10 still receives this result, because the test is strictly greater.
        if (limit != 0 && resultSink.getResultCount() > limit) {
            return;
        }
        resultSink.onResult(result, stopRequested);
    }

    @Override
    public void run() {
        result = searchTool.searchAddress(query, limit, radius);
    }

}
