/*
 * Keeps listeners in an IndexedDispatcher created on the first addListener; until then removal and
 * notifications return at once. Each method reads the field under the object's lock, then calls
 * the dispatcher outside it.
 */
package unnamed;

public class ObservableListenerHolder implements ListenerRegistry {
	public transient IndexedDispatcher listeners;

	@Override
	public void removeListener(ListenerRegistry.Listener listener) {
		Dispatcher listeners;
		synchronized(this) {
			listeners = this.listeners;
			if (null == listeners) {
				return;
			}
		}
		listeners.remove(listener);
	}

	@Override
	public void addListener(ListenerRegistry.Listener listener) {
		synchronized(this) {
			if (null == this.listeners) {
				this.listeners = new IndexedDispatcher();
			}
		}
		this.listeners.add(listener);
	}

	public void notifyAllListeners() {
		Dispatcher listeners;
		synchronized(this) {
			listeners = this.listeners;
			if (null == listeners) {
				return;
			}
		}
		// Dispatches with index 0 and a null argument, while notifyListeners passes the caller's
		// index instead.
		listeners.dispatch(this, 0, null);
	}

	public void notifyListeners(int index) {
		Dispatcher listeners;
		synchronized(this) {
			listeners = this.listeners;
			if (null == listeners) {
				return;
			}
		}
		listeners.dispatch(this, index, null);
	}
}
