package unnamed;

/**
 * Reads a T from a ValueReader and describes its shape through a TypeDescriptor.
 */
public interface Deserializer<T> {
    T deserialize(ValueReader valueReader);

    TypeDescriptor getDescriptor();
}
