package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public class DrawableUtils {

    public static Drawable getDrawable(Context context, int resId) {
        // 0 is not a valid resource id, and getIdentifier returns 0 for unknown names, so both end
        // up as null here.
        if (resId == 0) {
            return null;
        }
        return ResourceHelper.getDrawable(context, resId);
    }

    public static Bitmap getBitmap(Context context, int resId) {
        return toBitmap(getDrawable(context, resId));
    }

    public static class ScaledSize {
        public int width;
        public int height;
        public float scale;
    }

    public static DrawableUtils.ScaledSize computeScaledSize(Drawable drawable, int width, int height) {
        ScaledSize gv = new ScaledSize();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        // Cover scale uses the larger ratio so both sides reach the target. A 100x50 drawable into
        // 200x200 gives max(2, 4) = 4, output 400x200.
        final float scale = Math.max(width / (float) intrinsicWidth, height / (float) intrinsicHeight);
        gv.scale = scale;
        // The int cast truncates, so a side can fall up to a pixel short of intrinsic times scale.
        gv.width = (int) (intrinsicWidth * scale);
        gv.height = (int) (intrinsicHeight * scale);
        return gv;
    }

    /**
     * Draws the drawable into a bitmap at its intrinsic size
     *
     * @param drawable Drawable to be converted to Bitmap
     * @return Bitmap drawn from drawable
     */
    public static Bitmap toBitmap(Drawable drawable) {
        return drawScaled(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /**
     * Scale the drawable so that it covers width x height
     *
     * @param resId  drawable resId
     * @return Bitmap drawn from scaled drawable
     */
    public static Bitmap toScaledBitmap(Context context, int resId, int width, int height) {
        Drawable drawable = getDrawable(context, resId);
        return drawScaled(drawable, width, height);
    }

    public static Bitmap drawScaled(Drawable drawable, int width, int height) {
        final ScaledSize gv = computeScaledSize(drawable, width, height);
        final Bitmap canvasBitmap = Bitmap.createBitmap(gv.width, gv.height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(canvasBitmap);
        canvas.scale(gv.scale, gv.scale);
        // Bounds stay at intrinsic size; the canvas scale alone does the resizing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return canvasBitmap;
    }


    /**
     * Looks up a drawable by its resource name in the app's package
     */
    public static Drawable getDrawableByName(Context context, String drawableName) {
        return getDrawable(context, context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName()));
    }

    /**
     * Whether the resource loads as a vector drawable
     */
    public static boolean isVectorDrawable(Context context, int resId) {
        Drawable d = getDrawable(context, resId);
        // VectorDrawableCompat is counted as vector as well.
        return d instanceof VectorDrawable || d instanceof VectorDrawableCompat;
    }
}
