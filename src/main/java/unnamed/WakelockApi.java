package unnamed;

import dev.fluttercommunity.plus.wakelock.NoActivityException;
import io.flutter.plugin.common.BinaryMessenger;
import java.util.Collections;
import java.util.List;

/**
 * The wakelock_plus plugin's platform API: the Dart side turns keep-screen-on on or off and asks
 * whether it is on. Setup registers an implementation on a messenger; a null one unregisters.
 */
public interface WakelockApi {
    Setup setup = new Setup();

    void toggle(ToggleMessage msg) throws NoActivityException;

    IsEnabledMessage isEnabled() throws NoActivityException;

    final class Setup {
        public void setUp(BinaryMessenger binaryMessenger, WakelockApi api, String messageChannelSuffix) {
            String suffix = messageChannelSuffix.isEmpty() ? "" : "." + messageChannelSuffix;
            String prefix = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.";
            // Each reply is a list: [result] on success, [code, message, details] on failure.
            binaryMessenger.setMessageHandler(prefix + "toggle" + suffix, api == null ? null : (message, reply) -> {
                List<Object> wrapped;
                try {
                    api.toggle((ToggleMessage) ((List<?>) message).get(0));
                    wrapped = Collections.singletonList(null);
                } catch (Throwable e) {
                    wrapped = DeepEquality.INSTANCE.describeException(e);
                }
                reply.reply(wrapped);
            });
            binaryMessenger.setMessageHandler(prefix + "isEnabled" + suffix, api == null ? null : (message, reply) -> {
                List<Object> wrapped;
                try {
                    wrapped = Collections.singletonList(api.isEnabled());
                } catch (Throwable e) {
                    wrapped = DeepEquality.INSTANCE.describeException(e);
                }
                reply.reply(wrapped);
            });
        }
    }
}
