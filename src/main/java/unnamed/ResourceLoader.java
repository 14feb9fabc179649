/*
 * Glide model loader that turns an Android resource id into a drawable, a raw-resource file
 * descriptor or a raw input stream. Each static factory method returns a ModelLoaderFactory that
 * is also the ResourceOpener for its type, and its build passes itself to a new ResourceLoader.
 * buildLoadData picks the Resources from the theme in the options, or else from the application
 * context. It wraps them in a ResourceFetcher keyed by the id. The fetcher opens the resource in
 * loadData, reports the data or a NotFoundException to the callback, and closes the data through
 * the opener in cleanup.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Loads data for Android resource ids, using the theme from the options when one is set.
 */
public final class ResourceLoader<DataT> implements ModelLoader<Integer, DataT> {
    public final Context context;
    public final ResourceOpener<DataT> dataFetcherFactory;

    public ResourceLoader(Context context, ResourceOpener<DataT> dataFetcherFactory) {
        // Only the application context is kept, so the loader holds the long-lived context rather
        // than whatever context was passed in.
        this.context = context.getApplicationContext();
        this.dataFetcherFactory = dataFetcherFactory;
    }

    public static ModelLoaderFactory<Integer, Drawable> drawableLoaderFactory(Context context) {
        return new ResourceDrawableLoader(context);
    }

    public static ModelLoaderFactory<Integer, AssetFileDescriptor> fileDescriptorLoaderFactory(
            Context context) {
        return new ResourceFileDescriptorLoader(context);
    }

    public static ModelLoaderFactory<Integer, InputStream> streamLoaderFactory(Context context) {
        return new ResourceStreamLoader(context);
    }

    @Override
    public boolean handles(Integer model) {
        // Every id is accepted here; an unknown id only fails later, in loadData, as a
        // NotFoundException passed to onLoadFailed.
        return true;
    }

    @Override
    public LoadData<DataT> buildLoadData(Integer model, int width, int height, Options options) {
        // THEME is optional; when it is absent, theme stays null and is still passed on to the
        // fetcher.
        Resources.Theme theme = options.get(ResourceDrawableDecoder.THEME);
        Resources resources = theme != null ? theme.getResources() : context.getResources();
        // The cache key is built from the id alone; the theme and Resources are not part of it.
        return new LoadData<>(new ObjectKey(model), new ResourceFetcher<>(theme,
                resources, dataFetcherFactory, model));
    }

    /**
     * Drawable strategy: it opens through DrawableDecoderCompat with the given theme and does not
     * use the Resources argument.
     */
    public static final class ResourceDrawableLoader implements ModelLoaderFactory<Integer,
            Drawable>, unnamed.ResourceLoader.ResourceOpener<Drawable> {
        /**
         * Context given to the static factory; build hands it to ResourceLoader, which switches to
         * the application context.
         */
        public final Context context;

        public ResourceDrawableLoader(Context context) {
            this.context = context;
        }

        @Override
        public Drawable openResource(Resources.Theme theme, Resources resources, int resourceId) {
            return DrawableDecoderCompat.getDrawable(context, resourceId, theme);
        }

        @Override
        public ModelLoader<Integer, Drawable> build(MultiModelLoaderFactory multiFactory) {
            return new unnamed.ResourceLoader<>(context, this);
        }

        @Override
        public Class<Drawable> getDataClass() {
            return Drawable.class;
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }

        @Override
        public void close(Drawable data) throws IOException {
            // Drawables need no closing.
        }
    }

    /**
     * Raw-resource strategy that opens an AssetFileDescriptor from the chosen Resources and
     * ignores the theme; close releases the descriptor.
     */
    public static final class ResourceFileDescriptorLoader implements
            ModelLoaderFactory<Integer, AssetFileDescriptor>,
            unnamed.ResourceLoader.ResourceOpener<AssetFileDescriptor> {
        public final Context context;

        public ResourceFileDescriptorLoader(Context context) {
            this.context = context;
        }

        @Override
        public AssetFileDescriptor openResource(Resources.Theme theme, Resources resources,
                                                int resourceId) {
            return resources.openRawResourceFd(resourceId);
        }

        @Override
        public ModelLoader<Integer, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new unnamed.ResourceLoader<>(context, this);
        }

        @Override
        public Class<AssetFileDescriptor> getDataClass() {
            return AssetFileDescriptor.class;
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }

        @Override
        public void close(AssetFileDescriptor data) throws IOException {
            data.close();
        }
    }

    /**
     * Raw-resource strategy that opens an InputStream from the chosen Resources and ignores the
     * theme; close closes the stream.
     */
    public static final class ResourceStreamLoader implements ModelLoaderFactory<Integer,
            InputStream>,
            unnamed.ResourceLoader.ResourceOpener<InputStream> {
        public final Context context;

        public ResourceStreamLoader(Context context) {
            this.context = context;
        }

        @Override
        public InputStream openResource(Resources.Theme theme, Resources resources, int resourceId) {
            return resources.openRawResource(resourceId);
        }

        @Override
        public ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new unnamed.ResourceLoader<>(context, this);
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }

        @Override
        public void close(InputStream data) throws IOException {
            data.close();
        }
    }

    /**
     * Fetcher for one resource id, holding the theme and Resources chosen in buildLoadData and the
     * opener for the data type.
     */
    public static final class ResourceFetcher<DataT> implements DataFetcher<DataT> {
        public final Resources.Theme theme;
        public final Resources resources;
        public final int resourceId;
        public final ResourceOpener<DataT> opener;
        /**
         * Written by loadData and read by cleanup; it stays null until an open succeeds.
         */
        public DataT data;

        public ResourceFetcher(
                Resources.Theme theme,
                Resources resources,
                ResourceOpener<DataT> opener,
                int resourceId) {
            this.theme = theme;
            this.resources = resources;
            this.opener = opener;
            this.resourceId = resourceId;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super DataT> callback) {
            // Only Resources.NotFoundException is reported through onLoadFailed; any other
            // exception from the opener propagates out of loadData.
            try {
                // The opened data is kept so cleanup can close it afterwards.
                data = opener.openResource(theme, resources, resourceId);
                callback.onDataReady(data);
            } catch (Resources.NotFoundException e) {

                callback.onLoadFailed(e);
            }
        }

        /**
         * Closes what loadData opened. If loadData never ran or its open failed, data is null and
         * nothing is closed.
         */
        @Override
        public void cleanup() {
            if (data == null) {
                return;
            }
            try {
                // Closing goes through the opener, so each data type decides how it is released;
                // drawables are left as they are.
                opener.close(data);
            } catch (IOException e) {
                // Ignored.
            }
        }

        @Override
        public void cancel() {
            // Resource fetches are not cancellable.
        }

        /**
         * Matches the data class reported by the factory that built this loader.
         */
        @Override
        public Class<DataT> getDataClass() {
            return opener.getDataClass();
        }

        @Override
        public DataSource getDataSource() {
            // Data comes from the app's own resources, so the source is reported as LOCAL.
            return DataSource.LOCAL;
        }
    }

    /**
     * Per-type strategy used by ResourceFetcher: openResource produces the data for an id and may
     * throw Resources.NotFoundException, and close releases what it returned.
     */
    public interface ResourceOpener<DataT> {
        DataT openResource(Resources.Theme theme, Resources resources, int resourceId);

        void close(DataT data) throws IOException;

        Class<DataT> getDataClass();
    }
}
