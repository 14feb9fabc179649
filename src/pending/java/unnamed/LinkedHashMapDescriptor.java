/*
 * Map type descriptor named "kotlin.collections.LinkedHashMap" for the given key and value
 * descriptors, both of which must be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedHashMapDescriptor extends MapDescriptorBase {
   public LinkedHashMapDescriptor(TypeDescriptor keyDesc, TypeDescriptor valueDesc) {
      Intrinsics.checkNotNullParameter(keyDesc, "keyDesc");
      Intrinsics.checkNotNullParameter(valueDesc, "valueDesc");
      super("kotlin.collections.LinkedHashMap", keyDesc, valueDesc, null);
   }
}
