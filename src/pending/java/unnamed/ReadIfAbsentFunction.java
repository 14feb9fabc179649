/*
 * Two-argument callable reference to readIfAbsent on the OptionalElementReader passed to the
 * constructor. invoke casts the first argument to TypeDescriptor, converts the second from Number
 * to int, and boxes the boolean result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ReadIfAbsentFunction extends CallableReference implements BiCallback {
    public ReadIfAbsentFunction(Object obj) {
        super(2, obj, OptionalElementReader.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0);
    }

    public final Boolean invokeTyped(TypeDescriptor p0, int p1) {
        // A null descriptor throws here, before the reader is called.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return Boolean.valueOf(OptionalElementReader.invokeReadIfAbsent((OptionalElementReader) receiver, p0, p1));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invokeTyped((TypeDescriptor) obj, ((Number) obj2).intValue());
    }
}
