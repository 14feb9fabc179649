package unnamed;

import android.net.Uri;
import androidx.media3.datasource.DataSpec;

public final class CmcdUtils {

    public static final Delimiter commaSplitter = Delimiter.on(",");


    /**
     * Removes the CMCD query parameter from a URI.
     *
     * @param uri The URI to remove the query param from
     * @return The stripped URI, or {@code uri} itself if it carries no CMCD query parameter
     */
    public static Uri stripCmcd(Uri uri) {
        // getQueryParameter throws on opaque URIs, so those are checked first and returned
        // unchanged.
        if (uri.isHierarchical() && uri.getQueryParameter("CMCD") != null)
            return UriPaths.removeQueryParam(uri, "CMCD");
        return uri;
    }


    public static final class CmcdBuilder {

        public CmcdBuilder setSessionId(String sessionId) {
            throw null;
        }

        public CmcdUtils build() {
            throw null;
        }

        public CmcdBuilder setBufferLength(long bufferedDurationUs) {
            throw null;
        }

        public CmcdBuilder setContentId(String contentId) {
            throw null;
        }

        public CmcdBuilder setStreamingFormat(String streamingFormat) {
            throw null;
        }
    }

    public DataSpec process(DataSpec dataSpec) {
        throw null;
    }

}
