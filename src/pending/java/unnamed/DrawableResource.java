/*
 * Wraps a Drawable as a Glide Resource with a pixel-based size estimate and a recycle that does
 * nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.engine.Resource;

public final class DrawableResource extends DrawableWrapper<Drawable> {

    /**
     * A null drawable gives a null resource instead of a wrapper.
     */
    public static Resource<Drawable> of(Drawable drawable) {
        if (drawable != null) {
            return new DrawableResource(drawable);
        }
        return null;
    }

    public DrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    // Estimated as 4 bytes per pixel, never less than 1.
    @Override
    public int getSize() {
        // For example, 100 by 50 gives 20000. A drawable with no intrinsic width reports -1, so -1
        // by 50 gives -200 and the result falls to 1.
        return Math.max(1, (this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight()) * 4);
    }

    @Override
    public void recycle() {
    }
}
