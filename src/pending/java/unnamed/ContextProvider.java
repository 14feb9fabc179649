/*
 * Builds a CameraPolicyChecker from a Context through the ServiceFactoryRegistry singleton;
 * checkNotNullFromProvides throws NullPointerException on a null result.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextProvider implements ObjectProvider<CameraPolicyChecker> {
  /**
   * Supplies ServiceFactoryRegistry's CameraPolicyChecker after Preconditions.checkNotNullFromProvides.
   */
  public static CameraPolicyChecker provide(Context context) {
    return Preconditions.checkNotNullFromProvides(ServiceFactoryRegistry.INSTANCE.create(context));
  }
}
