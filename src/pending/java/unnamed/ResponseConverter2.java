/*
 * Converts a RawResponse by passing it to ComponentFactory5, then returning the result through
 * ProvisionChecks.requireProvided.
 */
package unnamed;

public final class ResponseConverter2 implements ObjectProvider<ProvidedObject> {
  public static ProvidedObject convert(RawResponse source) {
    var provided = ComponentFactory5.provide(source);
    return ProvisionChecks.requireProvided(provided);
  }
}
