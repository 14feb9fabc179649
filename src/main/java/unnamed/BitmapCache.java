/*
 * Decodes drawable resources into bitmaps of a requested size and stores the results in one shared
 * LRU cache keyed by resource id. decodeBitmap chooses the decoding path. A zero size, or both
 * sides unset, goes to AppBase's full-size conversion. Vector drawables are rasterised through
 * DrawableUtils at a computed size. Other resources are decoded with power-of-two subsampling.
 * UNSET_SIZE (-1) on one side means that side is derived from the source aspect ratio, and cache
 * access is synchronized on the instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.map.BaseView;
import pl.galnovex.common.util.PrefKeys;

public class BitmapCache {
    public static String tag = PrefKeys.classTag(BitmapCache.class);
    public LruCache<Integer, Bitmap> cache;

    public BitmapCache() {
        // The capacity is in kilobytes and is one sixteenth of the heap limit; for example, a 256
        // MB heap gives 262144 / 16 = 16384 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 16;

        cache = new LruCache<Integer, Bitmap>(cacheSize) {
            @Override
            public int sizeOf(Integer key, Bitmap value) {
                // Entries are measured in kilobytes to match the capacity unit, so a bitmap
                // smaller than 1 KB counts as zero.
                return getByteCount(value) / 1024;
            }
        };
    }


    private static final int SCALED_FIT_SQARE = 640;
    /**
     * The size sentinels: ZERO_SIZE on either side, or UNSET_SIZE on both sides, makes
     * decodeBitmap skip resizing.
     */
    public static int ZERO_SIZE = 0;
    public static int UNSET_SIZE = -1;

    /**
     * The field is volatile so the double-checked locking in getInstance never hands another
     * thread a half-built instance.
     */
    public static volatile BitmapCache instance = null;

    public static BitmapCache getInstance() {
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    instance = new BitmapCache();
                }
            }
        }
        return instance;
    }

    public final int getByteCount(Bitmap bitmap) {
        int allocationByteCount = bitmap.getAllocationByteCount();
        // When the allocation size is reported as -1, the size falls back to bytes per row times
        // height.
        return allocationByteCount == -1 ? bitmap.getRowBytes() * bitmap.getHeight() : allocationByteCount;
    }

    public final Bitmap decodeBitmap(Context context, int resId, int width, int height) {
        Resources res = context.getResources();
        // For example, (0, 100) and (-1, -1) take the AppBase path, while (-1, 100) takes the
        // vector or sampled path with the width derived from the source.
        return (width == ZERO_SIZE || height == ZERO_SIZE || (height == UNSET_SIZE && width == UNSET_SIZE)) ?
                AppBase.getDrawableAsBitmap(resId, false, 1f, Color.TRANSPARENT) :
                (!DrawableUtils.isVectorDrawable(AppBase.getAppCtx(), resId) ? decodeSampled(res, resId, width, height) : decodeDrawableSized(AppBase.getAppCtx(), resId, width, height));
    }

    public Bitmap decodeBitmapScaled(Context context, int resId, float scale, int targetWidth) {
        Resources res = context.getResources();
        // Vector resources are decoded as-is in ARGB_8888, and scale and targetWidth have no
        // effect on them; otherwise a targetWidth of 0 selects scaling by factor.
        if (DrawableUtils.isVectorDrawable(context, resId)) {
            BitmapFactory.Options optionsb = new BitmapFactory.Options();
            optionsb.inPreferredConfig = Bitmap.Config.ARGB_8888;
            optionsb.inDither = false;                 // Disable Dithering mode

            return BitmapFactory.decodeResource(context.getResources(), resId, optionsb);
        } else if (targetWidth == 0) {
            return decodeScaledResource(res, resId, scale);
        } else {
            return decodeToWidth(res, resId, targetWidth);
        }
    }

    public void clearCache() {
        // This locks the same monitor as getCachedBitmap, so eviction never interleaves with a
        // put.
        synchronized (BitmapCache.this) {
            cache.evictAll();
        }
    }

    public final Bitmap decodeScaledResource(Resources res, int resId, float scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap.Config defaultConfig = Bitmap.Config.ARGB_8888;
        options.inPreferredConfig = defaultConfig;
        options.inDither = false;                 // Disable Dithering mode

        // The first pass reads only the bounds from the given resources, and these outWidth and
        // outHeight set the final size.
        options.inJustDecodeBounds = true;        // Only decode the bounds
        BitmapFactory.decodeResource(res, resId, options);

        BitmapFactory.Options optionsb = new BitmapFactory.Options();
        optionsb.inJustDecodeBounds = true;         // Only decode the bounds
        optionsb.inPreferredConfig = defaultConfig;
        optionsb.inDither = false;                 // Disable Dithering mode

        BitmapFactory.decodeResource(AppBase.getAppCtx().getResources(), resId, optionsb);
        // Equal source and target densities stop BitmapFactory from rescaling for screen density,
        // so pixels load at their stored size.
        optionsb.inDensity = SCALED_FIT_SQARE;
        optionsb.inTargetDensity = SCALED_FIT_SQARE;
        optionsb.inSampleSize = 1;
        optionsb.inJustDecodeBounds = false;          // Load the bitmap into the memory
        Bitmap bitmap = BitmapFactory.decodeResource(AppBase.getAppCtx().getResources(), resId, optionsb);

        // For example, 200x100 bounds with scale 1.5 give a 300x150 result; the fractional parts
        // are truncated.
        return Bitmap.createScaledBitmap(bitmap, (int) (options.outWidth * scale), (int) (options.outHeight * scale), true);
    }

    /**
     * Fills in only the side marked UNSET_SIZE from the source ratio; for example, height 50 on a
     * 200x100 source gives width 100. If both are unset, (-1, -1) is returned unchanged.
     */
    public final Point computeTargetSize(int width, int height, int sourceWidth, int sourceHeight) {
        Point targetSize = new Point(width, height);
        if (width == UNSET_SIZE) {
            targetSize.x = (int) ((((float) height / (float) sourceHeight)) * sourceWidth);
        } else if (height == UNSET_SIZE) {
            targetSize.y = (int) ((((float) width / (float) sourceWidth)) * sourceHeight);
        }
        return targetSize;
    }

    public Bitmap loadFromTypedArray(TypedArray typedArray, int index, int width, int height) {
        final int resourceId = typedArray.getResourceId(index, 0);
        // A resource id of 0 means the attribute holds no resource, so NO_BITMAP is returned
        // without decoding or caching.
        if (resourceId == 0) {
            return BaseView.NO_BITMAP;
        }

        return getCachedBitmap(resourceId, width, height);
    }

    public final Bitmap decodeSampled(Resources res, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        if (width == UNSET_SIZE) {
            // For example, height 150 on a 2000x1000 source gives width 300.
            width = (int) (((float) height / (float) options.outHeight) * options.outWidth);
        } else if (height == UNSET_SIZE) {
            height = (int) (((float) width / (float) options.outWidth) * options.outHeight);
        }
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Finds the largest power of two that keeps both halved source dimensions above the request.
     * For a 2000x1000 source and a 300x150 request, the halves are 1000x500, and the loop goes
     * 1→2→4 and stops at 250 ≤ 300. That returns 4 and decodes a 500x250 bitmap.
     */
    public final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public final Bitmap decodeToWidth(Resources res, int resId, int width) {
        BitmapFactory.Options optionsb = new BitmapFactory.Options();
        optionsb.inDensity = SCALED_FIT_SQARE;
        optionsb.inTargetDensity = SCALED_FIT_SQARE;
        optionsb.inSampleSize = 1;
        optionsb.inJustDecodeBounds = false;          // Load the bitmap into the memory
        Bitmap bitmap = BitmapFactory.decodeResource(AppBase.getAppCtx().getResources(), resId, optionsb);
        // The scale maps the native width onto the requested one; for example, a 400x200 source
        // and width 100 give 0.25 and a 100x50 result.
        float scale = (float) width / optionsb.outWidth;

        return Bitmap.createScaledBitmap(bitmap, (int) (optionsb.outWidth * scale), (int) (optionsb.outHeight * scale), true);
    }

    public Bitmap loadBitmapOrDefault(Context context, int drawableResId, int width, int height) {
        Bitmap bitmap = decodeBitmap(context, drawableResId, width, height);
        // A null decode becomes NO_BITMAP, so callers never receive null.
        return bitmap == null ? BaseView.NO_BITMAP : bitmap;
    }

    public final Bitmap decodeDrawableSized(Context context, int drawableResId, int width, int height) {
        Drawable drawable = DrawableUtils.getDrawable(context, drawableResId);
        Point targetSize = computeTargetSize(width, height, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return DrawableUtils.toScaledBitmap(context, drawableResId, targetSize.x, targetSize.y);
    }

    public Bitmap getBitmap(final int drawableResId, int width, int height) {
        return loadBitmapOrDefault(AppBase.getAppCtx(), drawableResId, width, height);
    }

    /**
     * The key is the resource id alone, so a call with a different size replaces the earlier
     * entry, and a failed decode stores NO_BITMAP.
     */
    public Bitmap getCachedBitmap(final int drawableResId, int width, int height) {
        synchronized (BitmapCache.this) {
            // The lookup result is not used; the bitmap is always decoded again
            cache.get(drawableResId);
        }
        // Decoding runs outside the lock, so other threads can reach the cache while the bitmap is
        // being decoded.
        Bitmap bitmap = decodeBitmap(AppBase.getAppCtx(), drawableResId, width, height);
        bitmap = bitmap != null ? bitmap : BaseView.NO_BITMAP;
        synchronized (BitmapCache.this) {
            cache.put(drawableResId, bitmap);
        }
        return bitmap;
    }
}
