/*
 * Holds the per-request state of a Glide decode job and answers the job's lookups against the
 * Glide registry: load paths, model loaders, encoders, rewinders and transformations. initialize
 * fills the fields and clear empties them, so one instance can serve request after request. The
 * registry-backed methods read glideContext and model, which clear sets to null, so they need
 * initialize to have run first. The load-data list and the cache-key list are built on first
 * request and then reused until clear resets their flags. getCacheKeys and hasLoadDataForKey both
 * build on getLoadData.
 */
package unnamed;

import com.bumptech.glide.Registry;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.Priority;

public final class DecodeHelper2<Transcode> {
    /**
     * Holds the Options2 given to initialize; getPriority returns it, and getLoadData passes it to
     * each loader's buildLoadData.
     */
    public Options2 callback;
    public Class<Transcode> transcodeClass;
    public boolean isLoadDataInitialized;
    public Class<?> resourceClass;
    public int width;
    public Digestible signature;
    /**
     * Holds the Priority given to initialize; getOptions returns it.
     */
    public Priority options;
    public Map<Class<?>, ResourceTransformer<?>> transformations;
    /**
     * Provider whose disk cache getDiskCacheStrategy fetches on every call.
     */
    public DecodeJob.DiskCacheProvider diskCacheStrategy;
    public boolean isTransformationOptional;
    public boolean isModelLoadersInitialized;
    public Object model;
    public com.bumptech.glide.GlideContext glideContext;
    public int height;
    public boolean isMemoryCacheable;
    /**
     * Holds the DiskCacheStrategy given to initialize; getSourceKey returns it.
     */
    public DiskCacheStrategy sourceKey;
    /**
     * Filled by getLoadData and reused until clear; isModelLoadersInitialized records whether it
     * has been built.
     */
    public final List<ModelLoader.LoadData<?>> loadData = new ArrayList();
    /**
     * Filled by getCacheKeys and reused until clear; isLoadDataInitialized records whether it has
     * been built.
     */
    public final List<Digestible> cacheKeys = new ArrayList();

    public <Data> LoadPath<Data, ?, Transcode> getLoadPath(Class<Data> dataClass) {
        return this.glideContext.getRegistry().getLoadPath(dataClass, this.resourceClass, this.transcodeClass);
    }

    public Class<?> getModelClass() {
        return this.model.getClass();
    }

    public List<Class<?>> getRegisteredResourceClasses() {
        return this.glideContext.getRegistry().getRegisteredResourceClasses(this.model.getClass(), this.resourceClass, this.transcodeClass);
    }

    public int getHeight() {
        return this.height;
    }

    public Priority getOptions() {
        return this.options;
    }

    public Digestible getSignature() {
        return this.signature;
    }

    public List<ModelLoader<File, ?>> getModelLoaders(File file) throws Registry.NoModelLoaderAvailableException {
        return this.glideContext.getRegistry().getModelLoaders(file);
    }

    public DiskCache getDiskCacheStrategy() {
        return this.diskCacheStrategy.getDiskCache();
    }

    public Options2 getPriority() {
        return this.callback;
    }

    public DiskCacheStrategy getSourceKey() {
        return this.sourceKey;
    }

    public ArgBinder getArrayPool() {
        return this.glideContext.getArrayPool();
    }

    public <Z> ResultMapper4<Z> getResultEncoder(Resource<Z> resource) {
        return this.glideContext.getRegistry().getResultEncoder(resource);
    }

    public <X> FileConsumer<X> getSourceEncoder(X data) throws Registry.NoSourceEncoderAvailableException {
        return this.glideContext.getRegistry().getSourceEncoder(data);
    }

    public <Z> ResourceTransformer<Z> getTransformation(Class<Z> resourceClass) {
        ResourceTransformer<Z> result;
        // An exact match on the resource class is tried first.
        ResourceTransformer<Z> resourceTransformer = (ResourceTransformer) this.transformations.get(resourceClass);
        if (resourceTransformer == null) {
            // fall back to a transformation registered for a supertype
            Iterator<Map.Entry<Class<?>, ResourceTransformer<?>>> it = this.transformations.entrySet().iterator();
            while (true) {
                if (it.hasNext()) {
                    Map.Entry<Class<?>, ResourceTransformer<?>> entry = it.next();
                    // The first entry whose key is the class itself or a supertype wins, in the
                    // map's iteration order.
                    if (entry.getKey().isAssignableFrom(resourceClass)) {
                        result = (ResourceTransformer<Z>) entry.getValue();
                        break;
                    }
                } else {
                    // resourceTransformer is null on this branch, so result stays null when no key
                    // matched.
                    result = resourceTransformer;
                    break;
                }
            }
        } else {
            result = resourceTransformer;
        }
        if (result != null) {
            return result;
        }
        // With no match, this throws only when the map is empty and isTransformationOptional is
        // true; every other case returns the identity transformation, for example a non-empty map
        // without a matching key.
        if (this.transformations.isEmpty() && this.isTransformationOptional) {
            throw new IllegalArgumentException("Missing transformation for " + resourceClass + ". If you wish to ignore unknown resource types, use the optional transformation methods.");
        }
        return IdentityTransformation.getInstance();
    }

