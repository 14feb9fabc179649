/*
 * Mutable string holder: setValue stores a string, get reads it back, and isEmpty tests it.
 */
package unnamed;

public interface StringValue2 {
    void setValue(final String value);

    String get();

    boolean isEmpty();
}
