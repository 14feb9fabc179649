/*
 * Loads a named resource as a converted body of the requested type, using the given encoding and
 * value mapper.
 */
package unnamed;

public interface ResourceLoader2 {
    <T> ConvertedBody<T> load(String str, Class<T> resourceType, Encoding encoding, ValueMapper<T, byte[]> valueMapper);
}
