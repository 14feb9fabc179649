/*
 * Provider factory returning the module's getSource result, throwing if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SourceComponentProvider implements ObjectProvider<SourceComponent> {
   public static SourceComponent create(SourceModule module) {
      return Preconditions.checkNotNullFromProvides(module.getSource());
   }
}
