package unnamed;

public final class DefaultProvider3 implements ObjectProvider<McDeviceLog> {
  /**
   * Returns the device log from FeatureFactory, passed through Providers.wrap.
   */
  public static McDeviceLog provide() {
    return Providers.wrap(FeatureFactory.createDeviceLog());
  }
}
