/*
 * Names a coroutine context element. Every instance registers under the one static KEY, and two
 * instances compare and hash by their name alone.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineName extends CoroutineElement {

   /**
    * A single shared key object, created once through the marker constructor.
    */
   public static final CoroutineName.Key KEY = new CoroutineName.Key((DefaultConstructorMarker)null);
   public final String name;

   public CoroutineName(String name) {
      super(KEY);
      this.name = name;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CoroutineName)) {
         return false;
      } else {
         CoroutineName otherName = (CoroutineName)other;
         return Intrinsics.areEqual(this.name, otherName.name);
      }
   }

   @Override
   public int hashCode() {
      // hashCode calls name.hashCode, so a null name throws here even though equals accepts it.
      return this.name.hashCode();
   }

   @Override
   public String toString() {
      // For example, a name of "io" prints as CoroutineName(io).
      return "CoroutineName(" + this.name + ")";
   }

   public static final class Key implements CoroutineContext.Key<CoroutineName> {
      public Key() {
      }

      public Key(DefaultConstructorMarker marker) {
         this();
      }
   }
}
