/*
 * Extends CallableDescriptor with const and lateinit flags and a nested Accessor type.
 */
package unnamed;

public interface PropertyDescriptor<V> extends CallableDescriptor<V> {
    interface Accessor<V> extends FunctionTraits<V> {
    }
    boolean isConst();

    boolean isLateinit();
}
