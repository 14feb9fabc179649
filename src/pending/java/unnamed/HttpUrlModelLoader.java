/*
 * A Glide loader that turns StringUrl models into InputStream load data. buildLoadData maps each
 * model through an optional shared cache, reads the timeout option, and pairs the resulting url
 * with an HttpUrlFetcher. The nested factory creates one cache and passes it to every loader it
 * builds.
 */
package unnamed;

import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.Options;

public class HttpUrlModelLoader implements ModelLoader<StringUrl, InputStream> {
    /**
     * Option holding the timeout passed to the fetcher.
     */
    public static final Option<Integer> timeoutOption =
            Option.of("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public final KeyedCache<StringUrl, StringUrl> modelCache;

    public HttpUrlModelLoader(KeyedCache<StringUrl, StringUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(
            StringUrl model, int width, int height, Options options) {
        StringUrl url = model;
        if (modelCache != null) {
            // Width and height are always 0, so there is one entry per model whatever size is
            // requested. On a miss the model stores itself, so equal models later resolve to the
            // first instance stored.
            url = modelCache.get(model, 0, 0);
            if (url == null) {
                modelCache.put(model, 0, 0, model);
                url = model;
            }
        }
        // Falls back to the option's default of 2500 when options does not set it.
        int timeout = options.get(timeoutOption);
        return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean handles(StringUrl model) {
        // Accepts every model.
        return true;
    }

    /**
     * Factory for {@link HttpUrlModelLoader}s.
     */
    public static class HttpUrlModelLoaderFactory implements ModelLoaderFactory<StringUrl, InputStream> {
        /**
         * Created once per factory and shared by every loader that build returns.
         */
        public final KeyedCache<StringUrl, StringUrl> modelCache = new KeyedCache<>(
                500L);

        @Override
        public ModelLoader<StringUrl, InputStream> build(
                ModelLoaderRegistry multiFactory) {
            return new HttpUrlModelLoader(modelCache);
        }

    }
}
