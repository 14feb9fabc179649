package unnamed;

import pl.galnovex.common.location.services.data.GpsStatusBase;

/**
 * Receives GPS status callbacks; what tells which kind of change occurred.
 */
public interface GpsStatusListener {
	/**
	 * Called when the GPS status changes.
	 * 
	 * @param what the type of change
	 * @param status the current GPS status
	 */
	void onGpsStatusChanged2(int what, GpsStatusBase status);
}
