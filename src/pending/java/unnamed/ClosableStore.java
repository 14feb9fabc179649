package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ClosableStore {

    /**
     * Set at construction and final, so it is never null.
     */
    public final CloseableRegistry closeables = new CloseableRegistry();

    /**
     * The store will automatically finalize the added closeable when cleared.
     */
    public final void addCloseable(String key, AutoCloseable closeable) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(closeable, "closeable");
        CloseableRegistry store = this.closeables;
        if (store != null) {
            store.put(key, closeable);
        }
    }

    /**
     * Clears the registered closeables, then calls {@link #onCleared()}.
     */
    public final void clear() {
        CloseableRegistry store = this.closeables;
        if (store != null) {
            store.clear();
        }

        // onCleared runs only after the registry has been cleared.
        this.onCleared();
    }

    /**
     * Returns the closeable registered under the given key.
     */
    public final <T extends AutoCloseable> T getCloseable(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        CloseableRegistry store = this.closeables;
        T result;
        if (store != null) {
            result = store.get(key);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Called by {@link #clear()} after the closeables have been cleared.
     */
    public void onCleared() { /* Do nothing */ }
}
