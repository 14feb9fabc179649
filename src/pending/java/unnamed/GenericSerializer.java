/*
 * Declares a serializer that exposes serializers for its type parameters and its children, with an
 * empty-array default for children.
 */
package unnamed;

public interface GenericSerializer<T> extends KSerializer<T> {

    KSerializer<?>[] typeParametersSerializers();

    final class Defaults {
        public static <T> KSerializer<?>[] defaultChildSerializers(GenericSerializer<T> receiver) {
            return EmptyArrays.EMPTY;
        }
    }

    KSerializer<?>[] childSerializers();

}
