/*
 * Describes an ArrayList type by its element descriptor, reporting the Kotlin name
 * kotlin.collections.ArrayList.
 */
package unnamed;

public final class ArrayListDescriptor extends CollectionTypeDescriptor {

    public ArrayListDescriptor(TypeDescriptor elementDesc) {
        super(elementDesc, null);
        Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
    }

    @Override
    public String getName() {
        return "kotlin.collections.ArrayList";
    }
}
