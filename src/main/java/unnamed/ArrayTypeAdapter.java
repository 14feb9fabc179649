/*
 * Describes how arrays of T are handled: element lookup, creation, naming and element size.
 */
package unnamed;

public interface ArrayTypeAdapter<T> {
    int indexOfElement(T value);

    T newArray(int length);

    String getTypeName();

    int getElementSize();

}
