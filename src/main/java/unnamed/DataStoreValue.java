/*
 * Holds a stored value together with the hash it was given, so checkImmutable can detect in-place
 * changes later.
 */
package unnamed;

public final class DataStoreValue<T> extends IdHolder<T> {
    public final T data;
    public final int dataHash;

    public DataStoreValue(T t, int i, int i2) {
        super(i2, null);
        this.data = t;
        this.dataHash = i;
    }

    public final void checkImmutable() {
        T t = this.data;
        // A null value counts as hash 0. If dataHash came from the value when stored, any change
        // to its hashCode throws: an empty ArrayList hashes to 1, but after add("a") it hashes to
        // 128.
        if ((t != null ? t.hashCode() : 0) != this.dataHash) {
            throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.");
        }
    }

    public final T getData() {
        return this.data;
    }
}
