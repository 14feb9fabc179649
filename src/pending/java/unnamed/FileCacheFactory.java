/*
 * Wraps another SupportOpenHelper factory: each create() first builds a helper from the delegate
 * with the same configuration, then wraps it in a FileCacheOpenHelper along with the
 * configuration's context and callback version and the stored key, file and stream source.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class FileCacheFactory implements SupportOpenHelper.Factory {
  public final SupportOpenHelper.Factory delegateFactory;

  public final File cacheFile;

  public final String cacheKey;

  public final Callable<InputStream> inputStreamSource;

  public FileCacheFactory(String cacheKey, File cacheFile, Callable<InputStream> inputStreamSource,
      SupportOpenHelper.Factory factory) {

    // Only the delegate is null-checked, throwing NullPointerException with that name; the key,
    // file and stream source are stored as given.
    Intrinsics.checkNotNull(factory, "mDelegate");

    this.cacheKey = cacheKey;
    this.cacheFile = cacheFile;
    this.inputStreamSource = inputStreamSource;
    this.delegateFactory = factory;
  }

  @Override
  public SupportOpenHelper create(SupportOpenHelper.Configuration configuration) {
    Intrinsics.checkNotNull(configuration, "configuration");

    return new FileCacheOpenHelper(configuration.context, cacheKey, cacheFile, inputStreamSource,
        configuration.callback.version, this.delegateFactory.create(configuration));
  }
}
