/*
 * Glide model loader that turns string models into Uris and hands them to a loader for Uris with
 * the same data type. Absolute paths and strings without a scheme become file Uris, while other
 * strings are parsed as Uris as they are. The three factories differ only in the data type they
 * request from the registry.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoaderFactory;

public class StringUriLoader<Data> implements ModelLoader<String, Data> {
    public final ModelLoader<Uri, Data> uriLoader;

    public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean handles(String model) {
        return true;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(String model, int width, int height, Options2 options) {
        Uri uri = parseUri(model);
        // Returns null when the string gives no Uri or the Uri loader cannot handle it.
        return uri == null || !uriLoader.handles(uri) ? null : uriLoader.buildLoadData(uri, width, height, options);
    }

    public static Uri parseUri(String model) {
        // A null or empty model gives no Uri.
        if (TextUtils.isEmpty(model)) {
            return null;
        }
        if (model.charAt(0) == '/') {
            return getUriFromPath(model);
        }
        Uri uri = Uri.parse(model);
        // A relative string such as "img/a.png" has no scheme, so it is also treated as a file
        // path.
        return uri.getScheme() == null ? getUriFromPath(model) : uri;
    }

    public static Uri getUriFromPath(String path) {
        return Uri.fromFile(new File(path));
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override
        public ModelLoader<String, AssetFileDescriptor> build(ModelLoaderRegistry multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public ModelLoader<String, InputStream> build(ModelLoaderRegistry multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, InputStream.class));
        }
    }

    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(ModelLoaderRegistry multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }
}
