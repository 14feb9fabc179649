/*
 * A ResourceTransformer that returns the given resource unchanged, ignoring context, width and
 * height. One shared instance serves every type T through an unchecked cast. This works because
 * the class holds no state that depends on T.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation<T> implements ResourceTransformer<T> {
    public static final ResourceTransformer<?> INSTANCE = new IdentityTransformation<>();

    public static <T> IdentityTransformation<T> getInstance() {
        return (IdentityTransformation<T>)IdentityTransformation.INSTANCE;
    }

    @Override
    public Resource<T> transform(final Context context, Resource<T> resource, final int width, final int height) {
        return resource;
    }

    /**
     * Writes nothing, so this transformation adds no bytes to the digest.
     */
    @Override
    public void updateDigest(final MessageDigest messageDigest) {
    }
}
