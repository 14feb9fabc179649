/*
 * Builds a LoadCallbacks from a StatusBarViewModel through FeatureFactory and passes the result to
 * ProvisionChecks.checkNotNull.
 */
package unnamed;

public final class LoadCallbacksConverter implements ObjectProvider<LoadCallbacks> {
  public static LoadCallbacks convert(StatusBarViewModel input) {
    LoadCallbacks newAdapter = FeatureFactory.createLoadCallbacksAdapter(input);
    return ProvisionChecks.checkNotNull(newAdapter);
  }

}
