/*
 * Converts a Glide resource of type Z into one of type R.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

public interface Transformer2<Z, R> {
    Resource<R> transform(Resource<Z> resource, Options2 options2);
}
