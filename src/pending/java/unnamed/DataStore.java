package unnamed;

/**
 * Holds a value of type T that can be read and updated.
 *
 * @param <T> the type of the stored data
 */
public interface DataStore<T> {
    /**
     * Source of the stored data.
     */
    ValueSource<T> getData();

    /**
     * Updates the stored data with the given transform, continuation-based.
     *
     * @param transform function that takes the current value and returns the new one
     */
    Object updateData(Function2<? super T, ? super Continuation<? super T>, ? extends Object> transform, Continuation<? super T> continuation);
}
