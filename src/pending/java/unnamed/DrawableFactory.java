package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

public final class DrawableFactory
{

    /**
     * Returns a new RoundedDrawableImpl on every call; nothing is cached.
     */
    public static RoundedDrawable create(Resources resources, Bitmap bitmap)
    {
        return new RoundedDrawableImpl(resources, bitmap);
    }
}
