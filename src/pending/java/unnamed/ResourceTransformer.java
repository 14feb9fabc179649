package unnamed;

import android.content.Context;

/**
 * Transformation of a resource of a particular type.
 *
 * @param <T> The type of the resource that will be transformed.
 */

public interface ResourceTransformer<T> extends Digestible {
    /**
     * Returns a resource containing the transformed data.
     *
     * @param context Any context.
     * @param resource  The resource to transform.
     * @param outWidth  The target width.
     * @param outHeight The target height.
     */
    public Fxo<T> transform(Context context, Fxo<T> resource, int outWidth, int outHeight);
}
