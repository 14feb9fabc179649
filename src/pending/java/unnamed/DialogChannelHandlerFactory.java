/*
 * Static provider method that passes the DateSelectionListener and the BinaryMessenger to
 * FeatureFactory.createDialogChannelHandler. checkNotNullFromProvides turns a null result into an
 * exception.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class DialogChannelHandlerFactory implements ObjectProvider<DialogChannelHandler> {

    public static DialogChannelHandler create(DateSelectionListener userSettingProvider,
            BinaryMessenger intentLauncher) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createDialogChannelHandler(userSettingProvider, intentLauncher));
    }

}
