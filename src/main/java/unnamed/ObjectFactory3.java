/*
 * Object with no state, built through a Builder. newBuilder returns a Builder, and each build call
 * creates a fresh ObjectFactory3. The marker constructors just delegate to the no-argument ones.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ObjectFactory3 {
   public ObjectFactory3() {
   }

   public static ObjectFactory3.Builder newBuilder() {
      return new ObjectFactory3.Builder(null);
   }

   public ObjectFactory3(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Builder {
      public Builder() {
      }

      public ObjectFactory3 build() {
         return new ObjectFactory3(null);
      }

      public Builder(DefaultConstructorMarker marker) {
         this();
      }
   }
}
