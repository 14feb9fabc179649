/*
 * Converts a Drawable resource to bytes by dispatching on the drawable's runtime type. A
 * BitmapDrawable's bitmap is wrapped in a handle tied to the bitmap pool and sent to the bitmap
 * transcoder. An AnimatedFrameDrawable resource is reinterpreted and sent to the GIF transcoder.
 * Every other drawable type yields null, and no transcoder is called.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableTranscoder implements Transcoder<Drawable, byte []> {
    public final BitmapStore bitmapPool;
    public final Transcoder<Bitmap, byte []> bitmapTranscoder;
    public final Transcoder<AnimatedFrameDrawable, byte []> gifTranscoder;

    public DrawableTranscoder(BitmapStore bitmapPool,
                              Transcoder<Bitmap, byte []> bitmapTranscoder,
                              Transcoder<AnimatedFrameDrawable, byte []> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public ResourceHandle<byte []> transform(ResourceHandle<Drawable> resource, TranscodeOptions options) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            // A new handle is made around the drawable's bitmap with the pool, instead of passing
            // on the original resource handle.
            return bitmapTranscoder.transform(BitmapHandle.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof AnimatedFrameDrawable) {
            return gifTranscoder.transform(toGifResource(resource), options);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static ResourceHandle<AnimatedFrameDrawable> toGifResource(ResourceHandle<Drawable> resource) {
        // The cast through the raw type reuses the same handle object. It is only sound because
        // transform checks the drawable type first.
        return (ResourceHandle<AnimatedFrameDrawable>) (ResourceHandle) resource;
    }
}
