/*
 * Declares a lock with FREE, QUEUED and LOCKED states that takes Runnables to lock or enqueue.
 */
package pl.galnovex.cb.client;

public interface VoiceLock {

	enum Status {
		FREE, QUEUED, LOCKED;
	}

	void setLocked(boolean enabled, Runnable runnable);

	void enqueue(Runnable runnable);

	Status transition(Status newStatus);

	Status status();
}
