/*
 * Encodes a BitmapDrawable resource to a file by unwrapping its Bitmap and passing it to a wrapped
 * Bitmap encoder, which also decides the encoding kind for the given options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import com.bumptech.glide.load.engine.Resource;

public class BitmapDrawableEncoder implements ResultMapper4<BitmapDrawable> {
    public final ResultMapper4<Bitmap> bitmapEncoder;
    public final BitmapPool bitmapPool;

    public BitmapDrawableEncoder(BitmapPool bitmapPool, ResultMapper4<Bitmap> bitmapEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
    }

    @Override
    public ImageSourceKind map(Options2 options) {
        return bitmapEncoder.map(options);
    }

    @Override
    public boolean encode(Resource<BitmapDrawable> data, File file, Options2 options) {
        // Wraps the drawable's bitmap together with the pool so the delegate receives the
        // Resource<Bitmap> type it accepts; only the bitmap is handed on, not the drawable.
        BitmapResource bitmapResource = new BitmapResource(data.get().getBitmap(),
                bitmapPool);
        return bitmapEncoder.encode(bitmapResource, file, options);
    }
}
