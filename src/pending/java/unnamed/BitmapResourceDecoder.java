/*
 * Wraps an already decoded Bitmap as a Glide Resource without changing it: handles accepts every
 * source, and decode ignores the requested width, height and options.
 */
package unnamed;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.Resource;

public final class BitmapResourceDecoder implements Converter<Bitmap, Bitmap> {
    @Override
    public boolean handles(Bitmap source, Options2 options) {
        return true;
    }

    @Override
    public Resource<Bitmap> decode(Bitmap source, int width, int height, Options2 options) {
        return new BitmapResource(source);
    }

    /**
     * Keeps the given bitmap reference and returns that same object from every get call; its
     * reported size is the byte count that Utils2 computes for it.
     */
    public static final class BitmapResource implements Resource<Bitmap> {
        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public Bitmap get() {
            return bitmap;
        }

        @Override
        public int getSize() {
            return Utils2.getBitmapByteCount(bitmap);
        }

        @Override
        public void recycle() {
            //Ignored
        }
    }
}
