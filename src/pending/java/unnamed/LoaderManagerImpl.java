package unnamed;

import androidx.lifecycle.ViewModel;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps loader records in a LoaderViewModel taken from the given ViewModelStore. initLoader, on
 * the main thread, either reuses a record or has createLoader ask the callbacks for a new loader,
 * wrap it in a LoaderInfo and store it under its id. attachTo then connects the callbacks as an
 * observer tied to the lifecycle owner. LoaderInfo starts and stops its loader as observers become
 * active or inactive, and turns load completion into a new value that LoaderObserver passes to
 * onLoadFinished. The shared creatingLoader flag rejects initLoader calls made while a loader is
 * being created.
 */
public class LoaderManagerImpl extends LoaderManager {
    /**
     * Static, so one switch turns verbose logging under the tag "LoaderManager" on or off for
     * every instance at once.
     */
    public static boolean DEBUG;
    public final LifecycleOwner lifecycleOwner;
    public final LoaderViewModel viewModel;

    public static class LoaderViewModel extends ViewModel {
        /**
         * The unchecked cast is sound only because getInstance always requests
         * LoaderViewModel.class.
         */
        public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new LoaderViewModel();
            }
        };
        public SparseArrayCompat<LoaderInfo> loaders = new SparseArrayCompat<>();
        /**
         * Set only for the span of createLoader's try block; initLoader throws while it is true.
         */
        public boolean creatingLoader = false;

        /**
         * ViewModelProvider returns the LoaderViewModel already in the store when there is one and
         * builds one through FACTORY otherwise, so managers sharing a store share their records.
         */
        public static LoaderViewModel getInstance(ViewModelStore viewModelStore) {
            return new ViewModelProvider(viewModelStore, FACTORY).get(LoaderViewModel.class);
        }

        public void startCreating() {
            creatingLoader = true;
        }

        public void finishCreating() {
            creatingLoader = false;
        }

        public boolean isCreatingLoader() {
            return creatingLoader;
        }

        /**
         * Calls reattach on each record, which re-registers its current observer with the same
         * owner. The count is read once before the loop.
         */
        public void stopLoaders() {
            int size = loaders.count();
            for (int i = 0; i < size; i++) {
                loaders.valueAt(i).reattach();
            }
        }

        /**
         * Prints nothing when there are no records; otherwise it prints a header, then one line
         * per record with its id, followed by that record's own dump indented four more spaces.
         */
        public void dumpLoaders(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            if (loaders.count() > 0) {
                writer.print(prefix);
                writer.println("Loaders:");
                String innerPrefix = prefix + "    ";
                for (int i = 0; i < loaders.count(); i++) {
                    LoaderInfo li = loaders.valueAt(i);
                    writer.print(prefix);
                    writer.print("  #");
                    writer.print(loaders.keyAt(i));
                    writer.print(": ");
                    writer.println(li.toString());
                    li.dump(innerPrefix, fd, writer, args);
                }
            }
        }

        public <D> LoaderInfo<D> getLoaderInfo(int id) {
            return loaders.removeAt(id);
        }

        /**
         * Destroys each loader with reset set to true before emptying the map. Each loader is
         * cancelled, abandoned and reset, and its callbacks get onLoaderReset if they ever
         * received data.
         */
        @Override
        public void onCleared() {
            super.onCleared();
            int size = loaders.count();
            for (int i = 0; i < size; i++) {
                loaders.valueAt(i).destroy(true);
            }
            loaders.clear();
        }

        public void putLoaderInfo(int id, LoaderInfo info) {
            loaders.put(id, info);
        }
    }

    /**
     * Forwards each new value to the callbacks' onLoadFinished and remembers whether at least one
     * delivery happened.
     */
    public static class LoaderObserver<D> implements ValueCallback<D> {
        public boolean hasDeliveredData = false;
        public final Loader2<D> loader;
        public final LoaderManager.LoaderCallbacks<D> callback;

        public LoaderObserver(Loader2<D> loader, LoaderManager.LoaderCallbacks<D> callback) {
            this.loader = loader;
            this.callback = callback;
        }

        /**
         * Callbacks that never received data are not told to reset.
         */
        public void resetIfDelivered() {
            if (hasDeliveredData) {
                if (DEBUG) {
                    Log.v("LoaderManager", "  Resetting: " + loader);
                }
                callback.onLoaderReset(loader);
            }
        }

        @Override
        public void onChanged(D data) {
            if (DEBUG) {
                Log.v("LoaderManager", "  onLoadFinished in " + loader + ": " + this.loader.dataToString(data));
            }
            callback.onLoadFinished(loader, data);
            // The flag is set only after onLoadFinished returns, so it stays false if the callback
            // throws.
            hasDeliveredData = true;
        }

        public void dump(String prefix, PrintWriter writer) {
            writer.print(prefix);
            writer.print("mDeliveredData=");
            writer.println(hasDeliveredData);
        }

        public boolean isDelivered() {
            return hasDeliveredData;
        }

        @Override
        public String toString() {
            return this.callback.toString();
        }
    }

    /**
     * Per-id record that owns a loader and publishes its results as an observable value. The
     * constructor registers the record as the loader's completion listener under its id.
     */
    public static class LoaderInfo<D> extends MutableValue<D> implements Loader2.OnLoadCompleteListener<D> {
        public LifecycleOwner owner;
        public LoaderObserver<D> observer;
        public final int id;
        public final Bundle args;
        public final Loader2<D> loader;
        /**
         * Extra loader that is reset, once, when the next value is set, or that destroy hands
         * back.
         */
        public Loader2<D> pendingLoader;

        public LoaderInfo(int id, Bundle args, Loader2<D> loader, Loader2<D> pendingLoader) {
            this.id = id;
            this.args = args;
            this.loader = loader;
            this.pendingLoader = pendingLoader;
            loader.registerListener(id, this);
        }

        /**
         * The new observer is added before the old one is removed. Removal goes through the
         * override, which clears owner and observer, so the fields are assigned only after it.
         */
        public Loader2<D> attachTo(LifecycleOwner owner, LoaderManager.LoaderCallbacks<D> callback) {
            LoaderObserver<D> observerRef = new LoaderObserver(this.loader, callback);
            observe(owner, observerRef);
            LoaderObserver<D> observerInternal = this.observer;
            if (observerInternal != null) {
                removeObserver(observerInternal);
            }
            this.owner = owner;
            this.observer = observerRef;
            return this.loader;
        }

        public Loader2<D> getLoader() {
            return this.loader;
        }

        @Override
        public void onLoadComplete(Loader2<D> loader, D data) {
            if (DEBUG) {
                Log.v("LoaderManager", "onLoadComplete: " + this);
            }
            // On the main thread the value is set at once. From any other thread it goes through
            // postValue, and a warning is logged in debug mode.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(data);
                return;
            }
            if (DEBUG) {
                Log.w("LoaderManager", "onLoadComplete was incorrectly called on a background thread");
            }
            postValue(data);
        }

        /**
         * Cancels and abandons the load, drops the observer (sending a reset notice only if reset
         * is true), and unregisters the listener. If reset is true, or the observer never got
         * data, the loader is reset and pendingLoader is returned. Otherwise the unreset loader is
         * returned. Example: reset false with a delivered observer returns loader; reset false
         * with no observer also returns loader.
         */
        public Loader2<D> destroy(boolean reset) {
            if (DEBUG) {
                Log.v("LoaderManager", "  Destroying: " + this);
            }
            this.loader.cancelLoad();
            this.loader.abandon();
            // Kept in a local because removeObserver clears this.observer.
            LoaderObserver<D> observerInternal = this.observer;
            if (observerInternal != null) {
                removeObserver(observerInternal);
                if (reset) {
                    observerInternal.resetIfDelivered();
                }
            }
            this.loader.unregisterListener(this);
            if ((observerInternal != null && !observerInternal.isDelivered()) || reset) {
                this.loader.reset();
                return this.pendingLoader;
            }
            return this.loader;
        }

        /**
         * super.removeObserver bypasses the override, so owner and observer stay set and the same
         * observer can be added back. Nothing happens when either one is missing.
         */
        public void reattach() {
            LifecycleOwner lifecycleOwner = this.owner;
            LoaderObserver<D> observerInternal = this.observer;
            if (lifecycleOwner != null && observerInternal != null) {
                super.removeObserver(observerInternal);
                observe(lifecycleOwner, observerInternal);
            }
        }

        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            writer.print(prefix);
            writer.print("mId=");
            writer.print(this.id);
            writer.print(" mArgs=");
            writer.println(this.args);
            writer.print(prefix);
            writer.print("mLoader=");
            writer.println(this.loader);
            Loader2<D> loader2 = this.loader;
            loader2.dump(prefix + "  ", fd, writer, args);
            if (this.observer != null) {
                writer.print(prefix);
                writer.print("mCallbacks=");
                writer.println(observer);
                observer.dump(prefix + "  ", writer);
            }
            writer.print(prefix);
            writer.print("mData=");
            writer.println(getLoader().dataToString(getValue()));
            writer.print(prefix);
            writer.print("mStarted=");
            // Reported as whether the value currently has active observers.
            writer.println(hasActiveObservers());
        }

        /**
         * Loading starts when the first observer becomes active and stops in onInactive when none
         * remain active.
         */
        @Override
        public void onActive() {
            if (DEBUG) {
                Log.v("LoaderManager", "  Starting: " + this);
            }
            loader.startLoading();
        }

        @Override
        public void onInactive() {
            if (DEBUG) {
                Log.v("LoaderManager", "  Stopping: " + this);
            }
            loader.stopLoading();
        }

        /**
         * Any removal also forgets the owner and observer, leaving the record unattached until
         * attachTo runs again.
         */
        @Override
        public void removeObserver(ValueCallback<? super D> observer) {
            super.removeObserver(observer);
            owner = null;
            this.observer = null;
        }

        @Override
        public void setValue(D val) {
            // The new value is published first; pendingLoader is then reset and cleared, so later
            // values do not reset it again.
            super.setValue(val);
            Loader2<D> loader = this.pendingLoader;
            if (loader != null) {
                loader.reset();
                pendingLoader = null;
            }
        }

        @Override
        public String toString() {
            // Builds text such as "LoaderInfo{abc123 #5 : ...}}", with the identity hash in hex,
            // the id and a summary of the loader.
            StringBuilder sb = new StringBuilder(64);
            sb.append("LoaderInfo{");
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(" #");
            sb.append(id);
            sb.append(" : ");
            ObjectDescriber2.appendObjectSummary(loader, sb);
            sb.append("}}");
            return sb.toString();
        }
    }

    public LoaderManagerImpl(LifecycleOwner lifecycleOwner, ViewModelStore viewModelStore) {
        this.lifecycleOwner = lifecycleOwner;
        viewModel = LoaderViewModel.getInstance(viewModelStore);
    }

    @Override
    public void doStop() {
        // Stopping re-registers each record's observer rather than destroying anything.
        viewModel.stopLoaders();
    }

    @Override
    @Deprecated
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        viewModel.dumpLoaders(prefix, fd, writer, args);
    }

    /**
     * The creating flag is cleared in finally, so a throwing or rejected onCreateLoader still
     * leaves initLoader usable. A null loader is rejected. So is an instance of a non-static
     * member class, since such instances carry a reference to their enclosing object.
     */
    public final <D> Loader2<D> createLoader(int id, Bundle args, LoaderManager.LoaderCallbacks<D> callback, Loader2<D> loader) {
        LoaderInfo<D> info;
        try {
            viewModel.startCreating();
            Loader2<D> onCreateLoader = callback.onCreateLoader(id, args);
            if (onCreateLoader == null) {
                throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
            } else if (onCreateLoader.getClass().isMemberClass() && !Modifier.isStatic(onCreateLoader.getClass().getModifiers())) {
                throw new IllegalArgumentException("Object returned from onCreateLoader must not be a non-static inner member class: " + onCreateLoader);
            } else {
                info = new LoaderInfo(id, args, onCreateLoader, loader);
                if (DEBUG) {
                    Log.v("LoaderManager", "  Created new loader " + info);
                }
                viewModel.putLoaderInfo(id, info);
            }
        } finally {
            viewModel.finishCreating();
        }
        // Attaching runs after the flag is cleared, so callbacks triggered by attaching may call
        // initLoader again.
        return info.attachTo(lifecycleOwner, callback);
    }

    @Override
    public <D> Loader2<D> initLoader(int id, Bundle args, LoaderManager.LoaderCallbacks<D> callback) {
        // The creating check comes before the thread check, so a call made from inside
        // onCreateLoader fails with this message even on the main thread.
        if (viewModel.isCreatingLoader()) {
            throw new IllegalStateException("Called while creating a loader");
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            LoaderInfo<D> info = viewModel.getLoaderInfo(id);
            if (DEBUG) {
                Log.v("LoaderManager", "initLoader in " + this + ": args=" + args);
            }
            // With no record, a new loader is created with no pending loader.
            if (info == null) {
                return createLoader(id, args, callback, null);
            }
            if (DEBUG) {
                Log.v("LoaderManager", "  Re-using existing loader " + info);
            }
            // Reusing a record replaces its previous observer with one for the new callbacks.
            return info.attachTo(lifecycleOwner, callback);
        }
        throw new IllegalStateException("initLoader must be called on the main thread");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        ObjectDescriber2.appendObjectSummary(lifecycleOwner, sb);
        sb.append("}}");
        return sb.toString();
    }
}
