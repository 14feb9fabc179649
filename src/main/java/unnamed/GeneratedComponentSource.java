/*
 * Exposes a generated component of type T from the implementing object.
 */
package unnamed;

public interface GeneratedComponentSource<T> {

    T generatedComponent();

}
