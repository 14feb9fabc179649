package unnamed;

/**
 * Combines Observer2 and Disposable2 for T and declares nothing of its own.
 */
public interface PreferenceStore<T> extends Observer2<T>, Disposable2 {
}
