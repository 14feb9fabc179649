/*
 * Base for API tasks built on ActionTask that answer a remote callback when they end. Subclasses
 * do their work in runInNativeThread and store the results in fields. onEnd then fetches the
 * current callback wrapper from callbackable and hands it to executeCallback, so executeCallback
 * relies on onEnd coming after that work.
 */
package pl.galnovex.common.api.task;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import android.os.RemoteException;

import pl.galnovex.common.api.service.AutomapaApiCallbackWrapper;
import pl.galnovex.common.api.service.AutomapaApiCallbackable;

import unnamed.ActionTask;
import unnamed.DelayProvider;
import unnamed.LogUtils2;
import unnamed.RenderingListener;

public abstract class APIDirtyNativeTask extends ActionTask {
	private static final String LOG_TAG = LogUtils2.tagFor(APIDirtyNativeTask.class);

	protected AutomapaApiCallbackable callbackable;
	
	public APIDirtyNativeTask(AutomapaApiCallbackable callbackable) {
		super();
		this.callbackable = callbackable;
	}

	@Override
	public void _applyStrategy(MapRenderingStrategy actionContext, RenderingListener renderingListener, DelayProvider delayProvider) {
		applyStrategy(actionContext, renderingListener, delayProvider);
	}

	@Override
	public void onEnd() {
		super.onEnd();
		
		try {
			AutomapaApiCallbackWrapper automapaApiCallback = callbackable.getAutomapaApiCallback();
			if (automapaApiCallback == null) {
				// Throwing sends a null wrapper into the same catch below, so executeCallback only
				// ever sees a non-null wrapper.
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
