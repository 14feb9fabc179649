package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import androidx.media3.datasource.DataSpec;

/**
 * Immutable description of one download range. withIdAndLength derives a changed copy.
 */
public final class DownloadRequest {

  /**
   * Process-wide. getAndIncrement gives unique ids across threads, starting at 0.
   */
  public static final AtomicLong NEXT_ID = new AtomicLong();

  public final long requestId;

  public final DataSpec endpoint;

  public final long offset;

  /** Taken from {@link #endpoint} when not given explicitly. */
  public final Uri uri;

  public final Map<String, List<String>> headers;

  public final long length;

  public final long totalSize;

  /**
   * Creates a download request with the endpoint's URI, no headers and a length and total size of
   * 0.
   *
   * @param requestId A unique download request ID.
   * @param endpoint The endpoint from which to download the data.
   * @param offset The offset of the request.
   */
  public DownloadRequest(long requestId, DataSpec endpoint, long offset) {
    // Uses the endpoint URI, an empty immutable header map, and 0 for both length and totalSize.
    this(
        requestId,
        endpoint,
        endpoint.uri,
        Collections.emptyMap(),
        offset,
        /* length= */ 0,
        /* totalSize= */ 0);
  }

  public DownloadRequest(
      long requestId,
      DataSpec endpoint,
      Uri uri,
      Map<String, List<String>> headers,
      long offset,
      long length,
      long totalSize) {
    this.requestId = requestId;
    this.endpoint = endpoint;
    this.uri = uri;
    this.headers = headers;
    this.offset = offset;
    this.length = length;
    this.totalSize = totalSize;
  }

  /**
   * Returns a new id from a process-wide counter.
   *
   * @return The next id.
   */
  public static long nextId() {
    return NEXT_ID.getAndIncrement();
  }

  /**
   * Keeps endpoint, uri, offset and totalSize. The headers map is the same instance, not a copy.
   */
  public DownloadRequest withIdAndLength(long requestId, long length) {
    return new DownloadRequest(requestId, endpoint, uri, headers, offset, length, totalSize);
  }
}
