package unnamed;

public final class AccountFactory implements ObjectProvider<PlayNetworkWrapper> {
    public static PlayNetworkWrapper create1() {
        return Providers.wrap(FeatureFactory.createPlayNetworkWrapper());
    }
}
