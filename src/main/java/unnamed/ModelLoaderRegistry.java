/*
 * Keeps an ordered list of model-class, data-class and factory entries and builds Glide
 * ModelLoaders from them. build(modelClass, dataClass) gathers one loader from each matching
 * entry. It returns a single match directly and merges several through the LoaderFactory. With no
 * match it gives either the empty loader or a NoModelLoaderAvailableException. Each factory
 * receives this registry and may ask it for loaders, so alreadyUsedEntries marks the entries being
 * built to stop a factory from reaching itself. The synchronized lookups clear that set when a
 * build throws. Earlier entries are tried first.
 */
package unnamed;

import androidx.core.util.Pools;
import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

public class ModelLoaderRegistry extends MultiModelLoaderFactory {

    /**
     * Shared default used by the one-argument constructor; it creates plain MultiModelLoader
     * instances.
     */
    public static final LoaderFactory DEFAULT_FACTORY = new LoaderFactory();
    /**
     * Shared loader that handles no model and builds no load data; it is returned when the only
     * matching entries were in progress.
     */
    public static final ModelLoader<Object, Object> EMPTY_MODEL_LOADER = new EmptyModelLoader();
    /**
     * Order matters: lookups walk this list from the start, so an entry inserted at index 0 is
     * tried before appended ones.
     */
    public final List<ModelLoaderEntry<?, ?>> entries = new ArrayList<>();
    public final ValueHolder5<List<Throwable>> listPool;
    public final LoaderFactory factory;
    /**
     * Entries whose factory is running further up the current call stack; each is added just
     * before its factory runs and removed just after.
     */
    public final Set<ModelLoaderEntry<?, ?>> alreadyUsedEntries = new HashSet<>();

    public static class EmptyModelLoader implements ModelLoader<Object, Object> {


        @Override
        public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
            return null;
        }

