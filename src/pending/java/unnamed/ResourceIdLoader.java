/*
 * Turns an integer resource id into an android.resource URI, using the package name looked up from
 * the Resources plus the numeric id, and hands that URI to a delegate loader that produces the
 * Data type. The nested factories build this loader with different delegates: registry-supplied
 * Uri loaders for AssetFileDescriptor and InputStream output, and IdentityModelLoader for Uri
 * output. An id that cannot be found gives null load data instead of an exception.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoaderFactory;

public class ResourceIdLoader<Data> implements ModelLoader<Integer, Data> {
    public final ModelLoader<Uri, Data> uriLoader;
    public final Resources resources;

    public ResourceIdLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    public final Uri resourceIdToUri(Integer resourceId) {
        try {
            return Uri.parse("android.resource://" + resources.getResourcePackageName(resourceId) + '/' + resourceId);
        } catch (Resources.NotFoundException e) {
            if (Log.isLoggable("ResourceLoader", 5)) {
                Log.w("ResourceLoader", "Received invalid resource id: " + resourceId, e);
            }
            return null;
        }
    }

    @Override
    public boolean handles(Integer model) {
        // Accepts every Integer; a bad id shows up only later, as null from buildLoadData.
        return true;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Integer model, int width, int height, Options2 options) {
        Uri uri = resourceIdToUri(model);
        // A null URI stops the load here instead of being passed to the delegate.
        return uri != null ? this.uriLoader.buildLoadData(uri, width, height, options) : null;
    }

    public static final class ResourceFileDescriptorFactory implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
        public final Resources resources;

        public ResourceFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, AssetFileDescriptor> build(ModelLoaderRegistry multiModelLoaderFactory) {
            return new ResourceIdLoader<AssetFileDescriptor>(this.resources, multiModelLoaderFactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class ResourceStreamFactory implements ModelLoaderFactory<Integer, InputStream> {
        public final Resources resources;

        public ResourceStreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, InputStream> build(ModelLoaderRegistry multiModelLoaderFactory) {
            return new ResourceIdLoader<InputStream>(this.resources, multiModelLoaderFactory.build(Uri.class, InputStream.class));
        }
    }

    public static class ResourceUriLoaderFactory implements ModelLoaderFactory<Integer, Uri> {
        public final Resources resources;

        public ResourceUriLoaderFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, Uri> build(ModelLoaderRegistry multiModelLoaderFactory) {
            // The identity loader hands the URI itself back as the output.
            return new ResourceIdLoader<Uri>(this.resources, IdentityModelLoader.getInstance());
        }
    }
}
