/*
 * Allows one pending request at a time: matches claims a fresh session id, and getFilters clears
 * it and takes that id's continuations.
 */
package unnamed;

import kotlin.Unit;

public final class PendingRequestTracker extends FeatureMatcher<Session2<?>> {

	public long requestId = -1L;
	public Continuation<? super Unit> pendingRequest = null;

	@Override
	public Continuation<Unit>[] getFilters(final Session2<?> session) {
		long idPendingRequest = requestId;
		requestId = -1L;
		pendingRequest = null;
		return session.takeContinuations(idPendingRequest);
	}

	@Override
	public boolean matches(final Session2<?> session) {
		// Any non-negative id means a request is still pending; -1 means none.
		if (requestId >= 0) {
			return false;
		}
		requestId = session.nextRequestId();
		return true;
	}

}
