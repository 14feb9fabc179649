/*
 * A shared instance builds each icon on request with no caching: every create call decodes the
 * resource again and returns a new drawable.
 */
package pl.galnovex.common.component.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import unnamed.DrawableTinter;

/**
 * Makes the icons of POI warnings: the drawable of the resource, scaled, with colours inverted
 * when asked.
 */
public class PoiDrawableFactory {

    public static final PoiDrawableFactory instance = new PoiDrawableFactory();

    public Drawable create(Resources resources, int resourceId, boolean invert, float scale) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);
        if (scale != 1.0f) {
            // Both sizes are rounded and kept at least 1 pixel, since createScaledBitmap rejects
            // zero. For example, a 40 px icon at scale 0.01 gives round(0.4) = 0, which is raised
            // to 1.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        Drawable drawable = new BitmapDrawable(resources, bitmap);
        if (invert) {
            DrawableTinter.invertColors(drawable);
        }
        return drawable;
    }
}
