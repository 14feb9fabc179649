package unnamed;

import androidx.annotation.NonNull;
import dagger.internal.Preconditions;

public final class ServiceClientProvider implements ObjectProvider<ServiceClient> {
  @NonNull
  public static ServiceClient provide(@NonNull final ServiceConfig config,
      @NonNull final HandlerExecutor handlerExecutor) {
    // Builds the client from the given config and executor, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ServiceFactory.Companion.create(config, handlerExecutor));
  }
}
