/*
 * Creates a ChannelScope via FeatureFactory and passes it through ProvisionChecks.wrap.
 */
package unnamed;

public final class ChannelScopeMapper implements ObjectProvider<ChannelScope> {
    public static ChannelScope map(MapAppWrapper duh) {
        return ProvisionChecks.wrap(FeatureFactory.createChannelScope(duh));
    }
}
