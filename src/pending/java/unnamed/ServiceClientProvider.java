package unnamed;

import androidx.annotation.NonNull;

public final class ServiceClientProvider implements ObjectProvider<ServiceClient> {
  @NonNull
  public static ServiceClient provide(@NonNull final ServiceConfig config,
      @NonNull final HandlerExecutor handlerExecutor) {
    // Builds the client from the given config and executor, passed through Providers.wrap.
    return Providers.wrap(ServiceFactory.Companion.create(config, handlerExecutor));
  }
}
