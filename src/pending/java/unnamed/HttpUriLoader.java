/*
 * Glide model loader that accepts http and https Uris, turns each into a StringUrl built from its
 * string form, and hands that to a wrapped StringUrl loader, so those Uris load through the URL
 * path.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import com.bumptech.glide.load.model.ModelLoaderFactory;

public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
  public static final Set<String> SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList("http", "https")));
  public final ModelLoader<StringUrl, Data> urlLoader;

  public HttpUriLoader(ModelLoader<StringUrl, Data> urlLoader) {
    this.urlLoader = urlLoader;
  }

  /**
   * The match is exact against lowercase entries; a Uri without a scheme yields null, which the
   * set never contains, so that Uri is rejected.
   */
  @Override
  public boolean handles(Uri uri) {
    return SCHEMES.contains(uri.getScheme());
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(
      Uri uri, int width, int height, Options2 options) {
    StringUrl stringUrl = new StringUrl(uri.toString());
    return urlLoader.buildLoadData(stringUrl, width, height, options);
  }

  /**
   * Gets the StringUrl-to-InputStream loader from the registry and wraps it.
   */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    @Override
    public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry registry) {
      return new HttpUriLoader<>(registry.build(StringUrl.class, InputStream.class));
    }
  }
}
