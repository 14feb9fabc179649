/*
 * Declares integer put, save, remove and clear operations on keyed preferences, plus an enabled
 * check.
 */
package unnamed;

public interface PreferenceStore {
    boolean isEnabled();

    void putInt(String key, int value);

    void saveInt(String key, int value);

    void remove(String key);

    void clear();

    public interface QueueDisposable<T> extends Observer2<T>, Disposable2 {
    }
}
