/*
 * Adds and removes listeners of an int status and sets a ComponentScope source.
 */
package unnamed;

public interface ListenerRegistry {

	void addListener(ValueListener l);

	void removeListener(ValueListener l);

	void setSource(ComponentScope scope);


	interface ValueListener {
		void onValueChanged(int newStatus);
	}
}
