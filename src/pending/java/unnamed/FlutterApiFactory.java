package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class FlutterApiFactory implements ObjectProvider<DialogChannelHandler2> {
    /**
     * Builds the common alert dialog channel handler bound to the given messenger.
     */
    public static DialogChannelHandler2 create(DateSelectionListener dateSelectionListener, BinaryMessenger binaryMessenger) {
        return Providers.of(ChannelRegistry.createCommonAlertDialogChannel(dateSelectionListener, binaryMessenger));
    }
}
