/*
 * Declares a readable data source that is opened with a media3 DataSpec, read through the
 * inherited DataReader methods and then closed; the nested Factory creates new instances.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import androidx.media3.common.DataReader;
import androidx.media3.datasource.DataSpec;

public interface HttpStream extends DataReader {

    public interface Factory {
        HttpStream createDataSource();
    }

    void addTransferListener(SegmentListener segmentListener);

    void close() throws IOException;

    Uri getUri();

    /**
     * Implementations that report no headers inherit this empty map.
     */
    default Map<String, List<String>> getResponseHeaders() {
        return Collections.emptyMap();
    }

    long open(DataSpec dataSpec) throws IOException;
}
