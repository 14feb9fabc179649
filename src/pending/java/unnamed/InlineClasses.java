/*
 * Static checks on type descriptors; each requires isInline() first. One compares a descriptor
 * with the UInt type. The other tests membership in a fixed set of four descriptors taken from
 * serializers when the class is loaded.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class InlineClasses {

    /**
     * Built once during class initialization, so every later check uses the same four descriptors.
     */
    public static final Set<TypeDescriptor> inlineTypes = SetUtils.setOf(new TypeDescriptor[]{SerializerFactory.intValueSerializer(IntValue.EMPTY).getDescriptor(), SerializerFactory.inlineWrapperSerializer(InlineWrapper.INSTANCE).getDescriptor(), SerializerFactory.inlineNumberSerializer(InlineNumber.INSTANCE).getDescriptor(), SerializerFactory.serialDescriptorsSerializer(SerialDescriptors.INSTANCE).getDescriptor()});

    public static final boolean isUnsignedInline(TypeDescriptor descriptor) {

        // Intrinsics.areEqual is a null-safe equals.
        return descriptor.isInline() && Intrinsics.areEqual(descriptor, UnsignedTypes.getUIntType());
    }

    public static final boolean isInlineInSet(TypeDescriptor descriptor) {

        return descriptor.isInline() && inlineTypes.contains(descriptor);
    }
}
