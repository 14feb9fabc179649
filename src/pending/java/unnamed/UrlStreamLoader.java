package unnamed;

import java.io.InputStream;
import java.net.URL;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

/**
 * A wrapper class for an underlying {@link ModelLoader} that wraps {@link URL}s in
 * {@link StringUrl}s.
 */
public class UrlStreamLoader implements ModelLoader<URL, InputStream> {
  public final ModelLoader<StringUrl, InputStream> delegate;

  public UrlStreamLoader(ModelLoader<StringUrl, InputStream> delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean handles(URL model) {
    // Accepts every URL; what can be loaded is up to the delegate.
    return true;
  }

  @Override
  public LoadData<InputStream> buildLoadData(URL model, int width, int height,
      Options2 options) {
    // Size and options go to the delegate unchanged.
    return delegate.buildLoadData(new StringUrl(model), width, height, options);
  }

  /**
   * Factory for loading {@link InputStream}s from {@link URL}s.
   */
  public static class UrlStreamLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
    @Override
    public ModelLoader<URL, InputStream> build(ModelLoaderRegistry multiFactory) {
      // The registry supplies the StringUrl-to-InputStream loader that does the real work.
      return new UrlStreamLoader(multiFactory.build(StringUrl.class, InputStream.class));
    }
  }
}