    public boolean hasLoadPath(Class<?> dataClass) {
        // True when the registry can build a path from dataClass through resourceClass to
        // transcodeClass.
        return getLoadPath(dataClass) != null;
    }

    public boolean isResourceEncodable(Resource<?> resource) {
        return this.glideContext.getRegistry().isResourceEncoderAvailable(resource);
    }

    public <T> com.bumptech.glide.load.data.DataRewinder<T> getRewinder(T data) {
        return this.glideContext.getRegistry().getRewinder(data);
    }

    public <R> void initialize(com.bumptech.glide.GlideContext glideContext, Object obj, Digestible signature, int i, int i2, DiskCacheStrategy diskCacheStrategy, Class<?> cls, Class<R> cls2, Priority priority, Options2 options, Map<Class<?>, ResourceTransformer<?>> map, boolean z, boolean z2, DecodeJob.DiskCacheProvider versionedResources) {
        this.glideContext = glideContext;
        this.model = obj;
        this.signature = signature;
        // The fourth and fifth arguments go into height and width in that order; getLoadData
        // passes them to buildLoadData in the same order.
        this.height = i;
        this.width = i2;
        this.sourceKey = diskCacheStrategy;
        this.resourceClass = cls;
        this.diskCacheStrategy = versionedResources;
        this.transcodeClass = (Class<Transcode>) cls2;
        this.options = priority;
        this.callback = options;
        this.transformations = map;
        this.isTransformationOptional = z;
        this.isMemoryCacheable = z2;
    }

    public int getWidth() {
        return this.width;
    }

    public List<ModelLoader.LoadData<?>> getLoadData() {
        // On the first call, asks the registry for every model loader of the model and keeps each
        // LoadData it builds; later calls return the same list until clear.
        if (!this.isModelLoadersInitialized) {
            this.isModelLoadersInitialized = true;
            this.loadData.clear();
            List<ModelLoader<Object, ?>> modelLoaders = this.glideContext.getRegistry().getModelLoaders(this.model);
            int size = modelLoaders.size();
            for (int i = 0; i < size; i++) {
                ModelLoader<Object, ?> modelLoader = modelLoaders.get(i);
                ModelLoader.LoadData<?> current = modelLoader.buildLoadData(this.model, this.height, this.width, this.callback);
                // A loader can decline the model by returning null; such a loader adds nothing.
                if (current != null) {
                    this.loadData.add(current);
                }
            }
        }
        return this.loadData;
    }

    public Class<?> getTranscodeClass() {
        return this.transcodeClass;
    }

    /**
     * width, height, diskCacheStrategy, isTransformationOptional and isMemoryCacheable are left as
     * they are; initialize overwrites them on the next use.
     */
    public void clear() {
        this.glideContext = null;
        this.model = null;
        this.signature = null;
        this.resourceClass = null;
        this.transcodeClass = null;
        this.callback = null;
        this.options = null;
        this.transformations = null;
        this.sourceKey = null;
        this.loadData.clear();
        // Resetting both flags makes the next getLoadData and getCacheKeys rebuild from the new
        // model rather than return the old lists.
        this.isModelLoadersInitialized = false;
        this.cacheKeys.clear();
        this.isLoadDataInitialized = false;
    }

    public boolean isMemoryCacheable() {
        return this.isMemoryCacheable;
    }

    public boolean hasLoadDataForKey(Digestible key) {
        List<ModelLoader.LoadData<?>> loadData = getLoadData();
        int size = loadData.size();
        for (int i = 0; i < size; i++) {
            // Only each load's sourceKey is compared, by equals; alternate keys do not count here.
            if (loadData.get(i).sourceKey.equals(key)) {
                return true;
            }
        }
        return false;
    }

    public List<Digestible> getCacheKeys() {
        if (!this.isLoadDataInitialized) {
            this.isLoadDataInitialized = true;
            this.cacheKeys.clear();
            List<ModelLoader.LoadData<?>> loadData = getLoadData();
            int size = loadData.size();
            for (int i = 0; i < size; i++) {
                ModelLoader.LoadData<?> current = loadData.get(i);
                // Checking contains before each add keeps the keys unique and in first-seen order,
                // with a load's source key before its alternates; loads keyed A with alternate B
                // and B with alternate C give A, B, C.
                if (!this.cacheKeys.contains(current.sourceKey)) {
                    this.cacheKeys.add(current.sourceKey);
                }
                for (int j = 0; j < current.alternateKeys.size(); j++) {
                    if (!this.cacheKeys.contains(current.alternateKeys.get(j))) {
                        this.cacheKeys.add(current.alternateKeys.get(j));
                    }
                }
            }
        }
        return this.cacheKeys;
    }
}
