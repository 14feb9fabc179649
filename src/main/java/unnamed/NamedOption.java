/*
 * Value object pairing a name with a default flag; equals, hashCode and toString are all built
 * from both fields.
 */
package unnamed;

public class NamedOption {
   public final String name;
   public final boolean defaultItem;

   public NamedOption(String name, boolean isDefault) {
      this.name = name;
      this.defaultItem = isDefault;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // Because getClass is compared, a subclass instance never equals a plain NamedOption, even
      // with the same name and flag.
      if (o != null && this.getClass() == o.getClass()) {
         NamedOption other = (NamedOption)o;
         if (this.isDefaultItem() == other.isDefaultItem() && ObjectUtil.areEqual(this.getName(), other.getName())) {
            return true;
         }
      }
      return false;
   }

   public String getName() {
      return this.name;
   }

   public boolean isDefaultItem() {
      return this.defaultItem;
   }

   @Override
   public int hashCode() {
      // Hashes the same two fields that equals compares, so equal options share a hash code.
      return ObjectUtil.hash(this.getName(), this.isDefaultItem());
   }

   @Override
   public String toString() {
      // Starts from Object.toString, so the output carries the class name and identity hash before
      // the fields.
      StringBuilder builder = (new StringBuilder()).append(super.toString()).append(" name: ");
      String name = this.name;
      return builder.append(name).append(" defaultItem: ").append(this.defaultItem).toString();
   }
}
