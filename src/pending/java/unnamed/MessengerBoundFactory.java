package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class MessengerBoundFactory implements ObjectProvider<DeepLinkPlugin> {
    /**
     * Passes every dependency, including the Flutter messenger, to FeatureFactory and returns the
     * plugin after Qmu.instanceof__3.
     */
    public static DeepLinkPlugin create(DeepLinkRepository downloadRepository, LoadMapRepository readMapsUC, ProviderRegistry configurationDataRegistry, DisposableDelegate apiContextDriver, BinaryMessenger messenger) {
        DeepLinkPlugin instance = FeatureFactory.createDeepLinkPlugin(downloadRepository, readMapsUC, configurationDataRegistry, apiContextDriver, messenger);
        DeepLinkPlugin deepLinkPlugin = Qmu.instanceof__3(instance);
        return deepLinkPlugin;
    }

}
