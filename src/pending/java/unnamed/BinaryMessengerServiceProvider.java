/*
 * Builds a MessengerClient from a Flutter BinaryMessenger through AppHelper; Dagger's
 * checkNotNullFromProvides throws if the result is null.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class BinaryMessengerServiceProvider implements Provider2<MessengerClient> {
    public static MessengerClient createMessengerService(BinaryMessenger binaryMessenger) {
        MessengerClient messengerClient = Preconditions.checkNotNullFromProvides(AppHelper.createMessengerClient(binaryMessenger));
        return messengerClient;
    }

}
