/*
 * Loader for content URIs. gGv accepts the URIs that MediaStoreUtils recognises as images. hSp
 * returns load data pairing a UriFetcher with a thumbnail fetcher, but only when the requested
 * size fits thumbnail bounds, and null otherwise. The nested Factory creates a new loader from its
 * context on each request.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriImageLoader implements mUo<Uri, InputStream> {
    public final Context context;

    public UriImageLoader(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // retained.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean gGv(Uri uri) {
        return MediaStoreUtils.isImageUri(uri);
    }

    @Override
    public mUo.gGv<InputStream> hSp(Uri uri, int width, int height, Options2 options) {
        if (MediaStoreUtils.fitsThumbnailSize(width, height)) {
            return new mUo.gGv<>(new UriFetcher(uri), ThumbnailFetcher.createFetcher(context, uri));
        }

        return null;
    }

    public static class Factory implements WUp<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public mUo<Uri, InputStream> extends__3(uZr multiFactory) {
            // Ignores the multi-factory argument and builds a new loader on each call.
            return new UriImageLoader(context);
        }
    }
}
