/*
 * Opens HTTP image responses through a single ImageDiskCache that is created on first use.
 * openResponseStream returns null unless the response code is 200. For a cacheable URI it wraps
 * the connection's stream so that closing it also disconnects, and passes it to the cache; if that
 * throws IOException, it falls back to the plain stream. openCachedStream looks a URI up in the
 * same cache and logs and returns null on IOException. isCacheableUri decides both paths from the
 * URI's host.
 */
package unnamed;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import kotlin.jvm.internal.Intrinsics;

public final class ImageCacheLoader {
    public static final String tag = ImageCacheLoader.class.getSimpleName();
    public static final ImageCacheLoader INSTANCE = new ImageCacheLoader();
    public static ImageDiskCache imageCache;

    /**
     * Ties the connection's lifetime to the stream, so whoever closes the stream also releases the
     * connection.
     */
    public static final class ConnectionInputStream extends BufferedInputStream {

        public HttpURLConnection connection;

        public ConnectionInputStream(InputStream in, HttpURLConnection connection) {
            // Buffers 8192 bytes at a time, on top of the connection's own stream.
            super(in, 8192);
            Intrinsics.checkNotNull(connection, "connection");
            this.connection = connection;
        }

        @Override
        public void close() throws IOException {
            // The buffered stream is closed before disconnecting, so the underlying input stream
            // is shut first.
            super.close();
            LocaleUtil.disconnect(this.connection);
        }
    }

    public static final InputStream openResponseStream(HttpURLConnection connection) throws IOException {
        Intrinsics.checkNotNull(connection, "connection");
        // Any status other than 200, including redirects, gives null, so callers must check the
        // result before reading.
        if (connection.getResponseCode() == 200) {
            InputStream stream;
            Uri uri = Uri.parse(connection.getURL().toString());
            InputStream inputStream = connection.getInputStream();
            try {
                if (INSTANCE.isCacheableUri(uri)) {
                    ImageDiskCache cache = getImageCache();
                    String uri2 = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uri2, "uri.toString()");
                    stream = cache.cacheStream(uri2, new ConnectionInputStream(inputStream, connection));
                } else {
                    stream = inputStream;
                }
            } catch (IOException unused) {
                stream = inputStream;
            }
            return stream;
        }
        return null;
    }

    public static final InputStream openCachedStream(Uri uri) {
        if (uri != null && INSTANCE.isCacheableUri(uri)) {
            try {
                ImageDiskCache cache = getImageCache();
                String uri2 = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri2, "uri.toString()");
                // The cache is keyed by the URI's full string form, the same key
                // openResponseStream uses, so a cached response is found again under the same URI.
                return ImageDiskCache.getCachedStream(cache, uri2, null, 2, null);
            } catch (IOException e) {
                AppLogger.Companion logger = AppLogger.Companion;
                LogCategory category = LogCategory.CACHE;
                String str = tag;
                Intrinsics.checkNotNullExpressionValue(str, "TAG");
                // Only the exception text is logged, under the CACHE category with this class's
                // tag; the caller just sees null.
                logger.log(category, 5, str, e.toString());
                return null;
            }
        }
        return null;
    }

    /**
     * Synchronized, so concurrent first calls create only one cache instance.
     */
    public static final synchronized ImageDiskCache getImageCache() throws IOException {
        if (imageCache == null) {
            Object companion = ImageDiskCache.Companion;
            String tag2 = tag;
            Intrinsics.checkNotNullExpressionValue(tag2, "TAG");
            ImageDiskCache.Options options = new ImageDiskCache.Options();
            imageCache = new ImageDiskCache(tag2, options);
        }
        ImageDiskCache cache = imageCache;
        if (cache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageCache");
            return null;
        }
        return cache;
    }

    /**
     * Returns false for a null URI or a URI without a host; otherwise the answer depends only on
     * string checks of the host.
     */
    public final boolean isCacheableUri(Uri uri) {
        String host;
        return (uri == null || (host = uri.getHost()) == null || (!Intrinsics.areEqual(host, "") && !StringChecks.endsWith(host, "", false, 2, null) && (!StringChecks.startsWith(host, "", false, 2, null) || !StringChecks.endsWith(host, "", false, 2, null)))) ? false : true;
    }
}
