package unnamed;

/** Base class whose string form is that of its wrapped value. */
public abstract class ValueWrapper {
    /**
     * A null from getValue makes this throw NullPointerException.
     */
    @Override
    public String toString() {
        // unwrap the value and convert to a string.
        return getValue().toString();
    }

    /** Returns the underlying object for the current instance. */
    public abstract Object getValue();
}
