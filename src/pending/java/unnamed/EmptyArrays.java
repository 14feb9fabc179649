/*
 * Shared zero-length DescriptiveFlow array; it can be reused because an empty array cannot change.
 */
package unnamed;

public final class EmptyArrays {
    public static final DescriptiveFlow<?>[] EMPTY = new DescriptiveFlow[0];
}
