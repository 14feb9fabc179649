/*
 * A metadata entry that carries one alternate group number; its equality, hash and text form all
 * depend on that number alone.
 */
package unnamed;

public final class Mp4AlternateGroup implements Metadata.Entry {
   public final int groupId;

   public Mp4AlternateGroup(int groupId) {
      this.groupId = groupId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Mp4AlternateGroup)) {
         return false;
      } else {
         Mp4AlternateGroup group = (Mp4AlternateGroup)other;
         return this.groupId == group.groupId;
      }
   }

   @Override
   public int hashCode() {
      // Uses the id itself as the hash, which stays consistent with equals.
      return this.groupId;
   }

   @Override
   public String toString() {
      return "Mp4AlternateGroup: " + this.groupId;
   }
}
