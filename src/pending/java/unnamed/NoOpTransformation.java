/*
 * Transformation that returns the resource unchanged, shared through one stateless instance.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

public class NoOpTransformation<Z> implements Transformer2<Z, Z> {
    public static final NoOpTransformation<?> instance = new NoOpTransformation<>();

    /**
     * One instance serves every Z because transform holds no state and returns its argument as is.
     */
    @SuppressWarnings("unchecked")
    public static <Z> Transformer2<Z, Z> getInstance() {
        return (Transformer2<Z, Z>) instance;
    }

    @Override
    public Resource<Z> transform(Resource<Z> resource, Options2 options) {
        return resource;
    }
}
