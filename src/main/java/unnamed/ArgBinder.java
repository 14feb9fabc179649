/*
 * Declares argument binding: clearing, binding null, storing a reference, and typed lookup by
 * index.
 */
package unnamed;

public interface ArgBinder {
    void clearBindings();

    void bindNull(int index);

    <U> void put(U reference);

    <T> T getValue(int index, Class<T> clazz);

    <T> T getOrNull(int index, Class<T> clazz);
}
