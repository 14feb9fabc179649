package unnamed;

import android.content.Context;

public final class ContextProvider implements ObjectProvider<CameraPolicyChecker> {
  /**
   * Supplies ServiceFactoryRegistry's CameraPolicyChecker after Providers.requireNonNull.
   */
  public static CameraPolicyChecker provide(Context context) {
    return Providers.requireNonNull(ServiceFactoryRegistry.INSTANCE.create(context));
  }
}
