package unnamed;

public final class ErrorChannelProvider implements ObjectProvider<ErrorChannel> {
  /**
   * Every call goes through FeatureFactory.createTzbDefault and then Providers.provide.
   */
  public static ErrorChannel get() {
    return Providers.provide(FeatureFactory.createTzbDefault());
  }
}
