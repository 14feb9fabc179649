/*
 * Extends FileConsumer over Glide Resource values with a map from Options2 to an ImageSourceKind.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

public interface ResultMapper4<T> extends FileConsumer<Resource<T>> {

  ImageSourceKind map(Options2 options);

}
