package unnamed;

import dagger.internal.Preconditions;

public final class AccountFactory implements ObjectProvider<PlayNetworkWrapper> {
    public static PlayNetworkWrapper create1() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createPlayNetworkWrapper());
    }
}
