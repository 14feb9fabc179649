/*
 * Builds a ResponseProvider from a ServerResponse through ComponentFactory5 and passes the result
 * to ProvisionChecks.checkNotNull.
 */
package unnamed;

public final class ResponseProviderConverter implements ObjectProvider<ResponseProvider> {
  public static ResponseProvider convert(ServerResponse input) {
    ResponseProvider newAdapter = ComponentFactory5.providerForResponse(input);
    return ProvisionChecks.checkNotNull(newAdapter);
  }

}