        @Override
        public boolean handles(Object model) {
            return false;
        }
    }

    public ModelLoaderRegistry(ValueHolder5<List<Throwable>> throwableListPool) {
        this(throwableListPool, DEFAULT_FACTORY);
    }

    /**
     * Adapts the ValueHolder5 pool for the superclass: acquire reads getValue, and release returns
     * the result of matches(list).
     */
    public ModelLoaderRegistry(ValueHolder5<List<Throwable>> throwableListPool, LoaderFactory factory) {
        // The same pool, seen by the factory type that loader factories are built against.
        super(new Pools.Pool<List<Throwable>>() {
            @Override
            public List<Throwable> acquire() {
                return throwableListPool.getValue();
            }

            @Override
            public boolean release(List<Throwable> list) {
                return throwableListPool.matches(list);
            }
        });
        this.listPool = throwableListPool;
        this.factory = factory;
    }

    /**
     * Returns one loader per entry whose model class is assignable from modelClass, whatever its
     * data class, and skips entries already being built. Example: entries for Object and for
     * String, queried with String, both match and give two loaders in list order.
     */
    public synchronized <A> List<ModelLoader<A, ?>> getLoaders(Class<A> modelClass) {
        List<ModelLoader<A, ?>> result;
        try {
            result = new ArrayList<>();
            for (ModelLoaderEntry<?, ?> entry : entries) {
                if (!alreadyUsedEntries.contains(entry) && entry.handlesModel(modelClass)) {
                    alreadyUsedEntries.add(entry);
                    result.add(this.<A, Object>build(entry));
                    alreadyUsedEntries.remove(entry);
                }
            }
        } catch (Throwable t) {
            // Reset the in-progress entries before rethrowing.
            alreadyUsedEntries.clear();
            throw t;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static <Model, Data> ModelLoader<Model, Data> emptyLoader() {
        return (ModelLoader<Model, Data>) EMPTY_MODEL_LOADER;
    }

    @Override
    public synchronized <Model, Data> ModelLoader<Model , Data> build(Class<Model> modelClass,
                                                               Class<Data> dataClass) {
        try {
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            // Records whether an in-progress entry was skipped; when nothing matches, this decides
            // between the empty loader and the exception.
            boolean ignoredAnyEntries = false;
            for (ModelLoaderEntry<?, ?> entry : entries) {
                // Entries already being built further up the call stack are skipped.
                if (alreadyUsedEntries.contains(entry)) {
                    ignoredAnyEntries = true;
                    continue;
                }
                // Example: an entry (Object, InputStream) matches a request (String, InputStream),
                // since Object is assignable from String, but not a request (String, Object),
                // since InputStream is not assignable from Object.
                if (entry.handles(modelClass, dataClass)) {
                    alreadyUsedEntries.add(entry);
                    loaders.add(this.<Model, Data>build(entry));
                    alreadyUsedEntries.remove(entry);
                }
            }
            // With two or more matches, the factory wraps them in one loader that shares listPool.
            if (loaders.size() > 1) {
                return factory.build(loaders, listPool);
            } else if (loaders.size() == 1) {
                return loaders.get(0);
            } else {
                // Only fail when no entry was skipped; otherwise fall back to the empty loader.
                if (ignoredAnyEntries) {
                    return ModelLoaderRegistry.emptyLoader();
                } else {
                    throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
                }
            }
        } catch (Throwable t) {
            // Reset the in-progress entries before rethrowing.
            alreadyUsedEntries.clear();
            throw t;
        }
    }

    /**
     * Casts the factory's result to the requested types without a check and fails on a null loader
     * through Preconditions.checkNotNull. This method is not synchronized itself and is reached
     * from the synchronized lookups.
     */
    @SuppressWarnings("unchecked")
    public final <Model, Data> ModelLoader<Model, Data> build(ModelLoaderEntry<?, ?> entry) {
        return Preconditions.checkNotNull((ModelLoader<Model, Data>) entry.factory.build(this));
    }

    /**
     * Appends at the end, so the new factory is tried after every existing entry.
     */
    public synchronized <Model, Data> void append(Class<Model> modelClass, Class<Data> dataClass,
                                            ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        add(modelClass, dataClass, factory, /*append=*/ true);
    }

    /**
     * Lists each distinct data class among entries that handle modelClass, in entry order; it
     * ignores alreadyUsedEntries and builds nothing. Example: entries (Object, InputStream),
     * (String, InputStream) and (String, File) queried with String give [InputStream, File].
     */
    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (ModelLoaderEntry<?, ?> entry : entries) {
            if (!result.contains(entry.dataClass) && entry.handlesModel(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    /**
     * Not synchronized on its own; append true inserts at size(), while false inserts at index 0,
     * ahead of every existing entry.
     */
    public final <Model, Data> void add(
            Class<Model> modelClass,
            Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory,
            boolean append) {
        ModelLoaderEntry<Model, Data> entry =
                new ModelLoaderEntry<>(modelClass, dataClass, factory);
        entries.add(append ? entries.size() : 0, entry);
    }

    /**
     * Creation point for the combined loader; the two-argument constructor lets a different
     * factory be supplied.
     */
    public static class LoaderFactory {

        public <Model, Data> MultiModelLoader<Model, Data> build(
                List<ModelLoader<Model, Data>> modelLoaders,
                ValueHolder5<List<Throwable>> throwableListPool) {
            return new MultiModelLoader<>(modelLoaders, throwableListPool);
        }
    }

    /**
     * The fields are final, and matching uses isAssignableFrom, so an entry registered for a
     * supertype also serves requests for its subtypes.
     */
    public static class ModelLoaderEntry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public ModelLoaderEntry(
                Class<Model> modelClass,
                Class<Data> dataClass,
                ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public boolean handlesModel(Class<?> requestedModelClass) {
            return modelClass.isAssignableFrom(requestedModelClass);
        }

        public boolean handles(Class<?> requestedModelClass,
                               Class<?> requestedDataClass) {
            return handlesModel(requestedModelClass)
                    && dataClass.isAssignableFrom(requestedDataClass);
        }
    }
}
