/*
 * Session that can be cancelled and closed, with a listener for attach, detach and release events.
 */
package unnamed;

public interface ExtensionSession extends Cancellable, FrameOutput, AutoCloseable {

	interface ResourceListener extends Listener2 {

		void onAttached(final ExtensionSession session);

		void onDetached(final ExtensionSession session);

		void onReleased(final ExtensionSession session);
	}
}
