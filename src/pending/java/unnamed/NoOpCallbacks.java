/*
 * Session whose reset and configure do nothing; createStream returns a new StreamDataReader on
 * every call.
 */
package unnamed;

public final class NoOpCallbacks implements ConfigurableSession {
  @Override
  public void reset() {
  }

  @Override
  public Decoder3 createStream(int width, int height) {
    return new StreamDataReader();
  }

  @Override
  public void configure(ConfigRequest request) {
  }
}
