/*
 * Implements Notifier so that each execute call sends a plain broadcast through a new
 * AppBroadcastSender.
 */
package unnamed;

public final class DebugStartupRunner implements Notifier {

    @Override
    public void execute() {
        new AppBroadcastSender().sendPlainBroadcast();
    }
}
