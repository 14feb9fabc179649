/*
 * Adapts an HttpStream factory to IndexedProvider: each get call delegates to the factory and
 * ignores its flags.
 */
package unnamed;

public final class ProviderAdapter implements IndexedProvider {

  public final HttpStream.Factory factory;

  public ProviderAdapter(HttpStream.Factory factory) {
    this.factory = factory;
  }

  @Override
  public HttpStream get(int flags) {
    return factory.createDataSource();
  }

}
