/*
 * Glide resource that holds one non-null drawable. get hands out a fresh copy from its constant
 * state when there is one, and the held instance otherwise. initialize prepares the bitmap, or a
 * FrameDrawable's first frame, for drawing ahead of time.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link Resource} implementation for {@link Drawable} subclasses.
 *
 * @param <T> The type of the wrapped {@link Drawable} (or subclass).
 */
public abstract class DrawableWrapper<T extends Drawable> implements Resource<T>, Initializable {
    public final T drawable;

    public DrawableWrapper(T drawable) {
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state no copy can be made, so every caller shares the held drawable
        // and its mutable state.
        if (constantState == null) {
            return drawable;
        } else {
            return (T) constantState.newDrawable();
        }
    }

    @Override
    public void initialize() {
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof FrameDrawable) {
            ((FrameDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

}
