/*
 * Applies a bitmap transformation to a GIF by transforming its first frame and handing the
 * transformation to the drawable for its other frames. transform wraps the first frame in a
 * BitmapResource backed by Glide's bitmap pool and runs the wrapped transformation on it. It then
 * gives the drawable both the transformation and the transformed first frame, and returns the
 * resource it was given. updateDigest, equals and hashCode all delegate to the wrapped
 * transformation, so wrappers around equal transformations produce the same digest and compare
 * equal.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;

public class GifBitmapTransformation implements ResourceTransformer<GifDrawable> {
    public final ResourceTransformer<Bitmap> bitmapTransformation;

    public GifBitmapTransformation(ResourceTransformer<Bitmap> bitmapTransformation) {
        this.bitmapTransformation = Preconditions.checkNotNull(bitmapTransformation);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        this.bitmapTransformation.updateDigest(messageDigest);
    }

    @Override
    public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gifDrawable = resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap firstFrame = gifDrawable.getFirstFrame();
        Resource<Bitmap> bitmapResource = new BitmapResource(firstFrame, bitmapPool);
        Resource<Bitmap> transformed = this.bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // When the transformation hands back its input, that bitmap is still in use, so the
        // wrapper is recycled only when a different resource came back.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        Bitmap bitmap = transformed.get();
        gifDrawable.setFrameTransformation(this.bitmapTransformation, bitmap);
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifBitmapTransformation) {
            GifBitmapTransformation other = (GifBitmapTransformation) o;
            return this.bitmapTransformation.equals(other.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.bitmapTransformation.hashCode();
    }
}
