/*
 * Array type descriptor named after its element descriptor plus "Array", so an element named Int
 * gives IntArray.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PrimitiveArrayType extends ArrayTypeBase {
    public final String arrayName;

    @Override
    public String getName() {
        return this.arrayName;
    }

    public PrimitiveArrayType(TypeDescriptor primitive) {
        super(primitive, null);
        // This check runs only after the superclass constructor has already received the argument.
        Intrinsics.checkNotNullParameter(primitive, "primitive");
        this.arrayName = primitive.getName() + "Array";
    }
}
