/*
 * Native-thread task that saves the routes history, then also updates it when updateNeeded is
 * true.
 */
package unnamed;

import pl.galnovex.common.jni.RoutesHistory;
import pl.galnovex.common.util.PrefKeys;

public class HistorySaveTask extends AbstractNativeTask {
	
	public final String TAG = PrefKeys.objectTag(this);

	public final boolean updateNeeded = false;
	
	public void runInNativeThread() {
		RoutesHistory.saveHistory();
		
		if (this.updateNeeded) {
			RoutesHistory.updateHistory();
		}
	}

}
