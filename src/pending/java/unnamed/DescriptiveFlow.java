/*
 * Joins a typed serializer and a deserializer over one type, and narrows getDescriptor to return a
 * type descriptor.
 */
package unnamed;

public interface DescriptiveFlow<T> extends TypedSerializer<T>, Deserializer<T> {

    @Override
    TypeDescriptor getDescriptor();
}
