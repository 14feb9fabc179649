package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public final class DrawableFactory
{

    /**
     * Returns a new rounded drawable on every call; nothing is cached.
     */
    public static RoundedBitmapDrawable create(Resources resources, Bitmap bitmap)
    {
        return RoundedBitmapDrawableFactory.create(resources, bitmap);
    }
}
