/*
 * Abstract media3 Loadable that records what a chunk covers (data spec, track format, selection
 * reason, track data and media time range) and wraps the given stream in a CountingDataSource.
 * Subclasses supply the load itself; the getters read the counting source, so the URI, byte count
 * and headers reflect whatever has been read so far.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.exoplayer.upstream.Loader;

import java.util.List;
import java.util.Map;
import androidx.media3.datasource.DataSpec;

public abstract class BaseMediaChunk implements Loader.Loadable {
    public final CountingDataSource statsDataSource;
    public final DataSpec dataSpec;
    public final long endTimeUs;
    public final long startElapsedMs;
    public final long startTimeUs;
    public final Object trackData;
    public final androidx.media3.common.Format trackFormat;
    public final int trackSelectionReason;
    public final int type;

    public BaseMediaChunk(HttpStream httpStream, DataSpec dataSpec, int type, androidx.media3.common.Format trackFormat, int trackSelectionReason, Object trackData, long startTimeUs, long endTimeUs) {
        this.statsDataSource = new CountingDataSource(httpStream);
        // Only dataSpec goes through the null check here.
        this.dataSpec = Preconditions3.requireNonNull(dataSpec);
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackData = trackData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.startElapsedMs = DownloadRequest.nextId();
    }

    public final Uri getUri() {
        return this.statsDataSource.getDataUri();
    }

    public final long getDurationUs() {
        // Example: start 2_000_000 and end 6_000_000 give 4_000_000 µs; a range ending before it
        // starts yields a negative value.
        return this.endTimeUs - this.startTimeUs;
    }

    public final long getBytesLoaded() {
        return this.statsDataSource.getBytesRead();
    }

    public final Map<String, List<String>> getResponseHeaders() {
        return this.statsDataSource.getResponseHeaders2();
    }
}
