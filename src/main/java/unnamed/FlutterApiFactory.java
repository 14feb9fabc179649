/*
 * Factory that builds the dialog channel handler through ChannelRegistry from a date-selection
 * listener and a binary messenger, failing via checkNotNullFromProvides if the result is null.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class FlutterApiFactory implements ObjectProvider<DialogChannelHandler2> {
    public static DialogChannelHandler2 create(DateSelectionListener dateSelectionListener, BinaryMessenger binaryMessenger) {
        return Preconditions.checkNotNullFromProvides(ChannelRegistry.createCommonAlertDialogChannel(dateSelectionListener, binaryMessenger));
    }
}
