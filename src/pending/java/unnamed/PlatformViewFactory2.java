/*
 * Supplies a CountryChannelHandler by forwarding the messenger, activity and three country
 * collaborators to ChannelRegistry.proxyWebAuthLogin, then passing the result through
 * ProvisionChecks.checkProvided.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;

/**
 * Factory that produces {@link CountryChannelHandler}s.
 */
public final class PlatformViewFactory2 implements ObjectProvider<CountryChannelHandler> {

  public static CountryChannelHandler proxy(BinaryMessenger messenger,
      AMFlutterOnlyOneFragmentActivity activity, CountryRepository countryRepository,
      CountryDatabase countryDatabase, CountrySettings countrySettings) {
    // Parameter order here matches the forwarded call exactly.
    return ProvisionChecks.checkProvided(ChannelRegistry.proxyWebAuthLogin(
        messenger, activity, countryRepository, countryDatabase, countrySettings));
  }
}
