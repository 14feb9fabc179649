package unnamed;

public final class LinkedHashMapDescriptor extends MapDescriptorBase {
   public LinkedHashMapDescriptor(TypeDescriptor keyDesc, TypeDescriptor valueDesc) {
      Preconditions6.checkNotNullParameter(keyDesc, "keyDesc");
      Preconditions6.checkNotNullParameter(valueDesc, "valueDesc");
      // Both descriptors are checked for null before the base constructor receives them.
      super("kotlin.collections.LinkedHashMap", keyDesc, valueDesc, null);
   }
}
