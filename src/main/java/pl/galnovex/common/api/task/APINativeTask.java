/*
 * Follows the same callback pattern as the ActionTask-based base, but is built on
 * AbstractNativeTask. Subclasses fill result fields in runInNativeThread, and onEnd looks up the
 * current wrapper and passes it to executeCallback.
 */
package pl.galnovex.common.api.task;

import android.os.RemoteException;

import pl.galnovex.common.api.service.AutomapaApiCallbackWrapper;
import pl.galnovex.common.api.service.AutomapaApiCallbackable;
import pl.galnovex.common.util.PrefKeys;

import unnamed.AbstractNativeTask;

public abstract class APINativeTask extends AbstractNativeTask {
	private final String LOG_TAG = PrefKeys.objectTag(this);

	protected AutomapaApiCallbackable callbackable;
	
	public APINativeTask(AutomapaApiCallbackable callbackable) {
		super();
		this.callbackable = callbackable;
	}

	@Override
	public void onEnd() {
		super.onEnd();
		try {
			AutomapaApiCallbackWrapper automapaApiCallback = callbackable.getAutomapaApiCallback();
			if (automapaApiCallback == null) {
				// A null wrapper is turned into an exception so that it ends in the catch below
				// and executeCallback is skipped.
				throw new Exception("Callback is null!");
			}
			executeCallback(automapaApiCallback);
		}
		catch (Exception ex) {
			// callback failures are ignored
		}
	}

	public abstract void executeCallback(AutomapaApiCallbackWrapper automapaApiCallback) throws RemoteException;

}
