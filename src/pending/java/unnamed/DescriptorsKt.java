/*
 * Finds the class behind a type descriptor and, through the contextual factory, returns the
 * descriptor of the serializer resolved for that class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DescriptorsKt {
    /**
     * Returns the class marker held by this descriptor, looking through nullable descriptors
     */
    public static final LambdaMarker<?> unwrapClass(TypeDescriptor $this$unwrap) {
        Intrinsics.checkNotNull($this$unwrap, "<this>");
        if ($this$unwrap instanceof ObservingSubscriber) {
            return ((ObservingSubscriber) $this$unwrap).target;
        } else if ($this$unwrap instanceof NullableDescriptor) {
            // Recurses through nested nullable wrappers; any other descriptor type ends the search
            // with null.
            return unwrapClass(((NullableDescriptor) $this$unwrap).getOriginal());
        }
        return null;
    }

    /**
     * Resolves serializer and return its descriptor
     */
    public static final TypeDescriptor resolveDescriptor(ContextualFactory $this$resolveDescriptor, TypeDescriptor descriptor) {
        Intrinsics.checkNotNull($this$resolveDescriptor, "<this>");
        Intrinsics.checkNotNull(descriptor, "descriptor");
        LambdaMarker<?> clz = DescriptorsKt.unwrapClass(descriptor);
        if (clz != null) {
            // Uses Kotlin's default-argument form, where mask 2 leaves the second parameter at its
            // default.
            DescriptiveFlow s = ContextualFactory.resolveSerializer$default($this$resolveDescriptor, clz, null, 2, null);
            if (s != null) {
                return s.getDescriptor();
            }
        }
        // Reached when no class is found or no serializer resolves.
        return null;
    }
}
