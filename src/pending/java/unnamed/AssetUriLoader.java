/*
 * Glide model loader for file URIs that point into the app's assets, generic over the data type a
 * fetcher produces. canHandle picks the URIs. buildLoadData strips the asset prefix and pairs a
 * SourceKey of the URI with a fetcher made by the injected factory. Each of the two nested classes
 * is both a Glide factory and a fetcher factory, one yielding asset file descriptors and the other
 * input streams, and each passes itself into the loader it builds.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {

    // Length of "file:///android_asset/".
    public static final int ASSET_PREFIX_LENGTH = 22;

    public final AssetManager assetManager;
    public final AssetFetcherFactory<Data> fetcherFactory;

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> factory) {
        this.assetManager = assetManager;
        this.fetcherFactory = factory;
    }

    @Override
    public boolean canHandle(Uri uri) {
        // Accepts only the file scheme with android_asset as the first path segment; checking
        // isEmpty first keeps get(0) from failing on a URI with no path.
        return "file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public LoadData<Data> buildLoadData(
            Uri uri, int width, int height, Options2 options) {
        String assetPath = uri.toString().substring(ASSET_PREFIX_LENGTH);
        return new LoadData<>(
                new SourceKey(uri), fetcherFactory.buildFetcher(assetManager, assetPath));
    }

    public interface AssetFetcherFactory<Data> {
        CancelableRequest<Data> buildFetcher(AssetManager assetManager, String path);
    }

    public static class FileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
            AssetFetcherFactory<AssetFileDescriptor> {
        public final AssetManager assetManager;

        public FileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(ModelLoaderRegistry multiFactory) {
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public CancelableRequest<AssetFileDescriptor> buildFetcher(
                AssetManager assetManager, String path) {
            return new AssetFileDescriptorLoader(assetManager, path);
        }
    }

    public static class InputStreamFactory
            implements ModelLoaderFactory<Uri, InputStream>, AssetFetcherFactory<InputStream> {

        public final AssetManager assetManager;

        public InputStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public CancelableRequest<InputStream> buildFetcher(AssetManager assetManager, String path) {
            return new AssetStreamLoader(assetManager, path);
        }
    }
}
