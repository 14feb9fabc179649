/*
 * Combines several Glide ModelLoaders into one. buildLoadData asks every loader that handles the
 * model for load data and wraps their fetchers in a MultiDataFetcher, which tries them in list
 * order until one delivers non-null data. A failure or a null result moves on to the next fetcher,
 * and if the last one fails the callback receives a GlideException. The fetcher shares a
 * throwable-list pool with the loader: it takes a list in loadData and passes it back in cleanup.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {

    public final List<ModelLoader<Model, Data>> loaders;
    public final ValueHolder5<List<Throwable>> listPool;

    public MultiModelLoader(List<ModelLoader<Model, Data>> loaders,
                            ValueHolder5<List<Throwable>> listPool) {
        this.loaders = loaders;
        this.listPool = listPool;
    }

    @Override
    public LoadData<Data> buildLoadData(Model model, int width, int height,
                                        Options options) {
        // sourceKey ends up as the key of the last loader that produced load data. If no loader
        // produced any, null is returned, so this method never builds an empty MultiDataFetcher.
        Key sourceKey = null;
        int size = loaders.size();
        List<DataFetcher<Data>> fetchers = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            ModelLoader<Model, Data> loader = loaders.get(i);
            if (loader.handles(model)) {
                LoadData<Data> loadData = loader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    sourceKey = loadData.sourceKey;
                    fetchers.add(loadData.fetcher);
                }
            }
        }
        return !fetchers.isEmpty() && sourceKey != null
                ? new LoadData<>(sourceKey, new MultiDataFetcher<>(fetchers, listPool)) : null;
    }

    @Override
    public boolean handles(Model model) {
        for (ModelLoader<Model, Data> loader : loaders) {
            if (loader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "MultiModelLoader{" + "modelLoaders=" + Arrays.toString(loaders.toArray()) + '}';
    }

    public static class MultiDataFetcher<Data>
            implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
        public final List<DataFetcher<Data>> fetchers;
        public final ValueHolder5<List<Throwable>> throwablesPool;
        /**
         * currentIndex points at the fetcher that is running now and only ever moves forward.
         */
        public int currentIndex;
        /**
         * Holds the Priority given to loadData, which is reused for each later fetcher.
         */
        public Priority dataSource;
        public DataFetcher.DataCallback<? super Data> callback;
        /** Only non-null while loading. */
        public List<Throwable> exceptions;
        public boolean isCancelled;

        public MultiDataFetcher(
                List<DataFetcher<Data>> fetchers,
                ValueHolder5<List<Throwable>> throwablesPool) {
            this.throwablesPool = throwablesPool;
            // Must be non-empty; getDataClass and getDataSource read the first fetcher.
            Preconditions.checkNotEmpty(fetchers);
            this.fetchers = fetchers;
            currentIndex = 0;
        }

        @Override
        public Class<Data> getDataClass() {
            return fetchers.get(0).getDataClass();
        }

        @Override
        public void cleanup() {
            if (exceptions != null) {
                // The list is passed to throwablesPool.matches, and the field is then cleared so
                // the same list is not handed over twice.
                throwablesPool.matches(exceptions);
            }
            exceptions = null;

            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cleanup();
            }
        }

        @Override
        public void cancel() {
            // The flag is set before the fetchers are cancelled, so that tryNextFetcher, reached
            // from a fetcher's failure callback, does not start another fetcher.
            isCancelled = true;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cancel();
            }
        }

        @Override
        public void loadData(Priority dataSource,
                          DataCallback<? super Data> callback) {
            this.dataSource = dataSource;
            this.callback = callback;
            // Sets exceptions; onLoadFailed relies on loadData having run first.
            exceptions = throwablesPool.getValue();
            // This object is the callback, so results come back to onDataReady or onLoadFailed
            // instead of going straight to the caller.
            fetchers.get(currentIndex).loadData(this.dataSource, this);
            // A cancel that arrived while the fetcher was starting is repeated, so the fetcher
            // that just started is cancelled too.
            if (isCancelled) {
                cancel();
            }
        }

        @Override
        public DataSource getDataSource() {
            return fetchers.get(0).getDataSource();
        }

        @Override
        public void onDataReady(Data data) {
            // Null data counts as a miss and moves on to the next fetcher instead of being
            // reported.
            if (data != null) {
                callback.onDataReady(data);
            } else {
                tryNextFetcher();
            }
        }

        @Override
        public void onLoadFailed(Exception e) {
            Preconditions.checkNotNull(exceptions).add(e);
            tryNextFetcher();
        }

        public final void tryNextFetcher() {
            if (isCancelled) {
                return;
            }
            // With three fetchers, a failure at index 0 or 1 advances and restarts loadData, while
            // a failure at index 2 is final.
            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                loadData(dataSource, callback);
            } else {
                Preconditions.checkNotNull(exceptions);
                // The exceptions are copied so that the GlideException keeps them after cleanup
                // passes the list back to the pool.
                callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(exceptions)));
            }
        }
    }
}
