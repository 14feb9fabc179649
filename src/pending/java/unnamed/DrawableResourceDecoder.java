/*
 * Glide-style decoder that accepts every Drawable and wraps it unchanged, ignoring the requested
 * width, height and options.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.engine.Resource;

public class DrawableResourceDecoder implements Converter<Drawable, Drawable> {
    @Override
    public boolean handles(Drawable source, Options2 options) {
        return true;
    }

    @Override
    public Resource<Drawable> decode(Drawable source, int width, int height, Options2 options) {
        return DrawableResource.obtain(source);
    }
}
