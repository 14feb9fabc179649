/*
 * Static provider method that builds a DeepLinkPlugin through FeatureFactory from its
 * repositories, provider registry, disposable container and Flutter BinaryMessenger.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class MessengerBoundFactory implements ObjectProvider<DeepLinkPlugin> {
    /**
     * Passes every dependency, including the Flutter messenger, to FeatureFactory and returns the
     * plugin after Preconditions.checkNotNullFromProvides.
     */
    public static DeepLinkPlugin create(DeepLinkRepository downloadRepository, LoadMapRepository readMapsUC, ProviderRegistry configurationDataRegistry, CompositeDisposable apiContextDriver, BinaryMessenger messenger) {
        DeepLinkPlugin instance = FeatureFactory.createDeepLinkPlugin(downloadRepository, readMapsUC, configurationDataRegistry, apiContextDriver, messenger);
        // checkNotNullFromProvides throws if FeatureFactory returned null, so callers never
        // receive a null plugin.
        DeepLinkPlugin deepLinkPlugin = Preconditions.checkNotNullFromProvides(instance);
        return deepLinkPlugin;
    }

}
