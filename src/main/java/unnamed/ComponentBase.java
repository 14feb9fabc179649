/*
 * Empty abstract base whose marker constructor only delegates to the no-argument constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ComponentBase {
   public ComponentBase(DefaultConstructorMarker marker) {
      this();
   }

   public ComponentBase() {
   }
}
