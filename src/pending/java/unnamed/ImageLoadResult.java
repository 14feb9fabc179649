/*
 * Immutable outcome of an image request: the request, an optional exception, an optional bitmap
 * and whether the result came from the cache.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadResult {
    public final ImageRequest request;
    public final Exception exception;
    public final boolean fromCache;
    public final Bitmap bitmap;

    public ImageLoadResult(ImageRequest request, Exception exception, boolean fromCache, Bitmap bitmap) {
        // Only the request is null-checked; the exception and the bitmap may be null.
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
        this.exception = exception;
        this.fromCache = fromCache;
        this.bitmap = bitmap;
    }

    public final boolean isFromCache() {
        return this.fromCache;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final Exception getException() {
        return this.exception;
    }

	public final ImageRequest getRequest() {
        return this.request;
    }
}
