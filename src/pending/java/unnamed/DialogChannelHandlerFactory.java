package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class DialogChannelHandlerFactory implements ObjectProvider<DialogChannelHandler> {

    public static DialogChannelHandler create(DateSelectionListener userSettingProvider,
            BinaryMessenger intentLauncher) {
        // Both arguments go to FeatureFactory unchanged and in order.
        return Providers.of(FeatureFactory.createDialogChannelHandler(userSettingProvider, intentLauncher));
    }

}
