/*
 * Turns Uris into Glide load requests that read through a ContentResolver. handles accepts a Uri
 * by its scheme. buildLoadData pairs a UriKey cache key with a fetcher made by the stored
 * DataFetcherFactory. Each nested factory builds the loader around itself and also creates the
 * fetcher for its data type: InputStream, ParcelFileDescriptor or AssetFileDescriptor. The
 * resolver and preferCache flag pass from the factory into every fetcher it makes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

/**
* A {@link ModelLoader} for {@link Uri}s with the file, content or android.resource scheme.
*
* @param <Data> The type of data that will be loaded for the given {@link Uri}.
*/
public class UriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * Built once and wrapped as unmodifiable, so the accepted schemes cannot change at run time.
     */
    public static final Set<String> SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(
                            Arrays.asList(
                                    ContentResolver.SCHEME_FILE,
                                    ContentResolver.SCHEME_CONTENT,
                                    ContentResolver.SCHEME_ANDROID_RESOURCE)));

    /**
     * Decides which kind of data each fetcher loads; the nested factories pass themselves in here.
     */
    public final UriLoader.DataFetcherFactory<Data> factory;

    public UriLoader(UriLoader.DataFetcherFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public LoadData<Data> buildLoadData(Uri model, int width, int height, Options2 options) {
        // Width, height and options are ignored: the Uri alone forms the cache key and the
        // fetcher, so one Uri has the same key at every size.
        return new LoadData<>(new UriKey(model), factory.createFetcher(model));
    }

    @Override
    public boolean handles(Uri model) {
        // A Uri without a scheme yields null, which the set does not contain, so relative Uris are
        // refused; an http Uri is refused as well.
        return SCHEMES.contains(model.getScheme());
    }

    /**
     * Factory interface for creating {@link CancelableRequest} from {@link Uri}s.
     *
     * @param <Data> The type of data returned.
     */
    public interface DataFetcherFactory<Data> {
        /**
         * Called once per buildLoadData with the model Uri.
         */
        CancelableRequest<Data> createFetcher(Uri uri);
    }

    /**
     * Factory for loading {@link InputStream}s from Uris.
     */
    public static class InputStreamFactory implements ModelLoaderFactory<Uri, InputStream>, UriLoader.DataFetcherFactory<InputStream> {
        public final ContentResolver resolver;
        /**
         * Passed unchanged to every InputStreamLoader this factory creates.
         */
        public final boolean preferCache;

        public InputStreamFactory(ContentResolver contentResolver, boolean preferCache) {
            this.resolver = contentResolver;
            this.preferCache = preferCache;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiLoaderFactory multiFactory) {
            // Each call returns a new UriLoader wrapping this factory, so every loader it builds
            // uses the same resolver and flag.
            return new UriLoader<>(this);
        }

        @Override
        public CancelableRequest<InputStream> createFetcher(Uri uri) {
            return new InputStreamLoader(resolver, uri, preferCache);
        }
    }

    /**
     * Factory for loading {@link ParcelFileDescriptor}s from {@link android.net.Uri}s.
     */
    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriLoader.DataFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver resolver;
        /**
         * Passed unchanged to every ParcelFileDescriptorLoader this factory creates.
         */
        public final boolean preferCache;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver, boolean preferCache) {
            this.resolver = contentResolver;
            this.preferCache = preferCache;
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }

        @Override
        public CancelableRequest<ParcelFileDescriptor> createFetcher(Uri uri) {
            return new ParcelFileDescriptorLoader(resolver, uri, preferCache);
        }
    }

    /**
     * Factory for loading {@link AssetFileDescriptor}s from {@link android.net.Uri}s.
     */
    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriLoader.DataFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver resolver;
        /**
         * Passed unchanged to every AssetFileDescriptorLoader2 this factory creates.
         */
        public final boolean preferCache;

        public AssetFileDescriptorFactory(ContentResolver contentResolver, boolean preferCache) {
            this.resolver = contentResolver;
            this.preferCache = preferCache;
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiLoaderFactory multiFactory) {
            // Builds the loader around this factory, as the other two nested factories do.
            return new UriLoader<>(this);
        }

        @Override
        public CancelableRequest<AssetFileDescriptor> createFetcher(Uri uri) {
            return new AssetFileDescriptorLoader2(resolver, uri, preferCache);
        }
    }
}
