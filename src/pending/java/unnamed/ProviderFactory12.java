package unnamed;

public final class ProviderFactory12 implements ObjectProvider<EventStreams> {
  public static EventStreams create(){
    // Each call creates new event streams, then wraps them.
    return Providers.singleton(FeatureFactory.createEventStreams());
  }
}
