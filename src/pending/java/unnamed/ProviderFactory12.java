package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory12 implements ObjectProvider<EventStreams> {
  public static EventStreams create(){
    // Each call creates new event streams, then wraps them.
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createEventStreams());
  }
}
